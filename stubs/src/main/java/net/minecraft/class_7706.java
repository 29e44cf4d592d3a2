// Stand-in for Minecraft's class_7706 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_7706 {
	private static class_7699 enabledFeatures;
	private static boolean operatorEnabled;
	private static class_5455 registries;
	// keeps what the item groups are shown for; true when it changed
	public static boolean method_47330(class_7699 enabledFeatures, boolean operatorEnabled, class_5455 registries) {
		if (enabledFeatures == class_7706.enabledFeatures && operatorEnabled == class_7706.operatorEnabled && registries == class_7706.registries) return false;
		class_7706.enabledFeatures = enabledFeatures; class_7706.operatorEnabled = operatorEnabled; class_7706.registries = registries;
		return true;
	}
}
