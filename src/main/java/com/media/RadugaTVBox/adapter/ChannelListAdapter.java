package com.media.RadugaTVBox.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.media.RadugaTVBox.AppUtils;
import com.media.RadugaTVBox.ChannelsActivity;
import com.media.RadugaTVBox.GradientFillDrawable;
import com.media.RadugaTVBox.ListItemInfo;
import com.media.RadugaTVBox.R;
import com.media.RadugaTVBox.service.AppConfig;
import com.media.RadugaTVBox.service.Channel;
import com.media.RadugaTVBox.service.Program;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.TreeSet;

public class ChannelListAdapter extends ArrayAdapter<Channel> {

    private static final int TYPE_CHANNEL = 0;
    private static final int TYPE_SEPARATOR = 1;
    private static final int TYPE_OTHER = 2;

    private static final String[] strings = {
            decodeChars(prepareChars("")),
            decodeChars(prepareChars("")),
            decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
            decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars(""))
    };

    private Context context;
    private TreeSet<Integer> separatorPositions = new TreeSet<Integer>();
    private boolean detailsHidden;
    private boolean hideTimeInfo;
    private boolean compactTitles = false;
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat timeFormat;
    private SimpleDateFormat endTimeFormat;
    private SimpleDateFormat shortTimeFormat;
    private String minuteSuffix;
    private GradientFillDrawable plainBackground;
    private GradientFillDrawable separatorBackground;
    private TimeZone timeZone;
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .resetViewBeforeLoading().cacheInMemory().cacheOnDisc()
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();

    /**
     * Decodes an array of characters using XOR operation with a cyclic key
     */
    private static String decodeChars(char[] encodedChars) {
        // XOR each char with a key that cycles every five chars
        for (int i = 0,
             length = encodedChars.length;
             length > i;
             i++) {
            char currentChar = encodedChars[i];
            int keyValue;

            switch (i % 5) {  // Cycle through 5 different keys
                case 0:
                    keyValue = '\u0012';  // 18
                    break;
                case 1:
                    keyValue = 'r';       // 114
                    break;
                case 2:
                    keyValue = 'F';       // 70
                    break;
                case 3:
                    keyValue = '\u0001';  // 1
                    break;
                default:
                    keyValue = 3;
            }
            encodedChars[i] = (char) (currentChar ^ keyValue);
        }
        return new String(encodedChars).intern();
    }

    /**
     * Prepares a character array for decoding
     */
    private static char[] prepareChars(String input) {
        char[] charArray = input.toCharArray();
        if (charArray.length == 1) {
            charArray[0] ^= 3;
        }
        return charArray;
    }

    public int findPositionById(int targetChannelId) {
        final boolean debug = ProgramAdapter.debugMode;
        int position = 0;
        int totalItems = getCount();

        while (position < totalItems) {
            int itemType = getItemViewType(position);
            if (!debug) {
                if (itemType == TYPE_CHANNEL) {
                    Channel channel = getItem(position);
                    if (channel.getId() == targetChannelId || debug) {
                        return position;
                    }
                }
                position++;
            } else {
                position = itemType;
                break;
            }
        }
        return position;
    }

    // Update channel without changing its position
    public int updateChannel(Channel updatedChannel) {
        final boolean debug = ProgramAdapter.debugMode;
        int position = 0;
        int totalItems = getCount();
        int foundPosition = -1;

        while (position < totalItems) {
            int itemType = getItemViewType(position);

            if (debug) {
                foundPosition = itemType;
                break;
            }

            if (itemType == TYPE_CHANNEL) {
                Channel existingChannel = getItem(position);
                if (existingChannel.getId() == updatedChannel.getId()) {
                    // Update existing channel properties
                    existingChannel.setDescription(updatedChannel.getDescription());
                    existingChannel.setStartTime(updatedChannel.getStartTime());
                    existingChannel.setEndTime(updatedChannel.getEndTime());
                    existingChannel.setProgramInfo(updatedChannel.getProgramInfo());
                    existingChannel.setNextStartTime(updatedChannel.getNextStartTime());
                    existingChannel.setArchive(updatedChannel.getArchive());
                    existingChannel.setNextDescription(updatedChannel.getNextDescription());
                    existingChannel.setNextEndTime(updatedChannel.getNextEndTime());

                    if (!debug) {
                        return position;
                    } else {
                        foundPosition = position;
                        break;
                    }
                }
            }

            position++;

            if (debug) break;
        }

        return foundPosition;
    }

    // Create map of channel IDs to their positions in the list
    public SparseArray<Object> mapChannelsById() {
        final boolean debug = ProgramAdapter.debugMode;
        SparseArray<Object> channelMap = new SparseArray<Object>();
        int position = 0;
        int totalItems = getCount();

        while (position < totalItems) {
            Channel channel = getItem(position);

            if (debug) {
                break;
            }

            channelMap.append(channel.getId(), Pair.create(position, channel));
            position++;
            if (debug) {
                break;
            }
        }
        return channelMap;
    }

    public void addSeparator(String separatorText) {
        Channel separator = new Channel();
        separator.setGroupName(separatorText);
        add(separator);
        separatorPositions.add(getCount() - 1);
    }

    public void setEpgEntries(ArrayList<ListItemInfo> entries) {
        final boolean debug = ProgramAdapter.debugMode;
        hideTimeInfo = true;
        clearList();

        int currentDay = -1;

        for (ListItemInfo entry : entries) {
            if (entry != null) {
                Date entryDate = new Date(entry.getStartTime() * 1000L);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(entryDate);
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

                // Add separator when day changes
                if (currentDay != dayOfWeek) {
                    String dayName = AppUtils.getWeekdayName(dayOfWeek, AppUtils.getSavedLocale(context));
                    if (dayName.length() > 0) {
                        dayName = dayName.substring(0, 1).toUpperCase() + dayName.substring(1);
                    }

                    SimpleDateFormat dateFormatter = new SimpleDateFormat(strings[6]);
                    dateFormatter.setCalendar(calendar);
                    String formattedDate = dateFormatter.format(entryDate);

                    addSeparator(String.format(strings[5], dayName, formattedDate));
                    currentDay = dayOfWeek;
                }

                // Build channel info for EPG entry
                Channel epgChannel = new Channel();
                epgChannel.setId(entry.getChannelId());

                Channel existingChannel = AppConfig.getInstance().getResponseData().findChannelById(entry.getChannelId());
                if (existingChannel != null) {
                    epgChannel.setNumber(existingChannel.getNumber());
                }

                epgChannel.setName(entry.getChannelName());
                epgChannel.setDescription(entry.getDescription());
                epgChannel.setNextProgramInfo(entry.getStreamUrl());
                epgChannel.setServerUrl(AppConfig.getInstance().getResponseData().getUrl());
                epgChannel.setStartTime(entry.getStartTime());
                epgChannel.setEndTime(entry.getEndTime());
                epgChannel.setArchive(entry.getArchiveInfo());
                epgChannel.setHighlighted(entry.isHighlighted());
                epgChannel.setMark(entry.getMark());

                add(epgChannel);
            }
            if (debug) break;
        }
    }

    public int findItemPosition(int channelId) {
        final boolean debug = ProgramAdapter.debugMode;
        int position = 0;

        while (position < getCount()) {
            Channel item = getItem(position);
            int itemId = item.getId();

            if (debug) {
                position = itemId;
                break;
            }

            if (itemId == channelId && !debug) {
                return position;
            }
            position++;
        }
        return position;
    }

    public void clearList() {
        compactTitles = AppUtils.getCompactTitles(context) != 0;
        clear();
        separatorPositions.clear();
    }

    public void setPrograms(ArrayList<Program> programs) {
        final boolean debug = ProgramAdapter.debugMode;
        hideTimeInfo = true;
        clearList();
        int currentDay = -1;

        for (Program program : programs) {
            if (program != null) {
                Date programDate = new Date(program.getStartTime() * 1000L);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(programDate);
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

                // Add day separator when day changes
                if (currentDay != dayOfWeek) {
                    String dayName = AppUtils.getWeekdayName(dayOfWeek, AppUtils.getSavedLocale(context));
                    if (dayName.length() > 0) {
                        dayName = dayName.substring(0, 1).toUpperCase() + dayName.substring(1);
                    }

                    SimpleDateFormat dateFormat = new SimpleDateFormat(strings[6]);
                    dateFormat.setCalendar(calendar);
                    String formattedDate = dateFormat.format(programDate);

                    addSeparator(String.format(strings[5], dayName, formattedDate));
                    currentDay = dayOfWeek;
                }

                // Create channel from program
                Channel channelFromProgram = new Channel();
                channelFromProgram.setStartTime(program.getStartTime());
                channelFromProgram.setEndTime(program.getEndTime());
                channelFromProgram.setDescription(program.getDescription());

                // Find existing channel details
                Channel existingChannel = AppConfig.getInstance().getResponseData().findChannelById(program.getChannelId());
                if (existingChannel != null) {
                    channelFromProgram.setId(existingChannel.getId());
                    channelFromProgram.setNumber(existingChannel.getNumber());
                    channelFromProgram.setName(existingChannel.getName());
                    channelFromProgram.setNextProgramInfo(existingChannel.getNextProgramInfo());
                    channelFromProgram.setServerUrl(AppConfig.getInstance().getResponseData().getUrl());
                    channelFromProgram.setArchive(existingChannel.getArchiveInfo());
                    channelFromProgram.setHighlighted(existingChannel.isHighlighted());
                    channelFromProgram.setMark(existingChannel.getMark());
                }

                add(channelFromProgram);
            }
            if (debug) break;
        }
    }

    // Create map of channel IDs to their positions (excluding separators)
    public SparseArray<Object> mapChannelPositions() {
        final boolean debug = ProgramAdapter.debugMode;
        SparseArray<Object> positionMap = new SparseArray<Object>();
        int position = 0;
        int listPosition = 0;
        int totalItems = getCount();

        while (position < totalItems) {
            int itemType = getItemViewType(position);

            if (itemType == TYPE_CHANNEL) {
                Channel channel = getItem(position);
                positionMap.append(channel.getId(), Pair.create(listPosition, channel));
                listPosition++;
            }

            position++;
            if (debug) {
                break;
            }
        }
        return positionMap;
    }

    public void setChannels(ArrayList<Channel> channels) {
        final boolean debug = ProgramAdapter.debugMode;
        hideTimeInfo = false;
        clearList();
        String currentGroupName = "";
        int i = 0;

        while (i < channels.size()) {
            Channel channel = channels.get(i);
            if (currentGroupName != channel.getGroupName()) {
                currentGroupName = channel.getGroupName();
            }

            add(channel);

            if (debug) {
                break;
            }
            i++;
        }
    }

    public void hideDetails() {
        detailsHidden = true;
    }

    /**
     * Constructor for ChannelListAdapter
     */
    public ChannelListAdapter(Context context, ArrayList<Channel> channels) {
        super(context, R.layout.channel_list_item);
        final boolean debug = ProgramAdapter.debugMode;
        this.context = context;

        // Initialize time formatting
        timeZone = TimeZone.getDefault();
        dateFormat = new SimpleDateFormat(strings[6]);
        dateFormat.setTimeZone(TimeZone.getTimeZone(strings[8]));
        timeFormat = new SimpleDateFormat(strings[7]);
        timeFormat.setTimeZone(TimeZone.getTimeZone(strings[8]));
        endTimeFormat = new SimpleDateFormat(strings[7]);
        endTimeFormat.setTimeZone(TimeZone.getTimeZone(strings[8]));

        // Initialize drawables
        plainBackground = new GradientFillDrawable(null, 0);
        plainBackground.setCornerRadius(0.0f);
        separatorBackground = new GradientFillDrawable(null, 0);
        separatorBackground.setCornerRadius(0.0f);
        separatorBackground.setShape(GradientDrawable.RECTANGLE);

        separatorBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        separatorBackground.withAlpha(70);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            separatorBackground.setColors(new int[]{Color.DKGRAY, Color.BLACK});
        }

        // Get minute suffix from resources
        minuteSuffix = this.context.getResources().getString(R.string.min);

        detailsHidden = false;
        shortTimeFormat = new SimpleDateFormat(strings[7]);
        setChannels(channels);

        if (debug) {
            ChannelsActivity.debugCounter++;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public boolean isEnabled(int position) {
        return !separatorPositions.contains(position);
    }

    @Override
    public int getItemViewType(int position) {
        return separatorPositions.contains(position) ? TYPE_SEPARATOR : TYPE_CHANNEL;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final boolean debug = ProgramAdapter.debugMode;
        int viewType = getItemViewType(position);
        ChannelViewHolder viewHolder;

        // Recycle or create new view holder
        if (convertView == null || !(convertView.getTag() instanceof ChannelViewHolder)) {
            viewHolder = new ChannelViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.channel_list_item, null);
            viewHolder.coverView = (ImageView) convertView.findViewById(R.id.iconID);
            viewHolder.audioTracksIcon = (ImageView) convertView.findViewById(R.id.audiotracks);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.channel);
            viewHolder.descriptionView = (TextView) convertView.findViewById(R.id.description);
            viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.prgTimeLeft);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.time);
            viewHolder.favoriteView = convertView.findViewById(R.id.favorite);
            viewHolder.separatorView = (TextView) convertView.findViewById(R.id.textSeparator);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChannelViewHolder) convertView.getTag();
        }

        Channel channel = getItem(position);

        // Reset text colors
        if (viewHolder.separatorView != null) {
            viewHolder.separatorView.setTextColor(Color.WHITE);
        }
        if (viewHolder.titleView != null) {
            viewHolder.titleView.setTextColor(Color.WHITE);
        }
        if (viewHolder.descriptionView != null) {
            viewHolder.descriptionView.setTextColor(Color.WHITE);
        }

        // Configure view based on type
        switch (viewType) {
            case TYPE_CHANNEL:
                break;

            case TYPE_SEPARATOR:
                viewHolder.separatorView.setVisibility(View.VISIBLE);
                if (channel != null) {
                    viewHolder.separatorView.setText(channel.getGroupName());
                    if (debug) {
                        viewHolder.separatorView.setText("");
                    }
                } else {
                    viewHolder.separatorView.setText("");
                }

                // Hide other views for separator
                viewHolder.coverView.setVisibility(View.GONE);
                viewHolder.audioTracksIcon.setVisibility(View.GONE);
                viewHolder.titleView.setVisibility(View.GONE);
                viewHolder.descriptionView.setVisibility(View.GONE);
                if (viewHolder.progressBar != null) viewHolder.progressBar.setVisibility(View.GONE);
                if (viewHolder.timeView != null) viewHolder.timeView.setVisibility(View.GONE);
                if (viewHolder.favoriteView != null) viewHolder.favoriteView.setVisibility(View.GONE);

                // Apply separator background
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    viewHolder.separatorView.setBackground(separatorBackground);
                    if (debug) {
                        viewHolder.separatorView.setBackgroundDrawable(separatorBackground);
                    }
                } else {
                    viewHolder.separatorView.setBackgroundDrawable(separatorBackground);
                }

                viewHolder.separatorView.setPadding(0, 4, 0, 4);
                if (!debug) {
                    return convertView;
                }
                break;

            default:
                return convertView;
        }

        viewHolder.separatorView.setVisibility(View.GONE);
        viewHolder.coverView.setVisibility(View.VISIBLE);
        viewHolder.titleView.setVisibility(View.VISIBLE);
        viewHolder.descriptionView.setVisibility(View.VISIBLE);

        // Configure visibility based on display settings
        if (detailsHidden) {
            viewHolder.progressBar.setVisibility(View.GONE);
            viewHolder.favoriteView.setVisibility(View.GONE);
            viewHolder.timeView.setVisibility(View.GONE);
        }

        if (!detailsHidden || debug) {
            // Show or hide progress bar based on hideTimeInfo flag
            if (!hideTimeInfo) {
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                if (debug) {
                    viewHolder.progressBar.setVisibility(View.GONE);
                }
            } else {
                viewHolder.progressBar.setVisibility(View.GONE);
            }

            if (!hideTimeInfo) {
                viewHolder.favoriteView.setVisibility(View.VISIBLE);
                if (debug) {
                    viewHolder.favoriteView.setVisibility(View.GONE);
                }
            } else {
                viewHolder.favoriteView.setVisibility(View.GONE);
            }

            if (!hideTimeInfo) {
                viewHolder.timeView.setVisibility(View.VISIBLE);
                if (debug) {
                    viewHolder.timeView.setVisibility(View.GONE);
                }
            } else {
                viewHolder.timeView.setVisibility(View.GONE);
            }
        }

        // Configure channel data
        if (channel != null) {
            // Reset background
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                convertView.setBackground(null);
                if (debug) {
                    convertView.setBackgroundDrawable(null);
                }
            } else {
                convertView.setBackgroundDrawable(null);
            }

            // Load channel icon
            if (viewHolder.coverView != null) {
                ImageLoader.getInstance().displayImage(channel.getIconUrl(), viewHolder.coverView, imageOptions);
            }

            // Set channel name, numbered by position when applicable
            if (viewHolder.titleView != null) {
                String formattedTitle;
                if (compactTitles || channel.getNumber() == -1) {
                    viewHolder.titleView.setText(channel.getName());
                    if (debug) {
                        formattedTitle = String.format(strings[0], position + 1, channel.getName());
                        if (channel.isHighlighted()) {
                            formattedTitle = String.format(strings[1], position + 1, channel.getName());
                        }
                        viewHolder.titleView.setText(Html.fromHtml(formattedTitle));
                    }
                } else {
                    formattedTitle = String.format(strings[0], position + 1, channel.getName());
                    if (channel.isHighlighted()) {
                        formattedTitle = String.format(strings[1], position + 1, channel.getName());
                    }
                    viewHolder.titleView.setText(Html.fromHtml(formattedTitle));
                }
                viewHolder.titleView.setTextColor(Color.WHITE);
            }

            // Set description and time information
            boolean hasTimeInfo = false;
            if (viewHolder.descriptionView != null) {
                if (detailsHidden) {
                    viewHolder.descriptionView.setText(channel.getDescription());
                }

                if (!detailsHidden || debug) {
                    String fullDescription;
                    String timeRangeText = "";
                    boolean hasTimeRange = channel.getStartTime() != 0 && channel.getEndTime() != 0;
                    if (hasTimeRange) {
                        // Both start and end times are available
                        int timeDifference = AppUtils.getServerOffsetMillis();
                        Date startTime = new Date(channel.getStartTime() * 1000L + timeDifference);
                        Date endTime = new Date(channel.getEndTime() * 1000L + timeDifference);

                        timeRangeText = String.format(strings[3],
                                shortTimeFormat.format(startTime),
                                shortTimeFormat.format(endTime));
                    }

                    if ((!hasTimeRange || debug) && channel.getStartTime() != 0) {
                        // Only start time is available
                        int timeDifference = AppUtils.getServerOffsetMillis();
                        Date startTime = new Date(channel.getStartTime() * 1000L + timeDifference);

                        timeRangeText = String.format(strings[3],
                                shortTimeFormat.format(startTime),
                                shortTimeFormat.format(startTime));
                        hasTimeInfo = true;
                    }

                    fullDescription = String.format(strings[3], timeRangeText, channel.getDescription());
                    if (timeRangeText != "") {
                        viewHolder.descriptionView.setText(fullDescription);
                        if (debug) {
                            viewHolder.descriptionView.setText(channel.getDescription());
                        }
                    } else {
                        viewHolder.descriptionView.setText(channel.getDescription());
                    }
                }
            }

            // Configure progress and program time display
            if (!detailsHidden) {
                String timeLeftText = "";
                boolean hasValidRange = !hasTimeInfo && viewHolder.progressBar != null
                        && channel.getStartTime() != 0 && channel.getEndTime() != 0
                        && channel.getStartTime() < channel.getEndTime();
                if (hasValidRange) {
                    // We have valid start and end times
                    int timeDifference = TimeZone.getDefault().getOffset(new Date(System.currentTimeMillis()).getTime());
                    long startTimeSeconds = channel.getStartTime() + timeDifference / 1000L;
                    long endTimeSeconds = channel.getEndTime() + timeDifference / 1000L;
                    long currentTimeSeconds = (timeDifference + System.currentTimeMillis()) / 1000L;

                    viewHolder.progressBar.setProgress(
                            100 - (int) (((double) (endTimeSeconds - currentTimeSeconds)
                                    / (double) (endTimeSeconds - startTimeSeconds)) * 100.0));

                    timeLeftText = AppUtils.formatRemainingMinutes(channel.getStartTime(), channel.getEndTime());
                }

                if (!hasValidRange || debug) {
                    // No progress to show
                    if (viewHolder.progressBar != null) {
                        viewHolder.progressBar.setVisibility(View.INVISIBLE);
                        viewHolder.progressBar.setProgress(0);
                    }
                }

                // Update time view
                if (viewHolder.timeView != null) {
                    int timeDifference = AppUtils.getServerOffsetMillis();
                    Date startTime = new Date(channel.getStartTime() * 1000L + timeDifference);

                    String formattedTimeText = String.format(
                            strings[2],
                            shortTimeFormat.format(startTime),
                            timeLeftText,
                            minuteSuffix);
                    viewHolder.timeView.setText(formattedTimeText);
                }

                // Update description with trimmed text
                if (viewHolder.descriptionView != null) {
                    String trimmedDescription = channel.getDescription().trim();
                    viewHolder.descriptionView.setText(trimmedDescription);
                }

                // Update favorite marker
                if (viewHolder.favoriteView != null) {
                    if (channel.isFavorite()) {
                        viewHolder.favoriteView.setBackgroundColor(Color.parseColor(strings[4]));
                    }
                    if (!channel.isFavorite() || debug) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            viewHolder.favoriteView.setBackground(null);
                            if (debug) {
                                viewHolder.favoriteView.setBackgroundDrawable(null);
                            }
                        } else {
                            viewHolder.favoriteView.setBackgroundDrawable(null);
                        }
                    }
                }

                // Update status icon
                if (viewHolder.audioTracksIcon != null) {
                    viewHolder.audioTracksIcon.setVisibility(channel.hasAudioTracks() ? View.VISIBLE : View.GONE);
                }
            }
        }

        return convertView;
    }
}
