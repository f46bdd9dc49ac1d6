/*
 * Application subclass that runs startup work once per process. onCreate reapplies the saved
 * language before the base class starts, builds the player user-agent string, may broadcast a
 * launcher shortcut, resets and recreates the device id through AppUtils, and sets up the drawable
 * provider and the image loader. The userAgent field set there feeds both data-source factory
 * methods, so they carry a meaningful agent only after onCreate has run. The decoded strings table
 * supplies the service name, preference key, intent action and extra names used here.
 */
package com.media.RadugaTVBox;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class App extends Application {
    private static final String[] strings = {
            decodeString(toKeyChars("")), decodeString(toKeyChars("")), decodeString(toKeyChars("")),
            decodeString(toKeyChars("")), decodeString(toKeyChars("")), decodeString(toKeyChars("")),
            decodeString(toKeyChars(""))
    };
    protected String userAgent;

    /**
     * Acts only on a television UI-mode device, and only while the long stored under strings[4] is
     * still 0. It writes 1 and commits before broadcasting, so later starts skip the request. The
     * broadcast carries an intent that opens LoginActivity, the app name as label and the icon
     * resource.
     */
    private void createLauncherShortcut() {
        UiModeManager uiModeManager = (UiModeManager) this.getSystemService(strings[2]);
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION && PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).getLong(strings[4], 0) == 0) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).edit();
            editor.putLong(strings[4], 1);
            // commit writes synchronously, so the flag is stored before the broadcast goes out.
            editor.commit();
            Intent launchIntent = new Intent(this, LoginActivity.class);
            Intent shortcutIntent = new Intent();
            shortcutIntent.putExtra(strings[6], launchIntent);
            shortcutIntent.putExtra(strings[5], getString(R.string.app_name));
            Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource
                    .fromContext(this, R.drawable.icon);
            shortcutIntent.putExtra(strings[3], iconResource);
            shortcutIntent.setAction(strings[1]);
            this.sendBroadcast(shortcutIntent);
        }
    }
    

    // XOR-decodes the characters with a five-value repeating key
    private static String decodeString(char[] charArray) {
        // Each character is XORed in place with the key value chosen by i % 5, and the result is
        // interned; for example index 7 has i % 5 == 2 and uses 66.
        for (int i = 0, j = charArray.length; j > i; ++i) {
            charArray[i] = (char) (charArray[i] ^ (i % 5 == 0 ? 106 : i % 5 == 1 ? 13 : i % 5 == 2 ? 66 : i % 5 == 3 ? 105 : 91));
        }
        return new String(charArray).intern();
    }

    /**
     * Only a one-character array is changed here, by an extra XOR with 91, before decodeString
     * applies its own key; any other length passes through unchanged.
     */
    private static char[] toKeyChars(String string) {
        char[] charArray = string.toCharArray();
        if (charArray.length == 1) {
            charArray[0] = (char) (charArray[0] ^ 91);
        }
        return charArray;
    }

    /**
     * The factory is tagged with the user agent built in onCreate and reports transfers to the
     * given bandwidth meter.
     */
    public HttpDataSource.Factory createHttpDataSourceFactory(DefaultBandwidthMeter bandwidthMeter)
    {
        return new DefaultHttpDataSource.Factory().setUserAgent(userAgent).setTransferListener(bandwidthMeter);
    }

    /**
     * DefaultDataSourceFactory uses the HTTP factory for network URIs and its own sources for
     * local ones, with the same bandwidth meter for both.
     */
    public DataSource.Factory createDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        return new DefaultDataSourceFactory(this, bandwidthMeter, createHttpDataSourceFactory(bandwidthMeter));
    }

    public boolean isTelevision()
    {
        return false;
    }

    @Override
    public void onCreate() {
        // Runs first, ahead of steps that read resources, such as the getString call for the
        // shortcut label.
        AppUtils.reapplyLanguage(this);
        super.onCreate();
        userAgent = Util.getUserAgent(this, strings[0]);
        createLauncherShortcut();
        // The cache is cleared before getOrCreateDeviceId, so that call does not start from an id
        // cached earlier in this process.
        AppUtils.clearCachedDeviceId();
        AppUtils.getOrCreateDeviceId(this);
        DrawableProvider.getInstance().init(this.getApplicationContext());
        // Image loading is limited to two worker threads.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this).threadPoolSize(2).build());
    }
}
