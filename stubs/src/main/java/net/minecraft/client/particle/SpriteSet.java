// Stand-in.
package net.minecraft.client.particle;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public record SpriteSet(List<ResourceLocation> textures) {
   public ResourceLocation get(RandomSource random) { return this.textures.get(random.m_188503_(this.textures.size())); }
}
