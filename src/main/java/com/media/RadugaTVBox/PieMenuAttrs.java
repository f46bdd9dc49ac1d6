/*
 * An attribute id array and the index of each attribute within it, for reading a styled-attributes
 * array.
 */
package com.media.RadugaTVBox;

public final class PieMenuAttrs {
	public PieMenuAttrs() {}

	/**
	 * Order matters: pieOuterRadius through pieGravity name positions 0 to 3 in this array.
	 */
	public static final int[] attrIds = {
		0x7f010000,
		0x7f010001,
		0x7f010002,
		0x7f010003
	};
	public static final int pieOuterRadius = 0;
	public static final int pieInnerRadius = 1;
	public static final int piePosition = 2;
	public static final int pieGravity = 3;
}
