/*
 * A seek-bar listener for ChannelsActivity. During a user drag it shows the time that matches the
 * thumb. On drag start it reports one label and marks the activity as seeking; on release it
 * reports another label, seeks, and clears the flag.
 */
package com.media.RadugaTVBox;

import android.widget.SeekBar;

class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {
    private final ChannelsActivity activity;
    /**
     * Both labels are built once at class load by the XOR routine below and passed to
     * handleSeekState.
     */
    private static final String[] labels = {decodeChars(toCharArray("")), decodeChars(toCharArray(""))};

    SeekBarProgressListener(ChannelsActivity mainActivity) {
        this.activity = mainActivity;
    }

    private static String decodeChars(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            int key;
            switch (i % 5) {
                case 0: key = 'o'; break;
                case 1: key = 24; break;
                case 2: key = ','; break;
                case 3: key = 31; break;
                default: key = '<'; break;
            }
            chars[i] = (char) (c ^ key);
        }
        return new String(chars).intern();
    }

    private static char[] toCharArray(String text) {
        char[] chars = text.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ '<');
        }
        return chars;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Progress is read as tenths of a percent of mediaDuration: progress 500 with
            // mediaDuration 120000 gives 500/10 = 50, then 120000*50/100 = 60000, truncated to int
            // before formatting.
            ChannelsActivity.getSeekTimeLabel(this.activity).setText(AppUtils.formatDuration((long) (int) ((this.activity.mediaDuration * (progress / 10.0f)) / 100.0f)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        ChannelsActivity.handleSeekState(this.activity, labels[0]);
        ChannelsActivity.setSeeking(this.activity, true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        ChannelsActivity.handleSeekState(this.activity, labels[1]);
        int pos = (int) ((seekBar.getProgress() / 10.0f) * this.activity.mediaDuration / 100.0f);
        // The seek runs while the seeking flag is still set; the flag is cleared only afterwards.
        ChannelsActivity.seekTo(this.activity, pos);
        ChannelsActivity.setSeeking(this.activity, false);
    }
}
