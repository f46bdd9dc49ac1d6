/*
 * Handles a tap in ArchiveDialog's day list. When the tapped row is not already the selected one,
 * its Date is converted to epoch seconds and handed to ArchiveDialog.loadDayOf.
 */
package com.media.RadugaTVBox;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.Calendar;
import java.util.Date;

class DateItemClickListener implements AdapterView.OnItemClickListener {
    final ArchiveDialog owner;

    DateItemClickListener(ArchiveDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (ArchiveDialog.getDayList(owner).getSelectedItemPosition() != position) {
            ListAdapter adapter = ArchiveDialog.getDayList(owner).getAdapter();
            Date date = (Date) adapter.getItem(position);

            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(date.getTime());

            int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
            int month = c.get(Calendar.MONTH);
            int year = c.get(Calendar.YEAR);

            // set(year, month, day) leaves the hour, minute, second and millisecond fields as they
            // came from the Date.
            c.set(year, month, dayOfMonth);

            // Dividing milliseconds by 1000 truncates to whole epoch seconds, the unit loadDayOf
            // receives; e.g. 90500 ms becomes 90.
            long timestamp = c.getTimeInMillis() / 1000;
            ArchiveDialog.loadDayOf(owner, timestamp, false);
        }
    }
}
