// Stand-in for Minecraft's LivingEntity: a named body with a position, a height and up to 20 health.
package net.minecraft;

public class class_1309 {

	private final class_1937 world;
	private final String name;
	private final class_243 pos;
	private final float height;
	private float health = 20f;

	public class_1309(class_1937 world, String name, class_243 pos, float height) {
		this.world = world;
		this.name = name;
		this.pos = pos;
		this.height = height;
	}

	public void method_5773() {}

	/**
	 * Takes damage.
	 */
	public void method_6074(float amount) {
		health = Math.max(0f, health - amount);
	}

	/**
	 * Regains health, at most to 20.
	 */
	public void method_6025(float amount) {
		health = Math.min(20f, health + amount);
	}

	public float method_6032() {return health;}

	public class_1937 method_73183() {return world;}

	public class_243 method_73189() {return pos;}

	public float method_17682() {return height;}

	public float method_5739(class_1309 other) {return (float) Math.sqrt(pos.method_1025(other.pos));}

	public class_2561 method_5477() {return class_2561.method_43470(name);}
}
