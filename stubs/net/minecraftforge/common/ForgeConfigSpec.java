// Forge stand-in.
package net.minecraftforge.common;

public class ForgeConfigSpec {
	public static class Builder {
		public <T> ConfigValue<T> define(String path, T value) { return new ConfigValue<>(value); }
		/**
		 * Ignores min and max, which Forge enforces on load.
		 */
		public <T> ConfigValue<T> defineInRange(String path, T value, T min, T max) { return new ConfigValue<>(value); }
		public ForgeConfigSpec build() { return new ForgeConfigSpec(); }
	}

	public static class ConfigValue<T> {
		private T value;

		ConfigValue(T value) { this.value = value; }
		public T get() { return value; }
		public void set(T value) { this.value = value; }
	}
}
