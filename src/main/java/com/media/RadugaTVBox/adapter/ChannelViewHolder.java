/*
 * Public fields for the child views of one channel list row: texts, cover image, favourite mark,
 * progress and audio-track icon. All of them stay null until adapter code assigns them.
 */
package com.media.RadugaTVBox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ChannelViewHolder {
    public TextView titleView;
    public TextView descriptionView;
    public TextView timeView;
    public TextView separatorView;
    public ImageView coverView;
    public View favoriteView;
    public View progressContainer;
    public ProgressBar progressBar;
    public ImageView audioTracksIcon;
}
