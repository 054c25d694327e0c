// Stand-in for Cloth Config's ConfigBuilder: gathers the title, categories and saving runnable, and builds the screen.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigBuilder {

	private class_437 parent;
	private class_2561 title;
	private Runnable savingRunnable;
	private final List<ConfigCategory> categories = new ArrayList<>();

	public static ConfigBuilder create() {return new ConfigBuilder();}

	public ConfigBuilder setParentScreen(class_437 parent) {
		this.parent = parent;
		return this;
	}

	public ConfigBuilder setTitle(class_2561 title) {
		this.title = title;
		return this;
	}

	public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
		this.savingRunnable = savingRunnable;
		return this;
	}

	public ConfigEntryBuilder entryBuilder() {return new ConfigEntryBuilder();}

	public ConfigCategory getOrCreateCategory(class_2561 name) {
		for (ConfigCategory category : categories) {
			if (category.name.getString().equals(name.getString())) return category;
		}
		ConfigCategory category = new ConfigCategory(name);
		categories.add(category);
		return category;
	}

	/**
	 * Builds even with no categories, where Cloth Config's build throws.
	 */
	public class_437 build() {return new ClothConfigScreen(parent, title, categories, savingRunnable);}
}
