/*
 * Pairs a Channel with a mutable timestamp. Every getter except the timestamp ones reads the
 * wrapped channel at call time, so changes to that channel show through; the channel itself is
 * fixed after construction.
 */
package com.media.RadugaTVBox;

import com.media.RadugaTVBox.service.Channel;

public class TimedChannel
{
    private Channel channel;
    private long timestamp;

    /**
     * Neither argument is checked; a null channel fails on the first delegating call.
     */
    public TimedChannel(Channel channel, long timestamp)
    {
        this.channel = channel;
        this.timestamp = timestamp;
    }

    public String getDisplayName()
    {
        return channel.getDisplayName();
    }

    public String getTitle()
    {
        return channel.getTitle();
    }

    public String getEpgChannelId()
    {
        return channel.getEpgChannelId();
    }

    public long getStartTime()
    {
        return channel.getStartTime();
    }

    public int getBackgroundColor()
    {
        return channel.getBackgroundColor();
    }

    public long getEndTime()
    {
        return channel.getEndTime();
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    public int getChannelId()
    {
        return channel.getId();
    }

    public boolean isProtected()
    {
        return channel.isProtected();
    }

    public boolean hasArchive()
    {
        return channel.hasArchive();
    }

    /**
     * Always the opposite of hasArchive().
     */
    public boolean hasNoArchive()
    {
        return !channel.hasArchive();
    }
}
