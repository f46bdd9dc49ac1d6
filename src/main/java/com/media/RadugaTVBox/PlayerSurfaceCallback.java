/*
 * Connects the activity's MediaPlayer to the video surface once it exists. surfaceCreated logs
 * strings[1], sets the display on the holder and, when a stream URL is set, starts asynchronous
 * preparation. Surface changes and destruction are ignored, so the player keeps the holder it was
 * given.
 */
package com.media.RadugaTVBox;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

class PlayerSurfaceCallback implements SurfaceHolder.Callback {
    final ChannelsActivity activity;

    PlayerSurfaceCallback(ChannelsActivity activity) {
        this.activity = activity;
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public void surfaceCreated(SurfaceHolder holder) {
        if (holder != null) {
            MediaPlayer player;
            try {
                player = ChannelsActivity.getPlayer(this.activity);
            } catch (IllegalStateException e) {
                throw e;
            }

            if (player != null) {
                ChannelsActivity.logMessage(this.activity, strings[1]);
                ChannelsActivity.getPlayer(this.activity).setDisplay(holder);
                // An empty stream URL means nothing to play yet, so preparation is skipped and the
                // surface is only attached.
                if (!ChannelsActivity.getStreamUrl(this.activity).equals("")) {
                    try {
                        // MediaPlayer throws IllegalStateException when prepareAsync is called
                        // outside the initialized or stopped state; it is logged with the
                        // strings[0] prefix instead of escaping the callback.
                        ChannelsActivity.getPlayer(this.activity).prepareAsync();
                    } catch (IllegalStateException e) {
                        ChannelsActivity.logMessage(this.activity, strings[0] + e.getMessage());
                    }
                }
            }
        }
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * Log texts: index 0 prefixes preparation errors and index 1 is logged when the surface is
     * created.
     */
    private static final String[] strings = new String[]{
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
                    c ^= '\\';
                    break;
                case 1:
                    c ^= '^';
                    break;
                case 2:
                    c ^= 'F';
                    break;
                case 3:
                    c ^= 8;
                    break;
                default:
                    c ^= 127;
            }

            chars[i] = c;
        }

        return new String(chars).intern();
    }

    private static char[] toKeyChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x7f;
        }

        return chars;
    }
}
