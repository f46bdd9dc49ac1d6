package com.media.RadugaTVBox;

class ListFocusRunnable implements Runnable
{
    final ChannelsListViewRefresher owner;

    ListFocusRunnable(ChannelsListViewRefresher owner)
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
