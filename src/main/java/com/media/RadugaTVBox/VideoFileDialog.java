/*
 * Shows one video in a dialog, with a header of cover image and details above a list served by a
 * VideoAdapter. onCreate inflates the layout, builds the image options and wires the list.
 * showVideo stores the video and calls updateDetails, which sets the window to 85% of the screen
 * width, fills the header and passes a one-item list to setVideos. setVideos refreshes the
 * adapter, selects the first row below the header and, when rows exist, starts
 * VideoListFocusPoster on a new thread. As a ServiceCallback, onAdded reports server messages, may
 * dismiss the dialog and feeds VOD film data into setVideos.
 */
package com.media.RadugaTVBox;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.media.RadugaTVBox.adapter.VideoAdapter;
import com.media.RadugaTVBox.service.AllowedValues;
import com.media.RadugaTVBox.service.ChannelGuide;
import com.media.RadugaTVBox.service.Video;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class VideoFileDialog extends AlertDialog implements ServiceCallback {
    /**
     * Both constructors, setVideo and showVideo clear this, and isBusy exposes it.
     */
    boolean busy;
    private ListView listView;
    /**
     * Stays null until onCreate inflates the header, and updateDetails does nothing while it is
     * null.
     */
    private View headerView = null;

    private Context context = null;
    private ChannelsActivity channelsActivity;
    /**
     * Built in onCreate and used by updateDetails to load the cover image.
     */
    private DisplayImageOptions imageOptions;
    /**
     * Video shown in the header; when null, updateDetails skips every header field.
     */
    private Video video = null;

    public VideoFileDialog(Context context, ChannelsActivity channelsActivity, Video video) {
        super(context);
        this.video = video;
        busy = false;
        this.context = context;
        this.channelsActivity = channelsActivity;
    }

    /**
     * Starts with no video and applies the given theme.
     */
    public VideoFileDialog(Context context, ChannelsActivity channelsActivity, int theme) {
        super(context, theme);
        this.video = null;
        this.busy = false;
        this.context = context;
        this.channelsActivity = channelsActivity;
    }

    static ChannelsActivity getChannelsActivity(VideoFileDialog dialog) {
        return dialog.channelsActivity;
    }

    /**
     * Static setter that returns the video it stored; unlike setVideo, it leaves busy unchanged.
     */
    static Video assignVideo(VideoFileDialog dialog, Video video) {
        dialog.video = video;
        return video;
    }

    static ListView getListView(VideoFileDialog dialog) {
        return dialog.listView;
    }

    /**
     * Stores the video without touching any view, whereas showVideo also redraws.
     */
    public void setVideo(Video video) {
        busy = false;
        this.video = video;
    }

    public boolean isBusy() {
        return busy;
    }

    public Video getVideo() {
        return video;
    }

    /**
     * Must run after onCreate, because updateDetails reaches setVideos only once headerView
     * exists, and setVideos reads listView.
     */
    public void showVideo(Video video) {
        busy = false;
        this.video = video;
        updateDetails();
    }


    /**
     * Resolved once at class load by toKeyChars then decrypt; onCreate passes it to
     * getSystemService and casts the result to LayoutInflater.
     */
    private static final String inflaterServiceName = decrypt(toKeyChars(""));

    /**
     * Only a one-character input gets an extra XOR with 0x66; input of any other length passes
     * through unchanged.
     */
    private static char[] toKeyChars(String str) {
        char[] keyChars = str.toCharArray();
        if (keyChars.length == 1) {
            keyChars[0] ^= 0x66;
        }
        return keyChars;
    }

    // Decodes an obfuscated string with a rotating XOR key.
    private static String decrypt(char[] esChars) {
        char originalChar;
        // Rewrites the array in place with one of five XOR constants chosen by i % 5, so index 3
        // and index 8 both use 67.
        int i = 0,n = esChars.length;
        for(; n > i; i++) {
            originalChar = esChars[i];
            switch(i % 5) {
                case 0:
                    originalChar ^= 31;
                    break;
                case 1:
                    originalChar ^= 60;
                    break;
                case 2:
                    originalChar ^= 40;
                    break;
                case 3:
                    originalChar ^= 67;
                    break;
                default:
                    originalChar ^= 102;
            }
            esChars[i] = originalChar;
        }
        return new String(esChars).intern();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The same inflater later builds the header view, so the one local serves both layouts.
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(inflaterServiceName);
        View contentView = layoutInflater.inflate(R.layout.play_video_file_content, null);
        setView(contentView);
        setCancelable(true);
        setTitle(R.string.selectVideoFile);
        // setView comes before super.onCreate because AlertDialog installs the given view there,
        // while the lookups below go through contentView directly.
        super.onCreate(savedInstanceState);
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        // Each ImageView is cleared before a load, and loaded images are cached both in memory and
        // on disc.
        builder.resetViewBeforeLoading().cacheInMemory().cacheOnDisc();
        builder.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
        imageOptions = builder.build();
        context = getContext();
        listView = (ListView) contentView.findViewById(R.id.video_files);
        headerView = layoutInflater.inflate(R.layout.play_video_file_header, null);
        // The header is added before setAdapter, which older Android versions require. ListView
        // then wraps the adapter in a HeaderViewListAdapter, which setVideos unwraps, and row 0
        // belongs to the header.
        listView.addHeaderView(headerView);
        // Starts empty, and rows arrive only through setVideos.
        VideoAdapter videoAdapter = new VideoAdapter(getContext(), new ArrayList<Video>());
        listView.setAdapter(videoAdapter);
        listView.setOnItemClickListener(new VideoItemClickListener(this));
    }

    /**
     * Everything after the width change depends on headerView, so before onCreate only the window
     * width is set.
     */
    private void updateDetails() {

        // The flag is read once so every field below sees the same value; when it is set, each
        // filled field is cleared and hidden again.
        boolean unusedFlag = AppUtils.unusedFlag;

        if (channelsActivity != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Display display = channelsActivity.getWindowManager().getDefaultDisplay();
            display.getMetrics(displayMetrics);
            // The width is 85% of the display width, truncated: 1280 pixels gives 1088, and 1920
            // gives 1632.
            int newWidth = (int)(displayMetrics.widthPixels * 0.85D);
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = newWidth;
            getWindow().setAttributes(layoutParams);
        }

        if (headerView != null) {
            if (video != null) {
                // Replaces the selectVideoFile title set in onCreate.
                setTitle(video.getTitle());

                ImageView imageView = (ImageView)headerView.findViewById(R.id.cover);
                // Each lookup is null-checked, so a header layout that lacks a view simply skips
                // that field.
                if (imageView != null) {
                    ImageLoader.getInstance().displayImage(video.getCoverUrl(), imageView, imageOptions);
                }

                TextView textView = (TextView)headerView.findViewById(R.id.vod_country);

                if (textView != null) {
                    // A non-empty value is formatted into its label and shown, while an empty one
                    // clears and hides the view so text from an earlier video does not remain; the
                    // fields below follow the same pattern.
                    if (video.getCountry().length() > 0) {
                        textView.setText(String.format(getContext().getString(R.string.vod_country), video.getCountry()));
                        textView.setVisibility(View.VISIBLE);
                        if (unusedFlag) {
                            textView.setText("");
                            textView.setVisibility(View.GONE);
                        }
                    } else {
                        textView.setText("");
                        textView.setVisibility(View.GONE);
                    }
                }

                textView = (TextView)headerView.findViewById(R.id.vod_release_year);
                if (textView != null) {
                    if (video.getReleaseDate().length() > 0) {
                        textView.setText(String.format(getContext().getString(R.string.vod_release_date), video.getReleaseDate()));
                        textView.setVisibility(View.VISIBLE);
                        if (unusedFlag) {
                            textView.setText("");
                            textView.setVisibility(View.GONE);
                        }
                    } else {
                        textView.setText("");
                        textView.setVisibility(View.GONE);
                    }
                }

                textView = (TextView)headerView.findViewById(R.id.description);
                if (textView != null) {
                    if (video.getDescription().length() > 0) {
                        textView.setText(video.getDescription());
                        textView.setVisibility(View.VISIBLE);
                        if (unusedFlag) {
                            textView.setText("");
                            textView.setVisibility(View.GONE);
                        }
                    } else {
                        textView.setText("");
                        textView.setVisibility(View.GONE);
                    }
                }

                // This prompt is always set and made bold, whatever the video holds.
                textView = (TextView)headerView.findViewById(R.id.select_video);
                if (textView != null) {
                    textView.setText(R.string.vod_select_video);
                    textView.setTypeface(null, Typeface.BOLD);
                }

                textView = (TextView)headerView.findViewById(R.id.vod_length);
                if (textView != null) {
                    // A duration of 0 hides the length row, and any other value goes through
                    // AppUtils.formatDuration.
                    if (video.getDuration() != 0) {
                        textView.setText(String.format(getContext().getString(R.string.vod_length), AppUtils.formatDuration(video.getDuration())));
                        textView.setVisibility(View.VISIBLE);
                        if (unusedFlag) {
                            textView.setText("");
                            textView.setVisibility(View.GONE);
                        }
                    } else {
                        textView.setText("");
                        textView.setVisibility(View.GONE);
                    }
                }

                textView = (TextView)headerView.findViewById(R.id.vod_genre);
                if (textView != null) {
                    if (video.getGenre().length() > 0) {
                        textView.setText(String.format(getContext().getString(R.string.vod_genre), video.getGenre()));
                        textView.setVisibility(View.VISIBLE);
                        if (unusedFlag) {
                            textView.setText("");
                            textView.setVisibility(View.GONE);
                        }
                    } else {
                        textView.setText("");
                        textView.setVisibility(View.GONE);
                    }
                }

                textView = (TextView)headerView.findViewById(R.id.acters);
                if (textView != null) {
                    if (video.getActors().length() > 0) {
                        textView.setText(String.format(getContext().getString(R.string.vod_actors), video.getActors()));
                        textView.setVisibility(View.VISIBLE);
                        if (unusedFlag) {
                            textView.setText("");
                            textView.setVisibility(View.GONE);
                        }
                    } else {
                        textView.setText("");
                        textView.setVisibility(View.GONE);
                    }
                }

                textView = (TextView)headerView.findViewById(R.id.vod_director);
                if (textView != null) {
                    if (video.getDirectors().length() > 0) {
                        textView.setText(String.format(getContext().getString(R.string.vod_directors), video.getDirectors()));
                        textView.setVisibility(View.VISIBLE);
                        if (unusedFlag) {
                            textView.setText("");
                            textView.setVisibility(View.GONE);
                        }
                    } else {
                        textView.setText("");
                        textView.setVisibility(View.GONE);
                    }
                }
            }
            // Whenever headerView exists, the adapter receives a single-item list holding this
            // video, and setVideos also passes it as the current video.
            ArrayList<Video> videoList = new ArrayList<Video>();
            videoList.add(video);
            this.setVideos(videoList);
        }
    }

    /**
     * Requires onCreate to have run, since it reads listView and casts its adapter to the
     * HeaderViewListAdapter that addHeaderView produced.
     */
    public void setVideos(ArrayList<Video> videos) {
        VideoAdapter adapter = (VideoAdapter)((HeaderViewListAdapter)this.listView.getAdapter()).getWrappedAdapter();
        if (adapter != null) {
            adapter.replaceVideo(videos, this.video);
            adapter.notifyDataSetChanged();
            // Position 1 is the first video because position 0 is the header, so a one-item list
            // checks and selects that video.
            this.listView.setItemChecked(1, true);
            this.listView.setSelection(1);
            // The focus poster starts only when the adapter has rows, and its Handler binds to
            // this thread's Looper, so setVideos must run on a Looper thread such as the UI
            // thread.
            if (adapter.getCount() > 0) {
                Handler handler = new Handler();
                VideoListFocusPoster poster = new VideoListFocusPoster(this, handler);
                (new Thread(poster)).start();
            }
        }
    }

    @Override
    public void onAdded(ChannelGuide channelGuide) {
        if (channelGuide == null) {
            Toast.makeText(this.channelsActivity, this.channelsActivity.getResources().getString(R.string.internal_error), Toast.LENGTH_LONG).show();
        } else {
            // A non-empty server name means a message, so its language text is toasted, or the
            // generic error string when that text is empty. The dialog then closes if
            // AllowedValues accepts the server name or the fallback was used; for example, a guide
            // with a server name and an empty language always dismisses. Otherwise handling
            // continues into the switch.
            if (!channelGuide.getServerName().equals("")) {
                String message = channelGuide.getLanguage();
                boolean usedFallback = false;
                if (message.equals("")) {
                    message = this.channelsActivity.getResources().getString(R.string.error);
                    usedFallback = true;
                }

                AppUtils.showSizedToast(this.channelsActivity, message, Toast.LENGTH_LONG);
                if ((new AllowedValues()).isAllowed(channelGuide.getServerName()) || usedFallback) {
                    this.dismiss();
                    return;
                }
            }

            // Only VOD_FILM_DATA replaces the list, using the guide's recent videos; other source
            // types change nothing.
            switch (channelGuide.getSourceType()) {
                case VOD_FILM_DATA:
                    this.setVideos(channelGuide.getRecentVideos());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRemoved(ChannelGuide channelGuide) {

    }
}
