/*
 * Lists the category kinds that CategoryPager keys its favourites lists by, through SourceTypeMap.
 */
package com.media.RadugaTVBox;

public enum CategoryType {
    TV,
    VOD,
    undef
}
