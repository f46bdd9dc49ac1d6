/*
 * Each side carries its half-disc start in Canvas degrees. That start is converted to radians for
 * hit tests and mapped to a Gravity for placement.
 */
package com.media.RadugaTVBox;

import android.view.Gravity;

/**
 * Where the pie menu sits; declaration order is the value of PieMenu's position attribute.
 * The half-disc of each side starts at startOffset (Canvas degrees, clockwise) and runs 180 degrees clockwise.
 */
public enum Side {
    RIGHT(90f),
    LEFT(270f),
    TOP(0f),
    BOTTOM(180f),
    /**
     * TOP_RIGHT shares LEFT's offset, so both cover the same half-disc.
     */
    TOP_RIGHT(270f);

    private final float offset;

    Side(float offset) {
        this.offset = offset;
    }

    public static float startOffset(Side side) {
        return side.offset;
    }

    /** The same edge as startOffset, as a counter-clockwise angle in [0, 2pi) with y up. */
    public static double startAngle(Side side) {
        // The % 360 maps an offset of 0 to 0 rather than 360. TOP gives 0, and LEFT (270) gives 90
        // degrees, which is pi/2.
        return Math.toRadians((360f - side.offset) % 360f);
    }

    public static boolean containsAngle(Side side, double angle) {
        // d is how far the angle lies clockwise from the start, and falls in [0, 2pi) for an angle
        // in [0, 2pi); a distance of exactly pi is inside. RIGHT starts at 3pi/2, so an angle of
        // pi gives d = pi/2 (inside), and an angle of 0 gives 3pi/2 (outside).
        double d = (startAngle(side) - angle + Math.PI * 2) % (Math.PI * 2);
        return d <= Math.PI;
    }

    public static int defaultGravity(Side side) {
        // A side the table leaves at 0 falls to the default, the top-right corner.
        switch (DirectionSwitchMap.directionOrdinals[side.ordinal()]) {
            case 1:
                return Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            case 2:
                return Gravity.LEFT | Gravity.CENTER_VERTICAL;
            case 3:
                return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            case 4:
                return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            default:
                return Gravity.TOP | Gravity.RIGHT;
        }
    }
}
