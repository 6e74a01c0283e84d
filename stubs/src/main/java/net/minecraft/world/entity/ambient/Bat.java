// Stand-in.
package net.minecraft.world.entity.ambient;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class Bat extends Mob {
   public Bat(EntityType<? extends Bat> type, Level level) { super(type, level); }
   /**
    * The resting flag is ignored here; Minecraft's Bat stores it.
    */
   public void m_27456_(boolean resting) { }
   public static AttributeSupplier.Builder m_27455_() { return new AttributeSupplier.Builder().add("max_health", 6.0D); }
}
