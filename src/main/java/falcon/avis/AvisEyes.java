/*
 * Client-only renderer feature that draws the model from method_17165 a second time with a glow
 * texture tinted per entity. For each entity it picks either the shared DEFAULT texture or a
 * per-UUID texture built from a 7 by 5 boolean grid, and a color from AvisUtil.faceColorMap. Built
 * textures are registered once and kept in FACE_TEXTURE_CACHE until invalidateCachedFace removes
 * the UUID, after which the next render builds the texture again.
 */
package falcon.avis;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3883;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4606;
import net.minecraft.class_4608;
import net.minecraft.class_591;

@Environment(EnvType.CLIENT)
public class AvisEyes<T extends class_1309> extends class_4606<T, class_591<T>>
{
	public static final class_2960 DEFAULT = new class_2960("avis", "textures/player/eye_glow/glow_white.png");

	public AvisEyes(class_3883<T, class_591<T>> featureRendererContext)
	{
		super(featureRendererContext);
	}

	public class_1921 method_23193()
	{
		return class_1921.method_23026(DEFAULT);
	}

	@Override
	public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, T entity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch)
	{
		UUID uuid = entity.method_5667();

		// choose texture
		class_2960 texture;

		// hasCustomFace must be true; a UUID missing from it gets DEFAULT even if customFaces
		// holds a grid for it.
		if (AvisUtil.hasCustomFace.getOrDefault(uuid, false))
		{
			texture = getOrCreateFaceTexture(uuid);
		}
		else
		{
			texture = DEFAULT;
		}

		// create vertexConsumer with chosen texture
		class_4588 vertexConsumer = vertexConsumers.getBuffer(class_1921.method_23026(texture));

		// 180 is used when the UUID has no color of its own.
		int eyeColor = AvisUtil.faceColorMap.getOrDefault(uuid, 180);
		// parseColor turns the color int into the three channel floats; the render call below
		// passes the fixed value 15728640 rather than the light argument.
		float[] rgb = AvisUtil.parseColor(eyeColor);

		// Render
		this.method_17165().method_2828(
				matrices, vertexConsumer,
				15728640,
				class_4608.field_21444,
				rgb[0], rgb[1], rgb[2],
				1.0f
		);
	}

	// Cache for generated face textures keyed by UUID
	public static final Map<UUID, class_2960> FACE_TEXTURE_CACHE = new HashMap<>();

	/**
	 * Only forgets the cached id; the next getOrCreateFaceTexture call builds and registers a
	 * texture under the same id again.
	 */
	public static void invalidateCachedFace(UUID uuid)
	{
		FACE_TEXTURE_CACHE.remove(uuid);
	}

	public static class_2960 getOrCreateFaceTexture(UUID uuid)
	{
		// Reuse cached texture
		if (FACE_TEXTURE_CACHE.containsKey(uuid))
		{
			return FACE_TEXTURE_CACHE.get(uuid);
		}
		// A UUID with no grid uses AvisUtil.defaultFace; the grid is read as face[x][y], so it
		// needs at least 7 columns of 5 entries.
		boolean[][] face = AvisUtil.customFaces.getOrDefault(uuid, AvisUtil.defaultFace);

		class_1011 image = new class_1011(class_1011.class_1012.field_4997, 64, 64, true);

		// Copies the grid into the pixel block at x 6 to 12 and y 7 to 11 of the 64 by 64 image;
		// face[0][0] lands on pixel (6, 7).
		for (int y = 0; y < 5; y++)
		{
			for (int x = 0; x < 7; x++)
			{
				int color = face[x][y] ? 0xFFFFFFFF : 0x00000000; // white pixel or transparent
				image.method_4305(6 + x, 7 + y, color);
			}
		}
		class_1043 texture = new class_1043(image);
		// One id per UUID, with its dashes replaced by underscores.
		class_2960 id = new class_2960("avis", uuid.toString().replace("-", "_"));
		class_310.method_1551().method_1531().method_4616(id, texture);

		// Cached after registration, so later renders skip rebuilding the image.
		FACE_TEXTURE_CACHE.put(uuid, id);
		return id;
	}
}
