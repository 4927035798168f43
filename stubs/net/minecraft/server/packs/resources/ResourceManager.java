// Stand-in for Minecraft's ResourceManager.
package net.minecraft.server.packs.resources;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
public final class ResourceManager {
	/**
	 * Walks every classpath root of the folder and keeps the first URL per path, unlike
	 * Minecraft's, which reads resource packs.
	 */
	public static Map<String, URL> list(String folder) {
		var found = new TreeMap<String, URL>();
		try {
			var roots = ResourceManager.class.getClassLoader().getResources(folder);
			while (roots.hasMoreElements()) {
				var uri = roots.nextElement().toURI();
				Path root;
				if (uri.getScheme().equals("jar")) {
					try {
						root = FileSystems.newFileSystem(uri, Map.of()).getPath(folder);
					} catch (FileSystemAlreadyExistsException e) { root = FileSystems.getFileSystem(uri).getPath(folder); }
				} else {
					root = Path.of(uri);
				}
				try (var files = Files.walk(root)) {
					for (var file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) { found.putIfAbsent(folder + "/" + root.relativize(file).toString().replace('\\', '/'), file.toUri().toURL()); }
				}
			}
		} catch (IOException | java.net.URISyntaxException e) { throw new IllegalStateException(e); }
		return found;
	}
}
