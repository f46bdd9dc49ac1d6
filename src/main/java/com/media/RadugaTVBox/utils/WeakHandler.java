/*
 * Handler that holds its target weakly, so the target can still be garbage collected; get returns
 * null after that.
 */
package com.media.RadugaTVBox.utils;

import android.os.Handler;

import java.lang.ref.WeakReference;

public abstract class WeakHandler<T> extends Handler {

    private WeakReference<T> ref;

    public WeakHandler(T t) {
        ref = new WeakReference<T>(t);
    }

    public T get() {
        return ref.get();
    }

}
