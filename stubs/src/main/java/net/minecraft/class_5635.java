// Stand-in for Minecraft's class_5635 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_5635 {
	// walking on powder snow takes leather boots
	public static boolean method_32355(class_1297 entity) { return entity instanceof class_1309 living && living.method_6118(class_1304.field_6166).method_31574(class_1802.field_8370); }
}
