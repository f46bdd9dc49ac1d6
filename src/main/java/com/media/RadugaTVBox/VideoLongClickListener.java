/*
 * Handles a long press by fetching the item at that position from the activity's video list and
 * passing it to onVideoLongClick; a null item returns false, leaving the press unconsumed.
 */
package com.media.RadugaTVBox;

import android.view.View;
import android.widget.AdapterView;

import com.media.RadugaTVBox.service.Video;

class VideoLongClickListener implements android.widget.AdapterView.OnItemLongClickListener {
    final ChannelsActivity activity;

    VideoLongClickListener(ChannelsActivity channelsactivity) {

        super();
        activity = channelsactivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int pos, long id) {
        // The item must be a Video, or the cast throws.
        Video video = (Video)ChannelsActivity.getVideoList(activity).getItemAtPosition(pos);

        boolean rcode = false;

        if(video != null)
        {
            ChannelsActivity.onVideoLongClick(activity,video);
            rcode = true;
        }


        return rcode;
    }
}
