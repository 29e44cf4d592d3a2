/*
 * Edits the local player's glow color and face. A hue slider maps the mouse x position to an
 * integer from 1 to 360. Two panels switch between the default and custom face, and a 7 by 5
 * boolean grid on the custom panel is painted with left clicks or drags and erased with other
 * buttons. Starting values come from AvisUtil maps keyed by the player's method_5667 value. A
 * per-row copy of the grid lets Cancel and method_25419 restore it. Confirm sends the grid, the
 * custom-face flag and the color as separate packets, or shows a timed error for a custom face
 * with fewer than two lit cells.
 */
package falcon.avis.screens;

import falcon.avis.AvisPackets;
import falcon.avis.AvisUtil;

import java.util.Arrays;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1109;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class CustomFaceScreen extends class_437 {
  private final class_437 parent;

  private class_2960 rainbowTexture;
  /**
   * Hue value. It is 180 when nothing is stored, and from 1 to 360 once the slider sets it.
   */
  private int eyeColor = 0;
  private boolean draggingHueSlider = false;
  private boolean draggingEye = false;
  /**
   * Value that drag painting writes into cells; it is fixed by the button of the press that
   * started the drag.
   */
  private boolean currentDrawState = false;

  /**
   * Indexed [x][y]: 7 columns by 5 rows. The hit tests and drawing loops depend on this shape.
   */
  private boolean[][] eyePixels = new boolean[7][5];
  /**
   * Row-by-row snapshot taken in method_25426 and copied back by Cancel and method_25419.
   */
  private boolean[][] prevEyePixels = new boolean[7][5];
  /**
   * Replaces the custom-face label with the error text until method_25393 clears it after 50
   * calls.
   */
  private boolean showError = false;
  /**
   * Lights cells (1,1) and (5,1). When chosen, eyePixels refers to this same array, so painting
   * changes it for this screen instance.
   */
  private final boolean[][] defaultFace = {
      {false, false, false, false, false},
      {false, true, false, false, false},
      {false, false, false, false, false},
      {false, false, false, false, false},
      {false, false, false, false, false},
      {false, true, false, false, false},
      {false, false, false, false, false},
  };
  private boolean customFace = false;

  private static final class_2960 DEFAULT_ICON = new class_2960("avis", "textures/player/avis_defaulticon.png");
  private static final class_2960 CUSTOM_ICON = new class_2960("avis", "textures/player/avis_customicon.png");
  private static final class_2960 CHECKED = new class_2960("avis", "textures/gui/checked.png");
  private static final class_2960 UNCHECKED = new class_2960("avis", "textures/gui/unchecked.png");
  private static final class_2960 RAINBOW = new class_2960("avis", "textures/gui/rainbow.png");
  private static final class_2960 SLIDER = new class_2960("avis", "textures/gui/slider.png");
  private static final class_2960 SLIDER_HOVER = new class_2960("avis", "textures/gui/slider_hover.png");
  private static final class_2960 FACE_CLEAR = new class_2960("avis", "textures/gui/face_clear.png");
  private static final class_2960 FACE_CLEAR_HOVER = new class_2960("avis", "textures/gui/face_clear_hover.png");
  class_2960 customChecked;
  class_2960 defaultChecked;
  class_2960 faceClearTexture;

  public CustomFaceScreen(class_437 parent) {
      super(class_2561.method_43470(""));
      this.parent = parent;
  }

  /**
   * Center x of the slider handle, derived from eyeColor.
   */
  int sliderX = 0;

  @Override
  protected void method_25426() {
    int cheight = field_22790 / 2;
    int cwidth = field_22789 / 2;
    boolean[][] candidate = null;
    // Without a client or player, the color defaults to 180 and no stored face is read.
    if (field_22787 == null || field_22787.field_1724 == null) {
        eyeColor = 180;
    } else {
        eyeColor = AvisUtil.faceColorMap.getOrDefault(field_22787.field_1724.method_5667(), 180);
        customFace = AvisUtil.hasCustomFace.getOrDefault(field_22787.field_1724.method_5667(), false);
        // The stored array itself is used, not a copy, so painting writes straight into the shared
        // AvisUtil.customFaces entry.
        candidate = AvisUtil.customFaces.get(field_22787.field_1724.method_5667());
    }
    customChecked = customFace ? CHECKED : UNCHECKED;
    defaultChecked = customFace ? UNCHECKED : CHECKED;
    // The default face is used when no grid is stored, or when the stored grid has no lit cell.
    // The labeled break stops both loops at the first lit cell.
    boolean useDefault = candidate == null;

    if (!useDefault) {
        useDefault = true; // Assume all false until proven otherwise
        loop:
        for (boolean[] row : candidate) {
            for (boolean pixel : row) {
                if (pixel) {
                    useDefault = false;
                    break loop;
                }
            }
        }
    }

    eyePixels = useDefault ? defaultFace : candidate;

    // Each row is copied on its own, so the snapshot does not share row arrays with eyePixels and
    // later painting cannot change it.
    prevEyePixels = new boolean[eyePixels.length][];

    for (int i = 0; i < eyePixels.length; i++) {
        prevEyePixels[i] = Arrays.copyOf(eyePixels[i], eyePixels[i].length);
    }
    // Maps 1 to 360 onto a 107-pixel span. Example: 180 gives cwidth - 54 + (179/359) * 107, which
    // is about cwidth - 0.65 and truncates to cwidth - 1 for a positive cwidth.
    sliderX = (int) (cwidth - 54 + ((eyeColor - 1) / 359f) * 107);

    method_37063(class_4185.method_46430(class_2561.method_43470("Confirm"), btn -> {
      // Counts lit cells by walking y < 5 and x < 7, which matches the [7][5] shape.
      int pixelsCount = 0;
      for (int y = 0; y < 5; y++) {
          for (int x = 0; x < 7; x++) {
              if (eyePixels[x][y]) pixelsCount++;
          }
      }
      // Two or more lit cells send the grid, flag and color whichever face is selected. With fewer
      // cells, the default face sends only the flag and color, while the custom face shows the
      // error and the screen stays open.
      if (pixelsCount >= 2) {
          class_2540 eyePixelData = PacketByteBufs.create();
          eyePixelData.method_10813(AvisUtil.parseBoolArray(eyePixels));
          ClientPlayNetworking.send(AvisPackets.FACE_DRAWING_UPDATE, eyePixelData);

          class_2540 beakUpdate = PacketByteBufs.create();
          beakUpdate.writeBoolean(customFace);
          ClientPlayNetworking.send(AvisPackets.BEAK_UPDATE, beakUpdate);
          class_2540 eyeUpdate = PacketByteBufs.create();
          eyeUpdate.writeInt(eyeColor);
          ClientPlayNetworking.send(AvisPackets.EYE_COLOR_UPDATE, eyeUpdate);
          // Switching back to the parent is queued through field_22787.execute instead of
          // happening inside the button callback.
          field_22787.execute(() -> class_310.method_1551().method_1507(parent));
      } else if (!customFace) {
          class_2540 beakUpdate = PacketByteBufs.create();
          beakUpdate.writeBoolean(customFace);
          ClientPlayNetworking.send(AvisPackets.BEAK_UPDATE, beakUpdate);
          class_2540 eyeUpdate = PacketByteBufs.create();
          eyeUpdate.writeInt(eyeColor);
          ClientPlayNetworking.send(AvisPackets.EYE_COLOR_UPDATE, eyeUpdate);
          field_22787.execute(() -> class_310.method_1551().method_1507(parent));
      } else {
          showError = true;
      }
    }).method_46434(field_22789 / 2 - 25, field_22790 - 75, 50, 20).method_46431());
    method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), btn -> {
        // Values are copied back into the existing arrays element by element. If eyePixels is the
        // shared stored grid, the stored grid is reverted as well.
        for (int x = 0; x < eyePixels.length; x++) {
            for (int y = 0; y < eyePixels[x].length; y++) {
                eyePixels[x][y] = prevEyePixels[x][y];
            }
        }
        field_22787.execute(() -> class_310.method_1551().method_1507(parent));
    }).method_46434(field_22789 / 2 - 25, field_22790 - 50, 50, 20).method_46431());
  }

  @Override
  public boolean method_25421() {
      return false;
  }

  @Override
  public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
      method_25420(context);
      int cheight = field_22790 / 2;
      int cwidth = field_22789 / 2;

      // Recomputed each frame so the handle follows eyeColor while dragging.
      sliderX = (int) (cwidth - 54 + ((eyeColor - 1) / 359f) * 107);
      int sliderY = cheight - 100;

      // Hover check for slider handle (drawn 6x24 pixels)
      class_2960 sliderTexture =
          mouseX > sliderX - 3 && mouseX <= sliderX + 3 && mouseY > sliderY && mouseY <= sliderY + 24
              ? SLIDER_HOVER
              : SLIDER;

      // The 72 by 16 texture is stretched to 108 by 24, which is the area the mouse press test
      // uses.
      context.method_25293(RAINBOW, cwidth - 54, cheight - 100, 108, 24, 0f, 0f, 72, 16, 72, 16);
      context.method_25293(sliderTexture, sliderX - 3, sliderY, 6, 24, 0f, 0f, 6, 16, 6, 16);

      int iconY = cheight - 50;
      int leftIconX = cwidth - 120;
      int rightIconX = cwidth + 30;

      boolean customHovered = false;

      // Panel hit area: the 90 by 100 icon plus 20 pixels of padding, extended to 155 below its
      // top so it covers the label and the checkbox at iconY + 125. The mouse press handler uses
      // the same area.
      if (mouseX >= leftIconX - 20 && mouseX <= leftIconX + 90 + 20 && mouseY >= iconY - 20 && mouseY <= iconY + 100 + 55) {
          context.method_25294(leftIconX - 20, iconY - 20, leftIconX + 90 + 20, iconY + 100 + 55, 0x09FFFFFF);
      }
      if (mouseX >= rightIconX - 20 && mouseX <= rightIconX + 90 + 20 && mouseY >= iconY - 20 && mouseY <= iconY + 100 + 55) {
          customHovered = true;
          context.method_25294(rightIconX - 20, iconY - 20, rightIconX + 90 + 20, iconY + 100 + 55, 0x09FFFFFF);
      }
      class_2561 customFaceText = customHovered ? class_2561.method_43470("left click to paint") : class_2561.method_43470("Custom face");
      // Lifts the label 8 pixels on hover to make room for the second hint line.
      int customHoverOffset = customHovered ? 8 : 0;
      context.method_27534(field_22793, this.field_22785, cwidth, 25, 0xFFFFFF);
      context.method_27534(field_22793, class_2561.method_43470("Glow Color"), cwidth, cheight - 120, 0xFFFFFF);
      context.method_27534(field_22793, class_2561.method_43470("Default face"), cwidth - 75, cheight + 58, 0xD3D3D3);
      if (!this.showError) {
          context.method_27534(field_22793, customFaceText, cwidth + 75, cheight + 58 - customHoverOffset, 0xD3D3D3);
          if (customHovered) {
              context.method_27534(field_22793, class_2561.method_43470("right click to erase"), cwidth + 75, cheight + 70 - customHoverOffset, 0xD3D3D3);
          }
      } else {
          context.method_27534(field_22793, class_2561.method_43470("face must have at"), cwidth + 75, cheight + 58 - 8, 0xFC0303);
          context.method_27534(field_22793, class_2561.method_43470("least 2 pixels"), cwidth + 75, cheight + 70 - 8, 0xFC0303);
      }
      context.method_25293(DEFAULT_ICON, leftIconX, iconY, 90, 100, 0f, 0f, 9, 10, 9, 10);
      context.method_25293(CUSTOM_ICON, rightIconX, iconY, 90, 100, 0f, 0f, 9, 10, 9, 10);
      // The clear button sits 16 by 16 at rightIconX + 85, on the custom icon's top right corner.
      // It is drawn only while the custom panel is hovered, but its press test has no such
      // condition.
      if (// hovering over the clear button at rightIconX + 85, iconY
          mouseX <= (rightIconX + 85) + 16
              && mouseX >= rightIconX + 85
              && mouseY >= iconY
              && mouseY <= iconY + 16
      ) {
          faceClearTexture = FACE_CLEAR_HOVER;
      } else {
          faceClearTexture = FACE_CLEAR;
      }
      if (customHovered) {
          context.method_25293(faceClearTexture,
              rightIconX + 85, iconY, 16, 16,
              0f, 0f, 16, 16, 16, 16
          );
      }
      // Recomputed each frame because mouse presses can change customFace after method_25426.
      customChecked = customFace ? CHECKED : UNCHECKED;
      defaultChecked = customFace ? UNCHECKED : CHECKED;
      context.method_25290(defaultChecked, leftIconX + 35, iconY + 125, 0f, 0f, 19, 19, 19, 19);
      context.method_25290(customChecked, rightIconX + 35, iconY + 125, 0f, 0f, 19, 19, 19, 19);

      // eyes
      int currentEyeColor = 0xFF000000 | AvisUtil.parseColorPacked(eyeColor);
      context.method_25294(leftIconX + 20, iconY + 50, leftIconX + 30, iconY + 60, currentEyeColor);
      context.method_25294(leftIconX + 60, iconY + 50, leftIconX + 70, iconY + 60, currentEyeColor);
      // custom face pixels
      for (int x = 0; x < 7; x++) {
          for (int y = 0; y < 5; y++) {
              if (eyePixels[x][y]) {
                  // Cell (x,y) covers offsets 10 * (x + 1) and 10 * (y + 4), so cell (0,0) spans
                  // 10 to 20 across and 40 to 50 down, matching the press and drag hit tests.
                  int drawX = rightIconX + (x + 1) * 10;
                  int drawY = iconY + (y + 4) * 10;
                  context.method_25294(
                      drawX,
                      drawY,
                      drawX + 10,
                      drawY + 10,
                      currentEyeColor
                  );
              }
          }
      }
      int relMouseX = mouseX - rightIconX;
      int relMouseY = mouseY - iconY;
      // pixelX is 1 to 7, and pixelX * 10 matches the drawing offset of cell pixelX - 1. Example:
      // relMouseX 35 gives pixelX 3, and offset 30 is where cell 2 is drawn.
      if (relMouseX >= 10 && relMouseX < 80 && relMouseY >= 40 && relMouseY < 90) {
          int pixelX = relMouseX / 10;
          int pixelY = relMouseY / 10;
          int drawX = rightIconX + (pixelX) * 10;
          int drawY = iconY + (pixelY) * 10;

          // 1px border around hovered pixel
          int outlineColor = 0xFFFFFFFF;
          // Top
          context.method_25294(drawX - 1, drawY - 1, drawX + 10 + 1, drawY, outlineColor);
          // Bottom
          context.method_25294(drawX - 1, drawY + 10, drawX + 10 + 1, drawY + 10 + 1, outlineColor);
          // Left
          context.method_25294(drawX - 1, drawY, drawX, drawY + 10, outlineColor);
          // Right
          context.method_25294(drawX + 10, drawY, drawX + 10 + 1, drawY + 10, outlineColor);
      }

      super.method_25394(context, mouseX, mouseY, delta);
  }

  @Override
  public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
      // Slider dragging only follows button 0.
      if (draggingHueSlider && button == 0) {
          updateEyeColorFromSlider(mouseX);
          return true;
      }
      // Painting continues for any held button. Positions outside the grid fall through to the
      // superclass.
      if (draggingEye) {
            int cwidth = field_22789 / 2;
            int cheight = field_22790 / 2;
            int rightIconX = cwidth + 30;
            int iconY = cheight - 50;

            int relMouseX = (int) (mouseX - rightIconX);
            int relMouseY = (int) (mouseY - iconY);

            if (relMouseX >= 10 && relMouseX < 80 && relMouseY >= 40 && relMouseY < 90) {
                // Example: relative position (35, 62) gives cell (2, 2).
                int gridX = (relMouseX - 10) / 10;
                int gridY = (relMouseY - 40) / 10;
                eyePixels[gridX][gridY] = currentDrawState;
                return true;
            }
        }
      return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
  }

  @Override
  public boolean method_25402(double mouseX, double mouseY, int button) {
    int cwidth = field_22789 / 2;
    int cheight = field_22790 / 2;

    // A left press on the rainbow starts the slider drag and returns at once, so no other check
    // sees that press.
    if (button == 0) {
        int rainbowX = cwidth - 54;
        int rainbowY = cheight - 100;
        if (mouseX >= rainbowX && mouseX <= rainbowX + 108 && mouseY >= rainbowY && mouseY <= rainbowY + 24) {
            draggingHueSlider = true;
            updateEyeColorFromSlider(mouseX);
            return true;
        }
    }

    int leftIconX = cwidth - 120;
    int rightIconX = cwidth + 30;
    int iconY = cheight - 50;

    // The default panel reacts only to button 0. The sound plays only when the selection actually
    // changes.
    if (mouseX >= leftIconX - 20 && mouseX <= leftIconX + 90 + 20 && mouseY >= iconY - 20 && mouseY <= iconY + 100 + 55
        && button == 0
    ) {
        if (customFace) class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
        customFace = false;
    }
    // The custom panel has no button check, and the grid and the clear button lie inside it, so
    // painting or clearing also selects the custom face.
    if (mouseX >= rightIconX - 20 && mouseX <= rightIconX + 90 + 20 && mouseY >= iconY - 20 && mouseY <= iconY + 100 + 55) {
        if (!customFace) class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
        customFace = true;
    }
    // Clearing does not return. The grid test below then fails because the button lies above the
    // grid, so the press reaches the superclass.
    if (// clicking the clear button at rightIconX + 85, iconY
        mouseX <= (rightIconX + 85) + 16
            && mouseX >= rightIconX + 85
            && mouseY >= iconY
            && mouseY <= iconY + 16
    ) {
        class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 0.8F));
        for (int y = 0; y < 5; y++) {
            for (int x = 0; x < 7; x++) {
                eyePixels[x][y] = false;
            }
        }
    }

    int relMouseX = (int) (mouseX - rightIconX);
    int relMouseY = (int) (mouseY - iconY);

    if (relMouseX >= 10 && relMouseX < 80 && relMouseY >= 40 && relMouseY < 90) {
        int gridX = (relMouseX - 10) / 10;
        int gridY = (relMouseY - 40) / 10;
        // Left paints a cell and any other button erases it; the same value is then applied to the
        // cells a drag passes over.
        boolean draw = button == 0;
        eyePixels[gridX][gridY] = draw;
        draggingEye = true;
        currentDrawState = draw;
        return true;
    }

    return super.method_25402(mouseX, mouseY, button);
  }

  @Override
  public boolean method_25406(double mouseX, double mouseY, int button) {
      // The slider drag ends only on a button 0 release; a painting drag ends on any release.
      if (button == 0 && draggingHueSlider) {
          draggingHueSlider = false;
          return true;
      }
      if (draggingEye) {
          draggingEye = false;
          return true;
      }
      return super.method_25406(mouseX, mouseY, button);
  }

  private void updateEyeColorFromSlider(double mouseX) {
      int cwidth = field_22789 / 2;
      int rainbowDrawnX = cwidth - 54; // Where the rainbow is drawn
      float relativeX = (float) (mouseX - rainbowDrawnX);
      relativeX = Math.max(0, Math.min(107, relativeX)); // Clamp to slider width
      // Example: relativeX 0 gives 1, 107 gives 360, and 53.5 gives 1 + round(179.5) = 181. The
      // clamp stops at 107 even though the drawn rainbow and the press test span 108 pixels.
      eyeColor = 1 + Math.round((relativeX / 107f) * 359);
  }
  private boolean lastShowError = false;
  private boolean shouldTickError = false;
  private int errorTick = 0;

  @Override
  public void method_25393() {
      // Reset ticks if error activated
      if (showError && !lastShowError) {
          shouldTickError = true;
          errorTick = 0;
      }
      if (shouldTickError) {
          errorTick++;
          // The error shows for 50 calls of method_25393 after it appears.
          if (errorTick >= 50) {
              showError = false;
              shouldTickError = false;
              errorTick = 0;
          }
      }

      lastShowError = showError;
      super.method_25393();
  }


  @Override
  public void method_25419() {
      // Restores the grid in the same way as Cancel before the superclass handles the call.
      for (int x = 0; x < eyePixels.length; x++) {
        for (int y = 0; y < eyePixels[x].length; y++) {
          eyePixels[x][y] = prevEyePixels[x][y];
        }
      }
      super.method_25419();
  }

}
