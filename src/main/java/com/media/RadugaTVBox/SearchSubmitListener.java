/*
 * Dialog handler that turns the search field's text into a VOD search. AppUtils cleans the text,
 * and a query longer than two characters is saved as a search. The activity's group is then set to
 * VOD_SEARCH, and page 1 of that group is requested from the service with the query.
 */
package com.media.RadugaTVBox;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

class SearchSubmitListener implements android.content.DialogInterface.OnClickListener
{
    final ChannelsActivity activity;
    final EditText searchField;

    SearchSubmitListener(ChannelsActivity activity, EditText searchField)
    {
        this.activity = activity;
        this.searchField = searchField;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        boolean unusedFlag = AppUtils.unusedFlag;
        String query = AppUtils.cleanText(searchField.getText().toString());
        if (query != "")
        {
            // A cleaned query of 0 to 2 characters gets the short-search toast instead: "abc"
            // searches, "ab" does not.
            if (query.length() > 2)
            {
                AppUtils.saveVodSearch(activity, query);
                // The group is set before the request, because the request reads it back through
                // getCurrentGroup.
                ChannelsActivity.setCurrentGroup(activity, ChannelsActivity.VOD_SEARCH);
                ChannelsActivity.getService(activity).requestVodMoviesGenre(ChannelsActivity.getCurrentGroup(activity), 1, query);
                if (!unusedFlag)
                    return;
            }
            AppUtils.showSizedToast(activity, activity.getResources().getString(R.string.search_string_short), Toast.LENGTH_LONG);
            if (!unusedFlag)
                return;
        }
        AppUtils.showSizedToast(activity, activity.getResources().getString(R.string.search_string_short), Toast.LENGTH_LONG);
    }
}
