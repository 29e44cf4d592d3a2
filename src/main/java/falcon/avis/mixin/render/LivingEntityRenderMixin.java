/*
 * Adds a hook to the living-entity renderer class_922 that runs just before its call to the inner
 * EntityRenderer render. The hook works out visibility, translucency and outline flags for the
 * entity and picks a render layer from them. It then asks the vertex consumer provider for that
 * layer's buffer and calls class_922.method_23622 with an animation counter of 0. Extending
 * class_897 gives the class the inherited method_3931 and field_4673.
 */
package falcon.avis.mixin.render;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3883;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_897;
import net.minecraft.class_922;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_922.class)
public abstract class LivingEntityRenderMixin<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    @Shadow protected M field_4737;


    @Shadow public abstract M method_4038();



    /**
     * Stores the model and shadow radius into the shadowed and inherited fields after the
     * superclass constructor runs.
     */
    public LivingEntityRenderMixin(class_5617.class_5618 ctx, M model, float shadowRadius) {
        super(ctx);
        this.field_4737 = model;
        this.field_4673 = shadowRadius;
    }

    /**
     * Translucent wins over showBody; a player entity gets method_23026 and any other entity the
     * model's own layer; with neither flag, an outline layer is returned only when showOutline is
     * set, else null.
     */
    @Nullable public class_1921 getRenderLayer(T entity, boolean showBody, boolean translucent, boolean showOutline) {
        class_2960 identifier = this.method_3931(entity);
        if (translucent) {
            return class_1921.method_29379(identifier);
        } else if (showBody) {
            return entity.method_31747() ? class_1921.method_23026(identifier) : this.field_4737.method_23500(identifier);
        } else {
            return showOutline ? class_1921.method_23287(identifier) : null;
        }
    }


    public boolean isVisible(T livingEntity) {
        return !livingEntity.method_5767();
    }


    public float getAnimationCounter(T entity, float tickDelta) {
        return 0f;
    }


    @Inject(method = "render(Lnet/minecraft/entity/LivingEntity;FFLnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;I)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/entity/EntityRenderer;render(Lnet/minecraft/entity/Entity;FFLnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;I)V"))
    public void addEyes(T livingEntity, float yaw, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light, CallbackInfo ci) {
        var minecraftClient = class_310.method_1551();
        boolean bl = isVisible(livingEntity);
        // Translucent only when the entity is invisible and method_5756 returns false for the
        // client player.
        boolean bl2 = !bl && !livingEntity.method_5756(minecraftClient.field_1724);
        boolean bl3 = minecraftClient.method_27022(livingEntity);
        class_1921 renderLayer = this.getRenderLayer(livingEntity, bl, bl2, bl3);
        if (renderLayer != null) {
            vertexConsumerProvider.getBuffer(renderLayer);
        }
        // getAnimationCounter always returns 0, so this static call always receives 0.
        class_922.method_23622(livingEntity, getAnimationCounter(livingEntity, tickDelta));
    }
}
