// Stand-in for Forge: the event bus. Not the real class; written from the mod's callers.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private final List<Object> targets = new ArrayList<>();
    private final List<Method> methods = new ArrayList<>();

    /** Registers each public @SubscribeEvent method of the object that takes one Event. */
    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            // Other @SubscribeEvent methods are skipped; Forge throws for them.
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                method.setAccessible(true);
                targets.add(target);
                methods.add(method);
            }
        }
    }

    /** Calls each registered method whose parameter type fits the event; false (nothing here cancels). */
    public boolean post(Event event) {
        for (int i = 0; i < methods.size(); i++) {
            Method method = methods.get(i);
            if (!method.getParameterTypes()[0].isInstance(event))
                continue;
            try {
                method.invoke(targets.get(i), event);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        return false;
    }
}
