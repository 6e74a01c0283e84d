// Stand-in.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.*;

public abstract class Level {
   public final boolean f_46443_;
   public final RandomSource f_46441_;
   public final List<Player> players = new ArrayList<>();
   public final List<Entity> entities = new ArrayList<>(), added = new ArrayList<>();
   public final List<Sound> sounds = new ArrayList<>();

   protected Level(boolean clientSide, long seed) {
      this.f_46443_ = clientSide;
      this.f_46441_ = RandomSource.create(seed);
   }

   /**
    * Sounds are only recorded in this list here; none are played or sent to players.
    */
   public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
      this.sounds.add(new Sound(sound, source, x, y, z, volume, pitch));
   }

   /**
    * Every entity is accepted here, whereas Minecraft's method can refuse one and return false.
    */
   public boolean m_7967_(Entity entity) {
      this.added.add(entity);
      return this.entities.add(entity);
   }

   public void tick() {
      for (Player player : List.copyOf(this.players)) {
         MinecraftForge.EVENT_BUS.post(new PlayerTickEvent(Phase.START, player));
         MinecraftForge.EVENT_BUS.post(new PlayerTickEvent(Phase.END, player));
      }
      for (Entity entity : List.copyOf(this.entities)) {
         entity.f_19859_ = entity.m_146908_();
         entity.f_19860_ = entity.m_146909_();
         entity.f_19797_++;
         entity.m_8119_();
      }
      this.entities.removeIf(Entity::isRemoved);
   }

   public record Sound(SoundEvent sound, SoundSource source, double x, double y, double z, float volume, float pitch) {
   }
}
