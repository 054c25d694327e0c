// Stand-in for HologramAPI: floating text that ages each client tick and is printed each frame near the local player.
package net.ray.HologramAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_243;
import net.minecraft.class_2561;

public class HologramAPI {

	private static final List<HologramAPI> LIVE = new ArrayList<>();

	private final class_2561 text;
	public double x, y, z;
	private int lifetime, age;
	private boolean shadow;
	private float scale = 1f;
	private float renderDistance = 64f;
	private Consumer<HologramAPI> onUpdate = h -> {};

	private HologramAPI(class_2561 text, double x, double y, double z) {
		this.text = text;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static HologramAPI create(class_2561 text, double x, double y, double z) {
		HologramAPI hologram = new HologramAPI(text, x, y, z);
		LIVE.add(hologram);
		return hologram;
	}

	/**
	 * Sets how many ticks the hologram lives.
	 */
	public HologramAPI lifetime(int ticks) {
		lifetime = ticks;
		return this;
	}

	public HologramAPI shadow(boolean shadow) {
		this.shadow = shadow;
		return this;
	}

	public HologramAPI scale(float scale) {
		this.scale = scale;
		return this;
	}

	public HologramAPI renderDistance(float distance) {
		renderDistance = distance;
		return this;
	}

	public HologramAPI onUpdate(Consumer<HologramAPI> onUpdate) {
		this.onUpdate = onUpdate;
		return this;
	}

	/**
	 * Runs each hologram's update and drops those that reached their lifetime.
	 */
	public static void tick() {
		LIVE.removeIf(h -> {
			h.onUpdate.accept(h);
			return ++h.age >= h.lifetime;
		});
	}

	/**
	 * Prints each hologram within its render distance of the viewer.
	 */
	public static void render(class_243 viewer) {
		for (HologramAPI h : LIVE) {
			if (viewer.method_1025(new class_243(h.x, h.y, h.z)) > h.renderDistance * h.renderDistance) continue;
			System.out.printf("hologram \"%s\" %s at %.2f %.2f %.2f scale %.1f%s%n", h.text.getString(),
					h.text.color == null ? "white" : h.text.color.colorName, h.x, h.y, h.z, h.scale, h.shadow ? " shadow" : "");
		}
	}
}
