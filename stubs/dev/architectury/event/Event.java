// Stand-in for Architectury's Event.
package dev.architectury.event;
import java.lang.reflect.*;
import java.util.*;
public final class Event<T> {
	private final List<T> listeners = new ArrayList<>();
	private final T invoker;
	@SuppressWarnings("unchecked")
	private Event(Class<T> type) {
		invoker = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			for (var listener : listeners) { method.invoke(listener, args); }
			return null;
		});
	}
	public static <T> Event<T> createLoop(Class<T> type) { return new Event<>(type); }
	public T invoker() { return invoker; }
	public void register(T listener) { listeners.add(listener); }
}
