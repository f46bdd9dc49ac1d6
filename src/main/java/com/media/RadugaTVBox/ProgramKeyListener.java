/*
 * Key handling for ArchiveDialog's program list, acting only on key-down. Left moves to the
 * previous day. Right moves to the next day, syncs the day list's checked row with the new
 * timestamp, makes the list visible and starts an ArchiveDayListFocusTask thread. Centre or enter
 * plays the selected program through the dialog's activity. While AppUtils.unusedFlag is false,
 * the arrow keys return false, so default handling still sees them; only a successful play returns
 * true.
 */
package com.media.RadugaTVBox;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.media.RadugaTVBox.adapter.DayAdapter;
import com.media.RadugaTVBox.service.Program;

class ProgramKeyListener implements View.OnKeyListener {
    final ArchiveDialog owner;

    ProgramKeyListener(ArchiveDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT: {
                    ArchiveDialog.previousDayOf(owner);

                    if (!AppUtils.unusedFlag)
                    {
                        return false;
                    }
                }
                // falls through

                case KeyEvent.KEYCODE_DPAD_RIGHT: {
                    ArchiveDialog.nextDayOf(owner);
                    DayAdapter adapter = (DayAdapter)ArchiveDialog.getDayList(owner).getAdapter();
                    if (adapter != null) {
                        // The selection's epoch-second timestamp is reduced to the start of its
                        // day by AppUtils.startOfDayFromEpochSeconds and then looked up in the
                        // adapter. A result of -1 means that day has no row, and the list is left
                        // as it is.
                        int dayItemPosition = adapter.findPosition(
                                AppUtils.startOfDayFromEpochSeconds(owner.viewSelection.getTimestamp()).getTime());
                        if (dayItemPosition != -1) {
                            // The row is only rechecked and reselected when it differs from the
                            // current selection.
                            if (ArchiveDialog.getDayList(owner).getSelectedItemPosition() != dayItemPosition) {

                                ArchiveDialog.getDayList(owner).setItemChecked(dayItemPosition, true);
                                ArchiveDialog.getDayList(owner).setSelection(dayItemPosition);
                            }
                        }
                    }

                    // This Handler is bound to the thread delivering the key event and is handed
                    // to the worker thread.
                    final Handler taskHandler = new Handler();
                    final ArchiveDayListFocusTask t = new ArchiveDayListFocusTask(this, taskHandler);
                    new Thread(t).start();

                    // The day list is shown whether or not a matching day row was found.
                    ArchiveDialog.getDayList(owner).setVisibility(View.VISIBLE);

                    if (!AppUtils.unusedFlag)
                    {
                        return false;
                    }
                }
                // falls through

                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER: {
                    // getSelectedItem returns null when nothing is selected, and that value is
                    // passed to playProgram as it is.
                    Program item = (Program)ArchiveDialog.getProgramsList(owner).getSelectedItem();
                    // Without an activity nothing is played, and the key is reported as not
                    // consumed.
                    if(ArchiveDialog.getActivity(owner) != null) {
                        ArchiveDialog.getActivity(owner).playProgram(item, ArchiveDialog.getSelection(owner));

                        return true;
                    }

                    return false;
                }

                default:
                    break;
            }
        }

        return false;
    }
}
