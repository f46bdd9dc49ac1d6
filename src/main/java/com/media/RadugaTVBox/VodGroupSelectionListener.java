/*
 * Item-selected listener for the VOD group spinner: it asks ChannelsActivity to load the chosen
 * group's id, unless the activity's ignore flag is set, in which case that one selection is
 * dropped and the flag is cleared.
 */
package com.media.RadugaTVBox;

import android.view.View;
import android.widget.AdapterView;

import com.media.RadugaTVBox.service.AppConfig;
import com.media.RadugaTVBox.service.IdNamePair;

public class VodGroupSelectionListener implements AdapterView.OnItemSelectedListener {
    private AppConfig source;
    private ChannelsActivity owner;
    final ChannelsActivity activity;

    public VodGroupSelectionListener(ChannelsActivity activity, ChannelsActivity owner, AppConfig source) {
        this.activity = activity;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        boolean unusedFlag = AppUtils.unusedFlag;
        // An ignored selection goes straight to clearing the flag, so each time the flag is set
        // only one selection is swallowed.
        if (!ChannelsActivity.isSelectionIgnored(activity)) {
            IdNamePair item = (IdNamePair) adapterView.getItemAtPosition(position);
            // A null item or a blocked selection loads nothing but still counts as handled.
            if (item != null && !ChannelsActivity.isSelectionBlocked(activity)) {
                ChannelsActivity.selectVodGroup(activity, item.getId());
            }
            // With AppUtils.unusedFlag false the handled path returns here; with it true, control
            // falls through to the reset, which writes false to a flag that is already false.
            if (!unusedFlag) {
                return;
            }
        }
        ChannelsActivity.setSelectionIgnored(activity, false);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
