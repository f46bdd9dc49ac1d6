/*
 * Supplies a ListView with program-guide rows: one header row, then the entries passed in. A
 * header is a plain ProgramEntry with only its title set, and its adapter position is kept in a
 * sorted set so getItemViewType can tell header rows from entries. getView reuses an
 * EpgViewHolder, hides the description on header rows and, for entries, fills it with start time,
 * end time and description through the static format strings. After hideTimes is called, entry
 * descriptions are no longer rewritten.
 */
package com.media.RadugaTVBox.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.media.RadugaTVBox.AppUtils;
import com.media.RadugaTVBox.R;
import com.media.RadugaTVBox.service.ProgramEntry;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TreeSet;

public class EpgAdapter extends ArrayAdapter<ProgramEntry> {

    private Context context;
    /**
     * Built once by decryptString when the class loads. Index 0 is the pattern for dateFormat, 1
     * is the color string parsed into headerColor, and 2 is the format that receives start, end
     * and description.
     */
    private static final String[] formats = new String[]{
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars(""))
    };
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_COUNT = 2;
    private SimpleDateFormat dateFormat;
    private int headerColor;
    /**
     * Adapter positions of header rows. It must be emptied whenever the items are cleared, as
     * clearItems does, or stale positions would mark ordinary entries as headers.
     */
    private TreeSet<Integer> headerPositions = new TreeSet<>();
    /**
     * Once true, getView leaves an entry's description as it was last set on the recycled view.
     */
    private boolean timesHidden;

    public void hideTimes() {
        timesHidden = true;
    }

    /**
     * XORs each char in place with a key chosen by its index modulo 5. For example, index 7 gives
     * 7 % 5 = 2, so the key is 68. The result is interned.
     */
    private static String decryptString(char[] chars) {
        for (int i = 0, len = chars.length; len > i; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 113;
                    break;
                case 1:
                    key = 19;
                    break;
                case 2:
                    key = 68;
                    break;
                case 3:
                    key = 42;
                    break;
                default:
                    key = 91;
                    break;
            }
            chars[i] = (char) (key ^ chars[i]);
        }
        return new String(chars).intern();
    }

    /**
     * A one-char input is first XORed with 91, the same value as the default key in decryptString.
     * Longer input passes through unchanged.
     */
    private static char[] toXorChars(String enc) {
        char[] chars = enc.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 91);
        }
        return chars;
    }

    /**
     * The header's position is taken as getCount() - 1 right after add, which is correct only
     * because add appends to the end.
     */
    public void addHeader(String headerText) {
        ProgramEntry header = new ProgramEntry();
        header.setProgramTitle(headerText);
        add(header);
        headerPositions.add(getCount() - 1);
    }

    /**
     * Replaces all rows: the header takes position 0 and the entries follow in their list order.
     */
    public void setItems(String headerText, ArrayList<ProgramEntry> entries) {
        boolean debug = ProgramAdapter.debugMode;
        clearItems();
        addHeader(headerText);
        for (ProgramEntry entry : entries) {
            add(entry);
            if (debug) {
                break;
            }
        }
    }

    /**
     * Copies every row, headers included, into a new list. Because debug is tested in the loop
     * condition, the list comes back empty while debugMode is set.
     */
    public ArrayList<ProgramEntry> getItems() {
        boolean debug = ProgramAdapter.debugMode;
        ArrayList<ProgramEntry> items = new ArrayList<>();
        for (int i = 0; i < getCount() && !debug; i++) {
            items.add(getItem(i));
            if (debug) {
                break;
            }
        }
        return items;
    }

    public void clearItems() {
        clear();
        headerPositions.clear();
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    public EpgAdapter(Context context, String headerText, ArrayList<ProgramEntry> entries) {
        super(context, R.layout.epg_short_list_item);
        this.context = context;
        this.headerColor = Color.parseColor(formats[1]);
        this.timesHidden = false;
        this.dateFormat = new SimpleDateFormat(formats[0]);
        setItems(headerText, entries);
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types make the ListView recycle header views and entry views separately.
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        return headerPositions.contains(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        boolean debug = ProgramAdapter.debugMode;
        int type = getItemViewType(position);
        EpgViewHolder holder;
        // A view that is null or tagged with another holder type is inflated fresh, so a holder is
        // always present below.
        if (convertView == null || !(convertView.getTag() instanceof EpgViewHolder)) {
            holder = new EpgViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.epg_short_list_item, null);
            holder.description = (TextView) convertView.findViewById(R.id.description);
            convertView.setTag(holder);
        } else {
            holder = (EpgViewHolder) convertView.getTag();
        }
        ProgramEntry entry = getItem(position);
        if (entry != null) {
            switch (type) {
                case TYPE_ITEM:
                    break;
                // Header rows only hide the description and return. The default branch is not
                // reached, because getItemViewType returns only these two types.
                case TYPE_HEADER:
                    if (holder.description != null) {
                        holder.description.setVisibility(View.GONE);
                        if (debug) {
                            break;
                        }
                    }
                    return convertView;
                default:
                    return convertView;
            }
            if (!timesHidden) {
                String text = "";
                if (holder.description != null) {
                    // Times are in seconds, and if either one is 0 the text stays empty. For
                    // example, a start of 1000 with an offset of 3600000 ms gives a Date at 1000 *
                    // 1000 + 3600000 = 4600000 ms.
                    if (entry.getStartTime() != 0 && entry.getEndTime() != 0) {
                        int serverOffset = AppUtils.getServerOffsetMillis();
                        Date startDate = new Date(entry.getStartTime() * 1000L + serverOffset);
                        Date endDate = new Date(entry.getEndTime() * 1000L + serverOffset);
                        text = String.format(formats[2],
                                dateFormat.format(startDate),
                                dateFormat.format(endDate),
                                entry.getProgramDescription());
                    }
                }
                if (holder.description != null) {
                    holder.description.setText("");
                    holder.description.setText(text);
                }
            }
        }
        return convertView;
    }
}
