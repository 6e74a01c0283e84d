/*
 * Registers, on the client-side mod event bus only, the renderer for the spectral bat entity and
 * sprite-based providers for two falling gore particle types. Each handler binds registry objects
 * held by the main mod class to the client classes that draw them, so those objects must already
 * be registered when these events fire.
 */
package cc.spea.transformcompats.client;

import cc.spea.transformcompats.TransformCompats;

import net.minecraft.client.model.BatModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = TransformCompats.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientEvents {
   private ClientEvents() {
   }

   @SubscribeEvent
   public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
      event.registerEntityRenderer(TransformCompats.SPECTRAL_BAT.get(),
              context -> new FakeBatRenderer(context, new BatModel(context.m_174023_(ModelLayers.f_171265_))));
   }

   @SubscribeEvent
   public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
      // Both particle types use the same particle class and differ only in the RGB tint passed
      // here: a deep red for blood and a pale pink-brown for flesh.
      event.registerSpriteSet(TransformCompats.FALLING_BLOOD.get(), sprites -> new FallingGoreParticle.Provider(sprites, 0.72F, 0.02F, 0.02F));
      event.registerSpriteSet(TransformCompats.FALLING_FLESH.get(), sprites -> new FallingGoreParticle.Provider(sprites, 0.82F, 0.47F, 0.35F));
   }
}
