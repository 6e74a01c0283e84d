// Stand-in.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
   private final ForgeRegistry<T> registry;
   private final String namespace;
   private final List<Runnable> entries = new ArrayList<>();

   private DeferredRegister(ForgeRegistry<T> registry, String namespace) {
      this.registry = registry;
      this.namespace = namespace;
   }

   public static <B> DeferredRegister<B> create(ForgeRegistry<B> registry, String namespace) { return new DeferredRegister<>(registry, namespace); }

   /**
    * Duplicate names are not checked here, unlike Forge, which throws on a second registration of
    * the same name.
    */
   public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
      var object = new RegistryObject<I>(new ResourceLocation(this.namespace, name));
      this.entries.add(() -> this.registry.register(object.id, object.value = supplier.get()));
      return object;
   }

   public void register(IEventBus bus) {
      bus.addListener((RegisterEvent event) -> {
         if (event.registry == this.registry) {
            this.entries.forEach(Runnable::run);
         }
      });
   }
}
