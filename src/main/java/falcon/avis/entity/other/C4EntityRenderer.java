/*
 * Draws C4Entity with a fixed texture and a C4Model taken from the AvisModelLayers.C4 layer. While
 * the entity is not in the air, the face recorded in its SIDE slot picks a rotation that lays the
 * model against that face. A shared 180-degree turn and a small shift follow. The model is then
 * drawn, and the matrix stack is restored before the inherited render runs.
 */
package falcon.avis.entity.other;

import falcon.avis.entity.client.AvisModelLayers;

import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;
import net.minecraft.class_918;

public class C4EntityRenderer extends class_897<C4Entity> {
    public static final class_2960 TEXTURE = new class_2960("avis", "textures/entity/c4.png");
    private final C4Model model;

    public C4EntityRenderer(class_5617.class_5618 ctx) {
        super(ctx);
        this.model = new C4Model(ctx.method_32167(AvisModelLayers.C4));
    }

    public void method_3936(C4Entity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        // Decodes the integer stored by C4Entity.method_7488; an entity that has not recorded a
        // face keeps the registered 0.
        class_2350 side = class_2350.method_10143(entity.getSide());
        // Airborne entities skip the face rotation and get only the shared transform below.
        if (!entity.isInAir) {
            switch (side) {
                case field_11033 -> matrices.method_22907(class_7833.field_40714.rotationDegrees(180));
                case field_11043 -> {
                    matrices.method_22907(class_7833.field_40714.rotationDegrees(-90));
                    matrices.method_22907(class_7833.field_40716.rotationDegrees(180));
                }
                case field_11035 -> matrices.method_22907(class_7833.field_40714.rotationDegrees(90));
                case field_11039 -> {
                    matrices.method_22907(class_7833.field_40718.rotationDegrees(90));
                    matrices.method_22907(class_7833.field_40716.rotationDegrees(-90));
                }
                case field_11034 -> {
                    matrices.method_22907(class_7833.field_40717.rotationDegrees(90));
                    matrices.method_22907(class_7833.field_40716.rotationDegrees(90));
                }
                // This face needs no rotation of its own; its orientation comes only from the
                // shared turn.
                case field_11036 -> {
                }
            }
        }
        // Applied in every case, after any face rotation, together with a -0.15 shift along the
        // second axis of the rotated frame.
        matrices.method_22907(class_7833.field_40718.rotationDegrees(180));
        matrices.method_22904(0, -0.15, 0);
        class_4588 vertexConsumer = class_918.method_29711(vertexConsumers, this.model.method_23500(this.method_3931(entity)), false, false);
        this.model.method_2828(matrices, vertexConsumer, light, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
        // Pops the state pushed at the start, so none of these transforms carry into the super
        // call or into later draws.
        matrices.method_22909();
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    public class_2960 method_3931(C4Entity entity) {
        return TEXTURE;
    }
}
