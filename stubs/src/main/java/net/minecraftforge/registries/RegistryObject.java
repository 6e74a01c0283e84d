// Stand-in.
package net.minecraftforge.registries;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> {
   final ResourceLocation id;
   T value;

   RegistryObject(ResourceLocation id) { this.id = id; }

   public T get() { return Objects.requireNonNull(this.value, () -> "Registry Object not present: " + this.id); }
}
