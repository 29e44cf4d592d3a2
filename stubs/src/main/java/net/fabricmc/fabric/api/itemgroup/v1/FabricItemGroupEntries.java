// Stand-in for Fabric API's FabricItemGroupEntries (host, not rebuilt): the items a creative tab lists, in order.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1935;

public class FabricItemGroupEntries {
	private final List<class_1935> items = new ArrayList<>();

	public void method_45421(class_1935 item) { items.add(item); }

	public List<class_1935> getItems() { return items; }
}
