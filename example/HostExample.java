// Example host: loads the mod, then drives a world in which a player changes form.
import java.nio.file.Path;
import java.util.*;

import cc.spea.transformcompats.*;
import com.mojang.blaze3d.vertex.*;
import de.teamlapen.vampirism.entity.player.vampire.VampirePlayer;
import de.teamlapen.werewolves.api.entities.werewolf.WerewolfForm;
import de.teamlapen.werewolves.entities.player.werewolf.WerewolfPlayer;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.*;
import net.minecraftforge.registries.*;

/**
 * Loads the mod, steps one server level through a player's form changes and prints what each tick
 * sends, and JobsTest reads that text. The run with no arguments adds both optional mods and the
 * howl. It then restarts itself with one argument, and that run has neither and stops after the
 * beast form.
 */
public class HostExample {
   /**
    * Shared by main and tick; tick compares this level's lists before and after each step.
    */
   private static final ServerLevel LEVEL = new ServerLevel(20261216L);
   /**
    * Rises before LEVEL.tick, so the first step prints as tick 1.
    */
   private static int tick;

   public static void main(String[] args) throws Exception {
      // The relaunch at the end passes "-", so only the first run has the optional mods.
      boolean withOptionalMods = args.length == 0;
      var loader = new ModLoader();
      if (withOptionalMods) {
         // What the two mods bring: their ids, and the howl.
         ModList.get().markLoaded("vampirism");
         ModList.get().markLoaded("werewolves");
         // JobsTest's own loader registers no howl, and its sound check expects
         // minecraft:entity.wolf.growl where this run prints the howl.
         var sounds = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "werewolves");
         sounds.register("entity.werewolf.howl", () -> new SoundEvent(new ResourceLocation("werewolves", "entity.werewolf.howl")));
         sounds.register(loader.modBus);
      }
      loader.load();
      System.out.println((withOptionalMods ? "With both mods: registered " : "With neither: registered ")
            + ForgeRegistries.ENTITY_TYPES.getKeys() + ForgeRegistries.PARTICLE_TYPES.getKeys() + ForgeRegistries.SOUND_EVENTS.getKeys()
            + ", bat attributes " + EntityAttributeCreationEvent.ATTRIBUTES.get(TransformCompats.SPECTRAL_BAT.get()).values()
            + ", game bus listens for " + MinecraftForge.EVENT_BUS);

      var player = new Player(LEVEL);
      LEVEL.players.add(player);
      // Both lookups key on the player's UUID, so repeated calls give these same objects; adding
      // to activeActions is what turns bat form on.
      var actions = VampirePlayer.get(player).activeActions;
      var werewolf = WerewolfPlayer.get(player);
      // A player's first observed tick prints nothing under its header.
      tick("player first seen, 1.8 tall");
      actions.add(ResourceLocation.m_135820_("vampirism:bat"));
      tick("bat form on");
      // No bats come without the mods, so this run stops before reading one.
      if (!withOptionalMods) {
         werewolf.form = WerewolfForm.BEAST;
         tick("beast form on");
         return;
      }
      var bat = LEVEL.added.get(0);
      // Taken before one more tick: the first bat's speed and its horizontal distance from x = z =
      // 0.
      double speed = Math.sqrt(bat.m_20184_().m_82556_()), out = Math.hypot(bat.m_20185_(), bat.m_20189_());
      tick(null);
      var motion = bat.m_20184_();
      double yaw = Math.toRadians(bat.m_146908_());
      // The last number is (-sin yaw, cos yaw) dotted with the motion and divided by its
      // horizontal length; 1.000 means the bat faces along its motion.
      System.out.printf("  a tick on, the first bat is %.2f further out, speed x%.3f, facing its motion %.3f%n",
            Math.hypot(bat.m_20185_(), bat.m_20189_()) - out, Math.sqrt(motion.m_82556_()) / speed,
            (Math.cos(yaw) * motion.f_82481_ - Math.sin(yaw) * motion.f_82479_) / Math.hypot(motion.f_82479_, motion.f_82481_));
      actions.clear();
      tick("bat form off");
      werewolf.form = WerewolfForm.BEAST;
      tick("beast form on");
      werewolf.form = WerewolfForm.NONE;
      tick("beast form off");
      // Logout goes out on the game bus first, and the form then changes while the player is out
      // of LEVEL.players.
      MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
      LEVEL.players.remove(player);
      werewolf.form = WerewolfForm.BEAST;
      tick("logged out, then form changed to beast");
      // JobsTest expects nothing printed under tick 8, as if this were the player's first tick.
      LEVEL.players.add(player);
      tick("first tick after logging back in");
      // Ends only when the level holds no entities; JobsTest expects that at tick 39.
      while (!LEVEL.entities.isEmpty()) {
         tick(null);
      }
      // Each leaving bat's f_19797_, sorted and deduplicated: the 28 bats give 14 values, 24 to 38
      // without 30.
      System.out.println("tick " + tick + ": the last spectral bat left; tick counts on leaving: "
            + LEVEL.added.stream().map(gone -> gone.f_19797_).sorted().distinct().toList());

