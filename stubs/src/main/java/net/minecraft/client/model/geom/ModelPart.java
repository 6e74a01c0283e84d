// Stand-in.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import org.joml.Matrix4f;

public class ModelPart {
   public VertexConsumer consumer;
   public float alpha;
   public Matrix4f pose;

   /**
    * Stores the call's buffer, alpha and pose, whereas Minecraft's draws the cubes.
    */
   public void render(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
      this.consumer = consumer;
      this.alpha = alpha;
      this.pose = new Matrix4f(poseStack.pose());
   }
}
