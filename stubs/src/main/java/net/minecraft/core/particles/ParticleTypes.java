// Stand-in.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleTypes {
   public static final SimpleParticleType f_123765_ = vanilla("squid_ink");
   public static final SimpleParticleType f_123755_ = vanilla("large_smoke");

   private static SimpleParticleType vanilla(String name) {
      var type = new SimpleParticleType(false);
      ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation("minecraft", name), type);
      return type;
   }
}
