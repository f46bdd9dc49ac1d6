/*
 * Requests focus for the owner's list view first, then tells the activity found for that list that
 * the list is focused.
 */
package com.media.RadugaTVBox;

class ChannelListFocusRunnable implements Runnable
{
    final ChannelsListRunnable owner;

    ChannelListFocusRunnable(ChannelsListRunnable owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void run()
    {
        owner.listView.requestFocus();
        ChannelsListView.getActivity(owner.listView).onListFocused();
    }
}
