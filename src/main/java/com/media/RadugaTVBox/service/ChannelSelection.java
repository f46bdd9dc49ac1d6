/*
 * Holds one pending channel-and-program choice in a single instance created lazily by getInstance,
 * and later plays it through a registered ChannelsActivity. A caller stores the choice with
 * setSelection and registers the activity with setChannelsActivity, and playIfSelected then starts
 * playback if both values are set and clears the choice.
 */
package com.media.RadugaTVBox.service;

import com.media.RadugaTVBox.ChannelsActivity;
import com.media.RadugaTVBox.RequestType;

public class ChannelSelection {
    private static ChannelSelection instance = null;
    private ChannelsActivity channelsActivity = null;
    private int channelId;
    private long programId;

    ChannelSelection() {
        reset();
    }

    public static ChannelSelection getInstance() {
        if (instance == null) {
            instance = new ChannelSelection();
        }
        return instance;
    }

    /**
     * -1 and 0 are the "nothing selected" markers that playIfSelected tests for.
     */
    public void reset() {
        channelId = -1;
        programId = 0L;
    }

    public void setSelection(int ch, long prog) {
        channelId = ch;
        programId = prog;
    }

    public void setChannelsActivity(ChannelsActivity ca) {
        channelsActivity = ca;
    }

    /**
     * Does nothing, and keeps the selection, when no activity is registered or mode is URL_RADIO.
     * Otherwise it clears the selection afterwards even when the selection was incomplete and
     * nothing played. The offset passed is the activity's base plus its delta.
     */
    public void playIfSelected(boolean allowExoPlayer, RequestType mode) {
        if (channelsActivity != null && mode != RequestType.URL_RADIO) {
            if ((channelId != -1) && (programId != 0)) {
                channelsActivity.playChannel(channelId, programId, channelsActivity.getOffsetBase() + channelsActivity.getOffsetDelta(), allowExoPlayer, mode);
            }
            reset();
        }
    }
}
