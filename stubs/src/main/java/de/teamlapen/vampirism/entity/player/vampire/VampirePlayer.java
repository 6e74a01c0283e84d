// Stand-in.
package de.teamlapen.vampirism.entity.player.vampire;

import java.util.*;

import de.teamlapen.vampirism.api.entity.player.actions.IActionHandler;
import de.teamlapen.vampirism.api.entity.player.vampire.IVampirePlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class VampirePlayer implements IVampirePlayer {
   private static final Map<UUID, VampirePlayer> PLAYERS = new HashMap<>();
   public final Set<ResourceLocation> activeActions = new HashSet<>();

   /**
    * Kept in a static UUID map, not Vampirism's per-player capability.
    */
   public static VampirePlayer get(Player player) { return PLAYERS.computeIfAbsent(player.m_20148_(), id -> new VampirePlayer()); }

   @Override
   public IActionHandler getActionHandler() { return this.activeActions::contains; }
}
