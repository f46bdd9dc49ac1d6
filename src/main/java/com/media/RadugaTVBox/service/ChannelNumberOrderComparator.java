/*
 * Comparator that orders channels by ascending number, returning 0 for equal numbers and -1 or 1
 * otherwise.
 */
package com.media.RadugaTVBox.service;

import java.util.Comparator;

class ChannelNumberOrderComparator implements Comparator<Channel> {
    final ChannelGuide channelGuide;

    ChannelNumberOrderComparator(ChannelGuide channelGuide) {
        this.channelGuide = channelGuide;
    }

    @Override
    public int compare(Channel obj1, Channel obj2) {
        if (obj1.getNumber() == obj2.getNumber()) return 0;
        return (obj1.getNumber() < obj2.getNumber()) ? -1 : 1;
    }
}
