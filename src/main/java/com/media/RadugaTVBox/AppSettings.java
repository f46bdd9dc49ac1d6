/*
 * Settings screen built from R.xml.settings. It fills its server, timezone and timeshift lists
 * from the shared AppConfig account data, attaches change listeners and records which groups of
 * settings changed. The static set methods give code holding an AppSettings reference, such as the
 * listeners created in onCreate, access to the private flags, and getService gives it the service.
 * The screen registers itself as the AppConfig listener, asks for stream qualities in onCreate and
 * fills the quality list when onAdded receives the result. On finish it returns RESULT_OK with
 * boolean extras for changed settings, a changed playlist and a required restart.
 */
package com.media.RadugaTVBox;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.Toast;

import java.util.ArrayList;

public class AppSettings extends PreferenceActivity implements ServiceCallback {
    private static final String[] strings = {
            decodeString(toKeyChars("")), decodeString(toKeyChars("")), decodeString(toKeyChars("")),
            decodeString(toKeyChars("")), decodeString(toKeyChars("")), decodeString(toKeyChars("")),
            decodeString(toKeyChars("")), decodeString(toKeyChars("")), decodeString(toKeyChars("")),
            decodeString(toKeyChars("")), decodeString(toKeyChars("")), decodeString(toKeyChars("")),
            decodeString(toKeyChars(""))
    };

    /**
     * All change flags are reset in onCreate. finish folds sourceChanged, epgChanged,
     * parentalChanged, timezoneChanged, qualityChanged and languageChanged into one extra, while
     * playlistChanged and restartRequired each get their own.
     */
    private boolean sourceChanged;
    private boolean epgChanged;
    private boolean parentalChanged;
    private boolean restartRequired;
    private boolean timezoneChanged;
    private boolean qualityChanged;
    private boolean languageChanged;
    private boolean playlistChanged;
    /**
     * Shared AppConfig singleton, assigned in onCreate; onAdded, onPause and getService rely on it
     * being set.
     */
    private com.media.RadugaTVBox.service.AppConfig service = null;
    /**
     * Found under strings[1], the same key later used for sourceListPreference, so both fields
     * refer to the same preference.
     */
    private ListPreference listPreference;
    private Context context;

    /**
     * Called from finish only when the stored strings[1] preference equals strings[5].
     */
    private void clearStoredUrl() {
        AppUtils.clearStoredUrl(this);
    }

    /**
     * Each static setter returns the value it stores, so a caller can assign a flag and test it in
     * one expression.
     */
    static boolean setTimezoneChanged(AppSettings settings, boolean value) {
        settings.timezoneChanged = value;
        return value;
    }
    
    static boolean setEpgChanged(AppSettings settings, boolean value) {
        settings.epgChanged = value;
        return value;
    }

    static boolean setRestartRequired(AppSettings settings, boolean value) {
        settings.restartRequired = value;
        return value;
    }

    static boolean setSourceChanged(AppSettings settings, boolean value) {
        settings.sourceChanged = value;
        return value;
    }

    static boolean setLanguageChanged(AppSettings settings, boolean value) {
        settings.languageChanged = value;
        return value;
    }

    static boolean setPlaylistChanged(AppSettings settings, boolean value) {
        settings.playlistChanged = value;
        return value;
    }

    /**
     * Returns null until onCreate has assigned the service.
     */
    static com.media.RadugaTVBox.service.AppConfig getService(AppSettings settings) {
        return settings.service;
    }

    // XOR-decodes the characters with a five-value repeating key
    private static String decodeString(char[] charArray) {
        // Same in-place XOR scheme as the other classes, with key values 87, 60, 68, 101 and 14
        // chosen by i % 5.
        for (int i = 0, j = charArray.length; j > i; ++i) {
            charArray[i] = (char) (charArray[i] ^ (i % 5 == 0 ? 87 : i % 5 == 1 ? 60 : i % 5 == 2 ? 68 : i % 5 == 3 ? 101 : 14));
        }
        return new String(charArray).intern();
    }

