/*
 * Names the kinds of dialog the app can show, one constant each.
 */
package com.media.RadugaTVBox;

public enum DialogType {
    eTV,
    eVOD,
    eSettings,
    eFontSize,
    eAspectRatio,
    eLanguage,
    eExit,
    eInformation,
    eFavorites
}
