// Stand-in.
package net.minecraft.resources;

/**
 * The constructor checks nothing; Minecraft's throws on characters outside these patterns.
 */
public record ResourceLocation(String namespace, String path) {
   public static ResourceLocation m_135820_(String id) {
      int colon = id.indexOf(':');
      String namespace = colon > 0 ? id.substring(0, colon) : "minecraft";
      String path = id.substring(colon + 1);
      return namespace.matches("[a-z0-9_.-]*") && path.matches("[a-z0-9_./-]*")
            ? new ResourceLocation(namespace, path) : null;
   }

   @Override
   public String toString() { return this.namespace + ":" + this.path; }
}
