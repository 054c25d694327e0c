/*
 * Registers one key binding through Fabric's KeyBindingHelper and checks it at the end of every
 * client tick, opening HudEditorScreen when it fires.
 */
package mod.harinezumi_dev.adi;

import mod.harinezumi_dev.adi.hud.HudEditorScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class AdiKeyBindings {

	/**
	 * Assigned in register() before the tick listener that reads it is added.
	 */
	private static class_304 openHudEditor;

	public static void register() {
		// GLFW_KEY_UNKNOWN leaves the action unassigned until the player binds it.
		openHudEditor = KeyBindingHelper.registerKeyBinding(
				new class_304(
						"key.adi.open_hud_editor",
						GLFW.GLFW_KEY_UNKNOWN,       // unbound by default
						class_304.class_11900.field_62556
				)
		);

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			if (openHudEditor.method_1436()) {
				class_310 mc = class_310.method_1551();
				// The editor opens only while field_1755 is null, and with a null parent, which
				// its Done button later passes to method_1507.
				if (mc.field_1755 == null) {
					mc.method_1507(new HudEditorScreen(null));
				}
			}
		});
	}
}
