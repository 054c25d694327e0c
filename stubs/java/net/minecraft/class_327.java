// Stand-in for Minecraft's TextRenderer: a font of 9 pixel lines and 6 pixel characters.
package net.minecraft;

public class class_327 {

	public final int field_2000 = 9;

	public int method_1727(String text) {return 6 * text.codePointCount(0, text.length());}
}
