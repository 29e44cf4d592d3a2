/*
 * Draws the fuel generator menu from the avis fuel_generator texture with a single copy of the
 * whole field_2792 by field_2779 area at the field_2776, field_2800 corner.
 */
package falcon.avis.screens.handledscreen;

import falcon.avis.screens.screenhandler.FuelGeneratorScreenHandler;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * Client screen of the fuel generator menu: the three fuel slots above the player's inventory.
 */
public class FuelGeneratorHandledScreen extends class_465<FuelGeneratorScreenHandler> {
    private static final class_2960 TEXTURE = new class_2960("avis", "textures/gui/fuel_generator.png");

    public FuelGeneratorHandledScreen(FuelGeneratorScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // The texture is copied in one piece from (0, 0), so its layout must match the size and
        // slot positions the base class uses.
        context.method_25302(TEXTURE, this.field_2776, this.field_2800, 0, 0, this.field_2792, this.field_2779);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context);
        // Background first, then the base rendering; method_2380 comes last so what it draws lands
        // on top.
        super.method_25394(context, mouseX, mouseY, delta);
        method_2380(context, mouseX, mouseY);
    }
}
