/*
 * Opens the group stored as the category view's Integer tag. showChannelInfo sets that tag, so
 * before any channel info has been shown the tag is null and a click does nothing.
 */
package com.media.RadugaTVBox;

import android.view.View;

class CategoryClickListener implements View.OnClickListener
{
    final ChannelsActivity activity;

    CategoryClickListener(ChannelsActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view)
    {
        if (ChannelsActivity.getCategoryView(activity).getTag() != null)
        {
            int categoryId = ((Integer) ChannelsActivity.getCategoryView(activity).getTag()).intValue();
            activity.openGroup(categoryId);
        }
    }
}
