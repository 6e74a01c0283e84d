// Stand-in; loads the mod on the class path as a client does.
package net.minecraftforge.fml;

import java.nio.file.*;
import java.util.List;
import java.util.regex.Pattern;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

public class ModLoader {
   public final IEventBus modBus = new IEventBus();
   public final EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
   public final RegisterParticleProvidersEvent particles = new RegisterParticleProvidersEvent();

   public void load() throws Exception {
      Path toml = Path.of(ModLoader.class.getClassLoader().getResource("META-INF/mods.toml").toURI()), root = toml.getParent().getParent();
      var modId = Pattern.compile("modId=\"(.+)\"").matcher(Files.readString(toml));
      modId.find();
      try (var files = Files.walk(root)) {
         for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
            Class<?> type = Class.forName(root.relativize(file).toString().replace('/', '.').replace(".class", ""));
            if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId.group(1))) {
               type.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(this.modBus));
            }
            var subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Only client-side MOD-bus subscribers are registered here; Forge also puts FORGE-bus
            // subscribers on the game bus.
            if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD && List.of(subscriber.value()).contains(Dist.CLIENT)) {
               this.modBus.register(type);
            }
         }
      }
      // Only these three registries get a RegisterEvent here; Forge fires one for every registry.
      for (var registry : List.of(ForgeRegistries.ENTITY_TYPES, ForgeRegistries.PARTICLE_TYPES, ForgeRegistries.SOUND_EVENTS)) {
         this.modBus.post(new RegisterEvent(registry));
      }
      this.modBus.post(new EntityAttributeCreationEvent());
      this.modBus.post(this.renderers);
      this.modBus.post(this.particles);
   }
}
