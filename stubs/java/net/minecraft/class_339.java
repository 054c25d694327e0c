// Stand-in for Minecraft's ClickableWidget: a box on a screen with a message, drawn by its subclass.
package net.minecraft;

/**
 * Renders through its subclass every time, whereas the real widget skips invisible widgets and
 * works out hovering first.
 */
public abstract class class_339 {

	private int x, y, width, height;
	protected final class_2561 message;

	public class_339(int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public void method_25394(class_332 g, int mouseX, int mouseY, float delta) {
		method_48579(g, mouseX, mouseY, delta);
	}

	protected abstract void method_48579(class_332 g, int mouseX, int mouseY, float delta);

	protected abstract void method_47399(class_6382 builder);

	public int method_46426() {return x;}

	public int method_46427() {return y;}

	public int method_25368() {return width;}

	public int method_25364() {return height;}

	public void method_46421(int x) {this.x = x;}

	public void method_46419(int y) {this.y = y;}

	public void method_25358(int width) {this.width = width;}

	public void method_53533(int height) {this.height = height;}
}
