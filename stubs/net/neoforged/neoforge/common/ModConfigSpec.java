// Stand-in for NeoForge's ModConfigSpec: values read by path from the loaded config.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public final class ModConfigSpec {
    private UnmodifiableConfig config = Config.inMemory();

    public void acceptConfig(final UnmodifiableConfig loaded) {
        config = loaded;
    }

    public static final class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();

        public Builder translation(final String key) {
            return this;
        }

        public Builder comment(final String... comment) {
            return this;
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(final String path,
                final List<? extends T> defaultValue, final Predicate<Object> elementValidator) {
            // The element validator is ignored here, while NeoForge checks each element with it
            // when the config loads.
            return new ConfigValue<>(() -> spec.config.getOrElse(path, defaultValue));
        }

        public BooleanValue define(final String path, final boolean defaultValue) {
            // Returns whatever the file holds, so a non-boolean value fails when read; NeoForge
            // resets a wrong-typed value to the default.
            return new BooleanValue(() -> spec.config.getOrElse(path, defaultValue));
        }

        public ModConfigSpec build() {
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private final Supplier<T> value;

        ConfigValue(final Supplier<T> value) {
            this.value = value;
        }

        public T get() {
            return value.get();
        }
    }

    public static final class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(final Supplier<Boolean> value) {
            super(value);
        }
    }
}
