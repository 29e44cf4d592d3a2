/*
 * Renders a grenade with a baked GrenadeModel and one fixed texture, then lets the parent renderer
 * draw its usual extras.
 */
package falcon.avis.entity.other;

import falcon.avis.entity.client.AvisModelLayers;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;
import net.minecraft.class_918;

public class GrenadeEntityRenderer extends class_897<GrenadeEntity> {
    private static final class_2960 TEXTURE = new class_2960("avis", "textures/entity/grenade.png");
    private final GrenadeModel model;

    public GrenadeEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx);
        this.model = new GrenadeModel(ctx.method_32167(AvisModelLayers.GRENADE));
    }

    public void method_3936(GrenadeEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Push and pop keep these transforms from leaking into the parent's rendering.
        matrices.method_22903();
        // The order matters: the model is turned 180 degrees first, so the 1.875 downward shift
        // and the 1.25 scale apply in the rotated frame.
        matrices.method_22907(class_7833.field_40718.rotationDegrees(180.0F));
        matrices.method_46416(0.0F, -1.875F, 0.0F);
        matrices.method_22905(1.25F, 1.25F, 1.25F);

        // The layer comes from the model using the texture from method_3931, with both extra flags
        // off.
        class_4588 vertexConsumer = class_918.method_29711(vertexConsumers, this.model.method_23500(this.method_3931(entity)), false, false);
        // Drawn in full white at full opacity with the default overlay.
        this.model.method_2828(matrices, vertexConsumer, light, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
        matrices.method_22909();

        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    public class_2960 method_3931(GrenadeEntity entity) {
        return TEXTURE;
    }
}
