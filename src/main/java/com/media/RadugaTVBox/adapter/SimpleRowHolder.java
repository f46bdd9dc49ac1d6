/*
 * Plain holder of public references to a row's divider, genre, title and icon views.
 */
package com.media.RadugaTVBox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class SimpleRowHolder {

    public View divider;
    public TextView genre;
    public TextView title;
    public ImageView icon;
}
