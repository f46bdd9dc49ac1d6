/*
 * Declares what a channel entry gives for display: index, title, text color, an image and a
 * placeholder image.
 */
package com.media.RadugaTVBox;

import android.graphics.Bitmap;

public interface ChannelItem {
    public int getIndex();

    public String getTitle();

    public Bitmap getBitmap();

    public int getTextColor();

    public Bitmap getPlaceholderBitmap();
}
