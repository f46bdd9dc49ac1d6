/*
 * Gives focus to the owner's list view, then notifies the activity tied to that list through
 * onListFocused.
 */
package com.media.RadugaTVBox;

class ListFocusRunnable implements Runnable
{
    final ListFocusPoster owner;

    ListFocusRunnable(ListFocusPoster owner)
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
