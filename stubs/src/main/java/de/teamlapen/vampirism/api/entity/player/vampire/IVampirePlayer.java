// Stand-in.
package de.teamlapen.vampirism.api.entity.player.vampire;

import de.teamlapen.vampirism.api.entity.player.actions.IActionHandler;

public interface IVampirePlayer {
   IActionHandler getActionHandler();
}
