package com.media.RadugaTVBox.service;

import java.util.Comparator;

class ChannelComparator implements Comparator<Channel> {
    final ChannelGroup owner;

    ChannelComparator(ChannelGroup group) {
        this.owner = group;
    }

    @Override
    public int compare(Channel c1, Channel c2) {
        return c1.getTextColor() == c2.getTextColor() ? 0 : c1.getTextColor() < c2.getTextColor() ? -1 : 1;
    }
}
