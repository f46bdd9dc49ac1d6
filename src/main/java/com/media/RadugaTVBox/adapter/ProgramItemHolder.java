/*
 * Public references to one programme row's recording-info view, its time text and its description
 * text.
 */
package com.media.RadugaTVBox.adapter;

import android.view.View;
import android.widget.TextView;

public class ProgramItemHolder {
    public View recInfo;
    public TextView time;
    public TextView description;
}