      // The client draws a spectral bat through its registered renderer...
      var client = new ClientLevel(1L);
      // context.baked keeps the alpha and buffer of the last draw, and the printout reads them
      // from there.
      var context = new EntityRendererProvider.Context();
      @SuppressWarnings("unchecked")
      var renderer = (EntityRenderer<FakeBatEntity>) loader.renderers.renderers.get(TransformCompats.SPECTRAL_BAT.get()).create(context);
      var drawn = new FakeBatEntity(TransformCompats.SPECTRAL_BAT.get(), client);
      drawn.setLifetime(40);
      client.m_7967_(drawn);
      // Ticks the client until the bat's f_19797_ reaches each age, then draws once; JobsTest
      // expects alpha 1.000, 0.750 and 0.000 at ages 18, 29 and 40.
      for (int age : new int[] {0, 18, 29, 40}) {
         while (drawn.f_19797_ < age) {
            client.tick();
         }
         // VertexConsumer::new as the buffer source just keeps the render type that was asked for.
         renderer.m_7392_(drawn, 0.0F, 0.0F, new PoseStack(), VertexConsumer::new, 0);
         System.out.printf("client: bat at tick %d of 40, in the level %b, drawn with alpha %.3f, %s%n",
               age, client.entities.contains(drawn), context.baked.alpha, context.baked.consumer.renderType());
      }
      // ...and the first falling_blood and falling_flesh sends as particles, ticked until the first one ends.
      for (var type : List.of(TransformCompats.FALLING_BLOOD.get(), TransformCompats.FALLING_FLESH.get())) {
         // orElseThrow ends the run if no send of this type happened.
         var send = LEVEL.particles.stream().filter(sent -> sent.type() == type).findFirst().orElseThrow();
         List<Particle> particles = new ArrayList<>();
         for (int i = 0; i < send.count(); i++) {
            // Each particle starts at the send's position, with the send's speed as its upward
            // speed.
            particles.add(loader.particles.createParticle(type, client, send.x(), send.y(), send.z(), 0.0D, send.speed(), 0.0D));
         }
         var first = particles.get(0);
         System.out.printf("client: %d %s particles, %s; the first lives %d ticks:%n",
               send.count(), ForgeRegistries.PARTICLE_TYPES.getKey(type), first.m_7556_().name(), first.f_107225_);
         for (int age = 0; age <= first.f_107225_; age++) {
            // Prints every 15 ticks and once at the lifetime; a lifetime that is a multiple of 15
            // still prints only once.
            if (age % 15 == 0 && age < first.f_107225_ || age == first.f_107225_) {
               System.out.printf("  age %d: colour %.3f %.3f %.3f, alpha %.3f%n", age, first.rCol, first.gCol, first.bCol, first.alpha);
            }
            // first is still held after removeIf drops it, so its state at its lifetime still
            // prints.
            particles.forEach(Particle::m_5989_);
            particles.removeIf(particle -> particle.removed);
         }
      }

      // The same world again, in a new game without the two mods.
      var java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
      // A fresh JVM reruns this file with one argument. inheritIO adds its output after this run's
      // in the stream JobsTest reads, and its exit code becomes this one's.
      System.exit(new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "example/HostExample.java", "-").inheritIO().start().waitFor());
   }

   /** A server tick, and what the level received in it. */
   private static void tick(String what) {
      // Sizes taken before LEVEL.tick let subList print only what this step added.
      int particles = LEVEL.particles.size(), sounds = LEVEL.sounds.size(), added = LEVEL.added.size();
      tick++;
      LEVEL.tick();
      if (what != null) {
         System.out.println("tick " + tick + ": " + what);
      }
      LEVEL.particles.subList(particles, LEVEL.particles.size()).forEach(send -> System.out.printf(
            "  %s x%d y%.2f%n", ForgeRegistries.PARTICLE_TYPES.getKey(send.type()), send.count(), send.y()));
      LEVEL.sounds.subList(sounds, LEVEL.sounds.size()).forEach(sound -> System.out.println("  " + sound.sound().location() + " " + sound.pitch()));
      if (LEVEL.added.size() > added) {
         System.out.println("  " + (LEVEL.added.size() - added) + " spectral bats added");
      }
   }
}
