// Stand-in for Minecraft's ButtonWidget: a labelled widget that runs its action when pressed.
package net.minecraft;

/**
 * Draws a white border and a centred label where the real button draws its textured background,
 * and adds no narration where the real one adds its defaults.
 */
public class class_4185 extends class_339 {

	private final class_4241 onPress;

	private class_4185(class_7840 b) {
		super(b.x, b.y, b.width, b.height, b.message);
		this.onPress = b.onPress;
	}

	public static class_7840 method_46430(class_2561 message, class_4241 onPress) {return new class_7840(message, onPress);}

	public void method_25306() {
		onPress.onPress(this);
	}

	@Override
	protected void method_48579(class_332 g, int mouseX, int mouseY, float delta) {
		g.method_73198(method_46426(), method_46427(), method_25368(), method_25364(), 0xFFFFFFFF);
		g.method_25300(class_310.method_1551().field_1772, message.getString(),
				method_46426() + method_25368() / 2, method_46427() + (method_25364() - 8) / 2, 0xFFFFFFFF);
	}

	@Override
	protected void method_47399(class_6382 builder) {}

	public interface class_4241 {
		void onPress(class_4185 button);
	}

	public static class class_7840 {
		private final class_2561 message;
		private final class_4241 onPress;
		private int x, y, width = 150, height = 20;

		class_7840(class_2561 message, class_4241 onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		public class_7840 method_46433(int x, int y) {
			this.x = x;
			this.y = y;
			return this;
		}

		public class_7840 method_46437(int width, int height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public class_4185 method_46431() {return new class_4185(this);}
	}
}
