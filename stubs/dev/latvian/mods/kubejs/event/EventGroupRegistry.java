// Stand-in for KubeJS's event group registry.
package dev.latvian.mods.kubejs.event;

public interface EventGroupRegistry {
    void register(EventGroup group);
}
