/*
 * A ChannelItem decorator for one pie-menu slice. Index, title, text color and both bitmaps are
 * read live from the wrapped item, while the slice bounds are stored twice: as start and end
 * angles, and as start and end degrees. Only the constructor sets the bounds, so a slice keeps its
 * geometry for its lifetime even if the wrapped item changes.
 */
package com.media.RadugaTVBox;

import android.graphics.Bitmap;

final class PieSlice implements ChannelItem {
    private double startAngle;
    private double endAngle;
    private float startDegrees;
    private float endDegrees;
    private ChannelItem source;

    /**
     * Takes the values as given; nothing checks that start precedes end or that the two unit pairs
     * agree.
     */
    PieSlice(ChannelItem source, double startAngle, double endAngle, float startDegrees, float endDegrees) {
        this.source = source;
        this.startAngle = startAngle;
        this.endAngle = endAngle;
        this.startDegrees = startDegrees;
        this.endDegrees = endDegrees;
    }

    public int getIndex() {
        return this.source.getIndex();
    }

    public String getTitle() {
        return this.source.getTitle();
    }

    public float getEndDegrees() {
        return this.endDegrees;
    }

    public int getTextColor() {
        return this.source.getTextColor();
    }

    public Bitmap getBitmap() {
        return this.source.getBitmap();
    }

    public float getStartDegrees() {
        return this.startDegrees;
    }

    public Bitmap getPlaceholderBitmap() {
        return this.source.getPlaceholderBitmap();
    }

    public double getEndAngle() {
        return this.endAngle;
    }

    public double getStartAngle() {
        return this.startAngle;
    }
}
