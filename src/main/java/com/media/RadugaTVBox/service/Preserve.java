package com.media.RadugaTVBox.service;

/**
 * Marker annotation.
 */
public @interface Preserve {
}
