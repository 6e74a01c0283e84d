/*
 * Runs the example once in a child JVM and checks its printout piece by piece, then checks the
 * same rules by driving levels and a renderer directly in this JVM. load has to run first. It
 * fills out, which the printout tests search, and it loads LOADER, whose renderer map the pose
 * test uses. Because LOADER registers no howl, the direct sound check expects wolf.growl in its
 * list.
 */
package cc.spea.transformcompats;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import com.mojang.blaze3d.vertex.*;
import de.teamlapen.vampirism.entity.player.vampire.VampirePlayer;
import de.teamlapen.werewolves.api.entities.werewolf.WerewolfForm;
import de.teamlapen.werewolves.entities.player.werewolf.WerewolfPlayer;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.fml.*;
import org.joml.*;
import org.junit.jupiter.api.*;

/** The jobs in what the example prints; then the rules, with both optional mods but no howl. */
class JobsTest {
   static final ModLoader LOADER = new ModLoader();
   static final ResourceLocation BAT = ResourceLocation.m_135820_("vampirism:bat");
   static String out;

   @BeforeAll
   static void load() throws Exception {
      var java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
      var example = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "example/HostExample.java")
            .redirectError(ProcessBuilder.Redirect.INHERIT).start();
      // Reading the output to its end before waitFor keeps a full pipe from stalling the child.
      out = new String(example.getInputStream().readAllBytes());
      // A non-zero exit fails the whole class, with the full output as the message.
      assertEquals(0, example.waitFor(), out);
      // Marked here too, since the child's marks stay in its own JVM.
      ModList.get().markLoaded("vampirism");
      ModList.get().markLoaded("werewolves");
      LOADER.load();
   }

   /**
    * Each text must appear somewhere in out; the order of the texts among themselves is not
    * checked.
    */
   static void prints(String... expected) {
      for (String text : expected) {
         assertTrue(out.contains(text), () -> "missing:\n" + text + "\nin:\n" + out);
      }
   }

   @Test
   void modLoading() {
      prints("With both mods: registered [transformcompats:spectral_bat][transformcompats:falling_blood, transformcompats:falling_flesh]"
            + "[werewolves:entity.werewolf.howl], bat attributes {max_health=6.0}, game bus listens for [PlayerLoggedOutEvent, PlayerTickEvent]");
   }

   @Test
   void batForm() {
      // Starting at "1.8 tall" ties the block to the tick-1 line, so tick 1 may print nothing
      // under its header.
      prints("""
            1.8 tall
            tick 2: bat form on
              minecraft:squid_ink x20 y0.90
              minecraft:large_smoke x28 y0.90
              minecraft:entity.bat.ambient 0.72
              minecraft:entity.enderman.teleport 0.72
              28 spectral bats added
            """, """
            bat form off
              minecraft:squid_ink x20 y0.90
              minecraft:large_smoke x28 y0.90
              minecraft:entity.bat.ambient 0.9
              minecraft:entity.enderman.teleport 0.85
            tick 5""");
   }

   @Test
   void beastForm() {
      prints("""
            tick 5: beast form on
              transformcompats:falling_blood x208 y0.81
              transformcompats:falling_flesh x112 y0.81
              werewolves:entity.werewolf.howl 0.82
              minecraft:entity.player.hurt 0.65
            tick 6: beast form off
              transformcompats:falling_blood x208 y0.81
              transformcompats:falling_flesh x112 y0.81
              minecraft:entity.player.hurt 0.85
            tick 7""");
   }

   @Test
   void logoutForgetsThePlayer() {
      // Nothing may print from the tick-8 header to the tick-39 line, so the form changed while
      // logged out plays nothing on return.
      prints("tick 8: first tick after logging back in\ntick 39");
   }

   @Test
   void spectralBatsFlyOutSlowingByATenthFacingTheirMotionAndLeaveAtTheirLifetimes() {
      prints("0.27 further out, speed x0.900, facing its motion 1.000", "on leaving: [24, 25, 26, 27, 28, 29, 31, 32, 33, 34, 35, 36, 37, 38]");
   }

   @Test
   void withoutTheOptionalModsNothingPlays() {
      // The child's output comes last and must end with the bus list and three bare headers, so
      // that run sends nothing.
      assertTrue(out.endsWith("TickEvent]\ntick 1: player first seen, 1.8 tall\ntick 2: bat form on\ntick 3: beast form on\n"), out);
   }

   @Test
   void theClientDrawsTheBatTranslucentOpaqueTo45PercentOfItsLifetimeThenFadingAndKeepsItPastItsLifetime() {
      // 18 is 45% of 40; the bat is still in the level at 40, drawn with alpha 0.
      prints("tick 18 of 40, in the level true, drawn with alpha 1.000, RenderType[name=entity_translucent, texture=minecraft:textures/entity/bat.png]",
            "tick 29 of 40, in the level true, drawn with alpha 0.750", "tick 40 of 40, in the level true, drawn with alpha 0.000");
   }

   @Test
   void theClientsGoreStartsWithItsTintAndEndsAt65PercentOfItTransparent() {
      // The end colours are the start tint times 0.65: blood's 0.72 and 0.02 give 0.468 and 0.013,
      // and flesh's 0.82 and 0.47 give 0.533 and 0.306.
      prints("PARTICLE_SHEET_TRANSLUCENT", "age 0: colour 0.720 0.020 0.020, alpha 1.000", "colour 0.468 0.013 0.013, alpha 0.000",
            "age 0: colour 0.820 0.470 0.350, alpha 1.000", "colour 0.533 0.306 0.22");
   }

   @Test
   void effectsPlayOnAChangeSeenInPhaseEndOnTheServerForEachFormThatChanged() {
      var level = new ServerLevel(1L);
      var player = new Player(level);
      var actions = VampirePlayer.get(player).activeActions;
      level.players.add(player);
      actions.add(BAT);
      // The first observed tick plays nothing, although bat form is already on.
      level.tick();
      assertEquals(List.of(), level.sounds, "the first observed tick");
      actions.clear();
      WerewolfPlayer.get(player).form = WerewolfForm.HUMAN;
      MinecraftForge.EVENT_BUS.post(new PlayerTickEvent(Phase.START, player));
      assertEquals(List.of(), level.sounds, "phase START");
      // START plays nothing. END then sees bat off and HUMAN, which gives the first two bat sounds
      // and nothing for the human-like form.
      MinecraftForge.EVENT_BUS.post(new PlayerTickEvent(Phase.END, player));
      actions.add(BAT);
      WerewolfPlayer.get(player).form = WerewolfForm.BEAST;
      level.tick();
      // substring(7) drops "entity.", so minecraft:entity.bat.ambient reads bat.ambient; the last
      // tick adds the bat and beast sounds together.
      assertEquals("[bat.ambient, enderman.teleport, bat.ambient, enderman.teleport, wolf.growl, player.hurt]",
            level.sounds.stream().map(sound -> sound.sound().location().path().substring(7)).toList().toString(), "a human-like form is no beast; both in one tick; no howl");
      var client = new ClientLevel(1L);
      client.players.add(new Player(client));
      client.tick();
      VampirePlayer.get(client.players.get(0)).activeActions.add(BAT);
      // A client level plays nothing, even when bat form turns on.
      client.tick();
      assertEquals(List.of(), client.sounds, "on a client");
   }

   @Test
   @SuppressWarnings("unchecked")
   void theBatRendererFacesTheBatsYawAndLeavesThePoseStackAsItFoundIt() {
      var context = new EntityRendererProvider.Context();
      var renderer = (EntityRenderer<FakeBatEntity>) LOADER.renderers.renderers.get(TransformCompats.SPECTRAL_BAT.get()).create(context);
      var pose = new PoseStack();
      var bat = new FakeBatEntity(TransformCompats.SPECTRAL_BAT.get(), new ClientLevel(1L));
      bat.f_19859_ = 90.0F;
      renderer.m_7392_(bat, 0.0F, 0.0F, pose, VertexConsumer::new, 0);
      // The stack is back at the identity with only its base matrix, so a further pop throws.
      assertEquals(new Matrix4f(), pose.pose());
      assertThrows(IllegalStateException.class, pose::m_85849_);
      // transformDirection ignores translation, so only the rotation and scale at draw time give
      // -0.35.
      assertEquals(-0.35F, context.baked.pose.transformDirection(new Vector3f(0.0F, 0.0F, -1.0F)).x, 1.0E-6F);
   }
}
