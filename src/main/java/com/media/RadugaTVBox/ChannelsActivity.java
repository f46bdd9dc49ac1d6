/*
 * Ties the server replies of the shared AppConfig to the lists and the player. Requests go out
 * through AppConfig, which this screen claims as context and listener on create, on resume and
 * after settings. Replies come back in onAdded, which switches on the request type to fill groups,
 * channels, EPG or VOD pages, or to start a stream through playUrl. Playback runs on either a
 * MediaPlayer or a SimpleExoPlayer, and releasePlayer tears both down before any new stream.
 * Package-static accessors let the many listener and runnable classes read and change the private
 * state, and three Handlers created on the main thread carry its delayed work.
 */
package com.media.RadugaTVBox;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.video.VideoSize;
import com.media.RadugaTVBox.adapter.ChannelListAdapter;
import com.media.RadugaTVBox.adapter.EpgAdapter;
import com.media.RadugaTVBox.adapter.GroupAdapter;
import com.media.RadugaTVBox.adapter.GroupSpinnerAdapter;
import com.media.RadugaTVBox.adapter.GroupListAdapter;
import com.media.RadugaTVBox.adapter.ProgramAdapter;
import com.media.RadugaTVBox.adapter.FavoriteProgramAdapter;
import com.media.RadugaTVBox.adapter.VodGridAdapter;
import com.media.RadugaTVBox.service.AllowedValues;
import com.media.RadugaTVBox.service.AppConfig;
import com.media.RadugaTVBox.service.Channel;
import com.media.RadugaTVBox.service.ChannelGroup;
import com.media.RadugaTVBox.service.ChannelGuide;
import com.media.RadugaTVBox.service.ChannelSelection;
import com.media.RadugaTVBox.service.DialogButtonHolder;
import com.media.RadugaTVBox.service.IdNamePair;
import com.media.RadugaTVBox.service.KeyCodeMatcher;
import com.media.RadugaTVBox.service.Program;
import com.media.RadugaTVBox.service.ProgramEntry;
import com.media.RadugaTVBox.service.Video;
import com.media.RadugaTVBox.utils.OsdDisplay;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Function;

/**
 * The main screen: channel groups, channels, EPG, archive, VOD and radio, with the player.
 */
