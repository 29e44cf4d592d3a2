package falcon.avis.block.entity;

import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class BlockEntityHelper {
	/**
	 * Hands back the ticker only when the block entity type asked for is the one the block expects.
	 */
	@Nullable
	@SuppressWarnings("unchecked")
	public static <E extends class_2586, A extends class_2586> class_5558<A> checkType(class_2591<A> givenType, class_2591<E> expectedType, class_5558<? super E> ticker) {
		return expectedType == givenType ? (class_5558<A>) ticker : null;
	}
}
