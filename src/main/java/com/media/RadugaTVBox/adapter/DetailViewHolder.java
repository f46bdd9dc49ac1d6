/*
 * Holds references to one row's label text view and its container view.
 */
package com.media.RadugaTVBox.adapter;

import android.view.View;
import android.widget.TextView;

public class DetailViewHolder {
    public TextView label;
    public View container;
}
