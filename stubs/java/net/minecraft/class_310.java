// Stand-in for Minecraft's client: a client world with the local player at 0 0 0, run by commands read one a line from standard input.
package net.minecraft;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

import me.shedaniel.clothconfig2.api.ClothConfigScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.ray.HologramAPI.HologramAPI;

/**
 * Runs the game from commands read one a line from standard input, not from the real client's own
 * loop: entities, holograms and the end-of-tick event advance only on tick, and holograms, HUD and
 * screen draw, as printed lines, only on frame.
 */
public class class_310 {

	private static class_310 instance;

	public final class_327 field_1772 = new class_327();
	public class_437 field_1755;
	public class_1657 field_1724;
	private final class_1041 window = new class_1041();
	private final class_1937 world = new class_1937();
	private int mouseX, mouseY;

	public static class_310 method_1551() {return instance;}

	public class_1041 method_22683() {return window;}

	/**
	 * Unlike the real client, this neither closes the old screen nor swaps null for a title or
	 * death screen, and it sizes the new screen to the fixed window size.
	 */
	public void method_1507(class_437 screen) {
		field_1755 = screen;
		if (screen != null) screen.method_25423(this, class_1041.WIDTH, class_1041.HEIGHT);
		System.out.println("screen " + (screen == null ? "none" : screen.field_22785.getString()));
	}

	/**
	 * Called by the launcher inside its weaving class loader.
	 */
	public static void main(String[] args) throws Exception {
		instance = new class_310();
		FabricLoader loader = FabricLoader.getInstance();
		for (ModInitializer mod : loader.getEntrypoints("main", ModInitializer.class, null)) mod.onInitialize();
		for (ClientModInitializer mod : loader.getEntrypoints("client", ClientModInitializer.class, null)) mod.onInitializeClient();
		instance.field_1724 = new class_1657(instance.world, "Player", new class_243(0, 0, 0));
		instance.world.entities.add(instance.field_1724);
		System.out.println("ready");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
			if (line.isBlank()) continue;
			try {
				instance.run(line.trim().split("\\s+"));
			} catch (Exception e) {
				System.out.println("error: " + e);
			}
		}
		System.exit(0);
	}

	private void run(String[] a) throws Exception {
		String rest = String.join(" ", Arrays.copyOfRange(a, 1, a.length));
		switch (a[0]) {
			case "spawn" -> {
				class_243 pos = new class_243(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
				class_1309 entity = switch (a[1]) {
					case "zombie" -> new class_1588(world, "Zombie", pos, 1.95f);
					case "player" -> new class_1657(world, "Player" + world.entities.size(), pos);
					case "cow" -> new class_1309(world, "Cow", pos, 1.4f);
					default -> throw new IllegalArgumentException("no entity " + a[1]);
				};
				world.entities.add(entity);
				System.out.println("spawned " + entity.method_5477().getString() + " id " + (world.entities.size() - 1));
			}
			case "hurt", "heal" -> {
				class_1309 entity = world.entities.get(Integer.parseInt(a[1]));
				if (a[0].equals("hurt")) entity.method_6074(Float.parseFloat(a[2]));
				else entity.method_6025(Float.parseFloat(a[2]));
				System.out.println(entity.method_5477().getString() + " health " + entity.method_6032());
			}
			case "tick" -> {
				for (int n = a.length > 1 ? Integer.parseInt(a[1]) : 1; n > 0; n--) {
					// A pausing screen stops the world, but not the client's own tick.
					if (field_1755 == null || !field_1755.method_25421()) {
						for (class_1309 entity : world.entities) entity.method_5773();
						HologramAPI.tick();
					}
					ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
				}
				System.out.println("ticked");
			}
			case "sleep" -> Thread.sleep(Long.parseLong(a[1]));
			case "frame" -> {
				class_332 g = new class_332();
				HologramAPI.render(field_1724.method_73189());
				HudRenderCallback.EVENT.invoker().onHudRender(g, new class_9779());
				if (field_1755 != null) field_1755.method_25394(g, mouseX, mouseY, 0f);
				System.out.println("end of frame");
			}
			case "bind" -> {
				for (class_304 key : class_304.ALL) {
					if (key.name.equals(a[1])) key.code = Integer.parseInt(a[2]);
				}
				System.out.println("bound " + a[1] + " to " + a[2]);
			}
			case "press" -> {
				for (class_304 key : class_304.ALL) {
					if (key.code == Integer.parseInt(a[1])) {
						key.presses++;
						System.out.println("pressed " + key.name);
					}
				}
			}
			case "mouse" -> {
				mouseX = Integer.parseInt(a[1]);
				mouseY = Integer.parseInt(a[2]);
				window.mouse(mouseX, mouseY, a.length > 3 ? a[3].equals("down") : null);
				System.out.println("mouse " + rest);
			}
			case "click" -> {
				for (class_339 widget : field_1755.children) {
					if (widget instanceof class_4185 button && button.message.getString().equals(rest)) {
						button.method_25306();
						return;
					}
				}
				System.out.println("no button " + rest);
			}
			case "modmenu" -> {
				for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class, a[1])) {
					method_1507(api.getModConfigScreenFactory().create(field_1755));
				}
			}
			case "set" -> ((ClothConfigScreen) field_1755).set(rest.substring(0, rest.lastIndexOf(' ')), a[a.length - 1]);
			default -> System.out.println("unknown command " + a[0]);
		}
	}
}
