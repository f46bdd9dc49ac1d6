/*
 * Wraps a list of Date values for a single-choice list and replaces each row's default text with
 * the full-style localized date in UTC; findPosition maps a start time in ms back to its row.
 */
package com.media.RadugaTVBox.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.text.DateFormat;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

// One row a day of the archive dialog's day list.
public class DayAdapter extends ArrayAdapter<Date> {

    /**
     * One formatter serves every getView call of this adapter; DateFormat is not thread-safe, so
     * this relies on getView running on a single thread.
     */
    private final DateFormat dayFormat = DateFormat.getDateInstance(DateFormat.FULL);

    public DayAdapter(Context context, ArrayList<Date> days) {
        super(context, android.R.layout.simple_list_item_single_choice, days);
        // the days are UTC midnights (ArchiveDialog.setupDays)
        dayFormat.setTimeZone(TimeZone.getTimeZone(ZoneOffset.UTC));
    }

    // Position of the day that starts at the given time in ms, or -1
    public int findPosition(long millis) {
        // Linear scan with exact equality: a time even 1 ms off a day's start returns -1, and when
        // days repeat the first match wins.
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).getTime() == millis) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates or reuses the row TextView and writes the Date's toString();
        // that text is then replaced by the formatted day.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(dayFormat.format(getItem(position)));
        return view;
    }
}
