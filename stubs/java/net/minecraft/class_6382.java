// Stand-in for Minecraft's NarrationMessageBuilder: takes what a widget reads aloud.
package net.minecraft;

public interface class_6382 {
}
