package com.media.RadugaTVBox;

/**
 * Maps the {@link Side} enum to array indices for direction-based dispatch.
 */
class DirectionSwitchMap {
	static final int[] directionOrdinals = new int[Side.values().length];
	static {
		try {
			directionOrdinals[Side.RIGHT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			directionOrdinals[Side.LEFT.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			directionOrdinals[Side.TOP.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			directionOrdinals[Side.BOTTOM.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}

	}
}