public class ChannelsActivity extends Activity implements ServiceCallback, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnVideoSizeChangedListener,
        Player.Listener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        ChannelPickListener, PieMenuAdapter {
    public static int activeCount;
    public static int debugCounter;
    public static int debugLevel;
    public static int unusedCounter;
    /**
     * Static, so it is shared by every instance of the screen. startProgress clears it, and
     * setPaused and isPaused are its only other access.
     */
    private static boolean paused;

    /**
     * Request code of the settings screen. onActivityResult acts only on results that carry it.
     */
    static final int REQUEST_SETTINGS = 5;
    /**
     * Values of state. isSelectionBlocked is true in every state except STATE_VOD, and refreshView
     * shows the VOD panel only in STATE_VOD.
     */
    static final int STATE_TV = 1;
    static final int STATE_RADIO = 2;
    static final int STATE_VOD = 3;
    /**
     * Pseudo-group ids that selectGroup and selectVodGroup catch before any lookup. A real group
     * from the server with one of these ids would trigger the special action instead of listing
     * its channels.
     */
    static final int GROUP_ALL = 5668;
    static final int GROUP_EPG_SEARCH = 5671;
    static final int GROUP_BACK_TO_TV = 5673;
    static final int GROUP_RADIO = 5678;
    static final int VOD_BACK = 6000;
    static final int VOD_SEARCH = 6003;
    static final int VOD_NEW = 6004;
    /**
     * Seconds per day, used by epgDayStart to step the EPG day.
     */
    static final int DAY_SECONDS = 86400;
    /**
     * Number of aspect modes. changeVideoSize cycles through 0..9, and videoSize handles each of
     * them.
     */
    static final int ASPECT_MODES = 10;
    /**
     * Upper bound on entries in the pie menu of favourite channels.
     */
    private static final int PIE_ITEMS = 8;

    public int listGroupId;
    public int selectionMode = 1;
    public int selectedCategory;
    public int state = STATE_TV;
    /**
     * The kind of stream playing, set by onAdded before playUrl. Value 1 counts the position from
     * programme start to now. Value 2 is archive, and confirmChannel asks before leaving it. Value
     * 3 is VOD, which seeks inside the file and takes its duration from the player. Value 6 comes
     * from its own reply case. clearPendingState resets it to 0.
     */
    public int playMode;
    /**
     * Set to 6 after the stream ended on either engine, and to 0 once progress updates start.
     */
    public int playerState;
    /**
     * Seconds into the current programme or file. playUrl sets it, and getOffsetDelta and the
     * archive clock label read it.
     */
    public int positionSeconds;
    public int durationSeconds;
    public int mediaDuration;

    private AppConfig config;
    private MediaPlayer player;
    private SimpleExoPlayer exoPlayer;
    private DefaultTrackSelector trackSelector;
    private TrackSelectionHelper trackHelper;
    /**
     * exoPlayerActive says which engine holds the current stream and is true only from
     * startExoPlayer to releasePlayer. useExoPlayer is the choice for the next stream, flipped by
     * the player button.
     */
    private boolean exoPlayerActive;
    private boolean useExoPlayer;
    /**
     * Stays -1 until a track is chosen. It is passed to the audio dialogs as their current choice.
     */
    private int audioTrackIndex = -1;
    /**
     * True once a MediaPlayer has its data source, until releasePlayer or setPlaybackPending. When
     * the surface is not valid yet, playUrl leaves the player unprepared and this flag alone
     * records that a stream waits.
     */
    private boolean playbackPending;
    /**
     * URL of the current stream. isControlAllowed treats an empty value as nothing loaded, and
     * switchPlayerEngine replays it.
     */
    private String streamUrl = "";
    private ProgressUpdateTask progressTask;
    private Handler progressHandler;
    private boolean seeking;
    private long lastProgressUpdate;
    private TextView positionText;
    private TextView durationText;
    private TextView seekTimeLabel;
    private SeekBar seekBar;
    private PausePlayButton playPauseButton;
    private SurfaceView surfaceView;
    private AspectFrameLayout videoFrame;
    /**
     * Current aspect mode, 0..9. It is kept across streams, so each new video size is laid out in
     * the same mode.
     */
    private int aspectMode;
    private int videoWidth;
    private int videoHeight;
    private OsdDisplay osd;
    private TextSwitcher titleSwitcher;
    private PieMenu pieMenu;

    private ChannelsListView channelsListView;
    private GroupsListView groupsListView;
    private EPGListView epgListView;
    private VODGroupsListView vodGroupsListView;
    private GridView videoGrid;
    private ListView favoritesList;
    private Spinner groupSpinner;
    private Spinner vodSpinner;
    private View categoryView;
    private ViewAnimator panelSwitcher;
    private View focusView;
    private MenuDialog menuDialog;
    private GroupSelectDialog groupSelectDialog;
    private ChannelListAdapter channelAdapter;
    private GroupListAdapter groupListAdapter;
    private GroupSpinnerAdapter groupSpinnerAdapter;
    private GroupAdapter vodGroupAdapter;
    private ProgramAdapter epgAdapter;
    private EpgAdapter shortEpgAdapter;
    private VodGridAdapter videoAdapter;
    private FavoriteProgramAdapter favoritesAdapter;
    private ChannelNameComparator nameComparator;
    private NetworkLossReceiver networkReceiver;

    /**
     * selectionIgnored is raised before the VOD tabs are loaded, and selectionLocked before the
     * group spinner is changed in code. This lets the spinner listeners skip the selection events
     * those changes cause.
     */
    private boolean selectionIgnored;
    private boolean selectionLocked;
    private boolean busy;
    /**
     * While true, isNavigationEnabled reports false, and the channel and EPG lists get the same
     * block.
     */
    private boolean focusBlocked;
    /**
     * Passed to every new MenuDialog, and changed only through setTvModeFlag.
     */
    private boolean tvMode = true;
    private int sortOrder = 1;
    private ArrayList<ChannelGroup> groups = new ArrayList<>();
    private ArrayList<Channel> channels = new ArrayList<>();
    private Channel selectedChannel;
    private Channel playingChannel;
    private int selectedPosition;
    private int pendingChannelId;
    /**
     * While empty, protected channels and programmes show the code dialog before any request. Once
     * set, it is sent with every stream and archive request.
     */
    private String parentalCode = "";
    /**
     * The group or VOD genre whose items are listed. showChannelInfo tags the category button with
     * it so the button can reopen it.
     */
    private int currentGroup = GROUP_ALL;
    private int vodPage = 1;
    /**
     * Number of VOD pages from the last page reply. The page dialog's key listener receives it.
     */
    private int vodPageCount = 1;
    /**
     * Checked row of the single-choice dialogs, updated on each tap. applyDialogChoice receives it
     * on OK.
     */
    private int dialogChoice;
    /**
     * The programme of the programme menu. When null, the open dialog is the font-size dialog,
     * which is how applyDialogChoice tells the two apart.
     */
    private Program menuProgram;
    /**
     * Days from today of the EPG shown; negative for past days.
     */
    private int epgDay;
    /**
     * Programme bounds in epoch seconds. The starting position and the programme duration are
     * computed from them.
     */
    private long programStart;
    private long programEnd;
    /**
     * Epoch second where the current archive stream starts. The clock label shows archiveStart +
     * positionSeconds.
     */
    private long archiveStart;
    /**
     * Offset in seconds from programStart given to the last archive playChannel call, read back by
     * getOffsetBase.
     */
    private long offsetBase;

    /**
     * handler carries dialog shows, the typed-number timer (message 1) and engine runnables.
     * selectionHandler debounces list selection, and playbackHandler receives prepared
     * MediaPlayers.
     */
    private Handler handler;
    private Handler selectionHandler;
    private Handler playbackHandler;
    private ChannelsActivityHandler uiHandler;
    private Runnable hideNumberRunnable;
    private boolean loading;
    private long lastSelectionTime;
    /**
     * pendingIndex counts typed digits and pendingValue accumulates them. currentValue holds the
     * finished number that openTypedChannel looks up.
     */
    private int pendingIndex;
    private int pendingValue;
    private int currentValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = AppConfig.getInstance();
        config.setContext(this);
        config.setListener(this);
        ChannelSelection.getInstance().setChannelsActivity(this);
        handler = new Handler(new ChannelsMessageCallback(this));
        selectionHandler = new Handler(new ChannelsActivityMessageCallback(this));
        playbackHandler = new Handler(new PlaybackMessageCallback(this));
        uiHandler = new ChannelsActivityHandler(this);
        progressHandler = new Handler();
        hideNumberRunnable = this::hideNumber;
        nameComparator = new ChannelNameComparator(this);
        networkReceiver = new NetworkLossReceiver(this);
        // Connectivity broadcasts go to NetworkLossReceiver until onDestroy unregisters it.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        setContentView(R.layout.channels_activity);
        bindViews();
        // The list is requested only after bindViews, because its reply writes into the adapters
        // and views created there.
        config.requestChannelList(false);
    }

    private void bindViews() {
        videoFrame = (AspectFrameLayout) findViewById(R.id.video_frame);
        surfaceView = (SurfaceView) findViewById(R.id.video_surface);
        surfaceView.getHolder().addCallback(new PlayerSurfaceCallback(this));
        surfaceView.setOnClickListener(new SurfaceNoOpClickListener(this));
        android.util.DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The frame takes the screen's proportions, whatever the video: 1920 x 1080 gives about
        // 1.78.
        videoFrame.setAspectRatio((double) metrics.widthPixels / metrics.heightPixels);
        TextView osdText = (TextView) findViewById(R.id.osd_text);
        osdText.setOnClickListener(new OsdTextNoOpClickListener(this));
        osd = new OsdDisplay(osdText, getApplicationContext(), this);
        panelSwitcher = (ViewAnimator) findViewById(R.id.panel_switcher);

        groupsListView = (GroupsListView) findViewById(R.id.groups_list);
        groupListAdapter = new GroupListAdapter(this, new ArrayList<ChannelGroup>());
        groupsListView.setAdapter(groupListAdapter);
        groupsListView.setOnFocusChangeListener(new ChannelsFocusAnimationListener(this));

        channelsListView = (ChannelsListView) findViewById(R.id.channels_list);
        channelAdapter = new ChannelListAdapter(this, new ArrayList<Channel>());
        channelsListView.setAdapter(channelAdapter);
        channelsListView.setOnItemClickListener(this);
        channelsListView.setOnItemLongClickListener(this);
        channelsListView.setOnKeyListener(new ChannelsKeyListener(this));
        channelsListView.setOnFocusChangeListener(new FocusLossListener(this));

        epgListView = (EPGListView) findViewById(R.id.epg_list);
        epgAdapter = new ProgramAdapter(this, new ArrayList<Program>());
        epgListView.setAdapter(epgAdapter);
        epgListView.setOnItemClickListener(this);
        epgListView.setOnKeyListener(new ChannelsKeyListener(this));

        vodGroupsListView = (VODGroupsListView) findViewById(R.id.vod_groups_list);
        vodGroupAdapter = new GroupAdapter(this, new ArrayList<IdNamePair>());
        vodGroupsListView.setAdapter(vodGroupAdapter);
        vodGroupsListView.setOnItemClickListener(this);
        videoGrid = (GridView) findViewById(R.id.vod_grid);
        videoAdapter = new VodGridAdapter(this, new ArrayList<Video>());
        videoGrid.setAdapter(videoAdapter);
        videoGrid.setOnItemClickListener(this);
        videoGrid.setOnItemLongClickListener(new VideoLongClickListener(this));
        videoGrid.setOnFocusChangeListener(new VideoGridFocusListener(this));

        ListView shortEpg = (ListView) findViewById(R.id.short_epg_list);
        shortEpgAdapter = new EpgAdapter(this, "", new ArrayList<ProgramEntry>());
        shortEpg.setAdapter(shortEpgAdapter);

        favoritesList = (ListView) findViewById(R.id.favorite_programs_list);
        favoritesAdapter = new FavoriteProgramAdapter(this, new ArrayList<ListItemInfo>());
        favoritesList.setAdapter(favoritesAdapter);
        favoritesList.setOnItemClickListener(this);
        favoritesList.setOnItemLongClickListener(this);

        pieMenu = (PieMenu) findViewById(R.id.pie_menu);
        pieMenu.setAdapter(this);
        pieMenu.setListener(this);

        groupSpinner = (Spinner) findViewById(R.id.group_spinner);
        groupSpinnerAdapter = new GroupSpinnerAdapter(this, new ArrayList<ChannelGroup>());
        groupSpinner.setAdapter(groupSpinnerAdapter);
        groupSpinner.setOnItemSelectedListener(new GroupSelectionListener(this, this, config));
        vodSpinner = (Spinner) findViewById(R.id.vod_spinner);
        // The VOD spinner shares vodGroupAdapter with the VOD groups list, so one setGroups call
        // updates both.
        vodSpinner.setAdapter(vodGroupAdapter);
        vodSpinner.setOnItemSelectedListener(new VodGroupSelectionListener(this, this, config));
        categoryView = findViewById(R.id.category_button);
        categoryView.setOnClickListener(new CategoryClickListener(this));
        titleSwitcher = (TextSwitcher) findViewById(R.id.title_switcher);
        titleSwitcher.setOnClickListener(new TitleNoOpClickListener(this));
        titleSwitcher.setFactory(new TitleTextViewFactory(this));

        playPauseButton = (PausePlayButton) findViewById(R.id.play_pause);
        playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        playPauseButton.setOnFocusChangeListener(new ChannelsFocusListener(this));
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        // The seek bar uses a fixed scale of 1000 steps, whatever the stream length.
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(this));
        seekBar.setOnFocusChangeListener(new ChannelsActivityFocusListener(this));
        positionText = (TextView) findViewById(R.id.position_text);
        durationText = (TextView) findViewById(R.id.duration_text);
        seekTimeLabel = (TextView) findViewById(R.id.seek_time_text);
        findViewById(R.id.aspect_button).setOnClickListener(new ChangeVideoSizeListener(this));
        findViewById(R.id.audio_button).setOnClickListener(new AudioButtonListener(this));
        findViewById(R.id.player_button).setOnClickListener(new ProtectedActionListener(this));
        findViewById(R.id.parental_button).setOnClickListener(new ProtectedToggleListener(this));
        // The channels list is the initial focus target until a panel or the VOD grid takes over.
        focusView = channelsListView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AppConfig is a shared instance that other screens can point at themselves. Resuming
        // makes this activity its context and listener again, so replies come here.
        config.setContext(this);
        config.setListener(this);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(networkReceiver);
        releasePlayer();
        // Drops the activity reference that onCreate handed to ChannelSelection.
        ChannelSelection.getInstance().setChannelsActivity(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen may have claimed the shared AppConfig, so this screen takes it back
        // before acting on the result.
        config.setContext(this);
        config.setListener(this);
        // AppSettings puts its flags under the names of its own erased table (AppSettings.finish)
        if (requestCode == REQUEST_SETTINGS && data.getBooleanExtra("", false)) {
            config.refreshChannelList(true);
            uiHandler.sendEmptyMessage(1);
        }
    }

    // ---------------------------------------------------------------- server replies

    @Override
    public void onAdded(ChannelGuide guide) {
        // Every reply ends the busy state first, so the controls unlock even when handling stops
        // early below.
        setBusy(false);
        // an error reply carries no data: its message is shown, as in the dialogs (ArchiveDialog, VideoFileDialog)
        if (!guide.getServerName().equals("")) {
            String message = guide.getLanguage();
            boolean usedFallback = message.equals("");
            showErrorMessage(this, usedFallback ? getResources().getString(R.string.error) : message);
            // An error ends handling here when AllowedValues accepts its server name or when it
            // brought no message of its own. Any other error still continues to the request's
            // normal handling below.
            if (new AllowedValues().isAllowed(guide.getServerName()) || usedFallback) {
                return;
            }
        }
        // Cases follow the request type through EnumIndexMap.requestOrdinals. The stream cases set
        // playMode before playUrl, because playUrl reads it to compute the starting position.
        switch (EnumIndexMap.requestOrdinals[guide.getSourceType().ordinal()]) {
            case 1:
            case 2:
                playMode = 1;
                showChannelInfo(playingChannel);
                playUrl(guide.getUrl());
                return;
            case 3:
            case 4:
                playMode = 2;
                showChannelInfo(playingChannel);
                playUrl(guide.getUrl());
                return;
            case 5:
                playMode = 3;
                playUrl(guide.getUrl());
                return;
            case 6:
                playMode = 6;
                showChannelInfo(playingChannel);
                playUrl(guide.getUrl());
                return;
            case 7:
                config.requestChannelList(true);
                return;
            case 8:
                finish();
                return;
            case 9:
                updateChannels(guide.getSelectedChannels());
                return;
            case 10:
            case 11:
                showGroups(guide.getChannelGroups(), STATE_TV);
                return;
            case 12:
            case 13:
                showGroups(guide.getGroupsCopy(), STATE_RADIO);
                return;
            case 14:
            case 15:
            case 16:
                showPrograms(guide.getPrograms());
                return;
            case 17:
                showChannels(GROUP_EPG_SEARCH, guide.getFavoriteChannels());
                return;
            case 18:
            case 19:
                // Raised before the tabs reach the adapter that the VOD spinner shares, so the
                // selection event this causes is skipped.
                selectionIgnored = true;
                vodGroupAdapter.setGroups(guide.getTabs());
                new Thread(new VodFocusPoster(this, new Handler())).start();
                // Only the initial VOD reply opens page 1 of currentGroup, which openVod set to
                // VOD_NEW.
                if (guide.getSourceType() == RequestType.VOD_INIT) {
                    openVodPage(this, 1);
                }
                return;
            case 20:
                // The page count is stored before the videos are shown, for the page dialog.
                vodPageCount = guide.getPageCount();
                showVideos(guide.getVideos());
                return;
            case 21:
                showVideos(guide.getRecentVideos());
                return;
            case 22:
            case 23:
                videoAdapter.notifyDataSetChanged();
                return;
            default:
        }
    }

    @Override
    public void onRemoved(ChannelGuide guide) {
        // A request that failed outright unlocks the controls and reports a generic internal
        // error, leaving the lists as they were.
        setBusy(false);
        Toast.makeText(this, getResources().getString(R.string.internal_error), Toast.LENGTH_LONG).show();
    }

    private void showGroups(ArrayList<ChannelGroup> groups, int newState) {
        state = newState;
        this.groups = groups;
        // Message 2 tells uiHandler the mode: arg1 is 1 for TV and 0 for radio.
        uiHandler.obtainMessage(2, newState == STATE_TV ? 1 : 0, 0).sendToTarget();
        panelSwitcher.setDisplayedChild(0);
        groupListAdapter.setGroups(groups);
        // Locks selection before the spinner receives new groups, so the spinner's own selection
        // event does not open a group a second time.
        selectionLocked = true;
        groupSpinnerAdapter.setGroups(groups);
        // Radio lists with more than one group start at the second group, other lists at the
        // first. For example, radio groups with ids 10 and 11 select 11. An empty list falls back
        // to GROUP_ALL.
        int first = groups.isEmpty() ? GROUP_ALL : groups.get(0).getId();
        selectGroup(newState == STATE_RADIO && groups.size() > 1 ? groups.get(1).getId() : first);
        // The focus poster runs on its own thread and posts back through a Handler made here on
        // the main thread.
        new Thread(newState == STATE_RADIO ? new RadioFocusPoster(this, new Handler())
                : new GroupFocusPoster(this, new Handler())).start();
    }

    private void showChannels(int groupId, ArrayList<Channel> list) {
        listGroupId = groupId;
        // A copy, so sorting the search results never reorders the group's own list.
        channels = new ArrayList<>(list);
        if (groupId == GROUP_EPG_SEARCH) {
            Collections.sort(channels, nameComparator);
        }
        channelAdapter.setChannels(channels);
        // Checks and scrolls to the playing channel's row. With nothing playing, id -1 is looked
        // up.
        int position = channelAdapter.findPositionById(playingChannel == null ? -1 : playingChannel.getId());
        channelsListView.setItemChecked(position, true);
        channelsListView.setSelection(position);
        new Thread(new ChannelPostRunnable(this, new Handler())).start();
    }

    private void showPrograms(ArrayList<Program> programs) {
        epgAdapter.setPrograms(programs);
        epgListView.setLoading(false);
        epgListView.applyScrollMode();
    }

    // the short EPG under the picture: the current and the next programme of a channel (EpgAdapter shows
    // their times and descriptions)
    private void showShortEpg(Channel channel) {
        ArrayList<ProgramEntry> entries = new ArrayList<>();
        entries.add(new ProgramEntry("", channel.getDescription(), "", channel.getStartTime(), channel.getEndTime(), ""));
        entries.add(new ProgramEntry("", channel.getNextDescription(), "", channel.getNextStartTime(), channel.getNextEndTime(), ""));
        shortEpgAdapter.setItems(channel.getTitle(), entries);
    }

    private void showVideos(ArrayList<Video> videos) {
        // Clears before adding so a page replaces the previous one. It then switches to panel 1
        // and makes the grid the focus target.
        videoAdapter.clearVideos();
        videoAdapter.addAll(videos);
        panelSwitcher.setDisplayedChild(1);
        focusView = videoGrid;
        new Thread(new ListPostRunnable(this, new Handler())).start();
    }

    // ---------------------------------------------------------------- player

    private void playUrl(String url) {
        // Any engine is released first, so at most one player exists at a time.
        releasePlayer();
        streamUrl = url;
        // For playMode 1 the position starts at the seconds since programme start, for example 600
        // when it began ten minutes ago. Every other mode starts at 0, so playMode must be set
        // before this call.
        positionSeconds = playMode == 1 ? (int) (System.currentTimeMillis() / 1000L - programStart) : 0;
        // useExoPlayer picks the engine for this stream, and the MediaPlayer setup below is
        // skipped.
        if (useExoPlayer) {
            startExoPlayer(url);
            return;
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnErrorListener(this);
        player.setOnCompletionListener(this);
        player.setOnVideoSizeChangedListener(this);
        try {
            player.setDataSource(url);
        } catch (IOException e) {
            showErrorMessage(this, e.getMessage());
            return;
        }
        // The stream now waits for preparation. It is prepared at once only if the surface already
        // exists. Otherwise it stays unprepared and only playbackPending marks the wait.
        playbackPending = true;
        if (surfaceView.getHolder().getSurface().isValid()) {
            player.setDisplay(surfaceView.getHolder());
            // prepareAsync returns at once, and onPrepared follows when the stream is ready.
            player.prepareAsync();
        }
    }

    private void startExoPlayer(String url) {
        // Marked active before the player is built, so the controls and the audio dialog route to
        // ExoPlayer from now on.
        exoPlayerActive = true;
        trackSelector = new DefaultTrackSelector(this);
        // trackHelper shares the track selector, so the audio dialog reads the same mapped tracks
        // the player uses.
        trackHelper = new TrackSelectionHelper(trackSelector, new RandomTrackSelection.Factory());
        exoPlayer = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
        exoPlayer.addListener(this);
        exoPlayer.setVideoSurfaceView(surfaceView);
        DefaultBandwidthMeter meter = DefaultBandwidthMeter.getSingletonInstance(this);
        exoPlayer.setMediaSource(new DefaultMediaSourceFactory(((App) getApplication()).createDataSourceFactory(meter))
                .createMediaSource(MediaItem.fromUri(url)));
        // Playback begins by itself once ready. STATE_READY then reaches onPlaybackStateChanged,
        // which starts the progress updates.
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.prepare();
    }

    private void releasePlayer() {
        // Stops the progress task before the players it tracks are released.
        if (progressTask != null) {
            progressTask.stopUpdates();
        }
        if (player != null) {
            player.release();
            player = null;
        }
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
        // Both flags are cleared even when no player existed, so the next stream starts with no
        // engine marked active and nothing pending.
        exoPlayerActive = false;
        playbackPending = false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Hands the prepared player to playbackHandler as message 1 instead of starting it inside
        // the callback.
        playbackHandler.obtainMessage(1, mp).sendToTarget();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error handled, so MediaPlayer does not follow it with
        // onCompletion.
        showErrorMessage(this, getResources().getString(R.string.error));
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Same end state that ExoPlayer's STATE_ENDED sets in onPlaybackStateChanged.
        playerState = 6;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        setVideoSize(width, height);
    }

    @Override
    public void onVideoSizeChanged(VideoSize size) {
        setVideoSize(size.width, size.height);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_READY) {
            startProgress();
        } else if (playbackState == Player.STATE_ENDED) {
            playerState = 6;
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        showErrorMessage(this, error.getMessage());
    }

    private void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        // Re-lays the picture in the current mode without showing the mode's name again.
        setAspectMode(this, aspectMode, false);
    }

    private void startProgress() {
        // Resets the ended state and the static paused flag whenever a stream starts on either
        // engine.
        playerState = 0;
        paused = false;
        playPauseButton.showPlaying();
        if (progressTask != null) {
            // The old task is stopped and its pending post removed, so two tasks never update the
            // same views.
            progressTask.stopUpdates();
            progressHandler.removeCallbacks(progressTask);
        }
        progressTask = new ProgressUpdateTask(this);
        progressHandler.post(progressTask);
    }

    /**
     * These package-static accessors are how the screen's listener and runnable classes reach its
     * private state. The setters return the value they set.
     */
    static MediaPlayer getPlayer(ChannelsActivity a) {
        return a.player;
    }

    static boolean isExoPlayerActive(ChannelsActivity a) {
        return a.exoPlayerActive;
    }

    static int getAudioTrackIndex(ChannelsActivity a) {
        return a.audioTrackIndex;
    }

    static int setAudioTrackIndex(ChannelsActivity a, int index) {
        a.audioTrackIndex = index;
        return index;
    }

    // applies audio track `track` to the player after a short delay (AudioTrackApplyRunnable)
    static void restartPlayback(ChannelsActivity a, MediaPlayer mp, int position, int track) {
        // The index is stored before the post, so the runnable and any later audio dialog see the
        // new track.
        a.audioTrackIndex = track;
        a.handler.post(new DelayedAudioTrackApplier(a, mp, track));
    }

    static void refreshPlayer(ChannelsActivity a, MediaPlayer mp) {
        // Posts a runnable carrying the current track index instead of acting on the player
        // directly.
        a.handler.post(new DelayedPlayerRunnable(a, mp, a.audioTrackIndex));
    }

    static int getDurationMs(ChannelsActivity a, MediaPlayer mp) {
        // VOD uses the file's own duration. Live and archive use the programme length: 5400
        // seconds gives 5,400,000 ms. The int product overflows for programmes longer than
        // 2,147,483 seconds.
        if (a.playMode == 3) {
            return mp.getDuration();
        }
        return (int) (a.programEnd - a.programStart) * 1000;
    }

    static void startPlayback(ChannelsActivity a, MediaPlayer mp) {
        mp.start();
        // getDuration is in milliseconds and the division keeps whole seconds, so 5,400,500
        // becomes 5400.
        a.mediaDuration = mp.getDuration() / 1000;
        a.startProgress();
        // VOD and the other modes get different follow-up runnables, both posted on handler after
        // progress has started.
        a.handler.post(a.playMode == 3 ? new DelayedPlayerStartRunnable(a, mp) : new PlayerStartRunnable(a, mp));
    }

    static boolean isPlaybackPending(ChannelsActivity a) {
        return a.playbackPending;
    }

    static boolean setPlaybackPending(ChannelsActivity a, boolean pending) {
        a.playbackPending = pending;
        return pending;
    }

    static String getStreamUrl(ChannelsActivity a) {
        return a.streamUrl;
    }

    static void logMessage(ChannelsActivity a, String message) {
        android.util.Log.d(ChannelsActivity.class.getSimpleName(), message);
    }

    static void showErrorMessage(ChannelsActivity a, String message) {
        Toast.makeText(a, message, Toast.LENGTH_LONG).show();
    }

    public void start() {
        // Expects a loaded stream. With neither engine set up, player is null and the call throws
        // NullPointerException; pause behaves the same way.
        if (exoPlayerActive) {
            exoPlayer.play();
        } else {
            player.start();
        }
        playPauseButton.showPlaying();
    }

    public void pause() {
        if (exoPlayerActive) {
            exoPlayer.pause();
        } else {
            player.pause();
        }
        playPauseButton.showPaused();
    }

    public int getCurrentPosition() {
        // Milliseconds on both engines; ExoPlayer's long value is cast to int.
        return exoPlayerActive ? (int) exoPlayer.getCurrentPosition() : player.getCurrentPosition();
    }

    // the aspect button: the next of the aspect modes
    public void changeVideoSize(View view) {
        // Wraps after the last mode: 9 + 1 gives 0.
        setAspectMode(this, (aspectMode + 1) % ASPECT_MODES, true);
    }

    /** Width and height of the picture in a frame of frameW x frameH for an aspect mode (0..9). */
    static int[] videoSize(int mode, int frameW, int frameH, int videoW, int videoH) {
        // Uses the video's proportions, or the frame's own while the video size is still unknown
        // (0). In the second case the fit modes fill the frame.
        double video = videoW > 0 && videoH > 0 ? (double) videoW / videoH : (double) frameW / frameH;
        switch (mode) {
            // With a 1920 x 1080 frame and a 720 x 576 video (ratio 1.25): mode 1 fills the width
            // at 1920 x 1536, and mode 2 fills the height at 1350 x 1080. Mode 3 stretches to 1920
            // x 1080, and mode 8 keeps the native 720 x 576.
            case 1:
                return new int[]{frameW, (int) Math.round(frameW / video)};
            case 2:
                return new int[]{(int) Math.round(frameH * video), frameH};
            case 3:
                return new int[]{frameW, frameH};
            case 8:
                return videoW > 0 ? new int[]{videoW, videoH} : new int[]{frameW, frameH};
            default:
                // The other modes fit the whole picture inside the frame, and mode 9 forces 4:3.
                // For 1.25, 1920 / 1.25 = 1536 is taller than 1080, so the height decides and
                // gives 1350 x 1080. With 4:3 the same frame gives 1440 x 1080.
                double ratio = mode == 9 ? 4 / 3.0 : video;
                if (frameW / ratio <= frameH) {
                    return new int[]{frameW, (int) Math.round(frameW / ratio)};
                }
                return new int[]{(int) Math.round(frameH * ratio), frameH};
        }
    }

    static boolean isPaused() {
        return paused;
    }

    static boolean setPaused(boolean value) {
        paused = value;
        return value;
    }

    static ProgressUpdateTask getProgressTask(ChannelsActivity a) {
        return a.progressTask;
    }

    static ProgressUpdateTask setProgressTask(ChannelsActivity a, ProgressUpdateTask task) {
        a.progressTask = task;
        return task;
    }

    static Handler getProgressHandler(ChannelsActivity a) {
        return a.progressHandler;
    }

    static boolean isProgressSuspended(ChannelsActivity a) {
        return a.seeking;
    }

    static long setLastProgressUpdate(ChannelsActivity a, long time) {
        a.lastProgressUpdate = time;
        return time;
    }

    // archive / time shift: the clock time now shown
    static void onLivePositionTick(ChannelsActivity a) {
        a.seekTimeLabel.setText(AppUtils.formatDateTime((int) (a.archiveStart + a.positionSeconds)));
    }

    static void onProgressUpdated(ChannelsActivity a) {
        a.mediaDuration = a.durationSeconds;
    }

    static TextView getPositionText(ChannelsActivity a) {
        return a.positionText;
    }

    static TextView getDurationText(ChannelsActivity a) {
        return a.durationText;
    }

    static TextView getSeekTimeLabel(ChannelsActivity a) {
        return a.seekTimeLabel;
    }

    static ProgressBar getProgressBar(ChannelsActivity a) {
        return a.seekBar;
    }

    static void handleSeekState(ChannelsActivity a, String label) {
        a.osd.showMessage(label);
    }

    static boolean setSeeking(ChannelsActivity a, boolean value) {
        a.seeking = value;
        return value;
    }

    // seconds into the VOD film, or into the programme for live and archive (played from the archive)
    static void seekTo(ChannelsActivity a, int position) {
        // VOD seeks inside the open file, in milliseconds on both engines. Any other mode asks the
        // server for a new archive stream from programStart + position. For example, 300 seconds
        // into a programme that starts at epoch second T becomes a request at T + 300.
        if (a.playMode == 3) {
            if (a.exoPlayerActive) {
                a.exoPlayer.seekTo(position * 1000L);
            } else {
                a.player.seekTo(position * 1000);
            }
            return;
        }
        a.playArchive(a.playingChannel.getId(), a.playingChannel.isProtected(), a.programStart + position);
    }

    private void playArchive(int channelId, boolean isProtected, long time) {
        // archiveStart is recorded before the request, so the clock label counts from the
        // requested time.
        archiveStart = time;
        setBusy(true);
        config.requestArchiveUrlAt(channelId, isProtected, time, parentalCode);
    }

    // ---------------------------------------------------------------- channels and groups

    public boolean isNavigationEnabled() {
        return !focusBlocked;
    }

    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean value) {
        busy = value;
    }

    public void selectGroup(int groupId) {
        // Pseudo-groups act instead of listing channels, and they leave currentGroup unchanged.
        if (groupId == GROUP_BACK_TO_TV) {
            showTv();
            return;
        }
        if (groupId == GROUP_EPG_SEARCH) {
            showSearchDialog(false);
            return;
        }
        if (groupId == GROUP_RADIO) {
            config.requestRadioList(false);
            return;
        }
        currentGroup = groupId;
        ArrayList<Channel> list = new ArrayList<>();
        // The whole list is scanned, so with duplicate ids the last group wins. An unknown id
        // shows an empty list.
        for (ChannelGroup group : groups) {
            if (group.getId() == groupId) {
                list = group.getChannels();
            }
        }
        groupsListView.setItemChecked(groupListAdapter.findPositionByGroupId(groupId), true);
        showChannels(groupId, list);
    }

    public void openGroup(int groupId) {
        // Moves the spinner only when its position differs. Setting the same position fires no
        // selection event, and the lock would then never be consumed.
        int position = groupSpinnerAdapter.positionOfGroup(groupId);
        if (position != groupSpinner.getSelectedItemPosition()) {
            // the spinner reports the change once; its listener skips it (GroupSelectionListener)
            selectionLocked = true;
            groupSpinner.setSelection(position);
        }
        selectGroup(groupId);
    }

    public void refreshChannelList() {
        config.refreshChannelList(false);
    }

    public void onChannelSelected(Channel channel) {
        selectedChannel = channel;
        selectedPosition = channelsListView.getSelectedItemPosition();
        loading = true;
        // Debounces selection: each new selection cancels the pending message and restarts a 500
        // ms timer. Only a selection that rests for half a second produces message 1.
        selectionHandler.removeMessages(1);
        selectionHandler.sendEmptyMessageDelayed(1, 500);
    }

    public void showChannelInfo(Channel channel) {
        titleSwitcher.setText(channel.getTitle());
        // The category button reopens this group through the tag (CategoryClickListener).
        categoryView.setTag(Integer.valueOf(currentGroup));
        showShortEpg(channel);
    }

    public void updateChannelDetails(Channel channel) {
        channelAdapter.updateChannel(channel);
    }

    public void onListFocused() {
        focusView = channelsListView;
    }

    public void setFocusBlocked(boolean value) {
        focusBlocked = value;
        channelsListView.setFocusBlocked(value);
        epgListView.setFocusBlocked(value);
    }

    /** Plays a channel live; a protected one asks for the parental code first. */
    public void playChannel(Channel channel, long startTime, boolean isProtected, int position) {
        // The selected channel and position are recorded even when the code dialog interrupts the
        // request.
        selectedChannel = channel;
        selectedPosition = position;
        if (isProtected && parentalCode.equals("")) {
            StringBuilder code = new StringBuilder();
            View view = LayoutInflater.from(this).inflate(R.layout.protected_channel, null);
            showCodeDialog(view, new ParentalCodeClickListener(this, view, code, channel));
            return;
        }
        // Programme bounds come from the live entry: programStart is the caller's time and
        // programEnd the channel's current end.
        playingChannel = channel;
        programStart = startTime;
        programEnd = channel.getEndTime();
        setBusy(true);
        config.requestStreamUrl(channel.getId(), isProtected, parentalCode);
    }

    /** Plays a channel from the archive at programStart + offset (seconds). */
    public void playChannel(int channelId, long programStart, long offset, boolean allowExoPlayer, RequestType mode) {
        // The caller's engine choice replaces the one the player button set.
        useExoPlayer = allowExoPlayer;
        playingChannel = config.getResponseData().findChannelById(channelId);
        this.programStart = programStart;
        offsetBase = offset;
        // Only URL_PROTECTED_ARCHIVE makes the archive request protected.
        playArchive(channelId, mode == RequestType.URL_PROTECTED_ARCHIVE, programStart + offset);
    }

    public long getOffsetBase() {
        return offsetBase;
    }

    public long getOffsetDelta() {
        return positionSeconds;
    }

    public void startChannel(int channelId) {
        Channel channel = config.getResponseData().findChannelById(channelId);
        // Live only: openChannel gets time 0, either straight away or after the code dialog.
        if (channel.isProtected() && parentalCode.equals("")) {
            View view = LayoutInflater.from(this).inflate(R.layout.protected_channel, null);
            showCodeDialog(view, new PasswordConfirmListener(this, view, new StringBuilder(), channel));
            return;
        }
        openChannel(this, channel, 0L);
    }

    /** The channel (of all channels) whose title starts with the text (case ignored), else the first holding it. */
    public Channel findChannel(String text) {
        // An empty query finds nothing. With the query news, a title News 24 is returned at once,
        // while World News seen earlier is only kept in case no title starts with the text.
        if (text.length() == 0) {
            return null;
        }
        String query = text.toLowerCase();
        Channel found = null;
        for (Channel channel : config.getResponseData().getChannelsForFilter("")) {
            String title = channel.getTitle().toLowerCase();
            if (title.startsWith(query)) {
                return channel;
            }
            if (found == null && title.contains(query)) {
                found = channel;
            }
        }
        return found;
    }

    public void refresh() {
        config.setContext(this);
        config.setListener(this);
    }

    public void updateChannels(ArrayList<Channel> updated) {
        for (Channel channel : updated) {
            channelAdapter.updateChannel(channel);
        }
        // One notify after all updates instead of one per channel.
        channelAdapter.notifyDataSetChanged();
    }

    static void selectVodGroup(ChannelsActivity a, int groupId) {
        if (groupId == VOD_BACK) {
            a.showTv();
            return;
        }
        if (groupId == VOD_SEARCH) {
            a.showSearchDialog(true);
            return;
        }
        // Any real genre opens at page 1.
        a.currentGroup = groupId;
        openVodPage(a, 1);
    }

    static View getCategoryView(ChannelsActivity a) {
        return a.categoryView;
    }

    static Spinner getGroupSpinner(ChannelsActivity a) {
        return a.groupSpinner;
    }

    static boolean isSelectionIgnored(ChannelsActivity a) {
        return a.selectionIgnored;
    }

    static boolean isSelectionBlocked(ChannelsActivity a) {
        return a.state != STATE_VOD;
    }

    static boolean setSelectionIgnored(ChannelsActivity a, boolean value) {
        a.selectionIgnored = value;
        return value;
    }

    static boolean isSelectionLocked(ChannelsActivity a) {
        return a.selectionLocked;
    }

    static boolean setSelectionLocked(ChannelsActivity a, boolean value) {
        a.selectionLocked = value;
        return value;
    }

    static ChannelsListView getChannelsListView(ChannelsActivity a) {
        return a.channelsListView;
    }

    static void playChannel(ChannelsActivity a, Channel channel) {
        // Radio streams skip protection and the programme fields. TV passes the channel's current
        // start time and its index in the listed channels, which is -1 if it is not listed.
        if (a.state == STATE_RADIO) {
            a.playingChannel = channel;
            a.config.requestRadioUrl(channel.getId());
            return;
        }
        a.playChannel(channel, channel.getStartTime(), channel.isProtected(), a.channels.indexOf(channel));
    }

    static void selectChannelAt(ChannelsActivity a, int position) {
        playChannel(a, a.channels.get(position));
    }

    // the aspect mode chosen in the aspect dialog, or by the aspect button (apply = show its name)
    static void setAspectMode(ChannelsActivity a, int mode, boolean apply) {
        a.aspectMode = mode;
        int[] size = videoSize(mode, a.videoFrame.getWidth(), a.videoFrame.getHeight(), a.videoWidth, a.videoHeight);
        // The surface is resized and centred in the frame. The frame must already have its
        // laid-out size, because its width and height feed videoSize.
        a.surfaceView.setLayoutParams(new FrameLayout.LayoutParams(size[0], size[1], Gravity.CENTER));
        if (apply) {
            a.osd.showAspectMode(mode);
        }
    }

    // from the find-channel dialog: channelId is the channel's id
    static void switchChannel(ChannelsActivity a, int channelId) {
        a.confirmChannel(a.config.getResponseData().findChannelById(channelId));
    }

    // from the channel-number prompt: number is the number shown in the list
    static void switchToChannel(ChannelsActivity a, long number) {
        // Numbers are matched against all channels, not only the listed group. No match shows a
        // toast and keeps the current stream.
        Channel channel = a.findChannelByNumber(number);
        if (channel == null) {
            Toast.makeText(a, a.getResources().getString(R.string.channel_not_found), Toast.LENGTH_SHORT).show();
            return;
        }
        a.confirmChannel(channel);
    }

    Channel findChannelByNumber(long number) {
        // The first channel with that number, in the order of getChannelsForFilter, wins.
        for (Channel channel : config.getResponseData().getChannelsForFilter("")) {
            if (channel.getNumber() == number) {
                return channel;
            }
        }
        return null;
    }

    // leaving an archive programme for a live channel asks first
    private void confirmChannel(Channel channel) {
        if (playMode != 2) {
            startChannel(channel.getId());
            return;
        }
        askLeaveArchive(channel, box -> new LeaveArchiveListener(this, box, channel));
    }

    // the question, with a "do not ask" box handed to the OK listener
    private void askLeaveArchive(Channel channel, Function<CheckBox, DialogInterface.OnClickListener> okListener) {
        // The box is created first and handed to okListener, so the OK listener can read whether
        // it was ticked when pressed.
        CheckBox box = new CheckBox(this);
        box.setText(R.string.do_not_ask);
        box.setOnCheckedChangeListener(new ChannelsCheckedListener(this));
        new AlertDialog.Builder(this).setTitle(channel.getTitle()).setMessage(R.string.leave_archive).setView(box)
                .setPositiveButton(android.R.string.ok, okListener.apply(box))
                .setNegativeButton(android.R.string.cancel, new ChannelsDialogListener(this)).show();
    }

    static int getSortOrder(ChannelsActivity a) {
        return a.sortOrder;
    }

    static Channel getSelectedChannel(ChannelsActivity a) {
        return a.selectedChannel;
    }

    static int getSelectedPosition(ChannelsActivity a) {
        return a.selectedPosition;
    }

    static int setSelectedPosition(ChannelsActivity a, int position) {
        a.selectedPosition = position;
        return position;
    }

    static int setPendingChannelId(ChannelsActivity a, int channelId) {
        a.pendingChannelId = channelId;
        return channelId;
    }

    // a favourite programme (channel id, start) removed after its confirm dialog
    static void removeFavoriteProgram(ChannelsActivity a, int channelId, long start) {
        ProgramDatabase db = new ProgramDatabase(a).open();
        db.deleteProgram(channelId, start);
        // The list is reloaded from the database, ordered by start, instead of removing one row
        // from the adapter.
        a.favoritesAdapter.setItems(db.getReminders(SortOrder.ORDER_BY_BEGIN_ASC));
        db.close();
    }

    // the selection came to rest: load the EPG of the selected channel
    static void loadSelectedEpg(ChannelsActivity a) {
        // A newly rested selection always starts at today's EPG.
        a.epgDay = 0;
        a.loadEpg();
    }

    // a typed channel number is complete
    static void openTypedChannel(ChannelsActivity a) {
        switchToChannel(a, a.currentValue);
    }

    static void refreshView(ChannelsActivity a) {
        a.channelAdapter.notifyDataSetChanged();
        a.groupListAdapter.notifyDataSetChanged();
        // Panel 1 holds the VOD grid and panel 0 the groups and channels; showFavoritePrograms
        // uses panel 2.
        a.panelSwitcher.setDisplayedChild(a.state == STATE_VOD ? 1 : 0);
    }

    static void updateState(ChannelsActivity a) {
        a.setBusy(false);
        a.epgListView.setLoading(false);
    }

    static GroupSelectDialog getGroupSelectDialog(ChannelsActivity a) {
        return a.groupSelectDialog;
    }

    static AppConfig getService(ChannelsActivity a) {
        return a.config;
    }

    static int getCurrentGroup(ChannelsActivity a) {
        return a.currentGroup;
    }

    static int setCurrentGroup(ChannelsActivity a, int group) {
        a.currentGroup = group;
        return group;
    }

    // ---------------------------------------------------------------- EPG and archive

    /** Start of the EPG day shown: today (UTC midnight) plus epgDay days, in seconds. */
    static long epgDayStart(long nowSeconds, int day) {
        // Example: now = 200000 gives UTC midnight 172800. Day -1 gives 86400 and day 1 gives
        // 259200.
        return AppUtils.startOfDayFromEpochSeconds(nowSeconds).getTime() / 1000L + (long) day * DAY_SECONDS;
    }

    private void loadEpg() {
        // Needs a selected channel. The loading state lasts until showPrograms or updateState
        // clears it.
        config.requestEpg(selectedChannel.getId(), epgDayStart(System.currentTimeMillis() / 1000L, epgDay));
        epgListView.setLoading(true);
    }

    public void scrollEpgToCurrent() {
        Program current = epgAdapter.findProgramAt(System.currentTimeMillis() / 1000L);
        // Falls back to the first row when no programme covers the current time.
        int position = current == null ? 0 : epgAdapter.getPosition(current);
        epgListView.setItemChecked(position, true);
        epgListView.setSelection(position);
    }

    public void loadPreviousEpgDay() {
        epgDay--;
        loadEpg();
    }

    public void loadNextEpgDay() {
        epgDay++;
        loadEpg();
    }

    // the programme menu of the EPG: watch it, add it to the favourite programmes, or search the EPG
    public void showProgramMenu(Program program) {
        menuProgram = program;
        // Starts at 0 to match the pre-checked first item, so OK without a tap picks that item.
        dialogChoice = 0;
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(getResources().getStringArray(R.array.program_menu), 0, this::onDialogChoice)
                .setPositiveButton(android.R.string.ok, new ChannelsDialogClickListener(this))
                .setNegativeButton(android.R.string.cancel, new ChannelsDialogIgnoreListener(this)).show();
    }

    private void onDialogChoice(DialogInterface dialog, int which) {
        dialogChoice = which;
    }

    public void onProgramSelected(Program program) {
        menuProgram = program;
        positionSeconds = 0;
    }

    public void playProgram(Program program, TimedChannel channel) {
        // Protected channels ask for the code first when none is set. The listener receives the
        // programme and the channel so it can resume with them.
        if (channel.isProtected() && parentalCode.equals("")) {
            View view = LayoutInflater.from(this).inflate(R.layout.protected_channel, null);
            showCodeDialog(view, new ParentalCodeConfirmListener(this, view, new StringBuffer(), program, channel));
            return;
        }
        playProgram(program, parentalCode, channel);
    }

    public void playProgram(Program program, String code, TimedChannel channel) {
        playingChannel = config.getResponseData().findChannelById(channel.getChannelId());
        programStart = program.getStartTime();
        programEnd = program.getEndTime();
        // The archive plays from the programme's start with no offset, and the clock label counts
        // from that start.
        offsetBase = 0;
        archiveStart = programStart;
        setBusy(true);
        config.requestArchiveUrlAt(channel.getChannelId(), channel.isProtected(), programStart, code);
    }

    public String formatDate(TimedChannel item) {
        return AppUtils.formatDateTime((int) item.getTimestamp());
    }

    public boolean isTimeShifted(int channelId) {
        // True only while an archive stream of that very channel plays.
        return playMode == 2 && playingChannel != null && playingChannel.getId() == channelId;
    }

    public long getShiftedTime(int channelId) {
        return archiveStart + positionSeconds;
    }

    // a favourite channel added or removed, then the favourites refresh is requested
    private void toggleFavorite(Channel channel) {
        // The flag is flipped locally before the refresh request, and the list is redrawn at once.
        config.getResponseData().setChannelFavorite(channel.getId(), !channel.isFavorite());
        config.requestFavoritesRefresh();
        channelAdapter.notifyDataSetChanged();
    }

    private void openArchive(Channel channel) {
        // The archive dialog starts from the current time for that channel.
        ArchiveDialog dialog = new ArchiveDialog(this, this, new TimedChannel(channel, System.currentTimeMillis() / 1000L));
        dialog.setOnCancelListener(new ChannelsCancelListener(this, this));
        dialog.show();
    }

    // ---------------------------------------------------------------- VOD

    static int getVodPage(ChannelsActivity a) {
        return a.vodPage;
    }

    static int setVodPage(ChannelsActivity a, int page) {
        a.vodPage = page;
        return page;
    }

    static int nextVodPage(ChannelsActivity a) {
        // Post-increment returns the page before the change: 3 while vodPage becomes 4.
        // previousVodPage works the same way downward.
        return a.vodPage++;
    }

    static int previousVodPage(ChannelsActivity a) {
        return a.vodPage--;
    }

    static void openVodPage(ChannelsActivity a, int page) {
        // The page is stored before the request, so the reply handling and the page dialog see it.
        a.vodPage = page;
        a.setBusy(true);
        a.config.requestVodMoviesGenre(a.currentGroup, page, "");
    }

    private void showVodPageDialog() {
        TextView label = new TextView(this);
        label.setGravity(Gravity.CENTER);
        label.setText(String.format(getResources().getString(R.string.vod_page), Integer.valueOf(vodPage)));
        new AlertDialog.Builder(this).setView(label).setOnKeyListener(new VodPageKeyListener(this, vodPageCount, label))
                .setNegativeButton(android.R.string.cancel, new ChannelsDialogNoOpListener(this)).show();
    }

    static AdapterView<?> getVideoList(ChannelsActivity a) {
        return a.videoGrid;
    }

    // a long click on a film adds it to the favourite films or removes it
    static void onVideoLongClick(ChannelsActivity a, Video video) {
        // The local flag flips first and the request carries its new value. The grid redraws
        // without waiting for the reply.
        video.setFavorite(!video.isFavorite());
        a.config.requestFavoritesUpdate(video.isFavorite());
        a.videoAdapter.notifyDataSetChanged();
    }

    static void startVideo(ChannelsActivity a, Video video, String code) {
        a.setBusy(true);
        a.config.requestVodFilmUrl(video.getId(), code);
    }

    public void onVodGroupsLeftPressed() {
        vodSpinner.requestFocus();
    }

    public ContextThemeWrapper getThemedContext() {
        return new ContextThemeWrapper(this, android.R.style.Theme_Holo_Dialog);
    }

    private void openVideo(Video video) {
        // Paging entries in the grid move one page instead of opening a film.
        if (video.isPrevPage()) {
            openVodPage(this, vodPage - 1);
            return;
        }
        if (video.isNextPage()) {
            openVodPage(this, vodPage + 1);
            return;
        }
        VideoFileDialog dialog = new VideoFileDialog(this, this, video);
        dialog.setOnCancelListener(new VideoDialogCancelListener(this, this));
        dialog.show();
    }

    // ---------------------------------------------------------------- menus and dialogs

    static MenuDialog getMenuDialog(ChannelsActivity a) {
        return a.menuDialog;
    }

    private void showMenu() {
        // A new dialog is built each time and kept in menuDialog, so listeners can reach it
        // through getMenuDialog.
        menuDialog = new MenuDialog(this, this, tvMode);
        menuDialog.setOnCancelListener(new MenuChoiceListener(this));
        menuDialog.show();
    }

    // back to the TV groups and channels (the "back" group of the VOD and radio lists)
    private void showTv() {
        // The reply rebuilds the groups, and showGroups sets the state again.
        state = STATE_TV;
        config.requestChannelList(false);
    }

    // the menu's VOD entry (MenuChoiceListener case 2, eVOD)
    static void openVod(ChannelsActivity a) {
        a.state = STATE_VOD;
        // Sends the same uiHandler message as showGroups, with arg1 0. currentGroup is set to
        // VOD_NEW before the init request, because the VOD_INIT reply opens page 1 of it.
        a.uiHandler.obtainMessage(2, 0, 0).sendToTarget();
        a.panelSwitcher.setDisplayedChild(1);
        a.currentGroup = VOD_NEW;
        a.config.requestVodInit();
    }

    // the favourite programmes, saved from the programme menu
    private void showFavoritePrograms() {
        // Reads the reminders sorted by start and closes the database. Then it shows panel 2 and
        // posts the focus from a thread.
        ProgramDatabase db = new ProgramDatabase(this).open();
        favoritesAdapter.setItems(db.getReminders(SortOrder.ORDER_BY_BEGIN_ASC));
        db.close();
        panelSwitcher.setDisplayedChild(2);
        new Thread(new ChannelsPostRunnable(this, new Handler())).start();
    }

    // the menu's settings entry (case 3, eSettings)
    static void openSettings(ChannelsActivity a) {
        a.startActivityForResult(new Intent(a, AppSettings.class), REQUEST_SETTINGS);
    }

    // the menu's font-size entry (case 4, eFontSize)
    static void openFontSizeDialog(ChannelsActivity a) {
        // Stored factors 1..9 map to items 0..8. The default factor 0 gives -1, which leaves no
        // item checked.
        a.dialogChoice = AppUtils.getFontSizeFactor(a) - 1;
        // null marks this dialog as the font-size one for applyDialogChoice.
        a.menuProgram = null;
        new AlertDialog.Builder(a).setTitle(R.string.menu_font_size)
                .setSingleChoiceItems(a.getResources().getStringArray(R.array.font_sizes), a.dialogChoice, a::onDialogChoice)
                .setPositiveButton(android.R.string.ok, new ChannelsDialogClickListener(a))
                .setNegativeButton(android.R.string.cancel, new ChannelsDismissListener(a)).show();
    }

    // the menu's aspect-ratio entry (case 5, eAspectRatio)
    static void openAspectRatioDialog(ChannelsActivity a) {
        DialogButtonHolder holder = new DialogButtonHolder();
        // The holder gets the shown dialog, so the dialog's own listeners can close it.
        holder.setDialog(new VideoAspectRatioDialog(a, a, holder, a.aspectMode).show());
    }

    // the menu's language entry (case 6, eLanguage)
    static void openLanguageDialog(ChannelsActivity a) {
        new LanguageChangeDialog(a, a).show();
    }

    static void clearPendingState(ChannelsActivity a) {
        a.releasePlayer();
        // With the URL cleared, isControlAllowed returns false until a new stream loads.
        a.streamUrl = "";
        a.playMode = 0;
    }

    static int getDialogChoice(ChannelsActivity a) {
        return a.dialogChoice;
    }

    // OK of the programme menu (menuProgram set) or of the font-size dialog
    static void applyDialogChoice(ChannelsActivity a, int choice) {
        // A null menuProgram means the font-size dialog, where choice 0 stores factor 1.
        if (a.menuProgram == null) {
            // the font-size factor 1..9 of the screens' themes (LoginActivity applies it)
            AppUtils.setFontSizeFactor(a, choice + 1);
            return;
        }
        // In the programme menu, 0 plays from the archive, 1 saves a reminder and anything else
        // opens the EPG search.
        TimedChannel item = new TimedChannel(a.selectedChannel, a.menuProgram.getStartTime());
        switch (choice) {
            case 0:
                a.playProgram(a.menuProgram, item);
                return;
            case 1:
                // The reminder's fields carry other values than their names say: type holds the
                // channel id, channelId the programme start and startTime its end. onItemClick
                // reads them back the same way.
                ListItemInfo info = new ListItemInfo();
                info.setType(a.selectedChannel.getId());
                info.setChannelId(a.menuProgram.getStartTime());
                info.setStartTime(a.menuProgram.getEndTime());
                info.setTitle(a.menuProgram.getTitle());
                info.setDescription(a.selectedChannel.getTitle());
                ProgramDatabase db = new ProgramDatabase(a).open();
                db.saveReminder(info);
                db.close();
                return;
            default:
                a.showSearchDialog(false);
        }
    }

    // the player button: plays the stream again with the other engine (ExoPlayer / MediaPlayer)
    static void switchPlayerEngine(ChannelsActivity a) {
        a.useExoPlayer = !a.useExoPlayer;
        // Archive streams are requested again through ChannelSelection at the programme's start,
        // so the position within it is not kept. Other streams replay the same URL on the new
        // engine.
        if (a.playMode == 2) {
            ChannelSelection.getInstance().setSelection(a.playingChannel.getId(), a.programStart);
            ChannelSelection.getInstance().playIfSelected(a.useExoPlayer,
                    a.playingChannel.isProtected() ? RequestType.URL_PROTECTED_ARCHIVE : RequestType.URL_ARCHIVE);
            return;
        }
        a.playUrl(a.streamUrl);
    }

    // the parental button: show or hide the protected channels
    static void performProtectedToggle(ChannelsActivity a) {
        CheckBox box = new CheckBox(a);
        box.setText(R.string.show_protected);
        box.setOnCheckedChangeListener(new ChannelsCheckedListener2(a));
        new AlertDialog.Builder(a).setView(box)
                .setPositiveButton(android.R.string.ok, new ParentalPrefClickListener(a, box))
                .setNegativeButton(android.R.string.cancel, new ChannelsNoOpClickListener(a)).show();
    }

    // the audio button: the audio-track chooser of the player in use
    public void showAudioTrackDialog() {
        // ExoPlayer tracks come from the shared track selector. For MediaPlayer the dialog class
        // follows playMode, and each dialog gets the current index and a holder that later
        // receives the shown dialog.
        if (exoPlayerActive) {
            MappingTrackSelector.MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
            trackHelper.show(this, getResources().getString(R.string.audio_track), info, 1);
            return;
        }
        DialogButtonHolder holder = new DialogButtonHolder();
        AudioTrackDialog dialog;
        switch (playMode) {
            case 1:
                dialog = new LiveAudioTrackDialog(this, this, player, audioTrackIndex, holder);
                break;
            case 2:
                dialog = new TrackSwitchDialog(this, this, player, audioTrackIndex, holder);
                break;
            case 3:
                dialog = new VodAudioTrackDialog(this, this, player, audioTrackIndex, holder);
                break;
            default:
                dialog = new PlayModeAudioTrackDialog(this, this, player, audioTrackIndex, holder);
        }
        holder.setDialog(dialog.show());
    }

    public boolean isControlAllowed() {
        // False while a request is pending or no stream is loaded.
        return !busy && !streamUrl.equals("");
    }

    private void showCodeDialog(View view, DialogInterface.OnClickListener okListener) {
        EditText password = (EditText) view.findViewById(R.id.password);
        password.setOnEditorActionListener(new ChannelEditorActionListener(this));
        AlertDialog dialog = new ChannelsDialogBuilder(this, getThemedContext()).setTitle(R.string.protected_channel)
                .setView(view).setPositiveButton(android.R.string.ok, okListener)
                .setNegativeButton(android.R.string.cancel, new ChannelsDismissListener(this)).create();
        // The dialog shows after 200 ms and the password field gets focus 100 ms later, so the
        // focus request lands on a dialog already on screen.
        handler.postDelayed(new ShowDialogRunnable(this, dialog), 200);
        handler.postDelayed(new FocusEditTextRunnable(this, password), 300);
    }

    private void showNumberDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.channel_select_dlg, null);
        EditText number = (EditText) view.findViewById(R.id.channel);
        number.setOnEditorActionListener(new EnterKeyListener(this));
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.channel_number).setView(view)
                .setPositiveButton(android.R.string.ok, new ChannelNumberDialogListener(this, number))
                .setNegativeButton(android.R.string.cancel, new ChannelsDialogListener(this)).create();
        // The key listener needs the created dialog, so it is attached after create. The show and
        // the focus follow at 100 and 200 ms.
        number.setOnKeyListener(new ChannelNumberKeyListener(this, number, dialog));
        handler.postDelayed(new NumberDialogShowRunnable(this, dialog), 100);
        handler.postDelayed(new SearchFocusRunnable(this, number), 200);
    }

    private void showFindDialog() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText text = new EditText(this);
        TextView info = new TextView(this);
        layout.addView(text);
        layout.addView(info);
        text.addTextChangedListener(new ChannelSearchWatcher(this, info, text));
        text.setOnEditorActionListener(new ChannelEditorActionListener(this));
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.find_channel).setView(layout)
                .setPositiveButton(android.R.string.ok, new ChannelSearchListener(this, text))
                .setNegativeButton(android.R.string.cancel, new ChannelsDialogIgnoreListener(this)).create();
        // Shown on the next handler turn, with focus moving to the field 200 ms later.
        handler.post(new ChannelDialogShowRunnable(this, dialog));
        handler.postDelayed(new SearchTextFocusRunnable(this, text), 200);
    }

    // EPG search (TV) or film search (VOD)
    private void showSearchDialog(boolean films) {
        EditText text = new EditText(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.search).setView(text)
                .setNegativeButton(android.R.string.cancel, new ChannelsNoOpClickListener(this));
        // Film and EPG search differ only in their Enter listener, OK listener and focus runnable.
        if (films) {
            text.setOnEditorActionListener(new EnterKeyEditorListener(this));
            builder.setPositiveButton(android.R.string.ok, new SearchSubmitListener(this, text));
            handler.postDelayed(new FilmSearchFocusRunnable(this, text), 200);
        } else {
            text.setOnEditorActionListener(new EpgSearchEnterKeyListener(this));
            builder.setPositiveButton(android.R.string.ok, new SearchConfirmListener(this, text));
            handler.postDelayed(new SearchTextFocusRunnable(this, text), 200);
        }
        builder.show();
    }

    // the stream languages of the channel on screen; another one restarts the screen (ChannelRedirectTask)
    private void showLanguageChoice() {
        DialogButtonHolder holder = new DialogButtonHolder();
        LanguageChoiceHost host = new LanguageChoiceHost(this, this, holder, AppUtils.getSavedLocaleCode(this));
        for (String language : playingChannel.getUrls()) {
            // Each entry of getUrls serves as both label and value. The saved locale code is given
            // to the host as the current one.
            host.addOption(language, language);
        }
        holder.setDialog(host.show());
    }

    private void showGroupDialog() {
        groupSelectDialog = new GroupSelectDialog(this, this, config.getResponseData().getChannelGroups(), currentGroup);
        groupSelectDialog.setOnCancelListener(new ChannelCancelListener(this));
        groupSelectDialog.show();
    }

    // ---------------------------------------------------------------- parental code

    static String setParentalCode(ChannelsActivity a, String code) {
        a.parentalCode = code;
        return code;
    }

    // archive time to open the channel at: the channel opens live (0) after its code
    static long getChannelOpenOption(ChannelsActivity a) {
        return 0L;
    }

    static void openChannel(ChannelsActivity a, Channel channel, long time) {
        a.playingChannel = channel;
        a.selectedChannel = channel;
        a.programStart = channel.getStartTime();
        a.programEnd = channel.getEndTime();
        a.setBusy(true);
        // Time 0 asks for the live stream. Any other time asks for the archive from that epoch
        // second, which also becomes archiveStart.
        if (time == 0) {
            a.config.requestChannelStream(channel, a.parentalCode);
        } else {
            a.archiveStart = time;
            a.config.requestChannelArchive(channel, time, a.parentalCode);
        }
    }

    public void setParentalCode(String code) {
        parentalCode = code;
    }

    public String getParentalCode() {
        return parentalCode;
    }

    // ---------------------------------------------------------------- focus

    static View getFocusView(ChannelsActivity a) {
        return a.focusView;
    }

    /** Next panel in the order groups, channels, EPG (clamped at the ends). */
    static int nextPanel(int current, boolean forward) {
        // Back from the groups (0) stays at 0, forward from the EPG (2) stays at 2, and forward
        // from the channels (1) gives 2.
        return Math.max(0, Math.min(2, current + (forward ? 1 : -1)));
    }

    static void moveFocus(ChannelsActivity a, boolean forward) {
        View[] panels = {a.groupsListView, a.channelsListView, a.epgListView};
        // Focus in neither the EPG nor the groups counts as being on the channels list.
        int current = a.epgListView.hasFocus() ? 2 : a.groupsListView.hasFocus() ? 0 : 1;
        a.focusView = panels[nextPanel(current, forward)];
        a.focusView.requestFocus();
    }

    static void onFocusLost(ChannelsActivity a) {
        // After focus is lost, the next target is the VOD grid in VOD state and the channels list
        // otherwise.
        a.focusView = a.state == STATE_VOD ? a.videoGrid : a.channelsListView;
    }

    static void preparePanelFocus(ChannelsActivity a) {
        a.focusView = a.groupsListView;
    }

    static void showFocusedPanel(ChannelsActivity a) {
        a.panelSwitcher.setDisplayedChild(0);
    }

    static void onPanelFocusLost(ChannelsActivity a) {
        // Posts from a new thread back through a Handler made here on the main thread, as the
        // other focus posters do.
        new Thread(new DelayedPostRunner(a, new Handler())).start();
    }

    static ViewAnimator getPanelSwitcher(ChannelsActivity a) {
        return a.panelSwitcher;
    }

    public void onGroupsLeftKey() {
        groupSpinner.requestFocus();
    }

    // ---------------------------------------------------------------- handlers

    static Handler getHandler(ChannelsActivity a) {
        return a.handler;
    }

    static Runnable getHideNumberRunnable(ChannelsActivity a) {
        return a.hideNumberRunnable;
    }

    static boolean setLoadingState(ChannelsActivity a, boolean value) {
        a.loading = value;
        return value;
    }

    static int getPendingValue(ChannelsActivity a) {
        return a.pendingValue;
    }

    static int setCurrentValue(ChannelsActivity a, int value) {
        a.currentValue = value;
        // Taking the finished number clears the accumulator, so the next digits start a new
        // number.
        a.pendingValue = 0;
        return value;
    }

    static long setLastSelectionTime(ChannelsActivity a, long time) {
        a.lastSelectionTime = time;
        return time;
    }

    static int setPendingIndex(ChannelsActivity a, int index) {
        a.pendingIndex = index;
        return index;
    }

    static boolean setTvModeFlag(ChannelsActivity a, boolean value) {
        a.tvMode = value;
        return value;
    }

    /** Adds a typed digit to the pending channel number (at most three digits); true when taken. */
    boolean addDigit(int digit) {
        // Takes three digits at most: typing 1, 2 and 5 gives 125, and a fourth digit is refused.
        if (pendingIndex >= 3) {
            return false;
        }
        pendingValue = pendingValue * 10 + digit;
        pendingIndex++;
        lastSelectionTime = System.currentTimeMillis();
        loading = true;
        // Each digit restarts the 2-second timer of message 1, so the number counts as finished
        // only after a two-second pause.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 2000);
        return true;
    }

    private void hideNumber() {
        osd.scheduleHideNow();
    }

    // ---------------------------------------------------------------- keys and lists

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A 0 cannot start a number. With no digits typed, KEYCODE_0 falls through to the
        // number-dialog check below. A digit refused by addDigit is still consumed.
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9 && (pendingIndex > 0 || keyCode != KeyEvent.KEYCODE_0)) {
            if (addDigit(keyCode - KeyEvent.KEYCODE_0)) {
                osd.showPersistent(String.valueOf(pendingValue));
            }
            return true;
        }
        if (KeyCodeMatcher.isAOrZeroKey(keyCode)) {
            showNumberDialog();
            return true;
        }
        if (KeyCodeMatcher.isMenuKey(keyCode)) {
            if (state == STATE_VOD && videoGrid.hasFocus()) {
                showVodPageDialog();
            } else {
                showMenu();
            }
            return true;
        }
        if (KeyCodeMatcher.isPageUpKey(keyCode) || KeyCodeMatcher.isPageDownKey(keyCode)) {
            // Page up steps forward and page down back, wrapping at the ends. From index 0 of 10
            // channels, page down gives (-1 + 10) % 10 = 9. A playing channel that is not in the
            // list counts as index -1.
            int step = KeyCodeMatcher.isPageUpKey(keyCode) ? 1 : -1;
            int position = channels.indexOf(playingChannel) + step;
            if (!channels.isEmpty()) {
                selectChannelAt(this, (position + channels.size()) % channels.size());
            }
            return true;
        }
        if (KeyCodeMatcher.isTOrSpaceKey(keyCode)) {
            playPauseButton.performClick();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            showFindDialog();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_GUIDE) {
            showGroupDialog();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_PROG_RED) {
            pieMenu.setVisibility(pieMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            return true;
        }
        // Needs a selected channel; otherwise the key goes on to the later checks.
        if (keyCode == KeyEvent.KEYCODE_PROG_YELLOW && selectedChannel != null) {
            toggleFavorite(selectedChannel);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_LANGUAGE_SWITCH && playingChannel != null) {
            showLanguageChoice();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_PROG_BLUE) {
            showFavoritePrograms();
            return true;
        }
        if (KeyCodeMatcher.isBackKey(keyCode)) {
            new ChannelsExitDialog(this, this, R.string.exit).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == channelsListView) {
            Channel channel = (Channel) parent.getItemAtPosition(position);
            // During an archive stream a channel click asks before leaving it. The listener
            // receives the channel's index in the listed channels.
            if (playMode == 2 && channel != null) {
                askLeaveArchive(channel, box -> new CheckBoxDialogClickListener(this, box, channels.indexOf(channel)));
            } else if (channel != null) {
                playChannel(this, channel);
            }
        } else if (parent == epgListView) {
            Program program = epgAdapter.getItem(position);
            onProgramSelected(program);
            // An EPG click plays that programme from the archive at its start, on the selected
            // channel.
            playProgram(program, new TimedChannel(selectedChannel, program.getStartTime()));
        } else if (parent == vodGroupsListView) {
            selectVodGroup(this, vodGroupAdapter.getGroup(position).getId());
        } else if (parent == videoGrid) {
            openVideo((Video) parent.getItemAtPosition(position));
        } else if (parent == favoritesList) {
            // a favourite programme: type = channel id, channelId = start (ProgramDatabase.saveReminder)
            ListItemInfo item = (ListItemInfo) parent.getItemAtPosition(position);
            // Played from the programme start with no offset, on the engine now chosen.
            playChannel(item.getType(), item.getChannelId(), 0L, useExoPlayer,
                    item.isProtected() ? RequestType.URL_PROTECTED_ARCHIVE : RequestType.URL_ARCHIVE);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Favourite programmes ask before removal. The OK listener gets the box and the row's
        // item.
        if (parent == favoritesList) {
            CheckBox box = new CheckBox(this);
            box.setText(R.string.do_not_ask);
            box.setOnCheckedChangeListener(new ChannelsCheckedListener2(this));
            new AlertDialog.Builder(this).setMessage(R.string.remove_favorite_program).setView(box)
                    .setPositiveButton(android.R.string.ok,
                            new PreferenceSaveClickListener(this, box, (ListItemInfo) parent.getItemAtPosition(position)))
                    .setNegativeButton(android.R.string.cancel, new ChannelsDismissListener(this)).show();
            return true;
        }
        // Any other list is treated as a channel list, and a null row leaves the long click
        // unconsumed.
        Channel channel = (Channel) parent.getItemAtPosition(position);
        if (channel == null) {
            return false;
        }
        openArchive(channel);
        return true;
    }

    // ---------------------------------------------------------------- pie menu: the favourite channels

    @Override
    public int getCount() {
        // Offers at most PIE_ITEMS favourites, even when more exist.
        return Math.min(PIE_ITEMS, config.getResponseData().getFavoriteChannels().size());
    }

    @Override
    public ChannelItem getItem(int position) {
        // The position is stored in the item, so onChannelPicked can find the channel again.
        return new PieChannel(config.getResponseData().getFavoriteChannels().get(position), position);
    }

    @Override
    public void onChannelPicked(ChannelItem channel, int id) {
        // The favourites are read again at pick time, and the pie hides after the channel starts.
        playChannel(this, config.getResponseData().getFavoriteChannels().get(channel.getIndex()));
        pieMenu.setVisibility(View.GONE);
    }

    /**
     * Pie item for one favourite channel, remembering its index among the favourites.
     */
    static final class PieChannel implements ChannelItem {
        private final Channel channel;
        private final int index;

        PieChannel(Channel channel, int index) {
            this.channel = channel;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getTitle() {
            return channel.getTitle();
        }

        public Bitmap getBitmap() {
            // No bitmap is supplied, neither here nor as the placeholder.
            return null;
        }

        // the pie draws the title in this colour
        public int getTextColor() {
            return channel.getBackgroundColor();
        }

        public Bitmap getPlaceholderBitmap() {
            return null;
        }
    }
}
