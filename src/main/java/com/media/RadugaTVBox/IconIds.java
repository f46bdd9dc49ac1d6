/*
 * Ten int constants named after player controls. They are compile-time literals, so uses elsewhere
 * get them inlined, and all ten values differ, so any one can be told apart from the others in a
 * comparison or switch.
 */
package com.media.RadugaTVBox;

public final class IconIds {
    public static final int IconPlay = 2131099650;
    public static final int IconPause = 2131099651;
    public static final int IconStop = 2131099656;
    public static final int IconNext = 2131099653;
    public static final int IconPrevious = 2131099654;
    public static final int IconMenu = 2131099655;
    public static final int IconFullscreen = 2131099652;
    public static final int IconVolume = 2131099648;
    public static final int IconMute = 2131099649;
    public static final int IconSettings = 2131099657;
}
