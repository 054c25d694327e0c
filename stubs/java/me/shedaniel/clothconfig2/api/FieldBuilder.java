// Stand-in for Cloth Config's entry builders and the entries they build: a label with a value, its bounds and its save consumer.
package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;

public class FieldBuilder<T> {

	final class_2561 label;
	/**
	 * Null for a sub-category or a text, which hold no value.
	 */
	final Function<String, T> parser;
	final List<FieldBuilder<?>> children;
	T value;
	private T min, max;
	private Consumer<T> saveConsumer;
	/**
	 * Why the typed value is refused, or null.
	 */
	String error;

	FieldBuilder(class_2561 label, T value, Function<String, T> parser, List<FieldBuilder<?>> children) {
		this.label = label;
		this.value = value;
		this.parser = parser;
		this.children = children;
	}

	/**
	 * The stand-in has no per-entry reset, so the default is not kept.
	 */
	public FieldBuilder<T> setDefaultValue(T defaultValue) {return this;}

	public FieldBuilder<T> setMin(T min) {
		this.min = min;
		return this;
	}

	public FieldBuilder<T> setMax(T max) {
		this.max = max;
		return this;
	}

	public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
		this.saveConsumer = saveConsumer;
		return this;
	}

	public FieldBuilder<T> build() {return this;}

	/**
	 * Takes a typed value, and refuses it when it lies outside the bounds.
	 */
	@SuppressWarnings("unchecked")
	void type(String text) {
		value = parser.apply(text);
		Comparable<T> v = (Comparable<T>) value;
		error = min != null && v.compareTo(min) < 0 ? "must be at least " + min
				: max != null && v.compareTo(max) > 0 ? "must be at most " + max : null;
	}

	void save() {
		if (parser != null) saveConsumer.accept(value);
	}
}
