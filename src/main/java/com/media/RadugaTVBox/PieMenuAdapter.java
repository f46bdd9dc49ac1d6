/*
 * Minimal data source for the pie menu: an item count and the ChannelItem at a position.
 */
package com.media.RadugaTVBox;

public interface PieMenuAdapter {
    public int getCount();
    public ChannelItem getItem(int position);
}
