/*
 * Four selection values tied to an activity, all starting at zero. isComplete is true only once
 * the channel, program and stream indexes and the timestamp are all non-zero.
 */
package com.media.RadugaTVBox;

class SelectionState
{
    final ChannelsActivity activity;
    public int channelIndex;
    public int programIndex;
    public int streamIndex;
    public long timestamp;
    
    public SelectionState(ChannelsActivity activity)
    {
        this.activity = activity;
        channelIndex = 0;
        programIndex = 0;
        streamIndex = 0;
        timestamp = 0;
    }
    
    public boolean isComplete()
    {
        return channelIndex != 0 && programIndex != 0 && streamIndex != 0 && timestamp != 0;
    }
}
