/*
 * Draws the fake bat entity with the bat model and texture, scaled down to 0.35, turned to the
 * entity's interpolated yaw and pitch, and faded by the entity's own transparency value. The pose
 * is pushed before the model draw and popped after it, so the scale and rotations do not carry
 * into the base renderer call that follows.
 */
package cc.spea.transformcompats.client;

import cc.spea.transformcompats.FakeBatEntity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.BatModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public final class FakeBatRenderer extends EntityRenderer<FakeBatEntity> {
   private static final ResourceLocation TEXTURE = ResourceLocation.m_135820_("minecraft:textures/entity/bat.png");
   private final BatModel model;

   public FakeBatRenderer(EntityRendererProvider.Context context, BatModel model) {
      super(context);
      this.model = model;
   }

   @Override
   public void m_7392_(FakeBatEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
      poseStack.m_85836_();
      poseStack.m_85841_(0.35F, 0.35F, 0.35F);
      // Negating X and Y turns the model over to match model space, where Y points down. With the
      // line above, the net scale is -0.35, -0.35, 0.35. It also reverses the yaw turn below.
      poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
      // Yaw uses angle-aware interpolation, so a turn from 350 to 10 degrees at partial tick 0.5
      // gives 360 instead of sweeping through 180; pitch uses plain linear interpolation.
      float yaw = Mth.m_14189_(partialTick, entity.f_19859_, entity.m_146908_());
      float pitch = Mth.m_14179_(partialTick, entity.f_19860_, entity.m_146909_());
      poseStack.m_252781_(Axis.f_252436_.m_252977_(yaw - 180.0F));
      poseStack.m_252781_(Axis.f_252529_.m_252977_(pitch));
      // Both limb swing arguments are zero, so the wing animation is driven only by the tick count
      // plus the partial tick.
      this.model.m_6973_(entity, 0.0F, 0.0F, entity.f_19797_ + partialTick, entity.m_146908_(), entity.m_146909_());
      VertexConsumer consumer = buffer.m_6299_(RenderType.m_110473_(TEXTURE));
      // The colour multipliers stay at white, and the alpha comes from the entity's transparency
      // at this partial tick.
      this.model.m_7695_(poseStack, consumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, entity.transparency(partialTick));
      poseStack.m_85849_();
      super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
   }

   @Override
   public ResourceLocation m_5478_(FakeBatEntity entity) {
      return TEXTURE;
   }
}
