// Stand-in for Cloth Config's settings screen: lists its categories and entries, takes typed values and saves them.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class ClothConfigScreen extends class_437 {

	private final class_437 parent;
	private final List<ConfigCategory> categories;
	private final Runnable savingRunnable;

	ClothConfigScreen(class_437 parent, class_2561 title, List<ConfigCategory> categories, Runnable savingRunnable) {
		super(title);
		this.parent = parent;
		this.categories = categories;
		this.savingRunnable = savingRunnable;
	}

	@Override
	protected void method_25426() {
		// Only a Save button is added; Cloth Config's own screen also has a button that leaves
		// without saving.
		method_37063(class_4185.method_46430(class_2561.method_43470("Save"), b -> save())
				.method_46433(field_22789 / 2 - 50, field_22790 - 28).method_46437(100, 20).method_46431());
	}

	/**
	 * Every entry of every category, sub-category children included.
	 */
	private List<FieldBuilder<?>> entries() {
		List<FieldBuilder<?>> all = new ArrayList<>();
		for (ConfigCategory category : categories) addAll(all, category.entries);
		return all;
	}

	private static void addAll(List<FieldBuilder<?>> all, List<FieldBuilder<?>> entries) {
		for (FieldBuilder<?> entry : entries) {
			all.add(entry);
			if (entry.children != null) addAll(all, entry.children);
		}
	}

	/**
	 * Types value into the entry whose label is label.
	 */
	public void set(String label, String value) {
		// Cloth Config has no such method; values there come from the entry widgets.
		for (FieldBuilder<?> entry : entries()) {
			if (entry.parser != null && entry.label.getString().equals(label)) {
				entry.type(value);
				System.out.println(label + ": " + entry.value + (entry.error == null ? "" : " refused: " + entry.error));
				return;
			}
		}
		System.out.println("no entry " + label);
	}

	/**
	 * Runs every save consumer, then the saving runnable, then returns to the parent. While an
	 * entry is refused, nothing is saved.
	 */
	private void save() {
		for (FieldBuilder<?> entry : entries()) {
			if (entry.error != null) {
				System.out.println("not saved: " + entry.label.getString() + " " + entry.error);
				return;
			}
		}
		for (FieldBuilder<?> entry : entries()) entry.save();
		savingRunnable.run();
		class_310.method_1551().method_1507(parent);
	}

	@Override
	public void method_25394(class_332 g, int mouseX, int mouseY, float delta) {
		g.method_25300(field_22793, field_22785.getString(), field_22789 / 2, 8, 0xFFFFFFFF);
		int y = 24;
		for (ConfigCategory category : categories) {
			g.method_51433(field_22793, category.name.getString(), 10, y, 0xFFFFFF55, false);
			y += 12;
			for (FieldBuilder<?> entry : category.entries) y = draw(g, entry, 20, y);
		}
		super.method_25394(g, mouseX, mouseY, delta);
	}

	private int draw(class_332 g, FieldBuilder<?> entry, int x, int y) {
		String line = entry.label.getString() + (entry.parser == null ? "" : ": " + entry.value);
		g.method_51433(field_22793, line, x, y, entry.error == null ? 0xFFFFFFFF : 0xFFFF5555, false);
		y += 12;
		if (entry.children != null) {
			for (FieldBuilder<?> child : entry.children) y = draw(g, child, x + 10, y);
		}
		return y;
	}
}
