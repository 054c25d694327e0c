// Stand-in for Minecraft's KeyBinding: a named action bound to a key code that counts its presses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {

	/**
	 * Every registered key mapping, as the game's options hold them.
	 */
	public static final List<class_304> ALL = new ArrayList<>();

	final String name;
	int code;
	int presses;

	public class_304(String name, int code, class_11900 category) {
		this.name = name;
		this.code = code;
	}

	/**
	 * Uses up one press, and tells whether there was one.
	 */
	public boolean method_1436() {
		if (presses == 0) return false;
		presses--;
		return true;
	}

	public static class class_11900 {
		public static final class_11900 field_62556 = new class_11900();
	}
}
