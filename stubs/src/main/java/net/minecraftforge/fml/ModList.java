// Stand-in.
package net.minecraftforge.fml;

import java.util.*;

public class ModList {
   private static final ModList INSTANCE = new ModList();
   private final Set<String> loaded = new HashSet<>();

   public static ModList get() { return INSTANCE; }
   public boolean isLoaded(String modId) { return this.loaded.contains(modId); }
   /**
    * Forge's ModList has no such method.
    */
   public void markLoaded(String modId) { this.loaded.add(modId); }
}
