// Stand-in for Minecraft's class_1355 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1355 {
	private final java.util.List<Entry> goals = new java.util.ArrayList<>();
	private record Entry(int priority, class_1352 goal, boolean[] running) {}
	public void method_6277(int priority, class_1352 goal) { goals.add(new Entry(priority, goal, new boolean[1])); goals.sort(java.util.Comparator.comparingInt(Entry::priority)); }
	// stops goals that may not go on, starts those that may (a control held by an equal or more urgent running goal blocks), ticks the running ones
	public void method_6275() {
		for (Entry e : goals) if (e.running[0] && !e.goal.method_6266()) { e.running[0] = false; e.goal.method_6270(); }
		for (Entry e : goals) {
			if (e.running[0]) continue;
			boolean blocked = false;
			for (Entry o : goals) if (o != e && o.running[0] && !java.util.Collections.disjoint(o.goal.method_6271(), e.goal.method_6271()) && (o.priority <= e.priority || !o.goal.method_6267())) blocked = true;
			if (blocked || !e.goal.method_6264()) continue;
			for (Entry o : goals) if (o != e && o.running[0] && !java.util.Collections.disjoint(o.goal.method_6271(), e.goal.method_6271())) { o.running[0] = false; o.goal.method_6270(); }
			e.running[0] = true; e.goal.method_6269();
		}
		for (Entry e : goals) if (e.running[0]) e.goal.method_6268();
	}
}
