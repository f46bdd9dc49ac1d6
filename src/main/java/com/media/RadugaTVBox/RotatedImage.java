package com.media.RadugaTVBox;

import android.graphics.Bitmap;

final class RotatedImage implements ChannelItem {
    private double angle1;
    private double angle2;
    private float offsetX;
    private float offsetY;
    private ChannelItem source;
    private double sin1;
    private double cos1;
    private double sin2;
    private double cos2;

    RotatedImage(ChannelItem source, double angle1, double angle2, float offsetX, float offsetY) {
        this.source = source;
        this.angle1 = angle1;
        this.angle2 = angle2;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.sin1 = Math.sin(this.angle1);
        this.cos1 = Math.cos(this.angle1);
        this.sin2 = Math.sin(this.angle2);
        this.cos2 = Math.cos(this.angle2);
        if (Math.abs(Math.abs(this.cos1) - Math.abs(this.cos2)) <= 1.0E-4D) {
            this.cos1 = -1.0D;
            this.cos2 = 1.0D;
        }

    }

    public double getCos1() {
        return this.cos1;
    }

    public int getIndex() {
        return this.source.getIndex();
    }

    public double getCos2() {
        return this.cos2;
    }

    public String getTitle() {
        return this.source.getTitle();
    }

    public float getOffsetY() {
        return this.offsetY;
    }

    public int getProgress() {
        return this.source.getProgress();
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

    public double getSin2() {
        return this.sin2;
    }

    public double getSin1() {
        return this.sin1;
    }

    public double getAngle1() {
        return this.angle1;
    }
}
