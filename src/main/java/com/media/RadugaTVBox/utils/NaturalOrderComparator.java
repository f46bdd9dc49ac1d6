package com.media.RadugaTVBox.utils;

import java.math.BigInteger;
import java.util.Comparator;

/**
 * Comparator for natural ordering of strings (numeric-aware).
 */
public class NaturalOrderComparator implements Comparator<String> {

    @Override
    public int compare(String s1, String s2) {
        if (s2 == null || s1 == null) {
            return 0;
        }
        int n1 = s1.length();
        int n2 = s2.length();
        // Both indices are advanced while collecting the chunks below.
        for (int i1 = 0, i2 = 0; i1 < n1 && i2 < n2; ) {
            char c1 = s1.charAt(i1);
            char c2 = s2.charAt(i2);

            char[] space1 = new char[n1];
            int loc1 = 0;
            char[] space2 = new char[n2];
            int loc2 = 0;

            do {
                space1[loc1++] = c1;
                i1++;
                boolean firstDigit = false;
                boolean secondDigit = false;
                if (i1 < n1) {
                    c1 = s1.charAt(i1);
                    firstDigit = Character.isDigit(c1);
                    secondDigit = Character.isDigit(space1[0]);
                }
                if ((firstDigit != secondDigit) || (i1 >= n1)) {
                    break;
                }
            } while (true);

            do {
                space2[loc2++] = c2;
                i2++;
                boolean firstDigit = false;
                boolean secondDigit = false;
                if (i2 < n2) {
                    c2 = s2.charAt(i2);
                    firstDigit = Character.isDigit(c2);
                    secondDigit = Character.isDigit(space2[0]);
                }
                if ((firstDigit != secondDigit) || (i2 >= n2)) {
                    break;
                }
            } while (true);

            String str1 = new String(space1, 0, loc1);
            String str2 = new String(space2, 0, loc2);
            int result;
            if (Character.isDigit(space1[0]) && Character.isDigit(space2[0])) {
                BigInteger firstNum1 = new BigInteger(str1.trim());
                BigInteger secondNum1 = new BigInteger(str2.trim());
                result = firstNum1.compareTo(secondNum1);
            } else {
                result = str1.compareTo(str2);
            }
            if (result != 0) {
                return result;
            }
        }
        return n1 - n2;
    }
}
