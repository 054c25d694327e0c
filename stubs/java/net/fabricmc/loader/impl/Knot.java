// Stand-in for Fabric Loader's launcher: reads the mods, weaves their mixins and starts the client in a weaving class loader.
package net.fabricmc.loader.impl;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Collections;

import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class Knot extends ClassLoader {

	/**
	 * Packages that the parent loader keeps: the JDK, the libraries and the loader itself.
	 */
	private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "org.spongepowered.",
			"org.objectweb.", "com.google.", "org.lwjgl.", "net.fabricmc.loader."};

	static Knot instance;
	private final IMixinTransformer transformer;

	private Knot(IMixinTransformer transformer) {
		super(Knot.class.getClassLoader());
		this.transformer = transformer;
	}

	public static void main(String[] args) throws Exception {
		FabricLoader loader = FabricLoader.getInstance();
		for (int i = 0; i + 1 < args.length; i++) {
			if (args[i].equals("--gameDir")) loader.gameDir = Path.of(args[i + 1]);
		}
		MixinBootstrap.init();
		for (URL url : Collections.list(Knot.class.getClassLoader().getResources("fabric.mod.json"))) {
			try (InputStream in = url.openStream()) {
				JsonObject mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
				// Mods are only recorded by id, with none of Fabric Loader's dependency checks,
				// and a repeated id replaces the earlier one.
				loader.mods.put(mod.get("id").getAsString(), mod);
				if (mod.has("mixins")) mod.getAsJsonArray("mixins").forEach(c -> Mixins.addConfiguration(c.getAsString()));
			}
		}
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		instance = new Knot(((KnotMixinService) MixinService.getService()).createTransformer());
		Thread.currentThread().setContextClassLoader(instance);
		Class.forName("net.minecraft.class_310", true, instance).getMethod("main", String[].class).invoke(null, (Object) args);
	}

	/**
	 * Returns the class file of name as the parent loader finds it, or null.
	 */
	static byte[] bytes(String name) throws IOException {
		try (InputStream in = Knot.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
			return in == null ? null : in.readAllBytes();
		}
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> c = findLoadedClass(name);
			if (c != null) return c;
			for (String prefix : PARENT_FIRST) {
				if (name.startsWith(prefix)) return super.loadClass(name, resolve);
			}
			byte[] b;
			try {
				b = bytes(name);
			} catch (IOException e) {
				throw new ClassNotFoundException(name, e);
			}
			if (b == null) return super.loadClass(name, resolve);
			b = transformer.transformClassBytes(name, name, b);
			return defineClass(name, b, 0, b.length);
		}
	}
}
