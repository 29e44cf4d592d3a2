// Stand-in for Minecraft's class_3917 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_3917<T extends class_1703> {
	public static final class_3917<class_1707> field_17326 = new class_3917<>((syncId, playerInventory) -> new class_1707(class_3917.field_17326, syncId, playerInventory, new class_1277(27), 3), class_7701.field_40182);
	private final class_3918<T> factory;
	private final class_7699 requiredFeatures;
	public class_3917(class_3918<T> factory, class_7699 requiredFeatures) { this.factory = factory; this.requiredFeatures = requiredFeatures; }
	public interface class_3918<T extends class_1703> {
		T create(int syncId, class_1661 playerInventory);
	}
}
