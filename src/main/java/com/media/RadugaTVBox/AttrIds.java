/*
 * Holds eighteen int constants, attr01 to attr18, whose values cover each integer from 2130968576
 * to 2130968593 exactly once but not in name order: attr11 holds the lowest and attr18 the
 * highest.
 */
package com.media.RadugaTVBox;

/**
 * Every field is a compile-time constant, so javac copies the value into each class that reads it;
 * after changing one, recompile every reader.
 */
public final class AttrIds {
    public static final int attr01 = 2130968579;
    public static final int attr02 = 2130968592;
    public static final int attr03 = 2130968584;
    public static final int attr04 = 2130968591;
    public static final int attr05 = 2130968578;
    public static final int attr06 = 2130968585;
    public static final int attr07 = 2130968580;
    public static final int attr08 = 2130968590;
    public static final int attr09 = 2130968583;
    public static final int attr10 = 2130968587;
    public static final int attr11 = 2130968576;
    public static final int attr12 = 2130968589;
    public static final int attr13 = 2130968582;
    public static final int attr14 = 2130968577;
    public static final int attr15 = 2130968586;
    public static final int attr16 = 2130968581;
    public static final int attr17 = 2130968588;
    public static final int attr18 = 2130968593;
}
