/*
 * Holds a group row's title text view and an indicator view.
 */
package com.media.RadugaTVBox.adapter;

import android.view.View;
import android.widget.TextView;

public class GroupViewHolder {
    public TextView title;
    public View indicator;
}
