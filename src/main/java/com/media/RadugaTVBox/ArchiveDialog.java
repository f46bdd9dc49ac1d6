/*
 * Shows a dialog that lists days and, for one channel, the programs of the chosen day, so the user
 * can step between days and pick an archived program. onCreate inflates the layout, fills the day
 * list, wires the listener classes and calls selectChannel, which sizes the window and calls
 * loadDay for the selection's start time. loadDay either reads cached programs from
 * ProgramDatabase or registers this dialog as the AppConfig listener and requests the guide. The
 * reply arrives in onAdded, which may cache it and then passes it to showPrograms. selectedTime
 * holds the day currently loaded, and goToNextDay and goToPreviousDay step from it.
 */
package com.media.RadugaTVBox;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.media.RadugaTVBox.adapter.DayAdapter;
import com.media.RadugaTVBox.adapter.ProgramAdapter;
import com.media.RadugaTVBox.service.AllowedValues;
import com.media.RadugaTVBox.service.AppConfig;
import com.media.RadugaTVBox.service.Channel;
import com.media.RadugaTVBox.service.ChannelGuide;
import com.media.RadugaTVBox.service.Program;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class ArchiveDialog extends AlertDialog implements ServiceCallback {

    /**
     * Channel and program the dialog was opened for; its start time picks the first day loaded and
     * the row that showPrograms checks.
     */
    private TimedChannel selection = null;
    /**
     * Epoch seconds of the day currently loaded; loadDay changes it only when it accepts a day,
     * and the next and previous day steps start from it.
     */
    private long selectedTime = 0;
    /**
     * Built on an empty Channel; its timestamp follows selectedTime and is used only to format the
     * date in the title.
     */
    public TimedChannel viewSelection = null;
    boolean busy = false;
    private ChannelsActivity activity;
    private Context context;
    private ArchiveListView programsList = null;
    private DayInArchiveListView dayList = null;

    /**
     * Static accessors like this one let the separate listener and focus classes reach the
     * dialog's private members.
     */
    static ChannelsActivity getActivity(ArchiveDialog dialog) {
        return dialog.activity;
    }

    /**
     * Builds one Date per 86400 seconds, from the start of the day 1209600 seconds (fourteen days)
     * before now up to and including the start of tomorrow, so with no clock change the list holds
     * 16 days. dayList must already be looked up, as onCreate does before calling this.
     */
    private void setupDays() {
        boolean utilsFlag = AppUtils.unusedFlag;
        long today = AppUtils.startOfDayFromEpochSeconds(System.currentTimeMillis() / 1000L).getTime() / 1000L;
        long dateStart = AppUtils.startOfDayFromEpochSeconds(System.currentTimeMillis() / 1000L - 1209600L).getTime() / 1000L;
        long dateEnd = AppUtils.startOfDayFromEpochSeconds(System.currentTimeMillis() / 1000L + 86400L).getTime() / 1000L;
        ArrayList<Date> dates = new ArrayList<Date>();

        while (dateStart <= dateEnd) {
            dates.add(new Date(dateStart * 1000L));
            dateStart += 86400L;
            if (utilsFlag) {
                return;
            }

            if (utilsFlag) {
                break;
            }
        }
        dayList.setAdapter(new DayAdapter(context, dates));
    }

    /**
     * Takes epoch seconds and does nothing without a selection. A past time that
     * AppUtils.isWithinTwoWeeks rejects only shows a toast and leaves selectedTime unchanged.
     * Future days go to loadUpcomingPrograms, and other days try the local database before the
     * network.
     */
    private void loadDay(long time, boolean future) {
        if (selection != null) {
            long now = System.currentTimeMillis() / 1000L;

            if (time < now && !AppUtils.isWithinTwoWeeks(time)) {
                AppUtils.showSizedToast(context, context.getResources().getString(R.string.no_archive), Toast.LENGTH_SHORT);
            } else {
                this.selectedTime = time;
                viewSelection.setTimestamp(time);
                if (future) {
                    AppConfig.getInstance().loadUpcomingPrograms(selection.getChannelId(), time);
                } else {
                    ProgramDatabase db = new ProgramDatabase(activity).open();
                    // Expired timers are purged, using the current time in seconds, before the
                    // cache is checked.
                    db.deleteOldTimers(System.currentTimeMillis() / 1000L);
                    // Cache hit: the database is closed before the programs are shown, and the
                    // return taken while AppUtils.unusedFlag is false skips the network request
                    // below.
                    if (db.hasProgram(selection.getChannelId(), time)) {
                        ArrayList<Program> programs = db.getChannelPrograms(selection.getChannelId(), time);
                        db.close();
                        this.setPrograms(programs, selection);
                        if (!AppUtils.unusedFlag) {
                            return;
                        }
                    }

                    db.close();
                    // The listener must be set before requestEpg so that the reply reaches
                    // onAdded.
                    AppConfig.getInstance().setListener(this);
                    AppConfig.getInstance().requestEpg(selection.getChannelId(), time);
                }
            }

        }
    }

    static void loadDayOf(ArchiveDialog archiveDialog, long time, boolean future) {
        archiveDialog.loadDay(time, future);
    }

    /**
     * Stops the list's loading state and sets the title, using strings[0] as a format for the date
     * and the channel title, or the date alone without a selection. It then replaces the adapter's
     * programs and checks and scrolls to the first row whose start time equals the selection's.
     */
    private void showPrograms(ArrayList<Program> programs) {
        boolean utilsFlag = AppUtils.unusedFlag;
        programsList.setLoading(false);
        if (this.activity != null) {
            if (this.selection != null) {
                this.setTitle(String.format(strings[0], this.activity.formatDate(this.viewSelection), this.selection.getTitle()));
                if (utilsFlag) {
                    this.setTitle(this.activity.formatDate(this.viewSelection));
                }
            } else {
                this.setTitle(this.activity.formatDate(this.viewSelection));
            }
        }

        busy = false;
        ProgramAdapter adapter = (ProgramAdapter) programsList.getAdapter();
        if (adapter != null) {
            adapter.setPrograms(programs);
            if (this.selection != null) {
                // XOR with true negates: the recording indicator is hidden when the channel has no
                // archive.
                adapter.setHideRecIndicator(this.selection.hasArchive() ^ true);
            }

            adapter.notifyDataSetChanged();

            for (int i = 0; i < adapter.getCount(); ++i) {
                Program program = adapter.getItem(i);
                if (program != null && programs != null && this.selection != null && program.getStartTime() == this.selection.getStartTime()) {
                    programsList.setItemChecked(i, true);
                    programsList.setSelection(i);
                    // The Handler binds to the calling thread's looper, so the task started on the
                    // new thread can post focus changes back to it.
                    Handler handler = new Handler();
                    ArchiveProgramsFocusTask focusTask = new ArchiveProgramsFocusTask(this, handler);
                    Thread thread = new Thread(focusTask);
                    thread.start();

                    if (!utilsFlag) {
                        return;
                    }
                }

                if (utilsFlag) {
                    return;
                }
            }

        }
    }

    static ArchiveListView getProgramsList(ArchiveDialog dialog) {
        return dialog.programsList;
    }

    /**
     * Adds one calendar day to selectedTime in the time zone named by strings[1].
     * Calendar.set(year, month, day) keeps the hour, minute and second, so the result keeps the
     * time of day of selectedTime. For example, with selectedTime one hour after the start of
     * today, the result is 86400 + 3600 seconds after that start, ignoring zone offsets.
     */
    private void goToNextDay() {
        long time = AppUtils.startOfDayLocal(System.currentTimeMillis() / 1000L).getTime() / 1000L;
        long startTime = this.selectedTime;
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone(strings[1]));
        c.setTimeInMillis(startTime * 1000L);
        c.add(Calendar.DATE, 1);
        int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);
        c.set(year, month, dayOfMonth);
        long startFilter = c.getTimeInMillis() / 1000L;
        // Only up to two days ahead of today can be shown
        if (startFilter > 172800L + time) {
            AppUtils.showSizedToast(this.activity,
                    this.activity.getResources().getString(R.string.epg_next_disabled),
                    Toast.LENGTH_LONG);

        } else {
            // Anything strictly after the start of today counts as future, so even a time later
            // today loads upcoming programs rather than the archive.
            loadDay(startFilter, !(startFilter <= time));
        }
    }

    /**
     * Resets selectedTime to the selection's timestamp, or to 0 without one, and copies it into
     * viewSelection. With an activity, the window is set to 60 percent of the display width and
     * anchored to the right. The day is then loaded as a past day.
     */
    private void selectChannel(TimedChannel selection) {
        this.selectedTime = selection != null ? selection.getTimestamp() : 0L;
        this.viewSelection.setTimestamp(this.selectedTime);
        if (this.activity != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = (int) (metrics.widthPixels * 0.6D);
            int height = (int) (metrics.heightPixels * 0.7D);
            WindowManager.LayoutParams p = this.getWindow().getAttributes();
            p.width = width;
            p.gravity = Gravity.RIGHT;
            this.getWindow().setAttributes(p);
        }

        AppConfig.getInstance().setListener(this);
        if (selection != null) {
            loadDay(selection.getStartTime(), false);
        }
    }

    static void nextDayOf(ArchiveDialog archiveDialog) {
        archiveDialog.goToNextDay();
    }

    static void previousDayOf(ArchiveDialog archiveDialog) {
        archiveDialog.goToPreviousDay();
    }

    static TimedChannel getSelection(ArchiveDialog dialog) {
        return dialog.selection;
    }

    /**
     * Mirror of goToNextDay, stepping one calendar day back. There is no lower bound here;
     * loadDay's two-week check turns away days too far back with a toast.
     */
    private void goToPreviousDay() {
        long today = AppUtils.startOfDayLocal(System.currentTimeMillis() / 1000L).getTime() / 1000L;
        long startTime = this.selectedTime;
        Calendar c1 = Calendar.getInstance();
        c1.setTimeZone(TimeZone.getTimeZone(strings[1]));
        c1.setTimeInMillis(startTime * 1000L);
        c1.add(Calendar.DATE, -1);
        int dayOfMonth1 = c1.get(Calendar.DAY_OF_MONTH);
        int month1 = c1.get(Calendar.MONTH);
        int year1 = c1.get(Calendar.YEAR);
        c1.set(year1, month1, dayOfMonth1);
        long startFilter = c1.getTimeInMillis() / 1000L;

        this.loadDay(startFilter, startFilter > today);
    }

    static DayInArchiveListView getDayList(ArchiveDialog dialog) {
        return dialog.dayList;
    }

    /**
     * Decoded once when the class loads: index 0 is the title format, 1 the time zone id and 2 the
     * system service name used in onCreate.
     */
    private static final String[] strings = new String[]{
            decrypt(toKeyChars("")),
            decrypt(toKeyChars("")),
            decrypt(toKeyChars(""))
    };

    // XOR-decodes an obfuscated string constant
    private static String decrypt(char[] chars) {
        int len = chars.length;

        for (int i = 0; len > i; ++i) {
            char c = chars[i];
            switch (i % 5) {
                case 0:
                    c ^= 105;
                    break;
                case 1:
                    c ^= 20;
                    break;
                case 2:
                    c ^= 78;
                    break;
                case 3:
                    c ^= 26;
                    break;
                default:
                    c ^= 83;
            }

            chars[i] = c;
        }

        return new String(chars).intern();
    }

    private static char[] toKeyChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x53;
        }

        return chars;
    }

    /**
     * A null guide shows an internal error. A non-empty server name carries a message:
     * getLanguage's text, or a generic error when empty, is shown, and the dialog closes when
     * AllowedValues accepts the name or the text was empty. EPG replies are cached and shown,
     * EPG_NO_DATABASE replies are only shown, EPG_CURRENT updates the activity's channels, and
     * other types are ignored.
     */
    @Override
    public void onAdded(ChannelGuide data) {
        if (data == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.internal_error), Toast.LENGTH_LONG).show();
        } else {
            boolean skip = false;

            if (!data.getServerName().equals("")) {
                String msg = data.getLanguage();
                if (msg.equals("")) {
                    msg = activity.getResources().getString(R.string.error);
                    skip = true;
                }

                AppUtils.showSizedToast(activity, msg, Toast.LENGTH_LONG);
                if (new AllowedValues().isAllowed(data.getServerName()) || skip) {
                    dismiss();
                    return;
                }
            }

            switch (data.getSourceType()) {
                case EPG:
                case EPG_NO_DATABASE:
                    if (data.getSourceType() == RequestType.EPG) {
                        ProgramDatabase db = new ProgramDatabase(activity).open();
                        long timeStart = this.selectedTime;
                        // For a time-shifted channel, the cache key is the activity's shifted time
                        // rather than selectedTime.
                        if (activity.isTimeShifted(this.selection.getChannelId())) {
                            timeStart = activity.getShiftedTime(this.selection.getChannelId());
                        }

                        db.savePrograms(this.selection.getChannelId(), timeStart, data.getPrograms());
                        db.close();
                    }

                    showPrograms(data.getPrograms());
                    if (AppUtils.unusedFlag) {
                        break;
                    }
                    return;
                case EPG_CURRENT:
                    break;
                default:
                    return;
            }

            if (activity != null) {
                activity.updateChannels(data.getSelectedChannels());
            }
        }
    }

    public void setChannel(TimedChannel selectedItem) {
        this.selection = selectedItem;
        selectChannel(selectedItem);
    }

    /**
     * Also used by loadDay's cache path to show stored programs without a request.
     */
    public void setPrograms(ArrayList<Program> programs, TimedChannel selectedItem) {
        this.selection = selectedItem;
        showPrograms(programs);
    }

    /**
     * Without an activity, the title and window sizing are skipped, and nothing is selected until
     * setChannel.
     */
    public ArchiveDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.selection = null;
        this.selectedTime = 0L;
        this.viewSelection = new TimedChannel(new Channel(), this.selectedTime);
        this.activity = null;
    }

    public ArchiveDialog(Context context, ChannelsActivity activity, TimedChannel selection) {
        super(context);
        this.context = context;
        this.selection = selection;
        this.selectedTime = this.selection != null ? this.selection.getTimestamp() : 0L;
        this.viewSelection = new TimedChannel(new Channel(), this.selectedTime);
        this.activity = activity;
    }

    @Override
    public void onRemoved(ChannelGuide data) {
    }

    public boolean isBusy() {
        return this.busy;
    }

    /**
     * setView and requestWindowFeature must come before super.onCreate, because AlertDialog
     * installs its content there and window features can't be requested after that. The program
     * adapter must be set before selectChannel, since a cache hit calls showPrograms at once and
     * casts the list's adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(strings[2]);
        View parentLayout = inflater.inflate(R.layout.archive_dialog, null);
        setView(parentLayout);

        this.busy = false;
        this.setCancelable(true);
        if (this.selection != null && this.activity != null) {
            this.setTitle(String.format(strings[0], this.activity.formatDate(this.selection), this.selection.getTitle()));
        }

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        AppConfig.getInstance().setListener(this);

        dayList = (DayInArchiveListView) parentLayout.findViewById(R.id.day_list);
        this.setupDays();
        programsList = (ArchiveListView) parentLayout.findViewById(R.id.programs_list);
        ArrayList<Program> programs = new ArrayList<>();
        ProgramAdapter adapter = new ProgramAdapter(context, programs);
        programsList.setAdapter(adapter);
        programsList.setOnItemClickListener(new ProgramItemClickListener(this));
        programsList.setOnKeyListener(new ProgramKeyListener(this));
        dayList.setOnItemClickListener(new DateItemClickListener(this));
        dayList.setOnKeyListener(new DayKeyListener(this));

        selectChannel(this.selection);
    }
}
