/*
 * Three lookup tables that turn enum constants into fixed int codes. Each array is sized to its
 * enum's value count and filled once in a static block, indexed by ordinal(), with the codes
 * written here. A constant given no code keeps the int default 0. Each assignment has its own try,
 * so a NoSuchFieldError for a constant absent at run time skips only that entry and the rest of
 * the table still fills.
 */
package com.media.RadugaTVBox;

class EnumIndexMap {
    // $SwitchMap$DialogType
    static final int[] menuOrdinals = new int[DialogType.values().length];

    static {
        // DialogType table: eTV is 1 and each following line adds one, up to eFavorites at 9. Any
        // other DialogType reads 0, which matches no numbered code.
        try {
            // The index comes from ordinal() at class load, so the codes follow constant names
            // rather than declaration positions; if DialogType were reordered, eVOD would still
            // map to 2.
            menuOrdinals[DialogType.eTV.ordinal()] = 1;
        } catch (java.lang.NoSuchFieldError ignored) { }

        try {
            menuOrdinals[DialogType.eVOD.ordinal()] = 2;
        } catch (java.lang.NoSuchFieldError ignored) { }

        try {
            menuOrdinals[DialogType.eSettings.ordinal()] = 3;
        } catch (java.lang.NoSuchFieldError ignored) { }

        try {
            menuOrdinals[DialogType.eFontSize.ordinal()] = 4;
        } catch (java.lang.NoSuchFieldError ignored) { }

        try {
            menuOrdinals[DialogType.eAspectRatio.ordinal()] = 5;
        } catch (java.lang.NoSuchFieldError ignored) { }

        try {
            menuOrdinals[DialogType.eLanguage.ordinal()] = 6;
        } catch (java.lang.NoSuchFieldError ignored) { }

        try {
            menuOrdinals[DialogType.eExit.ordinal()] = 7;
        } catch (java.lang.NoSuchFieldError ignored) { }

        try {
            menuOrdinals[DialogType.eInformation.ordinal()] = 8;
        } catch (java.lang.NoSuchFieldError ignored) { }

        try {
            menuOrdinals[DialogType.eFavorites.ordinal()] = 9;
        } catch (java.lang.NoSuchFieldError ignored) { }
    }

    // $SwitchMap$RequestType
    static final int[] requestOrdinals = new int[RequestType.values().length];

    static {
        // RequestType table: 23 constants are numbered 1 to 23 in the order written, from URL
        // through VOD_FAVORITES_UPDATE_DELETE. Any RequestType left out reads 0.
        try {
            requestOrdinals[RequestType.URL.ordinal()] = 1;
        } catch (java.lang.NoSuchFieldError ignored) { }

        try {
            requestOrdinals[RequestType.URL_PROTECTED.ordinal()] = 2;
        } catch (java.lang.NoSuchFieldError ignored) { }

        try {
            requestOrdinals[RequestType.URL_ARCHIVE.ordinal()] = 3;
        } catch (java.lang.NoSuchFieldError ignored) { }

        try {
            requestOrdinals[RequestType.URL_PROTECTED_ARCHIVE.ordinal()] = 4;
        } catch (java.lang.NoSuchFieldError ignored) { }

        try {
            requestOrdinals[RequestType.VOD_FILM_URL.ordinal()] = 5;
        } catch (java.lang.NoSuchFieldError ignored) { }

        try {
            requestOrdinals[RequestType.URL_RADIO.ordinal()] = 6;
        } catch (java.lang.NoSuchFieldError ignored) {
        }

        try {
            requestOrdinals[RequestType.LOGIN.ordinal()] = 7;
        } catch (java.lang.NoSuchFieldError ignored) {
        }

        try {
            requestOrdinals[RequestType.LOGOUT.ordinal()] = 8;
        } catch (java.lang.NoSuchFieldError ignored) {
        }

        try {
            requestOrdinals[RequestType.EPG_CURRENT.ordinal()] = 9;
        } catch (java.lang.NoSuchFieldError ignored) {
        }

        try {
            requestOrdinals[RequestType.CHANNEL_LIST.ordinal()] = 10;
        } catch (java.lang.NoSuchFieldError ignored) {
        }

        try {
            requestOrdinals[RequestType.CHANNEL_LIST_FIRST_TIME.ordinal()] = 11;
        } catch (java.lang.NoSuchFieldError ignored) {
        }

        try {
            requestOrdinals[RequestType.RADIO_LIST.ordinal()] = 12;
        } catch (java.lang.NoSuchFieldError ignored) {
        }

        try {
            requestOrdinals[RequestType.UPDATE_RADIO_LIST.ordinal()] = 13;
        } catch (java.lang.NoSuchFieldError ignored) {
        }

        try {
            requestOrdinals[RequestType.EPG.ordinal()] = 14;
        } catch (java.lang.NoSuchFieldError ignored) {
        }

        try {
            requestOrdinals[RequestType.EPG_NO_DATABASE.ordinal()] = 15;
        } catch (java.lang.NoSuchFieldError ignored) {
        }

        try {
            requestOrdinals[RequestType.EPG_SILENT_FOR_RECENT_PROGRAM.ordinal()] = 16;
        } catch (java.lang.NoSuchFieldError ignored) {
        }

        try {
            requestOrdinals[RequestType.EPG_SEARCH.ordinal()] = 17;
        } catch (java.lang.NoSuchFieldError ignored) {
        }

        try {
            requestOrdinals[RequestType.VOD_GET_MOVIES_DATA.ordinal()] = 18;
        } catch (java.lang.NoSuchFieldError ignored) {
        }

        try {
            requestOrdinals[RequestType.VOD_INIT.ordinal()] = 19;
        } catch (java.lang.NoSuchFieldError ignored) {
        }

        try {
            requestOrdinals[RequestType.VOD_MOVIES_GENRE.ordinal()] = 20;
        } catch (java.lang.NoSuchFieldError ignored) {
        }

        try {
            requestOrdinals[RequestType.VOD_FAVORITES_INIT.ordinal()] = 21;
        } catch (java.lang.NoSuchFieldError ignored) {
        }

        try {
            requestOrdinals[RequestType.VOD_FAVORITES_UPDATE_ADD.ordinal()] = 22;
        } catch (java.lang.NoSuchFieldError ignored) {
        }

        try {
            requestOrdinals[RequestType.VOD_FAVORITES_UPDATE_DELETE.ordinal()] = 23;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
    }

    // $SwitchMap$DisplayState
    static final int[] stateOrdinals = new int[DisplayState.values().length];

    static {
        // DisplayState table: only eGroups (1) and eShowMainMenu (2) get codes, so every other
        // DisplayState reads 0.
        try {
            stateOrdinals[DisplayState.eGroups.ordinal()] = 1;
        } catch (java.lang.NoSuchFieldError ignored) { }

        try {
            stateOrdinals[DisplayState.eShowMainMenu.ordinal()] = 2;
        } catch (java.lang.NoSuchFieldError ignored) { }
    }

}
