// Stand-in for Minecraft's RenderTickCounter: handed to HUD callbacks with each frame.
package net.minecraft;

public class class_9779 {
}
