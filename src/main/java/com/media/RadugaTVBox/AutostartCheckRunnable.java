/*
 * Runs one pass of a polling loop over an AutostartService. When tick reports false, polling
 * stops; once the network is connected, it sets the tick count to 100, stops polling and opens
 * LoginActivity. Any exception is printed and swallowed.
 */
package com.media.RadugaTVBox;

import android.content.Intent;

class AutostartCheckRunnable implements Runnable {
    private final AutostartService service;

    AutostartCheckRunnable(AutostartService autostartService) {
        this.service = autostartService;
    }

    @Override
    public void run() {
        try {
            if (!AutostartService.tick(this.service)) {
                AutostartService.stopTicking(this.service);
            } else if (AppUtils.isNetworkConnected(this.service)) {
                AutostartService.setTickCount(this.service, 100);
                AutostartService.stopTicking(this.service);
                Intent intent = new Intent(this.service, LoginActivity.class);
                // A Service is not an Activity context, and Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.service.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
