/*
 * Handles remote keys on the archive day list, but only on key-down, so each press acts once. The
 * matching key-up falls to the final false and is not consumed.
 */
package com.media.RadugaTVBox;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import java.util.Date;

/** Keys on the archive's day list: OK loads the selected day, then OK or LEFT hides the list and focuses the programmes. */
class DayKeyListener implements View.OnKeyListener {
    final ArchiveDialog archiveDialog;

    DayKeyListener(ArchiveDialog archiveDialog) {
        this.archiveDialog = archiveDialog;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    // The selection is null when nothing is selected, for example when the list is
                    // empty. Then no day is loaded, but the fall-through below still hides the
                    // list.
                    Date day = (Date) ArchiveDialog.getDayList(archiveDialog).getSelectedItem();
                    if (day != null) {
                        // Converts the Date's milliseconds to whole seconds: 86,400,000 ms becomes
                        // 86400.
                        ArchiveDialog.loadDayOf(archiveDialog, day.getTime() / 1000L, false);
                    }
                    // falls through
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    ArchiveDialog.getDayList(archiveDialog).setVisibility(View.GONE);
                    // The Handler is created here on the key-handling thread, so anything the
                    // poster sends through it runs back on that thread.
                    new Thread(new ProgramsFocusPoster(this, new Handler())).start();
                    return true;
                default:
                    break;
            }
        }
        return false;
    }
}
