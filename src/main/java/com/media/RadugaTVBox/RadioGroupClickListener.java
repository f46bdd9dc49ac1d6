/*
 * On click, reads the checked button id from the dialog's track group, -1 when none is checked,
 * and passes it with the dialog's track info to onTrackSelected.
 */
package com.media.RadugaTVBox;

import android.view.View;

class RadioGroupClickListener implements View.OnClickListener {
    private final AudioTrackDialog dialog;

    RadioGroupClickListener(AudioTrackDialog audioTrackDialog) {
        this.dialog = audioTrackDialog;
    }

    @Override
    public void onClick(View view) {
        int checkedId = AudioTrackDialog.getTrackGroup(this.dialog).getCheckedRadioButtonId();
        this.dialog.onTrackSelected(AudioTrackDialog.getTrackInfo(this.dialog), checkedId);
    }
}
