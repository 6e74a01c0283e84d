// Stand-in.
package net.minecraft.util;

public class Mth {
   public static float m_14189_(float delta, float start, float end) {
      float difference = ((end - start) % 360.0F + 540.0F) % 360.0F - 180.0F;
      return start + delta * difference;
   }

   public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }
   public static float m_14036_(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
}
