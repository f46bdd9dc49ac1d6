/*
 * Timer task that dismisses the holder's dialog and restarts the channels screen when the chosen
 * language differs from the host's current one. It runs on the Timer's own thread and cancels that
 * timer, so it fires once. Only when host.currentLanguage differs from language does it start
 * ChannelsActivity with a boolean extra set to true, clearing activities above it, and with
 * request code 33.
 */
package com.media.RadugaTVBox;

import android.content.Intent;

import com.media.RadugaTVBox.service.DialogButtonHolder;

import java.util.Timer;
import java.util.TimerTask;

class ChannelRedirectTask extends TimerTask
{
    final LanguageChoiceHost host;
    final DialogButtonHolder dialogHolder;
    final Timer timer;
    final String language;
    /**
     * Extra key for the restart intent, computed once when the class loads.
     */
    private static final String extraKey = decryptString(toCharArray(""));

    ChannelRedirectTask(LanguageChoiceHost host, DialogButtonHolder holder, Timer timer, String language)
    {
        super();
        this.host = host;
        this.dialogHolder = holder;
        this.timer = timer;
        this.language = language;
    }
    
    @Override
    public void run()
    {
        if (dialogHolder.getDialog() != null)
            dialogHolder.getDialog().dismiss();
        // Cancelling inside the task stops any further runs and lets the timer thread end after
        // this one finishes.
        timer.cancel();
        // currentLanguage must be non-null or this call throws; an equal language leaves the
        // current screen as it is.
        if (!host.currentLanguage.equals(language))
        {
            Intent intent = new Intent(host.activity.getApplicationContext(), ChannelsActivity.class);
            intent.putExtra(extraKey, true);
            // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing ChannelsActivity
            // in the task instead of stacking another copy on top of them.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            host.activity.startActivityForResult(intent, 33);
        }
    }

    // Reverses the XOR applied to the first char of one-char constants
    private static char[] toCharArray(String text)
    {
        int xorKey = 82;
        char[] chars = text.toCharArray();
        if (chars.length == 1)
            chars[0] = (char) (chars[0] ^ xorKey);
        return chars;
    }

    // Decodes an obfuscated constant with a repeating five-value XOR key
    private static String decryptString(char[] chars)
    {
        // Index 0 and index 5 are both XORed with 8, since 5 % 5 is 0; the caller's array is
        // overwritten.
        int length = chars.length;
        for (int i = 0; length > i; i++)
        {
            char c = chars[i];
            switch (i % 5)
            {
                case 0:
                    c = (char) (c ^ 8);
                    break;
                case 1:
                    c = (char) (c ^ 40);
                    break;
                case 2:
                    c = (char) (c ^ 55);
                    break;
                case 3:
                    c = (char) (c ^ 69);
                    break;
                default:
                    c = (char) (c ^ 82);
                    break;
            }
            chars[i] = c;
        }
        return new String(chars).intern();
    }
}
