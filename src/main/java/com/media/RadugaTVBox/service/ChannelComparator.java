/*
 * Orders channels ascending by number, so 3 against 7 gives -1 and equal numbers give 0.
 */
package com.media.RadugaTVBox.service;

import java.util.Comparator;

class ChannelComparator implements Comparator<Channel> {
    final ChannelGroup owner;

    ChannelComparator(ChannelGroup group) {
        this.owner = group;
    }

    @Override
    public int compare(Channel c1, Channel c2) {
        return c1.getNumber() == c2.getNumber() ? 0 : c1.getNumber() < c2.getNumber() ? -1 : 1;
    }
}
