// Stand-in.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
   private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

   /**
    * No lock check; Forge rejects registration into a locked registry.
    */
   public void register(ResourceLocation id, V value) { this.entries.put(id, value); }
   public V getValue(ResourceLocation id) { return this.entries.get(id); }

   public ResourceLocation getKey(V value) {
      return this.entries.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
   }

   public Set<ResourceLocation> getKeys() { return this.entries.keySet(); }
}
