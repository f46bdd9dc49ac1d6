/*
 * Lookup from RequestType ordinal to case number; ordinals not listed stay 0.
 */
package com.media.RadugaTVBox;

// Switch table mapping request types to the case indexes of AppSettings.onAdded
class SettingsActionMap {
    static final int[] actionOrdinals = new int[RequestType.values().length];

    static {
        // A NoSuchFieldError, thrown if the constant is absent at run time, is ignored so the rest
        // of the table still builds.
        try {
            actionOrdinals[RequestType.SETTINGS_SET_PARENT_CODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            actionOrdinals[RequestType.GET_QUALITY_TV.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
