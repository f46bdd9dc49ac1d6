/*
 * Callback that receives a picked channel item together with an integer id.
 */
package com.media.RadugaTVBox;

public interface ChannelPickListener
{
	void onChannelPicked(ChannelItem channel, int id);
}
