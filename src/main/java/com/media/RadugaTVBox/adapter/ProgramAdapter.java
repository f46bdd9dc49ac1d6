/*
 * Lists a channel's programs as schedule rows. Each program is identified by its start time in
 * seconds: setPrograms records each position's start time in positionToId, and indexOfId,
 * findProgramById and selectProgram all compare against getStartTime. getView shows the start time
 * shifted by the server offset, the alternative title, a recording indicator for programs that
 * have already begun, and a highlight color on the row matching selectedProgram. The static
 * debugMode is read by the other adapters in this package, and each constructor call flips it when
 * ChannelsActivity.debugLevel is nonzero.
 */
package com.media.RadugaTVBox.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.media.RadugaTVBox.AppUtils;
import com.media.RadugaTVBox.ChannelsActivity;
import com.media.RadugaTVBox.R;
import com.media.RadugaTVBox.TextAppearanceDrawable;
import com.media.RadugaTVBox.service.ChannelGuide;
import com.media.RadugaTVBox.service.Program;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.TimeZone;

public class ProgramAdapter extends ArrayAdapter<Program> {

    /**
     * Built by decryptString when the class loads. Index 0 is the time pattern, 1 the time zone
     * id, 2 and 3 the drawable colors (2 is also textColor), 4 the day pattern, 5 the highlight
     * color, 6 the current color, 7 the time-text format and 8 the system feature name checked in
     * getView.
     */
    private static final String[] formats = new String[]{
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars(""))
    };
    // Shared by the adapters in this package; while set, their loops stop after the first pass.
    public static boolean debugMode = false;

    private Context context;
    private TimeZone timeZone;
    private Calendar calendar;
    private SimpleDateFormat timeFormat;

    private boolean hideRecIndicator;
    /**
     * Maps adapter position to program start time. setPrograms replaces the whole map, so entries
     * made with putIdAt do not survive a reload.
     */
    private HashMap<Integer, Long> positionToId;
    /**
     * -1 means no row is highlighted.
     */
    private int highlightedPosition;
    private Program selectedProgram;
    private SimpleDateFormat dayFormat;
    private int textColor;
    /**
     * Index 0 holds the normal name drawable and index 1 the selected one.
     */
    private Drawable[] backgrounds;
    private int currentColor;
    private int highlightColor;

    /**
     * Same scheme as in the other adapters, with keys 112, 81, 13, 25 and 40 chosen by index
     * modulo 5.
     */
    private static String decryptString(char[] chars) {
        for (int i = 0, len = chars.length; len > i; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 112;
                    break;
                case 1:
                    key = 81;
                    break;
                case 2:
                    key = 13;
                    break;
                case 3:
                    key = 25;
                    break;
                default:
                    key = 40;
                    break;
            }
            chars[i] = (char) (key ^ chars[i]);
        }
        return new String(chars).intern();
    }

    /**
     * A one-char input is first XORed with 40; longer input is unchanged.
     */
    private static char[] toXorChars(String enc) {
        char[] chars = enc.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 40);
        }
        return chars;
    }

    /**
     * Returns the position of the program whose start and end both equal the arguments, or -1. For
     * example, with slots (100,200) and (200,300), indexOfSlot(200, 300) returns 1.
     */
    public int indexOfSlot(int startTime, int endTime) {
        boolean debug = debugMode;
        int result = -1;
        for (int i = 0; i < getCount(); i++) {
            Program program = getItem(i);
            int programStart = program.getStartTime();
            if (debug) {
                result = programStart;
                break;
            }
            if (programStart == startTime && program.getEndTime() == endTime) {
                return i;
            }
        }
        return result;
    }

    /**
     * Unboxes the stored Long, so a position never stored throws NullPointerException.
     */
    public long getIdAt(int position) {
        return positionToId.get(position);
    }

    /**
     * A linear scan in which the id is a start time. It returns the first program starting at that
     * second, or null.
     */
    public Program findProgramById(long id) {
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).getStartTime() == id) {
                return getItem(i);
            }
        }
        return null;
    }

    public ProgramAdapter(Context context, ArrayList<Program> programs) {
        super(context, R.layout.archive_item);
        this.context = context;
        // The calendar and both formatters use the zone named by formats[1], while timeZone keeps
        // the device default.
        this.calendar = new GregorianCalendar(TimeZone.getTimeZone(formats[1]));
        this.timeFormat = new SimpleDateFormat(formats[0]);
        this.timeFormat.setTimeZone(TimeZone.getTimeZone(formats[1]));
        this.dayFormat = new SimpleDateFormat(formats[4]);
        this.dayFormat.setCalendar(calendar);
        this.timeZone = TimeZone.getDefault();
        this.selectedProgram = null;
        this.backgrounds = new Drawable[2];
        TextAppearanceDrawable nameDrawable = new TextAppearanceDrawable(this.context);
        nameDrawable.setText("");
        nameDrawable.setColor(Color.parseColor(formats[2]));
        nameDrawable.setAlignment(Layout.Alignment.ALIGN_CENTER);
        TextAppearanceDrawable selectedNameDrawable = new TextAppearanceDrawable(this.context);
        selectedNameDrawable.setText("");
        selectedNameDrawable.setColor(Color.parseColor(formats[3]));
        selectedNameDrawable.setAlignment(Layout.Alignment.ALIGN_CENTER);
        this.backgrounds[0] = nameDrawable;
        this.backgrounds[1] = selectedNameDrawable;
        setPrograms(programs);
        // This toggles the shared flag, so two adapters built with a nonzero debug level leave it
        // at its earlier value.
        if (ChannelsActivity.debugLevel != 0) {
            debugMode = !debugMode;
        }
    }

    public void clearSelectedProgram() {
        selectedProgram = null;
    }

    public void putIdAt(int position, long id) {
        positionToId.put(position, id);
    }

    public void setChannelInfo(ChannelGuide channelGuide) {
        setPrograms(channelGuide.getPrograms());
    }

    /**
     * Resets the selection, the highlight and the rec-indicator flag, and reloads the colors.
     * While adding, it records position i as programs[i].getStartTime().
     */
    public void setPrograms(ArrayList<Program> programs) {
        boolean debug = debugMode;
        clear();
        clearSelectedProgram();
        positionToId = new HashMap<>();
        hideRecIndicator = false;
        highlightedPosition = -1;
        textColor = Color.parseColor(formats[2]);
        currentColor = Color.parseColor(formats[6]);
        highlightColor = Color.parseColor(formats[5]);
        int index = 0;
        while (index < programs.size()) {
            Program program = programs.get(index);
            add(program);
            putIdAt(index, program.getStartTime());
            if (debug) {
                break;
            }
            index++;
        }
    }

    public void setHideRecIndicator(boolean hide) {
        this.hideRecIndicator = hide;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    /**
     * The same lookup as findProgramById, but it returns the position, or -1 when no program
     * matches.
     */
    public int indexOfId(int id) {
        boolean debug = debugMode;
        int result = -1;
        for (int i = 0; i < getCount(); i++) {
            int programStart = getItem(i).getStartTime();
            if (debug) {
                result = programStart;
                break;
            }
            if (programStart == id) {
                return i;
            }
        }
        return result;
    }

    /**
     * Tests each program over the half-open span [start, end). With programs 100-200 and 200-300,
     * a timestamp of 200 returns the second.
     */
    public Program findProgramAt(long timestamp) {
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).getStartTime() <= timestamp && timestamp < getItem(i).getEndTime()) {
                return getItem(i);
            }
        }
        return null;
    }

    public void resetHighlight() {
        highlightedPosition = -1;
    }

    public void setHighlightedPosition(int position) {
        highlightedPosition = position;
    }

    /**
     * The selection is cleared first, so an id with no match leaves nothing selected.
     */
    public void selectProgram(long programId) {
        boolean debug = debugMode;
        clearSelectedProgram();
        int index = 0;
        while (index < getCount()) {
            Program program = getItem(index);
            if (program.getStartTime() == programId) {
                selectedProgram = program;
                if (!debug) {
                    return;
                }
            }
            index++;
            if (debug) {
                break;
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        boolean debug = debugMode;
        ProgramItemHolder holder;
        if (convertView != null && convertView.getTag() instanceof ProgramItemHolder) {
            holder = (ProgramItemHolder) convertView.getTag();
        } else {
            holder = new ProgramItemHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.archive_item, null);
            holder.recInfo = convertView.findViewById(R.id.program_rec_info);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.description = (TextView) convertView.findViewById(R.id.description);
            convertView.setTag(holder);
        }
        Program program = getItem(position);
        if (program != null) {
            // When the device reports the feature named by formats[8], time and description text
            // are forced to white; otherwise they keep the layout's colors.
            if (context.getPackageManager().hasSystemFeature(formats[8])) {
                if (holder.time != null) {
                    holder.time.setTextColor(Color.WHITE);
                }
                if (holder.description != null) {
                    holder.description.setTextColor(Color.WHITE);
                }
            }
            // Matching uses isSameAs. Other rows have their background cleared so a recycled view
            // does not carry an earlier highlight.
            if (selectedProgram != null && program.isSameAs(selectedProgram)) {
                convertView.setBackgroundColor(highlightColor);
            } else {
                convertView.setBackground(null);
            }
            recInfoBlock:
            if (holder.recInfo != null) {
                // hideRecIndicator takes priority and skips the time check.
                if (hideRecIndicator) {
                    holder.recInfo.setVisibility(View.INVISIBLE);
                    if (!debug) {
                        break recInfoBlock;
                    }
                }
                // Compares the current time in seconds with the start. For example, start 1000 and
                // now 1001 shows the indicator; now 1000 hides it.
                if (System.currentTimeMillis() / 1000 > program.getStartTime()) {
                    holder.recInfo.setVisibility(View.VISIBLE);
                    if (debug) {
                        holder.recInfo.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.recInfo.setVisibility(View.INVISIBLE);
                }
            }
            if (holder.time != null) {
                int serverOffset = AppUtils.getServerOffsetMillis();
                Date startDate = new Date(program.getStartTime() * 1000L + serverOffset);
                // This formatter is created on every bind and is not given timeFormat's zone, so
                // it formats in the device default zone.
                SimpleDateFormat sdf = new SimpleDateFormat(formats[0]);
                String timeText = String.format(formats[7], sdf.format(startDate));
                holder.time.setText(timeText);
            }
            if (holder.description != null) {
                holder.description.setText(program.getTitleAlt());
            }
        }
        return convertView;
    }
}
