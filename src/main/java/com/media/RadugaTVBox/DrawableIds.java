/*
 * Holds twelve fixed int constants, drawableA to drawableL, used as drawable ids. Their values are
 * distinct and fill 2131165184 to 2131165195 with no gaps, though declaration order differs from
 * value order: drawableH is lowest.
 */
package com.media.RadugaTVBox;

public final class DrawableIds {
	public static final int drawableA = 2131165189;
	public static final int drawableB = 2131165191;
	public static final int drawableC = 2131165190;
	public static final int drawableD = 2131165185;
	public static final int drawableE = 2131165188;
	public static final int drawableF = 2131165195;
	public static final int drawableG = 2131165194;
	public static final int drawableH = 2131165184;
	public static final int drawableI = 2131165192;
	public static final int drawableJ = 2131165193;
	public static final int drawableK = 2131165186;
	public static final int drawableL = 2131165187;
}
