// Stand-in.
package net.minecraftforge.client.event;

import java.io.*;
import java.util.*;

import com.google.gson.*;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.*;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;

public class RegisterParticleProvidersEvent extends Event {
   private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();

   public interface SpriteParticleRegistration<T> {
      ParticleProvider<T> create(SpriteSet sprites);
   }

   /**
    * Here the particle JSON and every texture it lists are read at once from the class path, and a
    * missing file throws. Forge instead hands the provider to the particle engine, which loads
    * sprites later during resource loading.
    */
   public <T> void registerSpriteSet(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
      List<ResourceLocation> textures = new ArrayList<>();
      try (var json = new InputStreamReader(resource(ForgeRegistries.PARTICLE_TYPES.getKey(type), "particles/", ".json"))) {
         for (JsonElement texture : JsonParser.parseReader(json).getAsJsonObject().getAsJsonArray("textures")) {
            textures.add(ResourceLocation.m_135820_(texture.getAsString()));
            resource(textures.get(textures.size() - 1), "textures/particle/", ".png").close();
         }
      } catch (IOException exception) {
         throw new UncheckedIOException(exception);
      }
      this.providers.put(type, registration.create(new SpriteSet(textures)));
   }

   @SuppressWarnings({"unchecked", "rawtypes"})
   public Particle createParticle(ParticleType<?> type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
      return ((ParticleProvider) this.providers.get(type)).m_6966_(type, level, x, y, z, xSpeed, ySpeed, zSpeed);
   }

   private static InputStream resource(ResourceLocation id, String folder, String extension) {
      String name = "assets/" + id.namespace() + "/" + folder + id.path() + extension;
      return Objects.requireNonNull(RegisterParticleProvidersEvent.class.getClassLoader().getResourceAsStream(name), () -> "missing " + name);
   }
}
