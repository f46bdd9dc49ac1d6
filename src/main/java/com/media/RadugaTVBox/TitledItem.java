/*
 * Holds one item read from XML attributes: readAttributes fills in a resource id, a title string
 * and an icon drawable. activate marks the item selected and passes a ListItemData built from
 * those three values to the InflateCallback. The owning XmlLayoutInflater supplies the Context
 * used to resolve the title and icon. readAttributes has to run before activate for the item to
 * carry values read from XML.
 */
package com.media.RadugaTVBox;

import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

class TitledItem {
    /**
     * Six entries filled at class load; STRINGS[1] is the log tag, STRINGS[0] the log prefix,
     * STRINGS[4] the attribute namespace, and STRINGS[5], [3] and [2] the attribute names for id,
     * title and icon.
     */
    private static final String[] STRINGS = new String[]{decodeKey(toKeyChars("")), decodeKey(toKeyChars("")), decodeKey(toKeyChars("")), decodeKey(toKeyChars("")), decodeKey(toKeyChars("")), decodeKey(toKeyChars(""))};
    private Drawable icon;
    private String title;
    private boolean selected;
    private int resId;
    final XmlLayoutInflater owner;
    private InflateCallback callback;

    public TitledItem(XmlLayoutInflater xmlLayoutInflater, InflateCallback inflateCallback) {
        this.owner = xmlLayoutInflater;
        this.callback = inflateCallback;
    }

    /**
     * Builds a new ListItemData from the current field values on each call.
     */
    private ListItemData createItem() {
        return new ListItemData(this.resId, this.title, this.icon);
    }

    /**
     * XORs each char in place with a key picked by its position mod 5: 30, 26, 38, 'x', then 4 at
     * position 4; for example position 6 uses 26. The result is interned.
     */
    private static String decodeKey(char[] cArr) {
        for (int i = 0; cArr.length > i; i++) {
            char c = cArr[i];
            char key = 4;
            switch (i % 5) {
                case 0:
                    key = 30;
                    break;
                case 1:
                    key = 26;
                    break;
                case 2:
                    key = 38;
                    break;
                case 3:
                    key = 'x';
                    break;
            }
            cArr[i] = (char) (c ^ key);
        }
        return new String(cArr).intern();
    }

    /**
     * A single-char input is first XORed with 4; input of any other length passes through
     * unchanged.
     */
    private static char[] toKeyChars(String str) {
        char[] charArray = str.toCharArray();
        if (charArray.length == 1) {
            charArray[0] = (char) (charArray[0] ^ 4);
        }
        return charArray;
    }

    /**
     * The flag is set before the callback is notified, so the callback already sees isSelected()
     * return true.
     */
    public void activate() {
        this.selected = true;
        this.callback.onItemInflated(createItem());
    }

    public void readAttributes(AttributeSet attributeSet) {
        Log.d(STRINGS[1], STRINGS[0] + this.resId);
        // A missing id attribute leaves resId at 0.
        this.resId = attributeSet.getAttributeResourceValue(STRINGS[4], STRINGS[5], 0);
        this.title = XmlLayoutInflater.getContext(this.owner).getString(attributeSet.getAttributeResourceValue(STRINGS[4], STRINGS[3], 0));
        // Without an icon attribute, android.R.color.transparent is loaded as the drawable.
        this.icon = XmlLayoutInflater.getContext(this.owner).getResources().getDrawable(attributeSet.getAttributeResourceValue(STRINGS[4], STRINGS[2], android.R.color.transparent));
        // Clears selection, so an item read again stays unselected until activate.
        this.selected = false;
    }

    public boolean isSelected() {
        return this.selected;
    }
}
