/*
 * Tracks, on the server at the end of each player tick, whether each player is in Vampirism bat
 * form or Werewolves beast form, and plays effects when either flag flips. knownForms keeps the
 * last FormState per player UUID: the first tick only records a baseline, and logout drops the
 * entry. Both mods are reached by reflection through two access classes that resolve their methods
 * once, cache the result, and report false when the mod is absent or its API does not match. A bat
 * flip sends particles and sounds, plus 28 spectral bats on entry. A beast flip sends blood and
 * flesh particles, with a roar only on entry.
 */
package cc.spea.transformcompats;

import com.mojang.logging.LogUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

public final class TransformationEvents {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * requireNonNull makes class initialization fail outright if m_135820_ yields null for either
     * identifier.
     */
    private static final ResourceLocation VAMPIRE_BAT_ACTION =
            Objects.requireNonNull(ResourceLocation.m_135820_("vampirism:bat"));
    private static final ResourceLocation WEREWOLF_HOWL =
            Objects.requireNonNull(ResourceLocation.m_135820_("werewolves:entity.werewolf.howl"));

    private final Map<UUID, FormState> knownForms = new HashMap<>();
    private final VampirismAccess vampirism = new VampirismAccess();
    private final WerewolvesAccess werewolves = new WerewolvesAccess();

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Ignoring the START phase and levels with f_46443_ set keeps each player to one check per
        // tick, and the ServerLevel cast below depends on this filter.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) {
            return;
        }

        var player = event.player;
        var current = new FormState(this.vampirism.isBat(player), this.werewolves.isBeast(player));
        // put both stores the new state and returns the old one, so the comparison needs a single
        // map operation.
        var previous = this.knownForms.put(player.m_20148_(), current);
        // First observation of this player: nothing to compare against yet
        if (previous == null) {
            return;
        }

        var level = (ServerLevel) player.m_9236_();
        // The two checks are independent, so a player who leaves bat form and enters beast form in
        // the same tick gets both effects.
        if (previous.bat != current.bat) {
            playBatTransformation(level, player, current.bat);
        }
        if (previous.beast != current.beast) {
            playWerewolfTransformation(level, player, current.beast);
        }
    }

    @SubscribeEvent
    public void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Removing the entry means a rejoining player starts with a fresh baseline instead of
        // being compared to the state from before logout.
        this.knownForms.remove(event.getEntity().m_20148_());
    }

    private static void playBatTransformation(ServerLevel level, Player player, boolean enteringBatForm) {
        double x = player.m_20185_();
        // Effects are centred at half of m_20206_ above the feet; the werewolf effect uses 0.45
        // instead.
        double y = player.m_20186_() + player.m_20206_() * 0.5D;
        double z = player.m_20189_();

        level.m_8767_(ParticleTypes.f_123765_, x, y, z, 20, 0.45D, 0.6D, 0.45D, 0.03D);
        level.m_8767_(ParticleTypes.f_123755_, x, y, z, 28, 0.4D, 0.6D, 0.4D, 0.03D);
        // Spectral bats appear only when entering bat form; leaving it gets particles and sounds
        // alone, with higher pitches (0.9 and 0.85 instead of 0.72).
        if (enteringBatForm) {
            spawnSpectralBats(level, player);
        }

        level.m_6263_(
                null,
                x,
                y,
                z,
                SoundEvents.f_11731_,
                SoundSource.PLAYERS,
                1.4F,
                enteringBatForm ? 0.72F : 0.9F
        );
        level.m_6263_(
                null,
                x,
                y,
                z,
                SoundEvents.f_11852_,
                SoundSource.PLAYERS,
                0.55F,
                enteringBatForm ? 0.72F : 0.85F
        );
    }

    private static void spawnSpectralBats(ServerLevel level, Player player) {
        for (int i = 0; i < 28; i++) {
            var bat = new FakeBatEntity(TransformCompats.SPECTRAL_BAT.get(), level);
            // Each bat gets its own angle around the player, and its speed and height come from
            // separate m_188500_ draws.
            double angle = level.f_46441_.m_188500_() * Math.PI * 2.0D;
            double horizontalSpeed = 0.24D + level.f_46441_.m_188500_() * 0.08D;
            // With a draw of 0.5, vertical speed is (0.5 - 0.35) * 0.16 = 0.024, and the +0.04
            // below makes it 0.064; horizontal speed with 0.5 is 0.24 + 0.04 = 0.28.
            double verticalSpeed = (level.f_46441_.m_188500_() - 0.35D) * 0.16D;

            // The yaw given here is replaced on the bat's first m_8119_ call, which recomputes
            // facing from the motion set below.
            bat.m_7678_(
                    player.m_20185_(),
                    player.m_20186_() + player.m_20206_() * (0.25D + level.f_46441_.m_188500_() * 0.55D),
                    player.m_20189_(),
                    (float) (angle * 180.0D / Math.PI),
                    0.0F
            );
            bat.m_20334_(
                    Math.cos(angle) * horizontalSpeed,
                    verticalSpeed + 0.04D,
                    Math.sin(angle) * horizontalSpeed
            );
            // Lifetime is 24 plus an m_188503_(15) draw, and the fade in transparency scales to
            // it.
            bat.setLifetime(24 + level.f_46441_.m_188503_(15));
            bat.f_19864_ = true;
            level.m_7967_(bat);
        }
    }

    private static void playWerewolfTransformation(
            ServerLevel level,
            Player player,
            boolean enteringBeastForm
    ) {
        double x = player.m_20185_();
        double y = player.m_20186_() + player.m_20206_() * 0.45D;
        double z = player.m_20189_();

        // Both particle bursts play on entering and leaving; only the roar depends on the
        // direction, and the last sound is lower (0.65) when entering.
        level.m_8767_(TransformCompats.FALLING_BLOOD.get(), x, y, z, 208, 0.52D, 0.65D, 0.52D, 0.20D);
        level.m_8767_(TransformCompats.FALLING_FLESH.get(), x, y, z, 112, 0.48D, 0.60D, 0.48D, 0.17D);
        if (enteringBeastForm) {
            level.m_6263_(
                    null,
                    x,
                    y,
                    z,
                    werewolfRoar(),
                    SoundSource.PLAYERS,
                    1.35F,
                    0.82F
            );
        }
        level.m_6263_(
                null,
                x,
                y,
                z,
                SoundEvents.f_12323_,
                SoundSource.PLAYERS,
                0.80F,
                enteringBeastForm ? 0.65F : 0.85F
        );
    }

    private static SoundEvent werewolfRoar() {
        // Looks up the Werewolves howl sound by its identifier and uses the vanilla f_12619_ sound
        // whenever the lookup gives null.
        var roar = ForgeRegistries.SOUND_EVENTS.getValue(WEREWOLF_HOWL);
        return roar == null ? SoundEvents.f_12619_ : roar;
    }

    /**
     * A snapshot of the two flags from one tick, compared field by field in onPlayerTick.
     */
    private record FormState(boolean bat, boolean beast) {
    }

    // Reflective access to Vampirism so the mod stays optional
    private static final class VampirismAccess {
        private Method vampireGet;
        private Method getActionHandler;
        private Method isActionActive;
        /**
         * null means not checked yet; after the first ready() call it holds true or false for
         * good, so a broken API is logged only once.
         */
        private Boolean available;

        /**
         * Chain: static get(player), then getActionHandler, then isActionActive with the bat
         * action id; a null link, a non-true result or a reflective failure all count as not in
         * bat form.
         */
        boolean isBat(Player player) {
            if (!this.ready()) {
                return false;
            }
            try {
                var vampire = this.vampireGet.invoke(null, player);
                var actions = vampire == null ? null : this.getActionHandler.invoke(vampire);
                return actions != null && Boolean.TRUE.equals(
                        this.isActionActive.invoke(actions, VAMPIRE_BAT_ACTION)
                );
            } catch (ReflectiveOperationException exception) {
                return false;
            }
        }

        private boolean ready() {
            if (this.available != null) {
                return this.available;
            }
            if (!ModList.get().isLoaded("vampirism")) {
                return this.available = false;
            }
            try {
                var vampirePlayer = Class.forName("de.teamlapen.vampirism.entity.player.vampire.VampirePlayer");
                var vampireData = Class.forName("de.teamlapen.vampirism.api.entity.player.vampire.IVampirePlayer");
                var actionHandler = Class.forName("de.teamlapen.vampirism.api.entity.player.actions.IActionHandler");
                this.vampireGet = vampirePlayer.getMethod("get", Player.class);
                this.getActionHandler = vampireData.getMethod("getActionHandler");
                this.isActionActive = actionHandler.getMethod("isActionActive", ResourceLocation.class);
                return this.available = true;
            } catch (ReflectiveOperationException exception) {
                LOGGER.warn("Vampirism is installed but its bat-form API could not be used: {}", exception.getMessage());
                return this.available = false;
            }
        }
    }

    // Reflective access to Werewolves so the mod stays optional
    private static final class WerewolvesAccess {
        private Method werewolfGet;
        private Method getForm;
        private Method isTransformed;
        private Method isHumanLike;
        private Boolean available;

        /**
         * Beast form needs a form that is transformed and not human-like, so a transformed but
         * human-like form gives false and plays no effect.
         */
        boolean isBeast(Player player) {
            if (!this.ready()) {
                return false;
            }
            try {
                var werewolf = this.werewolfGet.invoke(null, player);
                var form = werewolf == null ? null : this.getForm.invoke(werewolf);
                return form != null
                        && Boolean.TRUE.equals(this.isTransformed.invoke(form))
                        && !Boolean.TRUE.equals(this.isHumanLike.invoke(form));
            } catch (ReflectiveOperationException exception) {
                return false;
            }
        }

        /**
         * Same caching scheme as VampirismAccess.ready: the mod check and method lookup run once,
         * and their outcome is kept in available.
         */
        private boolean ready() {
            if (this.available != null) {
                return this.available;
            }
            if (!ModList.get().isLoaded("werewolves")) {
                return this.available = false;
            }
            try {
                var werewolfPlayer = Class.forName("de.teamlapen.werewolves.entities.player.werewolf.WerewolfPlayer");
                var dataHolder = Class.forName("de.teamlapen.werewolves.api.entities.werewolf.IWerewolfDataholder");
                var form = Class.forName("de.teamlapen.werewolves.api.entities.werewolf.WerewolfForm");
                this.werewolfGet = werewolfPlayer.getMethod("get", Player.class);
                this.getForm = dataHolder.getMethod("getForm");
                this.isTransformed = form.getMethod("isTransformed");
                this.isHumanLike = form.getMethod("isHumanLike");
                return this.available = true;
            } catch (ReflectiveOperationException exception) {
                LOGGER.warn("Werewolves is installed but its form API could not be used: {}", exception.getMessage());
                return this.available = false;
            }
        }
    }
}
