package falcon.avis.screens.handledscreen;

import falcon.avis.screens.screenhandler.AvisContainerScreenHandler;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * Client screen of the generic container menu: three rows of nine slots above the player's inventory,
 * drawn with the vanilla chest background.
 */
public class AvisContainerHandledScreen extends class_465<AvisContainerScreenHandler> {
    private static final class_2960 TEXTURE = new class_2960("textures/gui/container/generic_54.png");
    private static final int ROWS = 3;

    public AvisContainerHandledScreen(AvisContainerScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.field_2779 = 114 + ROWS * 18;
        this.field_25270 = this.field_2779 - 94;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // the slot rows, then the bottom part of the texture with the player's inventory
        context.method_25302(TEXTURE, this.field_2776, this.field_2800, 0, 0, this.field_2792, ROWS * 18 + 17);
        context.method_25302(TEXTURE, this.field_2776, this.field_2800 + ROWS * 18 + 17, 0, 126, this.field_2792, 96);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);
        method_2380(context, mouseX, mouseY);
    }
}
