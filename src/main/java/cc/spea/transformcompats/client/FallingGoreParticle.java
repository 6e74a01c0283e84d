/*
 * A tinted gore particle that falls under gravity with drag and block collision, then darkens and
 * fades out near the end of a randomly chosen lifetime. The provider keeps the sprite set and tint
 * given at registration and passes them to each new particle. The tick recomputes the colour from
 * the stored base tint each time, so the darkening does not compound from tick to tick.
 */
package cc.spea.transformcompats.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;

final class FallingGoreParticle extends TextureSheetParticle {
   private final float red;
   private final float green;
   private final float blue;

   private FallingGoreParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites, float red, float green, float blue) {
      super(level, x, y, z, xSpeed, ySpeed, zSpeed);
      this.red = red;
      this.green = green;
      this.blue = blue;
      this.f_107226_ = 2.0F;
      this.f_172258_ = 0.86F;
      this.f_107219_ = true;
      // Lifetime is 55 plus a random 0 to 30, giving 55 to 85 ticks, and size ranges from 0.11 up
      // to just under 0.20.
      this.f_107225_ = 55 + this.f_107223_.m_188503_(31);
      this.f_107663_ = 0.11F + this.f_107223_.m_188501_() * 0.09F;
      this.m_107253_(red, green, blue);
      this.m_108335_(sprites);
   }

   @Override
   public void m_5989_() {
      super.m_5989_();
      // Darken and fade out over the last 38% of the lifetime
      float fade = Mth.m_14036_((this.f_107224_ - this.f_107225_ * 0.62F) / (this.f_107225_ * 0.38F), 0.0F, 1.0F);
      // With a lifetime of 70 the fade begins at age 43.4; at age 56.7 it reaches 0.5, scaling the
      // colour by 0.825 and the alpha to 0.5, and at the end the colour is at 65% and the alpha at
      // 0.
      this.m_107253_(this.red * (1.0F - fade * 0.35F), this.green * (1.0F - fade * 0.35F), this.blue * (1.0F - fade * 0.35F));
      this.m_107271_(1.0F - fade);
   }

   public ParticleRenderType m_7556_() {
      return ParticleRenderType.f_107431_;
   }

   static final class Provider implements ParticleProvider<SimpleParticleType> {
      private final SpriteSet sprites;
      private final float red;
      private final float green;
      private final float blue;

      Provider(SpriteSet sprites, float red, float green, float blue) {
         this.sprites = sprites;
         this.red = red;
         this.green = green;
         this.blue = blue;
      }

      @Override
      public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
         return new FallingGoreParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites, this.red, this.green, this.blue);
      }
   }
}
