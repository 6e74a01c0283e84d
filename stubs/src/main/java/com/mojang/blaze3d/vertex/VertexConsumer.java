// Stand-in.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.RenderType;

/**
 * Holds only a render type and takes no vertices, unlike Minecraft's vertex sink.
 */
public record VertexConsumer(RenderType renderType) {
}
