/*
 * Client entry point that loads the configuration, registers the editor key binding and installs a
 * per-frame HUD callback.
 */
package mod.harinezumi_dev.adi;

import mod.harinezumi_dev.adi.config.AdiConfig;
import mod.harinezumi_dev.adi.damage.DamageTracker;
import mod.harinezumi_dev.adi.hud.DamageHudRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

@Environment(EnvType.CLIENT)
public class AdiClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		AdiConfig.get();
		AdiKeyBindings.register();

		HudRenderCallback.EVENT.register((guiGraphics, tickDeltaManager) -> {
			AdiConfig cfg = AdiConfig.get();
			// Pruning runs every frame whatever showType is, so the shared entry list is trimmed
			// in HOLO mode as well.
			DamageTracker.pruneExpired(cfg.showInSeconds);
			if (cfg.showType == AdiConfig.ShowType.HUD) {
				DamageHudRenderer.render(guiGraphics);
			}
		});
	}
}
