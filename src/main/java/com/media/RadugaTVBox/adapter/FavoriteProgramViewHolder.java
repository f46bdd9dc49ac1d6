/*
 * References to the views of one fav_program_item row, stored as the row's tag by
 * FavoriteProgramAdapter so that a reused row is bound without new lookups.
 */
package com.media.RadugaTVBox.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.media.RadugaTVBox.EpgButton;
import com.media.RadugaTVBox.RemoveButton;

public class FavoriteProgramViewHolder {
    public ImageView icon;
    public TextView channel;
    public TextView day;
    public TextView description;
    public EpgButton epgButton;
    public RemoveButton removeButton;
}
