package com.media.RadugaTVBox;

import android.graphics.Bitmap;

final class RotatedImage implements ChannelItem {
    private double angle1;
    private double angle2;
    private float offsetX;
    private float offsetY;
    private ChannelItem source;

    RotatedImage(ChannelItem source, double angle1, double angle2, float offsetX, float offsetY) {
        this.source = source;
        this.angle1 = angle1;
        this.angle2 = angle2;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public int getIndex() {
        return this.source.getIndex();
    }

    public String getTitle() {
        return this.source.getTitle();
    }

    public float getOffsetY() {
        return this.offsetY;
    }

    public int getTextColor() {
        return this.source.getTextColor();
    }

    public Bitmap getBitmap() {
        return this.source.getBitmap();
    }

    public float getOffsetX() {
        return this.offsetX;
    }

    public Bitmap getPlaceholderBitmap() {
        return this.source.getPlaceholderBitmap();
    }

    public double getAngle2() {
        return this.angle2;
    }

    public double getAngle1() {
        return this.angle1;
    }
}
