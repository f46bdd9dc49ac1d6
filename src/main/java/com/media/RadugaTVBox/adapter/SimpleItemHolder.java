/*
 * Caches a row's name text view and image view for VideoAdapter.
 */
package com.media.RadugaTVBox.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class SimpleItemHolder {
    public TextView name;
    public ImageView image;
}
