// Stand-in for KubeJS's event type.
package dev.latvian.mods.kubejs.event;

public interface KubeEvent {
}
