// Stand-in for Minecraft's RegistryFriendlyByteBuf: the FriendlyByteBuf that play payloads are written to.
package net.minecraft.network;
public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
	public RegistryFriendlyByteBuf() {}
}
