package com.media.RadugaTVBox.utils;

import android.os.Message;

/** Hides the on-screen message of OsdDisplay when its hide message (4) comes due. */
class OsdHandler extends WeakHandler<OsdDisplay> {
    private static final int MSG_HIDE = 4;

    OsdHandler(OsdDisplay display, Object unused) {
        super(display);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_HIDE) {
            OsdDisplay.hideNow();
        }
    }
}
