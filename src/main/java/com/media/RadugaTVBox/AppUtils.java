/*
 * Keeps process-wide static state, namely the localized group labels and the cached device id,
 * beside stateless helpers for preferences, text, hashing and time. The label fields start empty
 * and are filled only by applyLanguage, so it must run before any screen reads them. Each
 * preference accessor fetches the default SharedPreferences again. Each setter writes with commit,
 * so the value has reached storage when the call returns. Time helpers take epoch seconds and
 * convert them to milliseconds with long arithmetic.
 */
package com.media.RadugaTVBox;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.Toast;

import com.media.RadugaTVBox.service.QualityTV;
import com.media.RadugaTVBox.utils.NetworkContextWrapper;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers of the whole app: language, preferences, device id, dates and durations, hashing.
 */
public class AppUtils {
    public static boolean unusedFlag = false;
    public static boolean controlFlag = false;

    // group names, filled from the resources of the current language
    public static String allGroupsText = "";
    public static String favoritesText = "";
    public static String recentProgramsText = "";
    public static String radioChannelsText = "";
    public static String backToTvModeText = "";
    public static String vodSearchText = "";
    public static String vodFavoritesText = "";
    public static String vodNewFilmsText = "";

    // the app's own preferences (the values that only this class writes and reads)
    private static final String PREF_THEME_FACTOR = "theme_factor";
    private static final String PREF_UPDATE_CHECK_TIME = "update_check_time";
    private static final String PREF_AUTOSTART = "autostart";
    private static final String PREF_TV_GROUP = "tv_group";
    private static final String PREF_COMPACT_TITLES = "compact_titles";
    private static final String PREF_VOD_SEARCH = "vod_search";

    /**
     * This is 1,209,600 seconds. The L suffix keeps the product in long, and isWithinTwoWeeks
     * subtracts it from the current epoch second.
     */
    private static final long TWO_WEEKS_SECONDS = 14 * 86400L;

    /**
     * Caches the result of getOrCreateDeviceId. It is null until the first read and null again
     * after clearCachedDeviceId, so the next call queries Settings anew.
     */
    private static String deviceId;

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    // --- language ---

    public static String getSavedLocaleCode(Context context) {
        // the language code that the language choosers store under their key
        return prefs(context).getString("", "");
    }

    public static Locale getSavedLocale(Context context) {
        return new Locale(getSavedLocaleCode(context));
    }

    public static void reapplyLanguage(Context context) {
        applyLanguage(context, getSavedLocaleCode(context));
    }

    /**
     * Sets both the JVM default locale and the resources' configuration, then reads the group
     * labels. The reads must come after updateConfiguration, or they would return the text of the
     * previous language.
     */
    public static void applyLanguage(Context context, String code) {
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        allGroupsText = resources.getString(R.string.group_all);
        favoritesText = resources.getString(R.string.group_favorites);
        recentProgramsText = resources.getString(R.string.group_recent);
        radioChannelsText = resources.getString(R.string.group_radio);
        backToTvModeText = resources.getString(R.string.group_back_to_tv);
        vodSearchText = resources.getString(R.string.group_vod_search);
        vodFavoritesText = resources.getString(R.string.group_vod_favorites);
        vodNewFilmsText = resources.getString(R.string.group_vod_new);
    }

    public static String getLocaleNameOrDefault(Context context, String code) {
        return code;
    }

    /**
     * dayOfWeek takes the Calendar constants, SUNDAY = 1 to SATURDAY = 7, because the weekdays
     * array leaves index 0 without a day name. A value of 8 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getWeekdayName(int dayOfWeek, Locale locale) {
        return new DateFormatSymbols(locale).getWeekdays()[dayOfWeek];
    }

    // --- own settings ---

    public static int getFontSizeFactor(Context context) {
        // Returns 0 when nothing was saved. ChannelsActivity turns the factor into a list index by
        // subtracting 1, so the default leaves no font size checked.
        return prefs(context).getInt(PREF_THEME_FACTOR, 0);
    }

    public static void setFontSizeFactor(Context context, int factor) {
        prefs(context).edit().putInt(PREF_THEME_FACTOR, factor).commit();
    }

    public static long getSavedTimestamp(Context context) {
        return prefs(context).getLong(PREF_UPDATE_CHECK_TIME, 0);
    }

    public static void saveTimestamp(long time, Context context) {
        prefs(context).edit().putLong(PREF_UPDATE_CHECK_TIME, time).commit();
    }

    public static boolean isAutostartEnabled(Context context) {
        return prefs(context).getBoolean(PREF_AUTOSTART, false);
    }

    public static void saveTvGroup(int groupId, Context context) {
        prefs(context).edit().putInt(PREF_TV_GROUP, groupId).commit();
    }

    public static int getCompactTitles(Context context) {
        return prefs(context).getInt(PREF_COMPACT_TITLES, 0);
    }

    public static void saveVodSearch(Context context, String query) {
        prefs(context).edit().putString(PREF_VOD_SEARCH, query).commit();
    }

    // --- stream quality chosen in the settings screen ---

    public static String getStoredUrl(Context context) {
        return prefs(context).getString("", "");
    }

    public static void clearStoredUrl(Context context) {
        prefs(context).edit().remove("").commit();
    }

    /**
     * Returns true when no quality URL is stored, so any list is accepted, and also when one
     * offered quality has exactly the stored URL. A stored URL that is missing from the list gives
     * false.
     */
    public static boolean offersStoredQuality(ArrayList<QualityTV> qualities, Context context) {
        String url = getStoredUrl(context);
        if (url.length() == 0) {
            return true;
        }
        for (QualityTV quality : qualities) {
            if (quality.getUrl().equals(url)) {
                return true;
            }
        }
        return false;
    }

