/*
 * Caches the description text view of an EPG row, plus a container view.
 */
package com.media.RadugaTVBox.adapter;

import android.view.View;
import android.widget.TextView;

public class EpgViewHolder {
    public TextView description;
    public View container;
}
