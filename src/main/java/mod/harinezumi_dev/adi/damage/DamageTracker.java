/*
 * Static store of DamageEntry objects that producers append to and that the HUD reads and prunes
 * each frame.
 */
package mod.harinezumi_dev.adi.damage;

import java.util.ArrayList;
import java.util.List;

public class DamageTracker {

	private static final List<DamageEntry> entries = new ArrayList<>();

	public static void addEntry(DamageEntry entry) {
		entries.add(entry);
	}

	public static List<DamageEntry> getEntries() {
		// Returns the live list, not a copy.
		return entries;
	}

	public static void pruneExpired(float durationSeconds) {
		entries.removeIf(e -> e.isExpired(durationSeconds));
	}
}
