/*
 * Draws recent damage entries as a text list inside the configured HUD rectangle: a translucent
 * background and border, then one line per entry, newest at the bottom, each fading out over
 * showInSeconds.
 */
package mod.harinezumi_dev.adi.hud;

import java.util.List;

import mod.harinezumi_dev.adi.config.AdiConfig;
import mod.harinezumi_dev.adi.damage.DamageEntry;
import mod.harinezumi_dev.adi.damage.DamageTracker;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class DamageHudRenderer {

	public static void render(class_332 graphics) {
		AdiConfig cfg = AdiConfig.get();
		class_310 mc = class_310.method_1551();
		class_327 font = mc.field_1772;

		List<DamageEntry> entries = DamageTracker.getEntries();
		if (entries.isEmpty()) return;


		int x = cfg.hudX;
		int y = cfg.hudY;
		int w = cfg.hudWidth;
		int h = cfg.hudHeight;


		graphics.method_25294(x, y, x + w, y + h, 0xAA000000);

		graphics.method_73198(x, y, w, h, 0xFFAAAAAA);

		int lineH = font.field_2000 + 2;
		// Counts the lines that fit between 2 px margins; if field_2000 were 9, lineH would be 11
		// and a 120 px panel would fit (120 - 4) / 11 = 10 lines, so only the last 10 entries are
		// drawn.
		int visibleLines = Math.max(1, (h - 4) / lineH);
		int startIdx = Math.max(0, entries.size() - visibleLines);

		int drawY = y + 2;
		for (int i = startIdx; i < entries.size(); i++) {
			DamageEntry entry = entries.get(i);

			long age = System.currentTimeMillis() - entry.spawnTimeMs;
			// Age as a fraction of the display time, capped at 1; with 2 s and an age of 500 ms,
			// progress is 0.25 and alpha 191.
			float progress = Math.min(1f, age / (cfg.showInSeconds * 1000f));
			int alpha = (int) Math.max(0, 255 * (1f - progress));
			// Fully faded lines are skipped without advancing drawY, so they leave no gap.
			if (alpha <= 0) continue;

			int baseColor = entry.isHealing() ? 0x55FF55 : 0xFF5555;
			int textColor = (alpha << 24) | (baseColor & 0x00FFFFFF);

			String label = formatDelta(entry.delta, cfg);
			if (entry.playerName != null) label = entry.playerName + ": " + label;

			String truncated = truncate(font, label, w - 6);
			graphics.method_51433(font, truncated, x + 3, drawY, textColor, false);

			drawY += lineH;
			// Stops before the next line would reach past the bottom margin.
			if (drawY + lineH > y + h - 2) break;
		}
	}

	private static String formatDelta(float delta, AdiConfig cfg) {
		// HEARTS changes only the suffix here, since LivingEntityMixin already halved the delta.
		String suffix = cfg.showDmgAs == AdiConfig.ShowAs.HEARTS ? "♥" : "HP";
		return delta > 0
				? String.format("+%.1f %s", delta, suffix)
				: String.format("%.1f %s", delta, suffix);
	}

	private static String truncate(class_327 font, String text, int maxWidth) {
		if (maxWidth <= 0) return "";
		if (font.method_1727(text) <= maxWidth) return text;
		// Removes one character at a time until the text plus the ellipsis fits, stopping at one
		// character even if that still overflows.
		while (text.length() > 1 && font.method_1727(text + "…") > maxWidth) {
			text = text.substring(0, text.length() - 1);
		}
		return text + "…";
	}
}
