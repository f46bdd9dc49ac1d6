/*
 * Eight static int attribute ids in one numeric range, held in a final class that has no methods
 * or state.
 */
package com.media.RadugaTVBox;

public final class AttrIds3
{
    public static final int attrA = 2130771974;
    public static final int attrB = 2130771975;
    public static final int attrC = 2130771972;
    public static final int attrD = 2130771968;
    public static final int attrE = 2130771969;
    public static final int attrF = 2130771973;
    public static final int attrG = 2130771971;
    public static final int attrH = 2130771970;
}
