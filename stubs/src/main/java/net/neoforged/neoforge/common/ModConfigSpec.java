// Stand-in for NeoForge's ModConfigSpec, not the loader. The file work is handed to night-config:
// a key missing from the file is written with its default and comment, a value that is missing or
// of another type reads as the default, and an edit to the file is read by the next get().
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Builder collects values with their section path and pending comment, and build() ties each
 * one to the spec. load(Path) then keeps a byte snapshot of the file, which get() compares against
 * before reading.
 */
public class ModConfigSpec {
	private final List<ConfigValue<?>> values;
	private Path file;
	private byte[] loaded;
	private CommentedFileConfig config;

	private ModConfigSpec(List<ConfigValue<?>> values) {
		this.values = values;
	}

	public void load(Path file) {
		this.file = file;
		try {
			Files.createDirectories(file.getParent());
			config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build();
			config.load();
			boolean corrected = false;
			for (ConfigValue<?> value : values) {
				if (!config.contains(value.path)) {
					config.set(value.path, value.defaultValue);
					config.setComment(value.path, value.comment);
					corrected = true;
				}
			}
			if (corrected)
				config.save();
			loaded = Files.readAllBytes(file);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private void reloadIfEdited() {
		try {
			if (!Arrays.equals(Files.readAllBytes(file), loaded))
				load(file);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static class Builder {
		private final List<String> sections = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String comment;

		public Builder push(String section) {
			sections.add(section);
			return this;
		}

		public Builder pop() {
			sections.remove(sections.size() - 1);
			return this;
		}

		public Builder comment(String comment) {
			this.comment = comment;
			return this;
		}

		public <T> ConfigValue<T> define(String key, T defaultValue) {
			List<String> path = new ArrayList<>(sections);
			path.add(key);
			ConfigValue<T> value = new ConfigValue<>(path, defaultValue, comment);
			comment = null;
			values.add(value);
			return value;
		}

		public ModConfigSpec build() {
			ModConfigSpec spec = new ModConfigSpec(List.copyOf(values));
			values.forEach(value -> value.spec = spec);
			return spec;
		}
	}

	public static class ConfigValue<T> {
		private final List<String> path;
		private final T defaultValue;
		private final String comment;
		private ModConfigSpec spec;

		private ConfigValue(List<String> path, T defaultValue, String comment) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.comment = comment;
		}

		@SuppressWarnings("unchecked")
		public T get() {
			// Each get() re-reads the whole file, unlike NeoForge, whose ConfigValue returns a
			// cached value.
			spec.reloadIfEdited();
			Object value = spec.config.get(path);
			return defaultValue.getClass().isInstance(value) ? (T) value : defaultValue;
		}
	}
}
