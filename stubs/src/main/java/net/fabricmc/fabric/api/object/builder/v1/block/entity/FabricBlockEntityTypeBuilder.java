// Stand-in for Fabric API's FabricBlockEntityTypeBuilder (host, not rebuilt): only the members this mod calls.
package net.fabricmc.fabric.api.object.builder.v1.block.entity;

import java.util.Set;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public final class FabricBlockEntityTypeBuilder<T extends class_2586> {
	private final Factory<? extends T> factory;
	private final Set<class_2248> blocks;

	private FabricBlockEntityTypeBuilder(Factory<? extends T> factory, Set<class_2248> blocks) { this.factory = factory; this.blocks = blocks; }

	public static <T extends class_2586> FabricBlockEntityTypeBuilder<T> create(Factory<? extends T> factory, class_2248... blocks) { return new FabricBlockEntityTypeBuilder<>(factory, Set.of(blocks)); }

	public class_2591<T> build() { return new class_2591<>(factory::create, blocks); }

	/** The data-fixer type the host would take is unused by the stand-in (the mod passes null). */
	public class_2591<T> build(Object dataFixerType) { return build(); }

	@FunctionalInterface
	public interface Factory<T extends class_2586> { T create(class_2338 pos, class_2680 state); }
}
