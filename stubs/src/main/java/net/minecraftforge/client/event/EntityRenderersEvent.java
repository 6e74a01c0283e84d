// Stand-in.
package net.minecraftforge.client.event;

import java.util.*;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.Event;

public abstract class EntityRenderersEvent extends Event {
   public static class RegisterRenderers extends EntityRenderersEvent {
      public final Map<EntityType<?>, EntityRendererProvider<?>> renderers = new HashMap<>();

      public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
         this.renderers.put(type, provider);
      }
   }
}