    /**
     * Only a one-character array gets the extra XOR with 14; longer arrays are returned as they
     * are.
     */
    private static char[] toKeyChars(String string) {
        char[] charArray = string.toCharArray();
        if (charArray.length == 1) {
            charArray[0] = (char) (charArray[0] ^ 14);
        }
        return charArray;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        boolean unusedFlag = AppUtils.unusedFlag;
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
        // Every flag starts false, so finish reports only changes made while this screen was open.
        parentalChanged = false;
        qualityChanged = false;
        timezoneChanged = false;
        epgChanged = false;
        sourceChanged = false;
        playlistChanged = false;
        languageChanged = false;
        restartRequired = false;
        // The screen becomes the service's context and listener, and the service's results reach
        // onAdded and onRemoved through that listener.
        service = com.media.RadugaTVBox.service.AppConfig.getInstance();
        service.setContext(this);
        service.setListener(this);
        int length = 0;

        // Single fallback entry holding the error text; the timeshift branch reuses this array
        // when it has no names.
        CharSequence ch[] = {getResources().getString(R.string.error)};
        listPreference = (ListPreference) findPreference(strings[1]);
        // The click listener is attached only if the strings[11] preference exists in the XML.
        EditTextPreference editTextPreference = (EditTextPreference) findPreference(strings[11]);
        if (editTextPreference != null) {
            try {
                editTextPreference.setOnPreferenceClickListener(new SettingsPreferenceClickListener(this));
            } catch (Exception e) {
                throw e;
            }
        }
        ListPreference serverListPreference = (ListPreference) findPreference(strings[8]);
        ListPreference timeshiftListPreference = (ListPreference) findPreference(strings[9]);
        ListPreference timezoneListPreference = (ListPreference) findPreference(strings[7]);
        ListPreference languageListPreference = (ListPreference) findPreference(strings[12]);
        // Names become entries and ids become entry values, and the current server id is
        // preselected by value; a null or empty name list leaves a single error entry instead.
        if (serverListPreference != null) {
            serverListPreference.setOnPreferenceChangeListener(new SettingsServerChangeListener(this));
            ArrayList<String> servers = service.getAccountData().getSettings().getServerNames();
            if (servers == null) {
                ch = new CharSequence[]{getResources().getString(R.string.error)};
                serverListPreference.setEntries(ch);
                serverListPreference.setEntryValues(ch);
            } else {
                try {
                    length = servers.size();
                } catch (Exception e) {
                    throw e;
                }
                if (length <= 0) {
                    ch = new CharSequence[]{getResources().getString(R.string.error)};
                    serverListPreference.setEntries(ch);
                    serverListPreference.setEntryValues(ch);
                } else {
                    CharSequence[] servs = servers.toArray(new CharSequence[servers.size()]);
                    serverListPreference.setEntries(servs);
                    // Entries and values pair by position, so position k of getServerNames goes
                    // with position k of getServerIds.
                    servers = service.getAccountData().getSettings().getServerIds();
                    servs = servers.toArray(new CharSequence[servers.size()]);
                    serverListPreference.setEntryValues(servs);
                    // The id is matched as text. For example, id 3 is preselected only if "3" is
                    // among the ids; otherwise findIndexOfValue returns -1 and nothing is
                    // selected.
                    String chs = Integer.toString(service.getAccountData().getSettings().getServerId());
                    length = serverListPreference.findIndexOfValue(chs);
                    if (length != -1) {
                        try {
                            serverListPreference.setValueIndex(length);
                        } catch (Exception e) {
                            throw e;
                        }
                    }
                    if (unusedFlag) {
                        ch = new CharSequence[]{getResources().getString(R.string.error)};
                        serverListPreference.setEntries(ch);
                        serverListPreference.setEntryValues(ch);
                    }
                }
            }
        }
        if (timezoneListPreference != null) {
            timezoneListPreference.setOnPreferenceChangeListener(new TimezoneChangeListener(this));
            ArrayList<String> timezones = service.getAccountData().getSettings().getTimezoneNames();
            if (timezones == null) {
                ch = new CharSequence[]{getResources().getString(R.string.error)};
                timezoneListPreference.setEntries(ch);
                timezoneListPreference.setEntryValues(ch);
            } else {
                try {
                    length = timezones.size();
                } catch (Exception e) {
                    throw e;
                }
                if (length <= 0) {
                    ch = new CharSequence[]{getResources().getString(R.string.error)};
                    timezoneListPreference.setEntries(ch);
                    timezoneListPreference.setEntryValues(ch);
                } else {
                    CharSequence[] timezoneItems = timezones.toArray(new CharSequence[timezones.size()]);
                    timezoneListPreference.setEntries(timezoneItems);
                    // Worked index for the selection below: a stored offset of 180 minutes gives
                    // 180 / 60 + 12 = 15, and -330 gives -5 + 12 = 7, because integer division
                    // truncates toward zero.
                    timezones = service.getAccountData().getSettings().getTimezoneValues();
                    timezoneItems = timezones.toArray(new CharSequence[timezones.size()]);
                    timezoneListPreference.setEntryValues(timezoneItems);
                    // minutes to whole hours, offset so that index 12 is zero
                    timezoneListPreference.setValueIndex((service.getAccountData().getSettings().getTimezone() / 60) + 12);
                    if (unusedFlag) {
                        ch = new CharSequence[]{getResources().getString(R.string.error)};
                        timezoneListPreference.setEntries(ch);
                        timezoneListPreference.setEntryValues(ch);
                    }
                }
            }
        }
        if (timeshiftListPreference != null) {
            // The same strings serve as entries and values, and the stored timeshift is used
            // directly as an index. An out-of-range index makes setValueIndex throw, and the catch
            // below lets the screen open with nothing selected.
            timeshiftListPreference.setOnPreferenceChangeListener(new TimeshiftChangeListener(this));
            ArrayList<String> timeshifts = service.getAccountData().getSettings().getTimeshiftNames();
            if (timeshifts == null) {
                try {
                    timeshiftListPreference.setEntries(ch);
                    timeshiftListPreference.setEntryValues(ch);
                } catch (Exception e) {
                    throw e;
                }
            } else {
                try {
                    length = timeshifts.size();
                } catch (Exception e) {
                    throw e;
                }
                if (length <= 0) {
                    try {
                        timeshiftListPreference.setEntries(ch);
                        timeshiftListPreference.setEntryValues(ch);
                    } catch (Exception e) {
                        throw e;
                    }
                } else {
                    CharSequence[] timeshiftItems = timeshifts.toArray(new CharSequence[timeshifts.size()]);
                    timeshiftListPreference.setEntries(timeshiftItems);
                    timeshiftListPreference.setEntryValues(timeshiftItems);
                    try {
                        timeshiftListPreference.setValueIndex(service.getAccountData().getSettings().getTimeshift());
                    } catch (Exception e) {
                    }
                    if (unusedFlag) {
                        try {
                            timeshiftListPreference.setEntries(ch);
                            timeshiftListPreference.setEntryValues(ch);
                        } catch (Exception e) {
                            throw e;
                        }
                    }
                }
            }
        }
        // Each listener is given the value stored when the screen opened, read with an
        // empty-string default.
        ListPreference language = (ListPreference) findPreference(strings[6]);
        String langString;
        if (language != null) {
            langString = PreferenceManager.getDefaultSharedPreferences(this).getString(strings[6], "");
            language.setOnPreferenceChangeListener(new LanguageSettingChangeListener(this, langString));
        }
        // This is the same preference object as listPreference. It gets a change listener here,
        // and onAdded later replaces its entries.
        ListPreference sourceListPreference = (ListPreference) findPreference(strings[1]);
        if (sourceListPreference != null) {
            langString = PreferenceManager.getDefaultSharedPreferences(this).getString(strings[1], "");
            sourceListPreference.setOnPreferenceChangeListener(new SourceSettingChangeListener(this, langString));
        }

        (findPreference(strings[10])).setOnPreferenceClickListener(new SettingsClickListener(this));
        refreshPreferences();
        // The quality data requested here is handled in onAdded, which fills listPreference.
        service.requestQualityTv();
    }

