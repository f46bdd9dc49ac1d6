/*
 * Compares strings by splitting each into runs of digits and runs of non-digits, then comparing
 * the runs in pairs. Two digit runs are compared by numeric value through BigInteger, and any
 * other pair by char code. The first unequal pair decides; if every compared pair matches, the
 * shorter string sorts first.
 */
package com.media.RadugaTVBox.utils;

import java.math.BigInteger;
import java.util.Comparator;

/**
 * Comparator for natural ordering of strings (numeric-aware).
 */
public class NaturalOrderComparator implements Comparator<String> {

    @Override
    public int compare(String s1, String s2) {
        // A null on either side makes the pair compare equal.
        if (s2 == null || s1 == null) {
            return 0;
        }
        int n1 = s1.length();
        int n2 = s2.length();
        // Both indices are advanced while collecting the chunks below.
        for (int i1 = 0, i2 = 0; i1 < n1 && i2 < n2; ) {
            char c1 = s1.charAt(i1);
            char c2 = s2.charAt(i2);

            // Each buffer is sized to its whole string, because one run can span all of it, and
            // new buffers are allocated on every pass.
            char[] space1 = new char[n1];
            int loc1 = 0;
            char[] space2 = new char[n2];
            int loc2 = 0;

            // Takes characters while each next one has the same digit-ness as the run's first
            // character.
            do {
                space1[loc1++] = c1;
                i1++;
                boolean nextIsDigit = false;
                boolean chunkIsDigit = false;
                if (i1 < n1) {
                    c1 = s1.charAt(i1);
                    nextIsDigit = Character.isDigit(c1);
                    chunkIsDigit = Character.isDigit(space1[0]);
                }
                if ((nextIsDigit != chunkIsDigit) || (i1 >= n1)) {
                    break;
                }
            } while (true);

            do {
                space2[loc2++] = c2;
                i2++;
                boolean nextIsDigit = false;
                boolean chunkIsDigit = false;
                if (i2 < n2) {
                    c2 = s2.charAt(i2);
                    nextIsDigit = Character.isDigit(c2);
                    chunkIsDigit = Character.isDigit(space2[0]);
                }
                if ((nextIsDigit != chunkIsDigit) || (i2 >= n2)) {
                    break;
                }
            } while (true);

            String str1 = new String(space1, 0, loc1);
            String str2 = new String(space2, 0, loc2);
            int result;
            // Example: for "a10" and "a9" the runs "a" match, then 10 > 9 gives a positive result,
            // where plain compareTo would put "a10" first.
            if (Character.isDigit(space1[0]) && Character.isDigit(space2[0])) {
                BigInteger num1 = new BigInteger(str1.trim());
                BigInteger num2 = new BigInteger(str2.trim());
                result = num1.compareTo(num2);
            } else {
                result = str1.compareTo(str2);
            }
            if (result != 0) {
                return result;
            }
        }
        // Example: for "ab" and "ab1" the only compared runs match, so the result is 2 - 3 = -1.
        return n1 - n2;
    }
}
