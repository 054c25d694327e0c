/*
 * Immutable record of one health change: the signed amount, where it happened, when it was
 * created, a small random horizontal jitter and an optional source player name.
 */
package mod.harinezumi_dev.adi.damage;

import java.util.Random;

import net.minecraft.class_1657;
import net.minecraft.class_243;

public class DamageEntry {

	private static final Random RANDOM = new Random();

	public final float delta;
	public final class_243 worldPos;
	public final long spawnTimeMs;
	public final float offsetX;
	public final float offsetZ;

	public final String playerName; // null when there is no source player

	public DamageEntry(float delta, class_1657 sourcePlayer, class_243 worldPos) {
		this.delta = delta;
		this.worldPos = worldPos;
		this.spawnTimeMs = System.currentTimeMillis();
		// nextFloat is in [0, 1), so each offset lands in [-0.2, 0.2).
		this.offsetX = (RANDOM.nextFloat() - 0.5f) * 0.4f;
		this.offsetZ = (RANDOM.nextFloat() - 0.5f) * 0.4f;
		this.playerName = sourcePlayer != null
				? sourcePlayer.method_5477().getString()
				: null;
	}

	public DamageEntry(float delta, class_243 worldPos) {
		this(delta, null, worldPos);
	}

	/**
	 * A delta of zero counts as damage, not healing.
	 */
	public boolean isHealing() {return delta > 0;}

	public boolean isExpired(float durationSeconds) {
		// Compares wall-clock age in ms with the duration; with 2.0 seconds an entry expires once
		// it is more than 2000 ms old.
		return System.currentTimeMillis() - spawnTimeMs > durationSeconds * 1000f;
	}
}
