// Stand-in for Architectury's NetworkManager: payloads stay in one JVM and are recorded in DELIVERED.
package dev.architectury.networking;
import java.util.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
public final class NetworkManager {
	public static final List<Delivery> DELIVERED = new ArrayList<>();
	private static final Map<ResourceLocation, StreamCodec<? super RegistryFriendlyByteBuf, ?>> S2C_TYPES = new HashMap<>();
	private static final Map<ResourceLocation, NetworkReceiver<?>> S2C_RECEIVERS = new HashMap<>();
	public static <T extends CustomPacketPayload> void registerS2CPayloadType(CustomPacketPayload.Type<T> type,
			StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
		if (S2C_TYPES.putIfAbsent(type.id(), codec) != null) { throw new IllegalStateException("Payload type " + type.id() + " is already registered"); }
	}
	public static <T extends CustomPacketPayload> void registerReceiver(Side side, CustomPacketPayload.Type<T> type,
			StreamCodec<? super RegistryFriendlyByteBuf, T> codec, NetworkReceiver<T> receiver) {
		// C2S registrations are silently dropped here, while Architectury registers them as server
		// receivers.
		if (side == Side.S2C) {
			registerS2CPayloadType(type, codec);
			S2C_RECEIVERS.put(type.id(), receiver);
		}
	}
	@SuppressWarnings("unchecked")
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		var codec = (StreamCodec<? super RegistryFriendlyByteBuf, CustomPacketPayload>) S2C_TYPES.get(payload.type().id());
		if (codec == null) { throw new IllegalArgumentException("Payload type " + payload.type().id() + " is not registered"); }
		var buf = new RegistryFriendlyByteBuf();
		codec.encode(buf, payload);
		var receiver = (NetworkReceiver<CustomPacketPayload>) S2C_RECEIVERS.get(payload.type().id());
		if (receiver != null) {
			var decoded = codec.decode(buf);
			DELIVERED.add(new Delivery(player, decoded));
			// Delivered at once on the caller's thread, and queue runs its task immediately, where
			// Architectury defers to the game thread.
			receiver.receive(decoded, new PacketContext() {
				public Player getPlayer() { return player; }
				public void queue(Runnable task) { task.run(); }
			});
		}
	}
	public static void sendToPlayers(Iterable<ServerPlayer> players, CustomPacketPayload payload) { players.forEach(p -> sendToPlayer(p, payload)); }
	/**
	 * Always throws here, while Architectury sends the payload to the server.
	 */
	public static void sendToServer(CustomPacketPayload payload) { throw new IllegalArgumentException("Payload type " + payload.type().id() + " is not registered"); }
	public enum Side { S2C, C2S }
	public interface NetworkReceiver<T> {
		void receive(T value, PacketContext context);
	}
	public interface PacketContext {
		Player getPlayer();
		void queue(Runnable task);
	}
	public record Delivery(ServerPlayer player, CustomPacketPayload payload) { }
}
