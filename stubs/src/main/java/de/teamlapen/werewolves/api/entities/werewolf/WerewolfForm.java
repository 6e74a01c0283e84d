// Stand-in.
package de.teamlapen.werewolves.api.entities.werewolf;

public enum WerewolfForm {
   NONE,
   HUMAN,
   BEAST;

   public boolean isTransformed() { return this != NONE; }
   public boolean isHumanLike() { return this == HUMAN; }
}
