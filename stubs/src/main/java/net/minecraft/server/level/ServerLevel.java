// Stand-in.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
   public final List<ParticleSend> particles = new ArrayList<>();

   public ServerLevel(long seed) { super(false, seed); }

   /**
    * Records the call and returns count; Minecraft's returns how many players it reached.
    */
   public int m_8767_(ParticleType<?> type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
      this.particles.add(new ParticleSend(type, x, y, z, count, xDist, yDist, zDist, speed));
      return count;
   }

   public record ParticleSend(ParticleType<?> type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
   }
}
