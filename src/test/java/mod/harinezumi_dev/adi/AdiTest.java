/*
 * A test passes run an optional settings text and some console commands; run starts Knot in a
 * child JVM on this JVM's class path, sends the commands and returns all that the client printed.
 * Every run call in one test shares the same gameDir, so a run given a null config starts from
 * whatever the previous run left or saved. Tests then check printed markers, tallied with count,
 * and the saved file, read through config.
 */
package mod.harinezumi_dev.adi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test starts the client with the mod, as the README's start does, in a JVM of its own with a
 * fresh game directory, types commands and reads what it printed and config/adi.json.
 */
class AdiTest {

	@TempDir
	Path gameDir;

	private String run(String config, String... commands) throws Exception {
		// An empty string still writes the file; only null leaves any existing file as it is.
		if (config != null) {
			Files.createDirectories(gameDir.resolve("config"));
			Files.writeString(gameDir.resolve("config/adi.json"), config);
		}
		Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"),
				"net.fabricmc.loader.impl.Knot", "--gameDir", gameDir.toString()).redirectErrorStream(true).start();
		// Closing stdin after the trailing quit ends the input; readAllBytes below then blocks
		// until the child closes its output.
		try (OutputStream in = p.getOutputStream()) {
			in.write((String.join("\n", commands) + "\nquit\n").getBytes(StandardCharsets.UTF_8));
		}
		return new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	private String config() throws Exception {return Files.readString(gameDir.resolve("config/adi.json"));}

	/**
	 * The -1 limit keeps trailing empty pieces: "a x b x" split on "x" gives three pieces, so the
	 * count is 2, where the default limit would give 1.
	 */
	private static int count(String out, String part) {return out.split(Pattern.quote(part), -1).length - 1;}

	@Test
	void loadingWritesDefaultsAndRegistersTheKeyMapping() throws Exception {
		String out = run(null, "bind key.adi.open_hud_editor 72", "press 72");
		assertTrue(out.contains("pressed key.adi.open_hud_editor"), out);
		assertTrue(config().contains("\"showType\": \"HOLO\""), config());
	}

	@Test
	void settingsFileTakesEffectAndAnEmptyOrMalformedFileGivesDefaults() throws Exception {
		String out = run("{\"showType\": \"HUD\", \"hudX\": 10}", "spawn zombie 3 0 0", "tick", "hurt 1 5", "tick", "frame");
		assertTrue(out.contains("fill 10 4 170 124"), out);
		out = run("{\"showType\": \"HUD\",", "spawn zombie 3 0 0", "tick", "hurt 1 5", "tick", "frame");
		// A truncated file gives defaults, so holograms come back, yet the file is left exactly as
		// written.
		assertTrue(out.contains("hologram \"-5 HP\"") && config().equals("{\"showType\": \"HUD\","), out);
		// An empty file, by contrast, is rewritten with the defaults.
		run("");
		assertTrue(config().contains("\"hudX\": 4"), config());
	}

	@Test
	void floatingNumbersShowChangesOfMobsNearby() throws Exception {
		String out = run(null, "spawn zombie 3 0 0", "spawn cow 2 0 0", "tick", "hurt 1 5", "hurt 2 5", "tick",
				"heal 1 2", "tick", "frame");
		assertTrue(out.contains("hologram \"-5 HP\" red"), out);
		assertTrue(out.contains("hologram \"+2 HP\" green"), out);
		// Three changes are made, yet exactly two holograms are expected, so one of the hurts
		// shows none.
		assertEquals(2, count(out, "hologram "), out);
	}

	@Test
	void targetDistanceAndKindFiltersAndHeartsHalving() throws Exception {
		String out = run("{\"showType\": \"HUD\", \"indicatorTarget\": \"PLAYERS\", \"showHealing\": false, \"showDmgAs\": \"HEARTS\"}",
				"spawn zombie 3 0 0", "spawn player 0 0 5", "spawn player 0 0 70", "tick",
				"hurt 1 5", "hurt 2 5", "hurt 3 5", "tick", "heal 2 2", "tick", "frame");
		// 5 HP shows as 2.5 hearts; the zombie, the player at z 70 and the heal with showHealing
		// off must leave only this line.
		assertTrue(out.contains("\"Player2: -2.5 ♥\""), out);
		assertEquals(1, count(out, "text "), out);
		out = run("{\"showType\": \"HUD\", \"indicatorTarget\": \"MOBS\", \"showDmg\": false}",
				"spawn zombie 3 0 0", "spawn player 0 0 5", "tick", "hurt 1 5", "hurt 2 5", "tick",
				"heal 1 2", "heal 2 2", "tick", "frame");
		// HUD lines keep one decimal, so a heal of 2 reads "+2.0".
		assertTrue(out.contains("\"+2.0 HP\""), out);
		assertEquals(1, count(out, "text "), out);
	}

