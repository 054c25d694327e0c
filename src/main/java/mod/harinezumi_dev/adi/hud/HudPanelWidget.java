/*
 * Draggable, resizable preview of the HUD panel. Each draw polls the left mouse button directly
 * and acts on the press edge, choosing resize or drag by where the press landed. It then applies
 * the change, copies the resulting geometry into the shared AdiConfig, and paints the preview with
 * sample lines.
 */
package mod.harinezumi_dev.adi.hud;

import java.lang.reflect.Field;

import mod.harinezumi_dev.adi.config.AdiConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class HudPanelWidget extends class_339 {


	private final AdiConfig cfg;


	/**
	 * Side length in pixels of the orange corner square, used both for hit-testing and for
	 * drawing.
	 */
	private static final int HANDLE = 12;
	private boolean dragging = false;
	private boolean resizing = false;
	/**
	 * Cursor position relative to the panel's top-left corner at the press, so the panel keeps its
	 * grip point instead of jumping under the cursor.
	 */
	private int dragOffsetX, dragOffsetY;
	private int resizeStartMouseX, resizeStartMouseY;
	private int resizeStartW, resizeStartH;


	/**
	 * Button state from the previous draw; a drag or resize starts only on the draw where the
	 * button goes from up to down.
	 */
	private boolean prevLmb = false;

	public HudPanelWidget(AdiConfig cfg) {
		super(cfg.hudX, cfg.hudY, cfg.hudWidth, cfg.hudHeight, class_2561.method_43473());
		this.cfg = cfg;
	}


	// Polls the left mouse button through GLFW, locating the window handle by reflection
	private static boolean isLmbDown() {
		// The first attempt expects method_22683 to return the handle as a Long. Otherwise the
		// returned object is probed.
		try {
			long win = (Long) class_310.class.getMethod("method_22683")
					.invoke(class_310.method_1551());
			return GLFW.glfwGetMouseButton(win, GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;
		} catch (Exception e) {
			try {
				Object window = class_310.class.getMethod("method_22683")
						.invoke(class_310.method_1551());

				// Each name is tried as a no-arg method whose result must cast to Long; any
				// failure moves on to the next name.
				for (String name : new String[]{"method_4490", "getHandle", "getWindow", "handle", "window", "id", "windowHandle"}) {
					try {
						long win = (Long) window.getClass().getMethod(name).invoke(window);
						return GLFW.glfwGetMouseButton(win, GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;
					} catch (Exception ignored) {}
				}

				// The first nonzero long field returned by getDeclaredFields is used as the
				// handle; superclass fields are not searched.
				for (Field f : window.getClass().getDeclaredFields()) {
					if (f.getType() == long.class) {
						f.setAccessible(true);
						long win = f.getLong(window);
						if (win != 0L) {
							return GLFW.glfwGetMouseButton(win, GLFW.GLFW_MOUSE_BUTTON_LEFT)
									== GLFW.GLFW_PRESS;
						}
					}
				}
				return false;
			} catch (Exception e2) {
				return false;
			}
		}
	}


	@Override
	protected void method_48579(class_332 g, int mx, int my, float delta) {


		boolean lmb = isLmbDown();

		int x = this.method_46426(), y = this.method_46427();
		int w = this.method_25368(), h = this.method_25364();


		if (lmb && !prevLmb) {
			// The corner is tested first, so a press inside it resizes rather than drags.
			if (mx >= x + w - HANDLE && mx <= x + w
					&& my >= y + h - HANDLE && my <= y + h) {
				resizing = true;
				resizeStartMouseX = mx;
				resizeStartMouseY = my;
				resizeStartW = w;
				resizeStartH = h;
			} else if (mx >= x && mx <= x + w && my >= y && my <= y + h) {
				dragging = true;
				dragOffsetX = mx - x;
				dragOffsetY = my - y;
			}
		}
		if (!lmb) {
			dragging = false;
			resizing = false;
		}
		prevLmb = lmb;

		if (lmb && resizing) {
			// Size grows by the mouse travel since the press: starting at 160 wide, moving 30 px
			// left gives 130, while moving 100 px left is clamped to 80.
			this.method_25358(Math.max(80, resizeStartW + (mx - resizeStartMouseX)));
			this.method_53533(Math.max(50, resizeStartH + (my - resizeStartMouseY)));
		} else if (lmb && dragging) {
			this.method_46421(Math.max(0, mx - dragOffsetX));
			this.method_46419(Math.max(0, my - dragOffsetY));
		}


		// Written on every draw, so cfg always matches the widget; it reaches disk only when
		// save() is called.
		cfg.hudX = this.method_46426();
		cfg.hudY = this.method_46427();
		cfg.hudWidth = this.method_25368();
		cfg.hudHeight = this.method_25364();


		x = method_46426();
		y = method_46427();
		w = method_25368();
		h = method_25364();
		class_327 font = class_310.method_1551().field_1772;

		g.method_25294(x, y, x + w, y + h, 0xCC1A1A2E);
		g.method_73198(x, y, w, h, 0xFFFFFFFF);
		g.method_25294(x + w - HANDLE, y + h - HANDLE, x + w, y + h, 0xFFFFA600);

		g.method_51433(font, "-12.5 HP", x + 4, y + 4, 0xFFFF4444, false);
		g.method_51433(font, "+5.0 HP", x + 4, y + 14, 0xFF40FF70, false);
		g.method_51433(font, "Zombie: -8.0 HP", x + 4, y + 24, 0xFFFF4444, false);
	}

	@Override
	protected void method_47399(class_6382 b) {}
}
