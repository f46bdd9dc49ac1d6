/*
 * Builds, once at class load, a table that maps the ordinal of each listed SortOrder constant to a
 * fixed number from 1 to 9. For example, ORDER_BY_BEGIN_ASC maps to 4.
 */
package com.media.RadugaTVBox;

class SortOrderMap {
	static final int[] ordinalMap;
	static {
		// The array is sized from the enum at run time, so any constant that is not listed below
		// maps to 0.
		ordinalMap = new int[SortOrder.values().length];
		// Each entry is guarded separately: if a constant is missing from SortOrder at run time,
		// its NoSuchFieldError is swallowed and only that entry is left unset.
		try {
			ordinalMap[SortOrder.NO_ORDER.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			ordinalMap[SortOrder.ORDER_BY_CHANNEL_ID_ASC.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			ordinalMap[SortOrder.ORDER_BY_CHANNEL_ID_DESC.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			ordinalMap[SortOrder.ORDER_BY_BEGIN_ASC.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			ordinalMap[SortOrder.ORDER_BY_BEGIN_DESC.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			ordinalMap[SortOrder.ORDER_BY_TITLE_ASC.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			ordinalMap[SortOrder.ORDER_BY_TITLE_DESC.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			ordinalMap[SortOrder.ORDER_BY_CHANNEL_NAME_ASC.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			ordinalMap[SortOrder.ORDER_BY_CHANNEL_NAME_DESC.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
	}	
}
