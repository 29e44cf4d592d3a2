// Stand-in for Minecraft's class_3417 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_3417 {
	// vanilla sound events, each a plain instance registered under an id named after its field
	private static class_3414 of(String name) { return class_2378.method_10230(class_7923.field_41172, new class_2960("minecraft", name), class_3414.method_47908(new class_2960("minecraft", name))); }
	/**
	 * Each id is the field's own name under the minecraft namespace, whereas Minecraft registers
	 * these under their sound paths, so a lookup by a real sound id finds none of them.
	 */
	public static final class_3414 field_14572 = of("field_14572");
	public static final class_3414 field_14573 = of("field_14573");
	public static final class_3414 field_14574 = of("field_14574");
	public static final class_3414 field_14600 = of("field_14600");
	public static final class_3414 field_14610 = of("field_14610");
	public static final class_3414 field_14649 = of("field_14649");
	public static final class_3414 field_14667 = of("field_14667");
	public static final class_3414 field_14823 = of("field_14823");
	public static final class_3414 field_14833 = of("field_14833");
	public static final class_3414 field_14865 = of("field_14865");
	public static final class_3414 field_14883 = of("field_14883");
	public static final class_3414 field_14886 = of("field_14886");
	public static final class_3414 field_14924 = of("field_14924");
	public static final class_3414 field_14925 = of("field_14925");
	public static final class_3414 field_14928 = of("field_14928");
	public static final class_3414 field_14940 = of("field_14940");
	public static final class_3414 field_14959 = of("field_14959");
	public static final class_3414 field_14962 = of("field_14962");
	public static final class_3414 field_14982 = of("field_14982");
	public static final class_3414 field_15026 = of("field_15026");
	public static final class_3414 field_15038 = of("field_15038");
	public static final class_3414 field_15075 = of("field_15075");
	public static final class_3414 field_15082 = of("field_15082");
	public static final class_3414 field_15115 = of("field_15115");
	public static final class_3414 field_15134 = of("field_15134");
	public static final class_3414 field_15135 = of("field_15135");
	public static final class_3414 field_15195 = of("field_15195");
	public static final class_3414 field_15213 = of("field_15213");
	public static final class_3414 field_15218 = of("field_15218");
	public static final class_3414 field_15222 = of("field_15222");
	public static final class_3414 field_21077 = of("field_21077");
	public static final class_3414 field_22273 = of("field_22273");
	public static final class_3414 field_26944 = of("field_26944");
	public static final class_3414 field_26963 = of("field_26963");
	public static final class_3414 field_26982 = of("field_26982");
	public static final class_3414 field_28037 = of("field_28037");
	public static final class_3414 field_38830 = of("field_38830");
	public static final class_3414 field_43154 = of("field_43154");
	public static final class_6880.class_6883<class_3414> field_15015 = new class_6880.class_6883<>(of("field_15015"));
}
