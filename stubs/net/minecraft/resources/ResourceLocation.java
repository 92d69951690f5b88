// Minecraft stand-in.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
	public static ResourceLocation m_135820_(String id) {
		int i = id.indexOf(':');
		String namespace = i < 1 ? "minecraft" : id.substring(0, i), path = id.substring(i + 1);
		return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]*") ? new ResourceLocation(namespace, path) : null;
	}
}
