/*
 * Fills an int table indexed by RequestType ordinal once, in the static initializer, and entries
 * that are never set stay 0. Every assignment has its own NoSuchFieldError guard, so if a named
 * constant is not found in the RequestType loaded at run time, only that entry is skipped and
 * class initialization still completes. Kinds that share a number are handled by the same branch
 * of the switch.
 */
package com.media.RadugaTVBox.service;

import com.media.RadugaTVBox.RequestType;

// Switch table of AppConfig.handleResponse: request kind -> case (0 = nothing to parse).
// Kinds that share a parser share its case; every stream URL reply (live, archive, radio, film) is read by
// parseUrl, as the screens read ChannelGuide.getUrl(). No kind is known for cases 16, 18, 19 and 24.
class RequestTypeSwitchMap {
    /**
     * Sized by RequestType.values(), so every ordinal is in range; a kind not listed below reads
     * 0.
     */
    static final int[] requestCodes = new int[RequestType.values().length];

    static {
        try {
            requestCodes[RequestType.LOGIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            requestCodes[RequestType.LOGOUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            // URL takes 3, which URL_RADIO and VOD_FILM_URL below also take; URL_PROTECTED has its
            // own case 4.
            requestCodes[RequestType.URL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            requestCodes[RequestType.URL_PROTECTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            // The two archive kinds share case 5, which keeps them apart from the case 3 used by
            // the other URL kinds.
            requestCodes[RequestType.URL_ARCHIVE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            requestCodes[RequestType.URL_PROTECTED_ARCHIVE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Each EPG variant gets its own case, from 6 to 9, so each is handled by a separate
            // branch.
            requestCodes[RequestType.EPG.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            requestCodes[RequestType.EPG_NO_DATABASE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            requestCodes[RequestType.EPG_SILENT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            requestCodes[RequestType.EPG_SILENT_FOR_RECENT_PROGRAM.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            // The four VOD favourites kinds each get their own case, from 10 to 13.
            requestCodes[RequestType.VOD_FAVORITES_GET.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            requestCodes[RequestType.VOD_FAVORITES_INIT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            requestCodes[RequestType.VOD_FAVORITES_UPDATE_ADD.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            requestCodes[RequestType.VOD_FAVORITES_UPDATE_DELETE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Movie data and VOD init share case 14.
            requestCodes[RequestType.VOD_GET_MOVIES_DATA.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            requestCodes[RequestType.VOD_INIT.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            requestCodes[RequestType.RADIO_LIST.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Set out of numeric order, this kind joins case 3 with URL.
            requestCodes[RequestType.URL_RADIO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            // All three channel-list kinds share case 17: the plain one, the first-time one and
            // the full one.
            requestCodes[RequestType.CHANNEL_LIST.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            requestCodes[RequestType.CHANNEL_LIST_FIRST_TIME.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            requestCodes[RequestType.CHANNEL_LIST_FULL.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            requestCodes[RequestType.VOD_FILM_URL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            // From here on, each remaining kind gets its own case number from 20 to 29.
            requestCodes[RequestType.EPG_CURRENT.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
        }
        try {
            requestCodes[RequestType.SETTINGS_SET_PARENT_CODE.ordinal()] = 21;
        } catch (NoSuchFieldError e) {
        }
        try {
            requestCodes[RequestType.GET_QUALITY_TV.ordinal()] = 22;
        } catch (NoSuchFieldError e) {
        }
        try {
            requestCodes[RequestType.VOD_FILM_DATA.ordinal()] = 23;
        } catch (NoSuchFieldError e) {
        }
        try {
            requestCodes[RequestType.SETTINGS_SET_INTERFACE_LANGUAGE.ordinal()] = 25;
        } catch (NoSuchFieldError e) {
        }
        try {
            requestCodes[RequestType.FAVORITES_GET.ordinal()] = 26;
        } catch (NoSuchFieldError e) {
        }
        try {
            requestCodes[RequestType.FAVORITES_UPDATE.ordinal()] = 27;
        } catch (NoSuchFieldError e) {
        }
        try {
            requestCodes[RequestType.EPG_SEARCH.ordinal()] = 28;
        } catch (NoSuchFieldError e) {
        }
        try {
            requestCodes[RequestType.VOD_MOVIES_GENRE.ordinal()] = 29;
        } catch (NoSuchFieldError e) {
        }
    }
}
