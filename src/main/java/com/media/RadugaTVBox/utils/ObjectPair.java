/*
 * Holds two public, mutable object references as a pair with null-tolerant element-wise equality,
 * a matching hash, a shallow clone and a string form that wraps both elements in static labels.
 */
package com.media.RadugaTVBox.utils;

public class ObjectPair {
    public Object first;
    public Object second;
    private static final String[] labels = new String[]{decrypt(prepareChars("")), decrypt(prepareChars("")), decrypt(prepareChars(""))};

    public ObjectPair() {
        this.first = this.second = null;
    }

    /**
     * A null argument throws NullPointerException; the elements are shared by reference, not
     * copied.
     */
    public ObjectPair(ObjectPair copyFrom) {
        this.first = copyFrom.first;
        this.second = copyFrom.second;
    }

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    // XORs the characters with a repeating five-character key
    private static String decrypt(char[] hidden) {
        for (int idx = 0, len = hidden.length; idx < len; idx++) {
            hidden[idx] ^= (idx % 5) == 0 ? 'N' :
                    (idx % 5) == 1 ? '6' :
                            (idx % 5) == 2 ? 'A' :
                                    (idx % 5) == 3 ? '}' : 'M';
        }
        return new String(hidden).intern();
    }

    /**
     * Only one-character inputs are XORed with 'M' here before decrypt applies its key; longer or
     * empty inputs pass through unchanged.
     */
    private static char[] prepareChars(String src) {
        char[] chars = src.toCharArray();

        if (chars.length == 1) {
            chars[0] ^= 'M';
        }

        return chars;
    }

    /**
     * Two null elements count as equal; a null argument gives false.
     */
    public boolean matches(ObjectPair that) {
        return that != null && (this.first == null ? that.first == null : this.first.equals(that.first)) && (this.second == null ? that.second == null : this.second.equals(that.second));
    }

    /**
     * Shallow: the clone shares the same first and second objects.
     */
    public synchronized Object clone() {
        return new ObjectPair(this);
    }

    public boolean equals(Object that) {
        return that instanceof ObjectPair && this.matches((ObjectPair) that);
    }

    /**
     * XOR makes swapped pairs hash alike, and a pair of two equal elements hashes to 0.
     */
    public int hashCode() {
        int code1 = this.first == null ? 0 : this.first.hashCode();
        int code2 = this.second == null ? 0 : this.second.hashCode();
        return code1 ^ code2;
    }

    public String toString() {
        return labels[1] + this.first + labels[2] + this.second + labels[0];
    }
}
