/*
 * Shows a temporary client-side marker at a world position, tinted with a packed color that the
 * nested Factory passes in through the dy argument. On each method_3070 call it stores its
 * position and whole-block distance from the local player in the shared AvisUtil.pingLocations
 * map. It then sets a size that grows over the first four counts, holds a distance-based value,
 * and shrinks over the last four. It lowers its alpha while the player looks almost straight at
 * it, and it removes its map entry when its 100-count life ends. method_3074 draws a dark,
 * slightly shifted quad first and then the tinted quad, both facing the camera.
 */
package falcon.avis.particle;

import falcon.avis.AvisUtil;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.joml.Quaternionf;
import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class PingParticle extends class_4003 {
  private final class_4002 spriteProvider;

  /**
   * The divisor for both distance terms: the whole-block distance in the view threshold, and the
   * raw method_5649 value in the size.
   */
  float distFactor = 1000f;
  /**
   * Upper clamp for the distance-based size; the lower clamp is 1.
   */
  float maxSize = 5f;
  /**
   * Truncated square root of method_5649, recomputed on each method_3070 call and published to
   * AvisUtil.pingLocations.
   */
  private int distanceToPlayer = 0;

  public PingParticle(class_638 world, double x, double y, double z, int color, class_4002 spriteProvider) {
      super(world, x, y, z, 0.0, 0.0, 0.0);
      // Life limit that the counter field_3866 is checked against in method_3070 and passed to the
      // sprite provider.
      this.field_3847 = 100;
      this.field_17867 += 1.25F;
      this.field_3862 = false;
      this.spriteProvider = spriteProvider;
      method_18142(spriteProvider);

      float[] colorParsed = AvisUtil.parseColor(color);

      method_3084(colorParsed[0], colorParsed[1], colorParsed[2]);
      // Size starts at zero; the first method_3070 call sets it through the grow phase below.
      this.field_17867 = 0F;
  }

  /**
   * Cached once per particle; method_3070 and method_3074 read the player and options from it.
   */
  class_310 client = class_310.method_1551();
  /**
   * Holds class_243.field_1353 until the first method_3070 call replaces it with the particle
   * position, which is also the key later removed from pingLocations.
   */
  class_243 pingPos = class_243.field_1353;

  @Override
  public void method_3070() {
      this.pingPos = new class_243(field_3874, field_3854, field_3871);
      // Example: a method_5649 result of 2500 gives a stored distance of 50.
      this.distanceToPlayer = (int) Math.sqrt(this.client.field_1724.method_5649(field_3874, field_3854, field_3871));
      AvisUtil.pingLocations.put(pingPos, this.distanceToPlayer);
      // Example: distance 50 gives 0.975 * 1.05 = 1.02375, so the min returns 0.975.
      float dotOffset = Math.min(0.975f * (1 + this.distanceToPlayer / distFactor), 0.975f);
      // Uses the untruncated method_5649 value divided by distFactor and clamps it to the range 1
      // to 5. Example: 2500 gives 2.5, 400 gives 0.4 and clamps to 1, and 9000 clamps to 5.
      float target = Math.max(Math.min((float) this.client.field_1724.method_5649(field_3874, field_3854, field_3871) / distFactor, maxSize), 1F);
      // Grow phase: at count 2, progress is 0.5, so the size is half of target.
      if (field_3866 <= 4) {
          float progress = class_3532.method_15363(field_3866 / 4f, 0f, 1f);
          field_17867 = class_3532.method_16439(progress, 0f, target); // Start from 0
      } else if (field_3847 - field_3866 <= 4) {
          float progress = class_3532.method_15363(
                  (field_3847 - field_3866) / 4f, 0f, 1f);
          field_17867 = class_3532.method_16439(1f - progress, target, 0f); // Shrink to 0
      } else {
          field_17867 = target;
      }
      // Both vectors are normalized, so their dot product is the cosine of the angle between the
      // view direction and the direction from the player's eye height to the particle. It is 1
      // when the player looks straight at the particle.
      class_243 look = this.client.field_1724.method_5828(1.0F).method_1029();
      class_243 toParticle = new class_243(
              field_3874 - this.client.field_1724.method_23317(),
              field_3854 - this.client.field_1724.method_23320(),
              field_3871 - this.client.field_1724.method_23321()
      ).method_1029();
      float dot = (float) look.method_1026(toParticle);
      // Inside the threshold, alpha drops by 50 per unit of dot above it, with a floor of 0.2.
      // Example: dot 0.985 gives 0.5, and dot 1.0 gives -0.25, which clamps to 0.2. Outside the
      // threshold, alpha is 1.
      float alpha = dot >= dotOffset ? Math.max(0.2f, 1f - ((dot - dotOffset) * 50f)) : 1f; // In-view: fade to 0.2f
      method_3083(alpha); // Set alpha every tick

      // The comparison uses the count before the increment, so the end branch runs when the count
      // reaches field_3847. The branch also drops this position from pingLocations so the shared
      // map stops listing it.
      if (this.field_3866++ >= this.field_3847) {
          this.method_3085();
          AvisUtil.pingLocations.remove(this.pingPos);
      }
      // The sprite is picked from the count after the increment, out of the life limit.
      this.method_18141(this.spriteProvider.method_18138(this.field_3866, this.field_3847));
  }

  public class_3999 method_18122() {
      return AvisUtil.PARTICLE_SHEET_ALWAYS_RENDER;
  }

  public int method_3068(float tint) {
      // Constant, independent of tint; method_3074 also uses it as the light value for the tinted
      // quad.
      return 15728880;
  }

  @Override
  public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
      // Nothing is emitted while the client option field_1842 is true.
      if (this.client.field_1690.field_1842) return;
      class_243 camPos = camera.method_19326();
      // Interpolates between the previous and current positions by tickDelta, then subtracts the
      // camera position to give camera-relative coordinates.
      float x = (float)(class_3532.method_16436(tickDelta, this.field_3858, this.field_3874) - camPos.method_10216());
      float y = (float)(class_3532.method_16436(tickDelta, this.field_3838, this.field_3854) - camPos.method_10214());
      float z = (float)(class_3532.method_16436(tickDelta, this.field_3856, this.field_3871) - camPos.method_10215());
      Quaternionf quaternionf;
      // With no roll the camera quaternion is used as is. Otherwise a copy is rotated, because
      // rotateZ changes the quaternion it is called on and would alter the camera's own rotation.
      if (this.field_3839 == 0.0F) {
          quaternionf = camera.method_23767();
      } else {
          quaternionf = new Quaternionf(camera.method_23767());
          quaternionf.rotateZ(class_3532.method_16439(tickDelta, this.field_3857, this.field_3839));
      }
      float size = this.method_18132(tickDelta);

      float minU = this.method_18133();
      float maxU = this.method_18134();
      float minV = this.method_18135();
      float maxV = this.method_18136();

      int light = this.method_3068(tickDelta);

      // Main billboard
      Vector3f[] verts = new Vector3f[] {
              new Vector3f(-1, -1, 0),
              new Vector3f(-1, 1, 0),
              new Vector3f(1, 1, 0),
              new Vector3f(1, -1, 0)
      };
      // Order matters: the unit square is rotated to face the camera, scaled by size, then moved
      // to the particle's camera-relative position.
      for (Vector3f v : verts) {
          v.rotate(quaternionf);
          v.mul(size);
          v.add(x, y, z);
      }

      // Shadow offset, rotated to face the camera
      Vector3f backward = new Vector3f(-0.1F, -0.1F, 0);
      // The offset is rotated but not scaled, so the shadow shift stays 0.1 in each screen axis at
      // any particle size.
      backward.rotate(quaternionf);

      // Shadow quad
      Vector3f[] shadowVerts = new Vector3f[] {
              new Vector3f(-1, -1, 0),
              new Vector3f(-1, 1, 0),
              new Vector3f(1, 1, 0),
              new Vector3f(1, -1, 0)
      };
      for (Vector3f v : shadowVerts) {
          v.rotate(quaternionf);
          v.mul(size);
          // Offset by backward
          v.add(x + backward.x, y + backward.y, z + backward.z);
      }

      // Draw black shadow
      vertexConsumer.method_22912(shadowVerts[0].x(), shadowVerts[0].y(), shadowVerts[0].z())
              .method_22913(maxU, maxV).method_1336(0,0,0,100).method_22916(0).method_1344();
      vertexConsumer.method_22912(shadowVerts[1].x(), shadowVerts[1].y(), shadowVerts[1].z())
              .method_22913(maxU, minV).method_1336(0,0,0,100).method_22916(0).method_1344();
      vertexConsumer.method_22912(shadowVerts[2].x(), shadowVerts[2].y(), shadowVerts[2].z())
              .method_22913(minU, minV).method_1336(0,0,0,100).method_22916(0).method_1344();
      vertexConsumer.method_22912(shadowVerts[3].x(), shadowVerts[3].y(), shadowVerts[3].z())
              .method_22913(minU, maxV).method_1336(0,0,0,100).method_22916(0).method_1344();

      // Draw main billboard
      vertexConsumer.method_22912(verts[0].x(), verts[0].y(), verts[0].z())
              .method_22913(maxU, maxV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
      vertexConsumer.method_22912(verts[1].x(), verts[1].y(), verts[1].z())
              .method_22913(maxU, minV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
      vertexConsumer.method_22912(verts[2].x(), verts[2].y(), verts[2].z())
              .method_22913(minU, minV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
      vertexConsumer.method_22912(verts[3].x(), verts[3].y(), verts[3].z())
              .method_22913(minU, maxV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
  }

  @Environment(EnvType.CLIENT)
  public static class Factory implements class_707<class_2400> {
      private final class_4002 spriteProvider;

      public Factory(class_4002 spriteProvider) {
          this.spriteProvider = spriteProvider;
      }

      public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z, double dx, double dy, double dz) {
          // dy is truncated to an int and used as the packed color; dx and dz are ignored, and the
          // particle starts with zero velocity.
          return new PingParticle(world, x, y, z, (int) dy, this.spriteProvider);
      }
  }
}
