/*
 * Handles messages posted to this handler: only MSG_HIDE does anything, calling the static
 * OsdDisplay.fadeOut, and every other message code is ignored.
 */
package com.media.RadugaTVBox.utils;

import android.os.Message;

/** Hides the on-screen message of OsdDisplay when its hide message comes due. */
class OsdHandler extends WeakHandler<OsdDisplay> {
    OsdHandler(OsdDisplay display) {
        super(display);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == OsdDisplay.MSG_HIDE) {
            OsdDisplay.fadeOut();
        }
    }
}
