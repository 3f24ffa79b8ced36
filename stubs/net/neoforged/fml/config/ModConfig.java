// Stand-in for FancyModLoader's ModConfig.
package net.neoforged.fml.config;

public interface ModConfig {
    enum Type {
        COMMON
    }
}
