// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;

public abstract class Mob extends Entity {
   protected Mob(EntityType<? extends Mob> type, Level level) {
      super(type, level);
      if (!EntityAttributeCreationEvent.ATTRIBUTES.containsKey(type)) {
         throw new IllegalStateException("No attributes for " + this.getClass().getName());
      }
   }

   /**
    * Empty here; Minecraft's setNoAi stores the flag.
    */
   public void m_21557_(boolean noAi) { }
}