    /**
     * Every shared-preference change leads to refreshPreferences.
     */
    public void onPreferenceChanged(SharedPreferences preferences, String key)
    {
        refreshPreferences();
    }

    /**
     * A non-empty server name marks a message. The language text, or the error string if that is
     * empty, is shown as a toast, and the screen closes if AllowedValues accepts the name.
     * Otherwise the source type decides the next step: mapped value 2 goes on to fill the quality
     * list, and 1 or any other value returns. Value 1 also shows the parental-code success toast
     * when the server name is empty.
     */
    @Override
    public void onAdded(com.media.RadugaTVBox.service.ChannelGuide result) {
        String message;
        boolean urlEmpty = false;
        if (!(result.getServerName()).equals("")) {
            message = result.getLanguage();
            if ((message.equals(""))) {
                message = this.getResources().getString(R.string.error);
            }

            AppUtils.showSizedToast(this, message, Toast.LENGTH_LONG);
            if ((new com.media.RadugaTVBox.service.AllowedValues().isAllowed(result.getServerName()))) {
                this.finish();
                return;
            }
        }

        // The case numbers are entries of the SettingsActionMap.actionOrdinals lookup array,
        // indexed by the enum ordinal, not the ordinals themselves.
        switch (SettingsActionMap.actionOrdinals[result.getSourceType().ordinal()]) {
            case 1: {
                if ((result.getServerName()).equals("")) {
                    AppUtils.showSizedToast(this, this.getResources().getString(R.string.parental_code_changed_ok), Toast.LENGTH_LONG);
                    if (AppUtils.unusedFlag) {
                        break;
                    }
                }

                return;
            }
            case 2: {
                break;
            }
            default: {
                return;
            }
        }

        // The quality list is refilled and enabled only when the settings report qualities and
        // both the name list and the URL list exist.
        if ((service.getAccountData().getSettings().hasQualities())) {
            ArrayList<String> qualities = service.getAccountData().getSettings().getStreamNames();
            ArrayList<String> values = service.getAccountData().getSettings().getStreamUrls();
            if (qualities != null && values != null) {
                this.listPreference.setEnabled(true);
                CharSequence[] qualitiesArray = qualities.toArray(new CharSequence[qualities.size()]);
                this.listPreference.setEntries(qualitiesArray);
                CharSequence[] valuesArray = values.toArray(new CharSequence[values.size()]);
                this.listPreference.setEntryValues(valuesArray);
                // The stored URL selects the current entry by value; an empty URL, or one not in
                // the list, leaves the selection as it was.
                String _url = AppUtils.getStoredUrl(this);
                if (_url.equals("")){
                    urlEmpty = true;
                }

                if (!urlEmpty) {
                    int index = this.listPreference.findIndexOfValue(_url);
                    if (index != -1) {
                        this.listPreference.setValueIndex(index);
                    }
                }
            }
        }

    }

