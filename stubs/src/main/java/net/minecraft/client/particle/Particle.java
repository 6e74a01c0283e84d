// Stand-in.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
   public double x, y, z, xd, yd, zd;
   public float rCol = 1.0F, gCol = 1.0F, bCol = 1.0F, alpha = 1.0F;
   protected float f_107226_;
   protected float f_172258_ = 0.98F;
   protected boolean f_107219_ = true;
   public int f_107225_, f_107224_;
   protected final RandomSource f_107223_ = RandomSource.create(System.nanoTime());
   public boolean removed;

   protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
      this.x = x;
      this.y = y;
      this.z = z;
      this.xd = xd;
      this.yd = yd;
      this.zd = zd;
   }

   public void m_107253_(float red, float green, float blue) {
      this.rCol = red;
      this.gCol = green;
      this.bCol = blue;
   }

   public void m_107271_(float alpha) { this.alpha = alpha; }

   /**
    * Moves with no collision and is removed after lifetime ticks; Minecraft checks age before
    * moving and removes one tick later.
    */
   public void m_5989_() {
      this.yd -= 0.04D * this.f_107226_;
      this.x += this.xd;
      this.y += this.yd;
      this.z += this.zd;
      this.xd *= this.f_172258_;
      this.yd *= this.f_172258_;
      this.zd *= this.f_172258_;
      this.removed = ++this.f_107224_ >= this.f_107225_;
   }

   public abstract ParticleRenderType m_7556_();
}
