/*
 * Holds one layout resource id as a compile-time constant for code that needs it.
 */
package com.media.RadugaTVBox;

public final class LayoutResourceIds {

    public static final int LAYOUT_RES_ID = 2131034112;
}
