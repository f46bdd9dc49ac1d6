/*
 * Where a list should scroll to: the current item, the first item or the last item.
 */
package com.media.RadugaTVBox;

public enum ScrollMode {
    SCROLL_TO_CURRENT,
    SCROLL_TO_FIRST,
    SCROLL_TO_LAST
}
