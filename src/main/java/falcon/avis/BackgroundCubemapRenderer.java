/*
 * Turns a cubemap each frame. delta is scaled by a client option value, pitch grows by 0.1 per
 * scaled unit and wraps past 360, and the cubemap is drawn with the negated pitch and the given
 * alpha.
 */
package falcon.avis;

import net.minecraft.class_310;
import net.minecraft.class_751;

public class BackgroundCubemapRenderer {
    private final class_310 client;
    private final class_751 cubeMap;

    private float pitch;
    private float yaw;

    public BackgroundCubemapRenderer(class_751 cubemap) {
        this.cubeMap = cubemap;
        this.client = class_310.method_1551();
    }

    public void render(float delta, float alpha) {
        delta = (float) (delta * this.client.field_1690.method_45581().method_41753());
        this.pitch = wrapOnce(this.pitch + delta * 0.1F, 360.0F);
        this.yaw = wrapOnce(this.yaw + delta * 0.001F, (float) (Math.PI * 2));
        this.cubeMap.method_3156(this.client, 10.0F, -this.pitch, alpha);
    }

    /**
     * Subtracts limit once when value exceeds it, so 360.5 becomes 0.5; a value equal to limit is
     * kept.
     */
    private static float wrapOnce(float value, float limit) {
        return value > limit ? value - limit : value;
    }
}
