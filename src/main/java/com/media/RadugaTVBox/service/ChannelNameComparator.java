/*
 * Orders channels by their image path, alphabetically and ignoring case.
 */
package com.media.RadugaTVBox.service;

import java.util.Comparator;

class ChannelNameComparator implements Comparator<Channel> {
    final ChannelGuide owner;

    /**
     * Private, so instances can only be created from within this class; the stored guide is not
     * consulted by compare.
     */
    private ChannelNameComparator(ChannelGuide guide) {
        owner = guide;
    }

    @Override
    public int compare(Channel lhs, Channel rhs) {
        return lhs.getImagePath().compareToIgnoreCase(rhs.getImagePath());
    }
}
