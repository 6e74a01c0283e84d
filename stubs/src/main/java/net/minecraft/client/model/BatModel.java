// Stand-in.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.ambient.Bat;

public class BatModel {
   private final ModelPart root;

   public BatModel(ModelPart root) { this.root = root; }

   /**
    * Empty here, whereas Minecraft's setupAnim turns the bat's head and wings.
    */
   public void m_6973_(Bat entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch) {
   }

   public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) { this.root.render(poseStack, consumer, light, overlay, red, green, blue, alpha); }
}
