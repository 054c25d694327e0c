// Stand-in for Mod Menu's ModMenuApi: the "modmenu" entrypoint that gives a mod's settings screen.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
	ConfigScreenFactory<?> getModConfigScreenFactory();
}
