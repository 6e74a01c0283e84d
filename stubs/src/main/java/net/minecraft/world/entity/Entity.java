// Stand-in.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
   private final EntityType<?> type;
   private final Level level;
   private final UUID uuid = UUID.randomUUID();
   protected final SynchedEntityData f_19804_ = new SynchedEntityData();
   private double x, y, z;
   private Vec3 motion = new Vec3(0.0D, 0.0D, 0.0D);
   private float yRot, xRot;
   public float f_19859_, f_19860_;
   public int f_19797_;
   public boolean f_19794_, f_19864_;
   private boolean removed;

   protected Entity(EntityType<?> type, Level level) {
      this.type = type;
      this.level = level;
      this.m_8097_();
   }

   protected void m_8097_() {
   }

   public Level m_9236_() { return this.level; }
   public UUID m_20148_() { return this.uuid; }
   public double m_20185_() { return this.x; }
   public double m_20186_() { return this.y; }
   public double m_20189_() { return this.z; }
   public float m_20206_() { return this.type.height; }
   public Vec3 m_20184_() { return this.motion; }
   public void m_20256_(Vec3 motion) { this.motion = motion; }
   public void m_20334_(double x, double y, double z) { this.motion = new Vec3(x, y, z); }
   public float m_146908_() { return this.yRot; }
   public float m_146909_() { return this.xRot; }
   public void m_146922_(float yRot) { this.yRot = yRot; }
   public void m_146926_(float xRot) { this.xRot = xRot; }
   /**
    * Both setters ignore their argument; Minecraft's setNoGravity and setInvulnerable store it.
    */
   public void m_20242_(boolean noGravity) { }
   public void m_20331_(boolean invulnerable) { }
   public void m_146870_() { this.removed = true; }
   public boolean isRemoved() { return this.removed; }
   public boolean m_6087_() { return false; }
   public boolean m_6094_() { return false; }

   public void m_7678_(double x, double y, double z, float yRot, float xRot) {
      this.x = x;
      this.y = y;
      this.z = z;
      this.f_19859_ = this.yRot = yRot;
      this.f_19860_ = this.xRot = xRot;
   }

   /**
    * Adds the offset unchecked; Minecraft's move clips it against blocks and entities.
    */
   public void m_6478_(MoverType type, Vec3 by) {
      this.x += by.f_82479_;
      this.y += by.f_82480_;
      this.z += by.f_82481_;
   }

   public void m_6075_() {
   }

   public void m_8119_() { this.m_6075_(); }
}
