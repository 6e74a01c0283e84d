// Stand-in.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
   final float height;

   private EntityType(float height) { this.height = height; }

   public static final class Builder<T extends Entity> {
      private float height;

      /**
       * Drops factory and category, as the next two setters drop their values; Minecraft's builder
       * keeps them.
       */
      public static <T extends Entity> Builder<T> m_20704_(BiFunction<EntityType<T>, Level, T> factory, MobCategory category) { return new Builder<>(); }
      public Builder<T> m_20702_(int clientTrackingRange) { return this; }
      public Builder<T> m_20717_(int updateInterval) { return this; }
      public EntityType<T> m_20712_(String name) { return new EntityType<>(this.height); }

      public Builder<T> m_20699_(float width, float height) {
         this.height = height;
         return this;
      }
   }
}
