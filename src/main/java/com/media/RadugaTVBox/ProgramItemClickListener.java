/*
 * A click listener for the archive dialog's program list. It takes the Program at the clicked
 * position from the list's ProgramAdapter and passes it to the activity's onProgramSelected. A
 * missing adapter or activity makes the click do nothing.
 */
package com.media.RadugaTVBox;

import android.view.View;
import android.widget.AdapterView;

import com.media.RadugaTVBox.adapter.ProgramAdapter;
import com.media.RadugaTVBox.service.Program;

class ProgramItemClickListener implements AdapterView.OnItemClickListener {
    final ArchiveDialog controller;

    ProgramItemClickListener(ArchiveDialog mediaController) {
        this.controller = mediaController;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        ProgramAdapter adapter = (ProgramAdapter) ArchiveDialog.getProgramsList(this.controller).getAdapter();
        if (adapter != null) {
            Program program = adapter.getItem(pos);
            if (ArchiveDialog.getActivity(this.controller) != null) {
                ArchiveDialog.getActivity(this.controller).onProgramSelected(program);
            }
        }
    }
}
