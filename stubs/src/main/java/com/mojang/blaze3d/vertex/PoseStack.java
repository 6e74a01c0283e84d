// Stand-in.
package com.mojang.blaze3d.vertex;

import java.util.*;

import org.joml.*;

public class PoseStack {
   private final Deque<Matrix4f> poses = new ArrayDeque<>(List.of(new Matrix4f()));

   public void m_85836_() { this.poses.addLast(new Matrix4f(this.poses.getLast())); }
   public void m_85841_(float x, float y, float z) { this.poses.getLast().scale(x, y, z); }
   public void m_252781_(Quaternionf rotation) { this.poses.getLast().rotate(rotation); }

   /**
    * Throws on the base matrix, whereas Minecraft's popPose removes it without a check.
    */
   public void m_85849_() {
      if (this.poses.size() == 1) {
         throw new IllegalStateException("popPose without pushPose");
      }
      this.poses.removeLast();
   }

   public Matrix4f pose() { return this.poses.getLast(); }
}
