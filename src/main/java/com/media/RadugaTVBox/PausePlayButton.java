/*
 * Play/pause ImageView that swaps between two state-list icon sets according to a paused flag;
 * showPaused and showPlaying rebuild the drawable only when the state actually changes.
 */
package com.media.RadugaTVBox;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PausePlayButton extends ImageView {
    static final int PAUSE_ICON = R.drawable.pause;
    static final int PLAY_ICON = R.drawable.play;
    private boolean paused = false;
    /**
     * Field initializers run after the ImageView constructor returns and before this class's
     * constructor body, so the drawables are loaded before updateDrawable runs.
     */
    private Drawable pauseDrawable = getResources().getDrawable(R.drawable.pause_sel);
    private Drawable pauseSelectedDrawable = getResources().getDrawable(R.drawable.pause_selected);
    private Drawable playPauseDrawable = getResources().getDrawable(R.drawable.play_pause_sel);
    private Drawable playPauseSelectedDrawable = getResources().getDrawable(R.drawable.play_pause_selected);

    public PausePlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // paused starts false, so this builds the playing set and the following showPlaying call
        // changes nothing.
        updateDrawable();
        showPlaying();
        setPadding(6, 6, 6, 6);
    }

    private void updateDrawable() {
        StateListDrawable states = new StateListDrawable();
        // A StateListDrawable uses the first entry whose states match, so the pressed and focused
        // entries must come before the empty array, which matches any state.
        if (this.paused) {
            states.addState(new int[]{android.R.attr.state_pressed}, this.pauseDrawable);
            states.addState(new int[]{android.R.attr.state_focused}, this.pauseDrawable);
            states.addState(new int[0], this.pauseSelectedDrawable);
            if (AppUtils.unusedFlag) {
                states.addState(new int[]{android.R.attr.state_pressed}, this.playPauseDrawable);
                states.addState(new int[]{android.R.attr.state_focused}, this.playPauseDrawable);
                states.addState(new int[0], this.playPauseSelectedDrawable);
            }
        } else {
            states.addState(new int[]{android.R.attr.state_pressed}, this.playPauseDrawable);
            states.addState(new int[]{android.R.attr.state_focused}, this.playPauseDrawable);
            states.addState(new int[0], this.playPauseSelectedDrawable);
        }
        setImageDrawable(states);
    }

    public void showPaused() {
        if (!this.paused) {
            this.paused = true;
            updateDrawable();
        }
    }

    public void showPlaying() {
        if (this.paused) {
            this.paused = false;
            updateDrawable();
        }
    }
}
