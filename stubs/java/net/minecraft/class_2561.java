// Stand-in for Minecraft's Text: a literal or a translation key from the loaded mods' lang files, with a colour.
package net.minecraft;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public class class_2561 {

	private static Map<String, String> language;

	private final String literal;
	private final String key;
	public class_124 color;

	private class_2561(String literal, String key) {
		this.literal = literal;
		this.key = key;
	}

	public static class_2561 method_43470(String text) {return new class_2561(text, null);}

	public static class_2561 method_43471(String key) {return new class_2561(null, key);}

	public static class_2561 method_43473() {return method_43470("");}

	public class_2561 method_27692(class_124 color) {
		this.color = color;
		return this;
	}

	/**
	 * Resolves a translation key, or shows the key itself when no mod names it.
	 */
	public String getString() {
		if (key == null) return literal;
		if (language == null) {
			language = new HashMap<>();
			for (String id : FabricLoader.getInstance().mods.keySet()) {
				try (InputStream in = class_2561.class.getClassLoader().getResourceAsStream("assets/" + id + "/lang/en_us.json")) {
					if (in != null) language.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
				} catch (IOException ignored) {}
			}
		}
		return language.getOrDefault(key, key);
	}
}