	@Test
	void recentEntriesAreShownAgainBiggerAfterDamage() throws Exception {
		String out = run(null, "spawn zombie 3 0 0", "tick", "hurt 1 5", "tick", "hurt 1 1", "frame");
		// The second hurt comes within 300 ms, so it re-emits the first entry at scale 1.5.
		assertTrue(out.contains("hologram \"-5 HP\" red at") && Pattern.compile(" 1\\.46 \\S+ scale 1\\.5").matcher(out).find(), out);
		out = run(null, "spawn zombie 3 0 0", "tick", "hurt 1 5", "tick", "sleep 400", "hurt 1 1", "frame");
		assertFalse(out.contains("scale 1.5"), out);
	}

	@Test
	void hudListDrawsTheNewestEntriesFadedAndCut() throws Exception {
		String out = run("{\"showType\": \"HUD\", \"hudWidth\": 80, \"hudHeight\": 50, \"showInSeconds\": 1.0}",
				"spawn player 0 0 5", "tick", "hurt 1 1", "tick", "hurt 1 2", "tick", "hurt 1 3", "tick", "hurt 1 4",
				"tick", "heal 1 5", "tick", "frame", "sleep 500", "frame", "sleep 600", "frame");
		String[] frames = out.split("end of frame");
		// The box spans 4+80 by 4+50; the oldest entry, -1.0, no longer fits, and long lines end
		// in an ellipsis.
		assertTrue(frames[0].contains("fill 4 4 84 54 #AA000000"), out);
		assertFalse(frames[0].contains("-1.0"), out);
		assertTrue(frames[0].contains("\"Player1: -2…\"") && frames[0].contains("\"Player1: +5…\""), out);
		Matcher faded = Pattern.compile("#(\\w\\w)55FF55").matcher(frames[1]);
		// Half a second into a one-second life, the green line's alpha is below 0x90.
		assertTrue(faded.find() && Integer.parseInt(faded.group(1), 16) < 0x90, out);
		assertFalse(frames[2].contains("fill"), out);
	}

	@Test
	void hudEditorDragsResizesResetsAndSaves() throws Exception {
		String out = run(null, "bind key.adi.open_hud_editor 72", "press 72", "tick", "frame",
				"mouse 50 50 down", "frame", "mouse 100 90", "frame", "mouse 100 90 up", "frame",
				"mouse 210 160 down", "frame", "mouse 100 100", "frame", "mouse 100 100 up", "frame", "click Done");
		assertTrue(out.contains("screen HUD Editor") && out.contains("screen none"), out);
		// Dragging from 50,50 to 100,90 moves the default 4,4 corner by 50,40.
		assertTrue(config().contains("\"hudX\": 54") && config().contains("\"hudY\": 44"), config());
		assertTrue(config().contains("\"hudWidth\": 80") && config().contains("\"hudHeight\": 60"), config());
		// A null config keeps the file saved above, so Reset has values to undo.
		run(null, "bind key.adi.open_hud_editor 72", "press 72", "tick", "click Reset", "click Done");
		assertTrue(config().contains("\"hudX\": 4") && config().contains("\"hudHeight\": 120"), config());
	}

	@Test
	void hudEditorDoesNotOpenOverAnotherScreen() throws Exception {
		String out = run(null, "bind key.adi.open_hud_editor 72", "modmenu adi", "press 72", "tick");
		assertFalse(out.contains("screen HUD Editor"), out);
	}

	@Test
	void settingsScreenRefusesOutOfRangeValuesAndSaves() throws Exception {
		String out = run(null, "modmenu adi", "frame", "set Show type HUD", "set Show for seconds 20", "click Save",
				"set Show for seconds 3.5", "set HUD width 200", "click Save");
		// The first frame shows the old HOLO; 20 seconds is refused, so the first Save prints not
		// saved.
		assertTrue(out.contains("\"Show type: HOLO\"") && out.contains("not saved"), out);
		assertTrue(out.endsWith("screen none\n"), out);
		assertTrue(config().contains("\"showType\": \"HUD\"") && config().contains("\"showInSeconds\": 3.5")
				&& config().contains("\"hudWidth\": 200"), config());
	}
}