    /**
     * Removals need no action on this screen.
     */
    @Override
    public void onRemoved(com.media.RadugaTVBox.service.ChannelGuide result) {
    }

    /**
     * Overrides finish so the result is set whenever the screen closes this way, including the
     * close from onAdded. The result always carries 5 under strings[4]. strings[2] is added when
     * any settings flag is set, strings[0] when the playlist changed and strings[3] when a restart
     * is required; extras that are not set are simply absent.
     */
    @Override
    public void finish() {
        if (PreferenceManager.getDefaultSharedPreferences(this).getString(strings[1], "").equals(strings[5])) {
            clearStoredUrl();
        }

        Intent resultIntent = new Intent();
        resultIntent.putExtra(strings[4], 5);
        if (parentalChanged || qualityChanged || timezoneChanged || epgChanged || sourceChanged || languageChanged) {
            resultIntent.putExtra(strings[2], true);
        }
        if (playlistChanged){
            resultIntent.putExtra(strings[0], true);
        }
        if (restartRequired){
            resultIntent.putExtra(strings[3], true);
        }
        setResult(RESULT_OK, resultIntent);
        super.finish();
    }

    protected void refreshPreferences() {
    }

    /**
     * Registers this screen with the service again before pausing, the same two calls as in
     * onCreate.
     */
    @Override
    protected void onPause() {
        service.setContext(this);
        service.setListener(this);
        super.onPause();
    }
}
