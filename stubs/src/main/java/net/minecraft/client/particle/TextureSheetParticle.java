// Stand-in.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;

public abstract class TextureSheetParticle extends Particle {
   protected float f_107663_;
   public ResourceLocation sprite;

   protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
      super(level, x, y, z, xd, yd, zd);
   }

   public void m_108335_(SpriteSet sprites) { this.sprite = sprites.get(this.f_107223_); }
}
