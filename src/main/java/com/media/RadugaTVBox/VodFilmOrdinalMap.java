package com.media.RadugaTVBox;

// Switch table mapping request types to case indexes
class VodFilmOrdinalMap {
    static final int[] ordinals = new int[RequestType.values().length];

    static {
        try {
            ordinals[RequestType.VOD_FILM_DATA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
