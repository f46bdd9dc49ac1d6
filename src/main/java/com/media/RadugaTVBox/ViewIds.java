/*
 * Nine static int view ids in one numeric range, held in a final class that has no methods or
 * state.
 */
package com.media.RadugaTVBox;

public final class ViewIds
{
    public static final int viewA = 2131296263;
    public static final int viewB = 2131296257;
    public static final int viewC = 2131296264;
    public static final int viewD = 2131296262;
    public static final int viewE = 2131296260;
    public static final int viewF = 2131296256;
    public static final int viewG = 2131296261;
    public static final int viewH = 2131296258;
    public static final int viewI = 2131296259;
}
