// Stand-in for the Bukkit server API: a plugin's config of flat keys over its defaults, read and written as YAML by snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfigurationOptions options() {
		return options;
	}

	/** Reads a YAML document into the values, or into the defaults. */
	public void load(InputStream in, boolean asDefaults) throws IOException {
		Map<?, ?> map;
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			map = new Yaml().load(reader);
		}
		if (map != null) {
			for (Map.Entry<?, ?> entry : map.entrySet()) {
				(asDefaults ? defaults : values).put(String.valueOf(entry.getKey()), entry.getValue());
			}
		}
	}

	/** Writes the values, and the defaults too when copyDefaults is on. */
	public void save(File file) throws IOException {
		Map<String, Object> all = new LinkedHashMap<String, Object>();
		if (options.copyDefaults()) {
			all.putAll(defaults);
		}
		all.putAll(values);
		DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(style).dump(all, writer);
		}
	}

	public Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	/** The value's text, or null. */
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/** Any number, cut to an int; 0 for anything else. */
	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public void set(String path, Object value) {
		if (value == null) {
			values.remove(path);
		} else {
			values.put(path, value);
		}
	}
}
