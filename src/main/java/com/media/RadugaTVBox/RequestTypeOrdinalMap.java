/*
 * The table has a slot for every RequestType constant. LOGIN, SETTINGS_SET_INTERFACE_LANGUAGE and
 * FAVORITES_GET get 1, 2 and 3, the rest stay 0, and a NoSuchFieldError skips only its own entry.
 */
package com.media.RadugaTVBox;

// Switch table mapping request types to case indexes
class RequestTypeOrdinalMap {
    static final int[] ordinals = new int[RequestType.values().length];

    static {
        try {
            ordinals[RequestType.LOGIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[RequestType.SETTINGS_SET_INTERFACE_LANGUAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[RequestType.FAVORITES_GET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
