// Stand-in for Forge's event bus: calls each listener for the events of its parameter's type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class IEventBus {
    private final List<Map.Entry<Class<?>, Consumer<Object>>> listeners = new CopyOnWriteArrayList<>();

    public void register(Object target) {
        boolean isClass = target instanceof Class;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                listeners.add(Map.entry(method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(isClass ? null : target, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }));
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        // Every event reaches this listener, as the type is not read from the lambda the way Forge
        // does.
        listeners.add(Map.entry(Event.class, event -> listener.accept((T) event)));
    }

    public boolean post(Event event) {
        for (Map.Entry<Class<?>, Consumer<Object>> listener : listeners) {
            if (listener.getKey().isInstance(event))
                listener.getValue().accept(event);
        }
        return event.isCanceled();
    }
}
