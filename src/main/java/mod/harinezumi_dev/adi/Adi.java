/*
 * Common-side ModInitializer entry point; its onInitialize does no work.
 */
package mod.harinezumi_dev.adi;

import net.fabricmc.api.ModInitializer;

public class Adi implements ModInitializer {
	@Override
	public void onInitialize() {
	}
}
