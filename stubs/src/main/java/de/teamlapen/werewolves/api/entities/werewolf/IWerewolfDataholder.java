// Stand-in.
package de.teamlapen.werewolves.api.entities.werewolf;

public interface IWerewolfDataholder {
   WerewolfForm getForm();
}
