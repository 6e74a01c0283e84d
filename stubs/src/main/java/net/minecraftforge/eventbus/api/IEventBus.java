// Stand-in; an interface in Forge, the bus itself here.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public class IEventBus {
   private final List<Listener> listeners = new ArrayList<>();

   public void register(Object target) {
      boolean isClass = target instanceof Class<?>;
      for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
         if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
            this.listeners.add(new Listener(method.getParameterTypes()[0], event -> {
               try {
                  method.invoke(isClass ? null : target, event);
               } catch (ReflectiveOperationException exception) {
                  throw new RuntimeException(exception);
               }
            }));
         }
      }
   }

   @SuppressWarnings("unchecked")
   public <T extends Event> void addListener(Consumer<T> listener) {
      this.listeners.add(new Listener(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), (Consumer<Event>) listener));
   }

   /**
    * Listeners run in the order they were added, with no priorities or cancellation, and nothing
    * is returned, unlike Forge's bus, whose post returns whether the event was cancelled.
    */
   public void post(Event event) {
      List.copyOf(this.listeners).stream().filter(listener -> listener.type().isInstance(event)).forEach(listener -> listener.handler().accept(event));
   }

   @Override
   public String toString() {
      return this.listeners.stream().map(listener -> listener.type().getSimpleName()).sorted().toList().toString();
   }

   private record Listener(Class<?> type, Consumer<Event> handler) {
   }
}
