/*
 * Holds a fixed table of eight strings, each built at class load by passing a literal through
 * toXorChars and then decodeChars, and answers case-insensitive membership queries against it. The
 * outcome of isAllowed also depends on the shared AppConfig.controlFlag.
 */
package com.media.RadugaTVBox.service;

public class AllowedValues {
    public static final String[] allowedValues = new String[]{decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars(""))};

    public AllowedValues() {
        init();
    }

    private void init() {
    }

    /**
     * Reverses a repeating five-step XOR in place, with the mask cycling 55, 25, 91, 34, 9 by
     * index, so index 7 (7 % 5 = 2) uses 91; the result is interned.
     */
    private static String decodeChars(char[] a) {
        int aLen = a.length;
        for (int idx = 0; aLen > idx; idx++) {
            int mask;
            char c = a[idx];
            switch (idx % 5) {
                case 0:
                    mask = 55;
                    break;
                case 1:
                    mask = 25;
                    break;
                case 2:
                    mask = 91;
                    break;
                case 3:
                    mask = 34;
                    break;
                default:
                    mask = 9;
                    break;
            }
            a[idx] = (char) (mask ^ c);
        }
        return new String(a).intern();
    }

    /**
     * Only a one-character input is changed, XORed with 9 before decodeChars runs; other lengths
     * come back as an unchanged copy.
     */
    private static char[] toXorChars(String val) {
        char[] chars = val.toCharArray();
        int l = chars.length;
        if (l == 1) {
            chars[0] = (char) (9 ^ chars[0]);
        }
        return chars;
    }

    /**
     * With controlFlag false, returns true at the first case-insensitive match and false after
     * scanning all eight entries. With it true, the loop returns after the first entry, so only
     * that entry is compared. A null value matches nothing.
     */
    public boolean isAllowed(String value) {
        boolean found = false;
        for (String str : allowedValues) {
            if (str.equalsIgnoreCase(value)) {
                found = true;
                if (!AppConfig.controlFlag) {
                    return found;
                }
            }
            if (AppConfig.controlFlag) {
                return found;
            }
        }
        return found;
    }
}
