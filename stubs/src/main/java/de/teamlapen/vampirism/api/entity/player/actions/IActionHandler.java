// Stand-in.
package de.teamlapen.vampirism.api.entity.player.actions;

import net.minecraft.resources.ResourceLocation;

public interface IActionHandler {
   boolean isActionActive(ResourceLocation action);
}
