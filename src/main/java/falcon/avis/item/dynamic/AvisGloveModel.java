/*
 * Builds a glove model from a root part that holds two boxes, with leaf2 and leaf1 attached under
 * it; leaf1 holds one more child box that is turned on its own. The constructor bakes the tree and
 * keeps references to root, leaf1 and leaf2 so a caller can change the leaves' angles between
 * draws. The animation hook is empty, so any movement comes from AvisGloveRenderer writing
 * field_3675 on the leaf parts before it draws.
 */
package falcon.avis.item.dynamic;

import net.minecraft.class_1297;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

public class AvisGloveModel extends class_583<class_1297> {
	/**
	 * These references are fetched by name after baking, so they must use the same names as the
	 * builder calls in the constructor; leaf1 and leaf2 have package access so AvisGloveRenderer
	 * can set their angle.
	 */
	final class_630 root;
	final class_630 leaf1;
	final class_630 leaf2;

	public AvisGloveModel() {
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();
		class_5610 root = modelPartData.method_32117("root", class_5606.method_32108()
						.method_32101(5, 2).method_32097(-1.0F, -0.25F, -1.025F, 2.0f, 1.0f, 2.0f)
						.method_32101(18, 0).method_32097(-1.5F, 0.25F, -2.025F, 3.0F, 3.0F, 4.0F),
				class_5603.method_32090(0.0F, 17.5F, 0.275F));
		root.method_32117("leaf2", class_5606.method_32108()
						.method_32101(0, 7).method_32097(-4.5F, -1.0F, -5.5F, 9.0F, 2.0F, 10.0F),
				class_5603.method_32090(0.0F, 2.0F, -0.275F));
		class_5610 leaf = root.method_32117("leaf1", class_5606.method_32108(),
				class_5603.method_32090(0.0F, 3.0F, -0.275F));
		// cube_r1 is the only part given a rotation: 0.3927 radians, about 22.5 degrees, in its
		// second rotation argument, so leaf1's blade sits turned against leaf2's unrotated one.
		leaf.method_32117("cube_r1", class_5606.method_32108()
						.method_32101(0, 19).method_32097(-6.0f, -2.0f, -5.0f, 9.0f, 2.0f, 10.0f),
				class_5603.method_32091(0.75F, 1.0f, -1.0f, 0.0f, 0.3927f, 0.0f));
		// The tree is baked with a 32 by 32 texture size, then root is pulled out by name and
		// leaf1 and leaf2 are fetched from it.
		this.root = class_5607.method_32110(modelData, 32, 32).method_32109().method_32086("root");
		this.leaf1 = this.root.method_32086("leaf1");
		this.leaf2 = this.root.method_32086("leaf2");
	}

	@Override
	public void method_2819(class_1297 entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {

	}

	@Override
	public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
		// Only root is drawn here; leaf1, leaf2 and cube_r1 are drawn with it because they hang
		// under it.
		root.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
	}
}
