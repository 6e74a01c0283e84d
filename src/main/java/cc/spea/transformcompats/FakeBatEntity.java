/*
 * A Bat subclass used as a short-lived effect entity. Its lifetime is a synced integer that starts
 * at 30 and is replaced per instance through setLifetime. Each m_8119_ call moves it by its own
 * motion, damps that motion by 0.90 and turns it to face it, and calls m_146870_ once f_19797_
 * reaches the lifetime.
 */
package cc.spea.transformcompats;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class FakeBatEntity extends Bat {
    private static final EntityDataAccessor<Integer> LIFETIME = SynchedEntityData.m_135353_(
            FakeBatEntity.class,
            EntityDataSerializers.f_135028_
    );

    public FakeBatEntity(EntityType<? extends Bat> type, Level level) {
        super(type, level);
        this.m_21557_(true);
        this.m_20242_(true);
        this.m_27456_(false);
        this.f_19794_ = true;
        this.m_20331_(true);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(LIFETIME, 30);
    }

    @Override
    public void m_8119_() {
        this.m_6075_();
        // These are set again after m_6075_ on every call, so whatever that call sets for them
        // does not carry into the move below.
        this.f_19794_ = true;
        this.m_20242_(true);
        this.m_27456_(false);
        this.m_6478_(MoverType.SELF, this.m_20184_());
        this.m_20256_(this.m_20184_().m_82490_(0.90D));

        // Face the direction of travel
        Vec3 motion = this.m_20184_();
        // Below 0.0001 the rotation is left alone, so a nearly still bat keeps its last facing.
        if (motion.m_82556_() > 0.0001D) {
            // Yaw is atan2(z, x) in degrees minus 90: motion (0, 0, 1) gives 90 - 90 = 0, and (1,
            // 0, 0) gives -90.
            this.m_146922_((float) (Math.atan2(motion.f_82481_, motion.f_82479_) * 180.0D / Math.PI) - 90.0F);
            // Pitch is the negated elevation, so rising motion (1, 1, 0) gives -45.
            this.m_146926_((float) -(Math.atan2(
                    motion.f_82480_,
                    Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_)
            ) * 180.0D / Math.PI));
            this.f_19859_ = this.m_146908_();
            this.f_19860_ = this.m_146909_();
        }

        if (!this.m_9236_().f_46443_ && this.f_19797_ >= this.getLifetime()) {
            this.m_146870_();
        }
    }

    public void setLifetime(int lifetime) {
        this.f_19804_.m_135381_(LIFETIME, lifetime);
    }

    private int getLifetime() {
        return this.f_19804_.m_135370_(LIFETIME);
    }

    /**
     * Stays 1 until 45% of the lifetime, then falls quadratically to 0: lifetime 30 and age 21
     * give progress 0.7, fade 0.25 / 0.55 ≈ 0.455, and 1 - 0.207 ≈ 0.79.
     */
    public float transparency(float partialTick) {
        float progress = (this.f_19797_ + partialTick) / this.getLifetime();
        float fadeProgress = Math.max(0.0F, (progress - 0.45F) / 0.55F);
        return Math.max(0.0F, 1.0F - fadeProgress * fadeProgress);
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }
}
