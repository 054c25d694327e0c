// Stand-in for Fabric API's HudRenderCallback: called on every frame to draw the HUD.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public interface HudRenderCallback {

	Event<HudRenderCallback> EVENT = new Event<>(listeners -> (graphics, tickCounter) -> {
		for (HudRenderCallback listener : listeners) listener.onHudRender(graphics, tickCounter);
	});

	void onHudRender(class_332 graphics, class_9779 tickCounter);
}
