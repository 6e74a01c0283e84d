// Stand-in.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
   public static final SoundEvent f_11731_ = vanilla("entity.bat.ambient");
   public static final SoundEvent f_11852_ = vanilla("entity.enderman.teleport");
   public static final SoundEvent f_12323_ = vanilla("entity.player.hurt");
   public static final SoundEvent f_12619_ = vanilla("entity.wolf.growl");

   private static SoundEvent vanilla(String name) { return new SoundEvent(new ResourceLocation("minecraft", name)); }
}
