// Stand-in for Minecraft's class_5250 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
	private final String content;
	private final Object[] args; // null for literal text, the arguments of translatable text
	private final List<class_2561> siblings = new ArrayList<>();
	private class_2583 style = class_2583.field_24360;
	class_5250(String content, Object[] args) { this.content = content; this.args = args; }
	@Override public class_2583 method_10866() { return style; }
	public class_5250 method_10862(class_2583 style) { this.style = style; return this; }
	public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) { return method_10862(styleUpdater.apply(style)); }
	public class_5250 method_27692(class_124 formatting) { return method_10862(style.method_10977(formatting)); }
	public class_5250 method_10852(class_2561 text) { siblings.add(text); return this; }
	/**
	 * For translatable text this prints the key and leaves out its arguments, while Minecraft
	 * fills in the translation with them.
	 */
	@Override public String getString() { StringBuilder sb = new StringBuilder(content); for (class_2561 t : siblings) sb.append(t.getString()); return sb.toString(); }
	@Override public String toString() { return getString(); }
}
