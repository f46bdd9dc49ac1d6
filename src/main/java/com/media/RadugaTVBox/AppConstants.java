/*
 * A final class with no members, so it declares nothing to use.
 */
package com.media.RadugaTVBox;

public final class AppConstants {
}
