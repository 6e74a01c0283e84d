// Stand-in.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
   EntityRenderer<T> create(Context context);

   class Context {
      public ModelPart baked;

      /**
       * Gives a new empty part, kept in baked; Minecraft bakes the layer's model.
       */
      public ModelPart m_174023_(ResourceLocation layer) { return this.baked = new ModelPart(); }
   }
}
