// Stand-in for NeoForge's mixin service.
package net.neoforged.fml.loading;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.*;
import java.io.*;
import java.lang.instrument.*;
import java.net.*;
import java.security.*;
import java.util.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
public class MixinAgent extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService, ClassFileTransformer {
	private static final ClassLoader LOADER = ClassLoader.getSystemClassLoader();
	private final Map<IPropertyKey, Object> properties = new HashMap<>();
	private IMixinTransformer transformer;
	public static void premain(String args, Instrumentation inst) throws IOException {
		MixinBootstrap.init();
		for (URL url : Collections.list(LOADER.getResources("META-INF/neoforge.mods.toml"))) {
			List<Config> mixins = new TomlParser().parse(url).get("mixins");
			if (mixins != null) { mixins.forEach(mixin -> Mixins.addConfigurations(mixin.<String>get("config"))); }
		}
		MixinAgent agent = (MixinAgent) MixinService.getService();
		agent.transformer = agent.getInternal(IMixinTransformerFactory.class).createTransformer();
		inst.addTransformer(agent);
	}
	public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
		if (loader == null || name == null) { return null; }
		try {
			String className = name.replace('/', '.');
			return transformer.transformClassBytes(className, className, bytes);
		} catch (Throwable t) {
			t.printStackTrace();
			return null;
		}
	}
	public Phase getInitialPhase() { return Phase.DEFAULT; }
	public String getName() { return "MixinAgent"; }
	public boolean isValid() { return true; }
	public IClassProvider getClassProvider() { return this; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String name) { return LOADER.getResourceAsStream(name); }
	public URL[] getClassPath() { return new URL[0]; }
	public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
	public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, LOADER); }
	public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException { return findClass(name, initialize); }
	public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
	public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException { return getClassNode(name, runTransformers, 0); }
	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
		try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) { throw new ClassNotFoundException(name); }
			ClassNode node = new ClassNode();
			new ClassReader(in).accept(node, readerFlags);
			return node;
		}
	}
	public IPropertyKey resolveKey(String name) { return new Key(name); }
	@SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key) { return (T) properties.get(key); }
	public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
	@SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
	public String getPropertyString(IPropertyKey key, String defaultValue) { return String.valueOf(properties.getOrDefault(key, defaultValue)); }
	private record Key(String name) implements IPropertyKey { }
}
