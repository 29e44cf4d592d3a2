/*
 * Holds one static key, TRON, made by class_7408.method_43407 from "tron".
 */
package falcon.avis;

import net.minecraft.class_1535;
import net.minecraft.class_5321;
import net.minecraft.class_7408;

public class AvisPaintings {
	public static final class_5321<class_1535> TRON = class_7408.method_43407("tron");
}