    // --- device and network ---

    public static void clearCachedDeviceId() {
        deviceId = null;
    }

    /**
     * Reads ANDROID_ID once and keeps it. If Settings returns null the cache stays null, and the
     * next call reads again.
     */
    public static String getOrCreateDeviceId(Context context) {
        if (deviceId == null) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    public static String getCachedDeviceId() {
        return deviceId;
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkContextWrapper.isNetworkConnected(context);
    }

    public static String getBaseUrl() {
        return "";
    }

    /**
     * Falls back to 0 if the package lookup fails.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    // --- text ---

    public static String decryptText(String text) {
        return text;
    }

    public static String cleanText(String text) {
        return text.trim();
    }

    /**
     * Matches the element itself first, then its first descendant with that tag in document order.
     * It returns an empty string when neither exists.
     */
    public static String getNodeText(String tag, Element element) {
        Node node = element.getTagName().equals(tag) ? element : element.getElementsByTagName(tag).item(0);
        return node == null ? "" : node.getTextContent();
    }

    /**
     * Hashes the UTF-8 bytes and prints each digest byte as two lowercase hex digits, 32
     * characters in all. The mask makes each byte a value from 0 to 255, so -1 prints as ff.
     */
    public static String md5HexStrict(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is required of every Java platform, so this branch only turns the checked
            // exception into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    public static void showSizedToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    /**
     * Only removes a plain file that sits at the path. An absent path or an existing directory is
     * left as it is, and nothing is created.
     */
    public static void prepareDirectory(File dir) {
        if (dir.exists() && !dir.isDirectory()) {
            dir.delete();
        }
    }

    /**
     * Steps the hue 47 degrees per index, wrapping at 360, at half saturation and brightness. For
     * example, index 8 gives hue 376 % 360 = 16.
     */
    public static int getColorByIndex(int index) {
        return Color.HSVToColor(new float[]{(index * 47) % 360, 0.5f, 0.5f});
    }

    // --- dates and durations (times in epoch seconds) ---

    public static String formatDuration(long seconds) {
        // Hours appear only from 3600 seconds on and are not zero-padded. For example, 3725 gives
        // 1:02:05 and 125 gives 02:05.
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatRemainingMinutes(long startSec, long endSec) {
        // Counts from the later of the start and now, so a programme that has not begun reports
        // its full length. Minutes are truncated: 599 seconds left gives 9, and an end already
        // past gives a negative number.
        long from = Math.max(startSec, System.currentTimeMillis() / 1000L);
        return String.valueOf((endSec - from) / 60);
    }

    public static String formatDateTime(int seconds) {
        // The long factor keeps seconds * 1000 from overflowing int. The text uses the default
        // locale and time zone.
        return DateFormat.getDateTimeInstance().format(new Date(seconds * 1000L));
    }

    public static int getServerOffsetMillis() {
        return 0;
    }

    // midnight (UTC) of the day that holds the given time
    public static Date startOfDayFromEpochSeconds(long seconds) {
        // floorDiv rounds down for negative times too, so -1 maps to -86400, the previous
        // midnight. For example, 90000 maps to 86400.
        return new Date(Math.floorDiv(seconds, 86400L) * 86400L * 1000L);
    }

    // midnight of that day in the device's time zone
    public static Date startOfDayLocal(long seconds) {
        // Clearing the four fields keeps the date in the device's default time zone. The result
        // therefore differs from startOfDayFromEpochSeconds by that zone's offset.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000L);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static boolean isWithinTwoWeeks(long seconds) {
        // Any future time also passes. Only times more than 1,209,600 seconds in the past give
        // false.
        return seconds >= System.currentTimeMillis() / 1000L - TWO_WEEKS_SECONDS;
    }
}
