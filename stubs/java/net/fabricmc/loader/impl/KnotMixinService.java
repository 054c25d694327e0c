// Stand-in for Fabric Loader's Mixin service: hands Mixin the class files and classes of the weaving loader, and keeps its properties.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;

public class KnotMixinService extends MixinServiceAbstract
		implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {

	private record Key(String name) implements IPropertyKey {}

	private final Map<IPropertyKey, Object> properties = new HashMap<>();

	IMixinTransformer createTransformer() {return getInternal(IMixinTransformerFactory.class).createTransformer();}

	@Override
	public String getName() {return "Knot";}

	@Override
	public boolean isValid() {return true;}

	@Override
	public MixinEnvironment.Phase getInitialPhase() {return MixinEnvironment.Phase.DEFAULT;}

	@Override
	public IClassProvider getClassProvider() {return this;}

	@Override
	public IClassBytecodeProvider getBytecodeProvider() {return this;}

	@Override
	public ITransformerProvider getTransformerProvider() {return null;}

	@Override
	public IClassTracker getClassTracker() {return null;}

	@Override
	public IMixinAuditTrail getAuditTrail() {return null;}

	@Override
	public Collection<String> getPlatformAgents() {return List.of();}

	@Override
	public IContainerHandle getPrimaryContainer() {return new ContainerHandleVirtual(getName());}

	@Override
	public InputStream getResourceAsStream(String name) {return Knot.class.getClassLoader().getResourceAsStream(name);}

	@Override
	public URL[] getClassPath() {return null;}

	@Override
	public Class<?> findClass(String name) throws ClassNotFoundException {return findClass(name, true);}

	@Override
	public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
		// Before Knot.main sets instance, this loader is null, so Class.forName searches only the
		// bootstrap loader; Fabric Loader's service always looks in its game class loader.
		return Class.forName(name, initialize, Knot.instance);
	}

	@Override
	public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
		return Class.forName(name, initialize, Knot.class.getClassLoader());
	}

	@Override
	public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {return getClassNode(name, true);}

	@Override
	public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
		return getClassNode(name, runTransformers, 0);
	}

	@Override
	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags)
			throws ClassNotFoundException, IOException {
		// runTransformers is ignored and the untouched class file is read, unlike Fabric Loader's
		// service, which passes that flag on when fetching the bytes.
		byte[] bytes = Knot.bytes(name.replace('/', '.'));
		if (bytes == null) throw new ClassNotFoundException(name);
		ClassNode node = new ClassNode();
		new ClassReader(bytes).accept(node, readerFlags);
		return node;
	}

	@Override
	public IPropertyKey resolveKey(String name) {return new Key(name);}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key) {return (T) properties.get(key);}

	@Override
	public void setProperty(IPropertyKey key, Object value) {properties.put(key, value);}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key, T defaultValue) {return (T) properties.getOrDefault(key, defaultValue);}

	@Override
	public String getPropertyString(IPropertyKey key, String defaultValue) {
		Object value = properties.get(key);
		return value != null ? value.toString() : defaultValue;
	}
}
