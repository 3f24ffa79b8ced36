// Stand-in for FancyModLoader's mod container.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final Path configDir;
    private final Map<Class<?>, Object> extensionPoints = new HashMap<>();

    public ModContainer(final Path configDir) {
        this.configDir = configDir;
    }

    public void registerConfig(final ModConfig.Type type, final ModConfigSpec spec, final String fileName) {
        // Parses the file at registration and reads a missing file as empty; FML loads configs
        // later and writes defaults.
        spec.acceptConfig(new TomlParser().parse(configDir.resolve(fileName), FileNotFoundAction.READ_NOTHING));
    }

    public <T> void registerExtensionPoint(final Class<T> point, final T extension) {
        extensionPoints.put(point, extension);
    }

    public <T> Optional<T> getCustomExtension(final Class<T> point) {
        return Optional.ofNullable(point.cast(extensionPoints.get(point)));
    }
}
