// Stand-in for Minecraft's Window: a real GLFW window when a display is there, whose left button java.awt.Robot presses.
package net.minecraft;

import java.awt.AWTException;
import java.awt.Robot;
import java.awt.event.InputEvent;

import org.lwjgl.glfw.GLFW;

public class class_1041 {

	public static final int WIDTH = 854, HEIGHT = 480;

	/**
	 * Stays 0 without a display, so the button is never down.
	 */
	private long handle;

	class_1041() {
		// X11, where java.awt.Robot's presses reach the window.
		GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, GLFW.GLFW_PLATFORM_X11);
		if (!GLFW.glfwInit()) return;
		GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
		handle = GLFW.glfwCreateWindow(WIDTH, HEIGHT, "Minecraft", 0, 0);
		if (handle == 0) return;
		GLFW.glfwShowWindow(handle);
		// One poll at once, or every later read lags one event.
		GLFW.glfwPollEvents();
	}

	public long method_4490() {return handle;}

	/**
	 * Puts the pointer at x, y in the window and, unless down is null, presses or lets go the left
	 * button, waiting until GLFW has seen it.
	 */
	void mouse(int x, int y, Boolean down) throws AWTException {
		if (handle == 0) return;
		GLFW.glfwSetCursorPos(handle, x, y);
		if (down == null) return;
		Robot robot = new Robot();
		if (down) robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		else robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		for (int i = 0; i < 200 && (GLFW.glfwGetMouseButton(handle, GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS) != down; i++) {
			GLFW.glfwWaitEventsTimeout(0.01);
		}
	}
}
