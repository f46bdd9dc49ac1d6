/*
 * Subclasses supply the four swipe actions. onTouch passes every event to one GestureDetector,
 * whose SwipeGestureListener calls back into this detector.
 */
package com.media.RadugaTVBox;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/** Touch listener that turns flings (measured by SwipeGestureListener) into swipe calls. */
abstract class SwipeDetector implements View.OnTouchListener {
    final Context context;
    private final GestureDetector gestureDetector;

    SwipeDetector(Context context) {
        this.context = context;
        // GestureDetector builds its own Handler, so this must be constructed on a thread with a
        // Looper.
        gestureDetector = new GestureDetector(context, new SwipeGestureListener(this));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The touch counts as handled only when the detector reports it consumed.
        return gestureDetector.onTouchEvent(event);
    }

    abstract void onSwipeLeft();

    abstract void onSwipeRight();

    abstract void onSwipeUp();

    abstract void onSwipeDown();
}
