// Stand-in for Minecraft's client: a client world with the local player at 0 0 0.
package net.minecraft;


public class class_310 {

	private static class_310 instance;

	public final class_327 field_1772 = new class_327();
	public class_437 field_1755;
	public class_1657 field_1724;
	private final class_1041 window = new class_1041();

	public static class_310 method_1551() {return instance;}

	public class_1041 getWindow() {return window;}

	public void method_1507(class_437 screen) {
		field_1755 = screen;
		if (screen != null) screen.method_25423(this, class_1041.WIDTH, class_1041.HEIGHT);
		System.out.println("screen " + (screen == null ? "none" : screen.field_22785.getString()));
	}
}
