// Stand-in for Minecraft's PlayerEntity: a living entity that counts as a player.
package net.minecraft;

public class class_1657 extends class_1309 {

	public class_1657(class_1937 world, String name, class_243 pos) {
		super(world, name, pos, 1.8f);
	}
}
