// Stand-in for Minecraft's class_3486 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_3486 {
	public static final class_6862<class_3611> field_15517 = new class_6862<>(new class_2960("water"));
	static { field_15517.members.add(class_3612.field_15910); }
}
