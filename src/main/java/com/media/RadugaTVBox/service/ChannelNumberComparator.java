/*
 * Comparator that orders channels by ascending number using Integer.compareTo, so number 3 sorts
 * before number 7.
 */
package com.media.RadugaTVBox.service;

import java.util.Comparator;

public class ChannelNumberComparator implements Comparator<Channel> {
    final ChannelGuide channelGuide;

    public ChannelNumberComparator(ChannelGuide channelGuide) {
        this.channelGuide = channelGuide;
    }

    @Override
    public int compare(Channel obj1, Channel obj2) {
        Integer num1 = obj1.getNumber();
        Integer num2 = obj2.getNumber();
        return num1.compareTo(num2);
    }
}
