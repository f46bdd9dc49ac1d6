/*
 * Shows short text messages in one TextView and hides them later by posting MSG_HIDE through an
 * OsdHandler. showMessageFor sets the text, removes any pending MSG_HIDE and posts a new one, so
 * the latest message gets its full duration. showPersistent removes the pending hide without
 * posting another, so the text stays until scheduleHide or scheduleHideNow posts one. The view and
 * context are static, so each new instance replaces them for every instance and for the static
 * fadeOut.
 */
package com.media.RadugaTVBox.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.media.RadugaTVBox.R;

public class OsdDisplay {
    private static final int HOUR_MS = 3600000;
    private static final int LONG_DELAY_MS = 4000;
    private static final int SHORT_DELAY_MS = 500;

    private int state;
    private Handler handler;
    /**
     * Entries 0 to 3 supply the labels that showAspectMode uses for codes 4 to 7.
     */
    private static final String[] literals = {
            decode(toDecodeChars("")),
            decode(toDecodeChars("")),
            decode(toDecodeChars("")),
            decode(toDecodeChars(""))
    };

    private static final int MSG_SHOW = 1;
    private static final int MSG_FADE_OUT = 2;
    private static final int MSG_REPEAT = 3;
    /**
     * The only message code visible outside the class; every show and hide method here posts or
     * removes it.
     */
    static final int MSG_HIDE = 4;
    /**
     * Static and shared, so the most recent constructor call decides which view every instance
     * updates.
     */
    private static TextView messageView;
    private Activity activity;
    private static Context appContext;

    public OsdDisplay(TextView textView, Context context, Activity activity) {
        // OsdHandler receives a reference back to this display.
        handler = new OsdHandler(this);
        state = 0;
        messageView = textView;
        appContext = context;
        this.activity = activity;
    }

    /**
     * Depends on a constructor having run first, because only the constructor sets the static view
     * and context. The fade animation plays only when the view is visible, and the view is set to
     * invisible in every case.
     */
    static void fadeOut() {
        if (messageView.getVisibility() == View.VISIBLE) {
            messageView.startAnimation(AnimationUtils.loadAnimation(appContext, android.R.anim.fade_out));
        }
        messageView.setVisibility(View.INVISIBLE);
    }

    // XOR-decodes an entry of the embedded string table.
    private static String decode(char[] chars) {
        for (int i = 0, len = chars.length; len > i; i++) {
            char c;
            switch (i % 5) {
                case 0: c = 'o'; break;
                case 1: c = 'h'; break;
                case 2: c = 'K'; break;
                case 3: c = ']'; break;
                default: c = 27; break;
            }
            chars[i] = (char) (chars[i] ^ c);
        }
        return new String(chars).intern();
    }

    private static char[] toDecodeChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 27);
        }
        return chars;
    }

    /**
     * Codes 0 to 3, 8 and 9 use string resources, codes 4 to 7 use the string table, and each
     * shows for SHORT_DELAY_MS. Any other code shows nothing; for example, showAspectMode(2) shows
     * the fit-vertical resource for 500 ms.
     */
    public void showAspectMode(int aspectMode) {
        switch (aspectMode) {
            case 0:
                showMessageFor(appContext.getResources().getString(R.string.surface_best_fit), SHORT_DELAY_MS);
                return;
            case 1:
                showMessageFor(appContext.getResources().getString(R.string.surface_fit_horizontal), SHORT_DELAY_MS);
                return;
            case 2:
                showMessageFor(appContext.getResources().getString(R.string.surface_fit_vertical), SHORT_DELAY_MS);
                return;
            case 3:
                showMessageFor(appContext.getResources().getString(R.string.surface_fill), SHORT_DELAY_MS);
                return;
            case 4:
                showMessageFor(literals[1], SHORT_DELAY_MS);
                return;
            case 5:
                showMessageFor(literals[2], SHORT_DELAY_MS);
                return;
            case 6:
                showMessageFor(literals[0], SHORT_DELAY_MS);
                return;
            case 7:
                showMessageFor(literals[3], SHORT_DELAY_MS);
                return;
            case 8:
                showMessageFor(appContext.getResources().getString(R.string.surface_original), SHORT_DELAY_MS);
                return;
            case 9:
                showMessageFor(appContext.getResources().getString(R.string.surface_133), SHORT_DELAY_MS);
                return;
            default:
                return;
        }
    }

    public void showMessage(String msg) {
        showMessageFor(msg, SHORT_DELAY_MS);
    }

    public void showMessageFor(String msg, int durationMs) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(msg);
        // Removing the pending hide first means a second message shown 300 ms into a 500 ms one
        // stays a full 500 ms, not 200.
        handler.removeMessages(MSG_HIDE);
        handler.sendEmptyMessageDelayed(MSG_HIDE, durationMs);
    }

    public void scheduleHide(int delayMs) {
        // Pending hides are not removed, so the one due first still fires first.
        handler.sendEmptyMessageDelayed(MSG_HIDE, delayMs);
    }

    public void showPersistent(String msg) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(msg);
        // With no new hide posted, the text stays until something schedules one.
        handler.removeMessages(MSG_HIDE);
    }

    public void scheduleHideNow() {
        // A zero delay still goes through the handler, so the hide runs on a later pass of its
        // message queue and not within this call.
        scheduleHide(0);
    }
}
