// Stand-in for Minecraft's HostileEntity: a living entity that counts as a mob.
package net.minecraft;

public class class_1588 extends class_1309 {

	public class_1588(class_1937 world, String name, class_243 pos, float height) {
		super(world, name, pos, height);
	}
}
