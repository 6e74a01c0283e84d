// Stand-in.
package de.teamlapen.werewolves.entities.player.werewolf;

import java.util.*;

import de.teamlapen.werewolves.api.entities.werewolf.*;
import net.minecraft.world.entity.player.Player;

public class WerewolfPlayer implements IWerewolfDataholder {
   private static final Map<UUID, WerewolfPlayer> PLAYERS = new HashMap<>();
   public WerewolfForm form = WerewolfForm.NONE;

   /**
    * Static UUID map, not the mod's player capability.
    */
   public static WerewolfPlayer get(Player player) { return PLAYERS.computeIfAbsent(player.m_20148_(), id -> new WerewolfPlayer()); }

   @Override
   public WerewolfForm getForm() { return this.form; }
}
