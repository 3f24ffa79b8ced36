// Stand-in for KubeJS's script types.
package dev.latvian.mods.kubejs.script;

public enum ScriptType {
    SERVER
}
