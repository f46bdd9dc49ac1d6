package com.media.RadugaTVBox;

public final class PieMenuAttrs {
	public PieMenuAttrs() {}

	public static final int[] attrIds = {
		0x7f010000,
		0x7f010001,
		0x7f010002,
		0x7f010003
	};
	public static final int attr_id_1 = 0;
	public static final int attr_id_2 = 1;
	public static final int attr_id_3 = 2;
	public static final int attr_id_4 = 3;
}
