// Stand-in for Fabric Loader's FabricLoader: the game directory and the mods found on the class path.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FabricLoader {

	private static final FabricLoader INSTANCE = new FabricLoader();

	public Path gameDir = Path.of("");
	/**
	 * Each mod's fabric.mod.json by mod id, in the order they were found.
	 */
	public final Map<String, JsonObject> mods = new LinkedHashMap<>();

	public static FabricLoader getInstance() {return INSTANCE;}

	public Path getConfigDir() {
		Path dir = gameDir.resolve("config");
		try {
			Files.createDirectories(dir);
		} catch (IOException ignored) {}
		return dir;
	}

	/**
	 * Creates the entrypoints under key of one mod, or of every mod when modId is null, in the
	 * class loader that holds type.
	 */
	public <T> List<T> getEntrypoints(String key, Class<T> type, String modId) throws ReflectiveOperationException {
		List<T> found = new ArrayList<>();
		for (Map.Entry<String, JsonObject> mod : mods.entrySet()) {
			JsonObject entrypoints = mod.getValue().getAsJsonObject("entrypoints");
			if (modId != null && !modId.equals(mod.getKey()) || entrypoints == null || !entrypoints.has(key)) continue;
			for (JsonElement name : entrypoints.getAsJsonArray(key)) {
				Class<?> c = Class.forName(name.getAsString(), true, type.getClassLoader());
				found.add(type.cast(c.getDeclaredConstructor().newInstance()));
			}
		}
		return found;
	}
}
