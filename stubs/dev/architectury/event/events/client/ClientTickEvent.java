// Stand-in for Architectury's ClientTickEvent.
package dev.architectury.event.events.client;
import dev.architectury.event.*;
import net.minecraft.client.*;
public interface ClientTickEvent<T> {
	Event<Client> CLIENT_POST = Event.createLoop(Client.class);
	void tick(T instance);
	interface Client extends ClientTickEvent<Minecraft> { }
}
