/*
 * Mod entry point that declares deferred registers for entity and particle types under MOD_ID,
 * with two simple particle types and the spectral_bat entity built from FakeBatEntity::new. The
 * constructor attaches both registers and an attribute listener to the mod event bus and puts a
 * TransformationEvents instance on the global Forge bus, which drives the effects that use these
 * registered objects.
 */
package cc.spea.transformcompats;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(TransformCompats.MOD_ID)
public final class TransformCompats {
    public static final String MOD_ID = "transformcompats";

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MOD_ID);
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, MOD_ID);

    public static final RegistryObject<SimpleParticleType> FALLING_BLOOD =
            PARTICLE_TYPES.register("falling_blood", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> FALLING_FLESH =
            PARTICLE_TYPES.register("falling_flesh", () -> new SimpleParticleType(false));
    public static final RegistryObject<EntityType<FakeBatEntity>> SPECTRAL_BAT = ENTITY_TYPES.register(
            "spectral_bat",
            () -> EntityType.Builder.m_20704_(FakeBatEntity::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.9F)
                    .m_20702_(64)
                    .m_20717_(1)
                    .m_20712_("spectral_bat")
    );

    @SuppressWarnings("removal")
    public TransformCompats(FMLJavaModLoadingContext context) {
        // The registers must be attached to the mod bus here, before registration runs; otherwise
        // the RegistryObjects above stay empty and their get() calls fail.
        ENTITY_TYPES.register(context.getModEventBus());
        PARTICLE_TYPES.register(context.getModEventBus());
        context.getModEventBus().addListener(TransformCompats::registerEntityAttributes);
        MinecraftForge.EVENT_BUS.register(new TransformationEvents());
    }

    private static void registerEntityAttributes(EntityAttributeCreationEvent event) {
        // SPECTRAL_BAT.get() is already filled when this event fires because it comes after
        // registration; the spectral bat simply reuses the Bat attribute builder.
        event.put(SPECTRAL_BAT.get(), Bat.m_27455_().m_22265_());
    }
}
