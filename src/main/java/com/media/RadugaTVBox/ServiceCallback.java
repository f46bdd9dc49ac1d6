/*
 * Listener contract for being told when a ChannelGuide is added or removed.
 */
package com.media.RadugaTVBox;

import com.media.RadugaTVBox.service.ChannelGuide;

public interface ServiceCallback {

    void onAdded(ChannelGuide channelGuide);

    void onRemoved(ChannelGuide channelGuide);
}
