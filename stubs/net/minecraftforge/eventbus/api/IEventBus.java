// Forge stand-in.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;

public class IEventBus {
	private final Map<Consumer<Object>, Class<?>> listeners = new LinkedHashMap<>();

	public <T> void addListener(Consumer<T> listener) { listeners.put((Consumer<Object>) listener, TypeResolver.resolveRawArgument(Consumer.class, listener.getClass())); }

	public void register(Object target) {
		boolean statics = target instanceof Class;
		for (Method method : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
			if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics) {
				listeners.put(event -> {
					try {
						method.invoke(target, event);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(e);
					}
				}, method.getParameterTypes()[0]);
			}
		}
	}

	/**
	 * Runs listeners in registration order, ignoring priority, and returns the event; Forge sorts
	 * by priority and returns a cancelled flag.
	 */
	public <T> T post(T event) {
		listeners.forEach((listener, type) -> { if (type.isInstance(event)) listener.accept(event); });
		return event;
	}
}
