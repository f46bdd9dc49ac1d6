/*
 * Records what follows closing the group dialog: eGroups after a group is picked, eShowMainMenu
 * when going back to the menu.
 */
package com.media.RadugaTVBox;

public enum DisplayState {
    eGroups,
    eShowMainMenu
}
