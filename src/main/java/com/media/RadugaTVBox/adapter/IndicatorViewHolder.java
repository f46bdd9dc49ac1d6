/*
 * Holds an indicator view and a label text view for one row.
 */
package com.media.RadugaTVBox.adapter;

import android.view.View;
import android.widget.TextView;

public class IndicatorViewHolder {
    public View indicator;
    public TextView label;
}
