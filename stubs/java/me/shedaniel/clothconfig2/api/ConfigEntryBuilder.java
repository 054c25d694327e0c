// Stand-in for Cloth Config's ConfigEntryBuilder: starts the entries that a settings screen lists.
package me.shedaniel.clothconfig2.api;

import java.util.List;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {

	public <T extends Enum<T>> FieldBuilder<T> startEnumSelector(class_2561 label, Class<T> type, T value) {
		// Typed text must match a constant name exactly; Cloth Config's selector cycles values by
		// clicking instead.
		return new FieldBuilder<>(label, value, text -> Enum.valueOf(type, text), null);
	}

	public FieldBuilder<Boolean> startBooleanToggle(class_2561 label, boolean value) {
		return new FieldBuilder<>(label, value, Boolean::valueOf, null);
	}

	public FieldBuilder<Float> startFloatField(class_2561 label, float value) {
		return new FieldBuilder<>(label, value, Float::valueOf, null);
	}

	public FieldBuilder<Integer> startIntField(class_2561 label, int value) {
		return new FieldBuilder<>(label, value, Integer::valueOf, null);
	}

	public FieldBuilder<Void> startSubCategory(class_2561 label, List<FieldBuilder<?>> entries) {
		return new FieldBuilder<>(label, null, null, entries);
	}

	public FieldBuilder<Void> startTextDescription(class_2561 text) {
		return new FieldBuilder<>(text, null, null, List.of());
	}
}
