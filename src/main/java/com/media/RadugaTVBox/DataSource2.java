package com.media.RadugaTVBox;

public interface DataSource2 {
    public int getCount();
    public ChannelItem getItem(int position);
}
