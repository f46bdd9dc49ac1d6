/*
 * Holds one constant boolean switch, set to false.
 */
package com.media.RadugaTVBox;

public final class DebugFlags {
    public static final boolean debugEnabled = false;
}
