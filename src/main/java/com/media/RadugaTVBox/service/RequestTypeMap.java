/*
 * Builds, once at class load, a table that turns a RequestType into a fixed number from 1 to 41,
 * indexed by the constant's ordinal rather than by declaration order. Each entry is written in its
 * own try block. A constant that cannot be resolved at run time raises NoSuchFieldError, is
 * skipped, and leaves its slot at the array default 0, while the other entries are still filled. A
 * lookup of ordinalMap[type.ordinal()] therefore yields 0 for any constant not listed here.
 */
package com.media.RadugaTVBox.service;

import com.media.RadugaTVBox.RequestType;

class RequestTypeMap {
    /**
     * Sized to the number of constants RequestType has at run time, so every ordinal is a valid
     * index, even for constants given no number below.
     */
    static final int[] ordinalMap = new int[RequestType.values().length];

    static {
        // If LOGIN has ordinal 0, ordinalMap[0] becomes 1. The numbers follow the order of these
        // blocks, not the order of the enum.
        try {
            ordinalMap[RequestType.LOGIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            // The three channel-list kinds get consecutive numbers 2, 3 and 4.
            ordinalMap[RequestType.CHANNEL_LIST.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            ordinalMap[RequestType.CHANNEL_LIST_FIRST_TIME.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            ordinalMap[RequestType.CHANNEL_LIST_FULL.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            // Stream URL requests in their plain, protected, archive and protected-archive forms
            // take 5 through 8.
            ordinalMap[RequestType.URL.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            ordinalMap[RequestType.URL_PROTECTED.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            ordinalMap[RequestType.URL_ARCHIVE.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {
        }
        try {
            ordinalMap[RequestType.URL_PROTECTED_ARCHIVE.ordinal()] = 8;
        } catch (NoSuchFieldError e8) {
        }
        try {
            ordinalMap[RequestType.VOD_FILM_URL.ordinal()] = 9;
        } catch (NoSuchFieldError e9) {
        }
        try {
            // A skipped constant leaves a gap. If EPG_CURRENT failed to resolve, its slot would
            // read 0 while the numbers 9 and 11 on either side stay unchanged.
            ordinalMap[RequestType.EPG_CURRENT.ordinal()] = 10;
        } catch (NoSuchFieldError e10) {
        }
        try {
            ordinalMap[RequestType.FAVORITES_GET.ordinal()] = 11;
        } catch (NoSuchFieldError e11) {
        }
        try {
            ordinalMap[RequestType.VOD_FAVORITES_GET.ordinal()] = 12;
        } catch (NoSuchFieldError e12) {
        }
        try {
            ordinalMap[RequestType.FAVORITES_SET_CHANNEL.ordinal()] = 13;
        } catch (NoSuchFieldError e13) {
        }
        try {
            ordinalMap[RequestType.FAVORITES_REMOVE_CHANNEL.ordinal()] = 14;
        } catch (NoSuchFieldError e14) {
        }
        try {
            // These four EPG variants take 15 to 18, while EPG_CURRENT has 10 and EPG_SEARCH has
            // 33.
            ordinalMap[RequestType.EPG.ordinal()] = 15;
        } catch (NoSuchFieldError e15) {
        }
        try {
            ordinalMap[RequestType.EPG_NO_DATABASE.ordinal()] = 16;
        } catch (NoSuchFieldError e16) {
        }
        try {
            ordinalMap[RequestType.EPG_SILENT.ordinal()] = 17;
        } catch (NoSuchFieldError e17) {
        }
        try {
            ordinalMap[RequestType.EPG_SILENT_FOR_RECENT_PROGRAM.ordinal()] = 18;
        } catch (NoSuchFieldError e18) {
        }
        try {
            ordinalMap[RequestType.LOGOUT.ordinal()] = 19;
        } catch (NoSuchFieldError e19) {
        }
        try {
            ordinalMap[RequestType.VOD_GET_MOVIES_DATA.ordinal()] = 20;
        } catch (NoSuchFieldError e20) {
        }
        try {
            ordinalMap[RequestType.VOD_MOVIES_GENRE.ordinal()] = 21;
        } catch (NoSuchFieldError e21) {
        }
        try {
            // Settings getters take 22 to 26 and the matching setters 27 to 31, with the
            // parent-code setter at 32 and the interface-language setter at 35.
            ordinalMap[RequestType.SETTINGS_GET_BITRATE.ordinal()] = 22;
        } catch (NoSuchFieldError e22) {
        }
        try {
            ordinalMap[RequestType.SETTINGS_GET_CACHING.ordinal()] = 23;
        } catch (NoSuchFieldError e23) {
        }
        try {
            ordinalMap[RequestType.SETTINGS_GET_STREAM_SERVER.ordinal()] = 24;
        } catch (NoSuchFieldError e24) {
        }
        try {
            ordinalMap[RequestType.SETTINGS_GET_TIMESHIFT.ordinal()] = 25;
        } catch (NoSuchFieldError e25) {
        }
        try {
            ordinalMap[RequestType.SETTINGS_GET_TIMEZONE.ordinal()] = 26;
        } catch (NoSuchFieldError e26) {
        }
        try {
            ordinalMap[RequestType.SETTINGS_SET_BITRATE.ordinal()] = 27;
        } catch (NoSuchFieldError e27) {
        }
        try {
            ordinalMap[RequestType.SETTINGS_SET_CACHING.ordinal()] = 28;
        } catch (NoSuchFieldError e28) {
        }
        try {
            ordinalMap[RequestType.SETTINGS_SET_STREAM_SERVER.ordinal()] = 29;
        } catch (NoSuchFieldError e29) {
        }
        try {
            ordinalMap[RequestType.SETTINGS_SET_TIMESHIFT.ordinal()] = 30;
        } catch (NoSuchFieldError e30) {
        }
        try {
            ordinalMap[RequestType.SETTINGS_SET_TIMEZONE.ordinal()] = 31;
        } catch (NoSuchFieldError e31) {
        }
        try {
            ordinalMap[RequestType.SETTINGS_SET_PARENT_CODE.ordinal()] = 32;
        } catch (NoSuchFieldError e32) {
        }
        try {
            // No number repeats anywhere in the table, so each listed constant maps to a distinct
            // value.
            ordinalMap[RequestType.EPG_SEARCH.ordinal()] = 33;
        } catch (NoSuchFieldError e33) {
        }
        try {
            ordinalMap[RequestType.GET_QUALITY_TV.ordinal()] = 34;
        } catch (NoSuchFieldError e34) {
        }
        try {
            ordinalMap[RequestType.SETTINGS_SET_INTERFACE_LANGUAGE.ordinal()] = 35;
        } catch (NoSuchFieldError e35) {
        }
        try {
            ordinalMap[RequestType.FAVORITES_UPDATE.ordinal()] = 36;
        } catch (NoSuchFieldError e36) {
        }
        try {
            ordinalMap[RequestType.VOD_FILM_DATA.ordinal()] = 37;
        } catch (NoSuchFieldError e37) {
        }
        try {
            // VOD initialization and the VOD favourites updates close the table at 38 to 41, and
            // 41 is the highest value stored.
            ordinalMap[RequestType.VOD_INIT.ordinal()] = 38;
        } catch (NoSuchFieldError e38) {
        }
        try {
            ordinalMap[RequestType.VOD_FAVORITES_INIT.ordinal()] = 39;
        } catch (NoSuchFieldError e39) {
        }
        try {
            ordinalMap[RequestType.VOD_FAVORITES_UPDATE_ADD.ordinal()] = 40;
        } catch (NoSuchFieldError e40) {
        }
        try {
            ordinalMap[RequestType.VOD_FAVORITES_UPDATE_DELETE.ordinal()] = 41;
        } catch (NoSuchFieldError e41) {
        }
    }
}
