// Stand-in for Minecraft's Screen: a titled full-window view with the widgets it adds.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {

	public final class_2561 field_22785;
	protected int field_22789;
	protected int field_22790;
	protected class_327 field_22793;
	final List<class_339> children = new ArrayList<>();

	protected class_437(class_2561 title) {
		field_22785 = title;
	}

	/**
	 * Sizes the screen to the window and lets it add its widgets again.
	 */
	public void method_25423(class_310 client, int width, int height) {
		field_22789 = width;
		field_22790 = height;
		field_22793 = client.field_1772;
		children.clear();
		method_25426();
	}

	protected void method_25426() {}

	protected <T extends class_339> T method_37063(T widget) {
		children.add(widget);
		return widget;
	}

	public void method_25394(class_332 g, int mouseX, int mouseY, float delta) {
		for (class_339 widget : children) widget.method_25394(g, mouseX, mouseY, delta);
	}

	public boolean method_25421() {return true;}
}
