/*
 * Holds the mod's settings as public fields, serialised to adi.json with Gson. get() loads the
 * file once into a static singleton that every caller then shares and mutates, and save() writes
 * that object back.
 */
package mod.harinezumi_dev.adi.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class AdiConfig {

	public enum ShowType {
		HOLO,
		HUD
	}

	public enum ShowAs {
		HP,
		HEARTS
	}

	public enum IndicatorTarget {
		PLAYERS,
		MOBS,
		ALL
	}

	public ShowType showType = ShowType.HOLO;
	public ShowAs showDmgAs = ShowAs.HP;
	public IndicatorTarget indicatorTarget = IndicatorTarget.ALL;
	public boolean showDmg = true;
	public boolean showHealing = true;
	/**
	 * Used both as the prune age in DamageTracker and as the fade length of HUD lines.
	 */
	public float showInSeconds = 2.0f;
	public boolean showPlayerHead = false;


	public int hudX = 4;
	public int hudY = 4;
	public int hudWidth = 160;
	public int hudHeight = 120;


	private static AdiConfig instance;
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path CONFIG_PATH =
			FabricLoader.getInstance().getConfigDir().resolve("adi.json");

	public static AdiConfig get() {
		// Lazy load on first call; later calls return the same object, so an edit made anywhere is
		// seen everywhere.
		if (instance == null) instance = load();
		return instance;
	}

	private static AdiConfig load() {
		if (Files.exists(CONFIG_PATH)) {
			try {
				String json = Files.readString(CONFIG_PATH);
				// Keys missing from the file keep the field initialiser values, because Gson
				// builds the object through the no-arg constructor.
				AdiConfig loaded = GSON.fromJson(json, AdiConfig.class);
				if (loaded != null) return loaded;
			} catch (IOException ignored) {
			} catch (JsonParseException e) {
				// Malformed JSON gives defaults too, but the file is kept for the user to mend.
				return new AdiConfig();
			}
		}
		AdiConfig def = new AdiConfig();
		def.save();
		return def;
	}

	public void save() {
		try {
			Files.writeString(CONFIG_PATH, GSON.toJson(this));
		} catch (IOException ignored) {}
	}
}
