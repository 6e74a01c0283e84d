// Stand-in.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
   private final Random random;

   private RandomSource(Random random) { this.random = random; }

   public static RandomSource create(long seed) { return new RandomSource(new Random(seed)); }
   public double m_188500_() { return this.random.nextDouble(); }
   public float m_188501_() { return this.random.nextFloat(); }
   public int m_188503_(int bound) { return this.random.nextInt(bound); }
}
