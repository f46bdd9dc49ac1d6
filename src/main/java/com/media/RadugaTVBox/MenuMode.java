/*
 * Single-constant enum, so any non-null MenuMode is eTV.
 */
package com.media.RadugaTVBox;

public enum MenuMode {
    eTV
}
