/*
 * Maps CategoryType.TV to 1 and VOD to 2 by ordinal. Any other constant reads 0, and a constant
 * missing at run time is skipped.
 */
package com.media.RadugaTVBox;

class SourceTypeMap {
    // $SwitchMap$CategoryType
    static final int[] typeOrdinals = new int[CategoryType.values().length];

    static {
        try { typeOrdinals[CategoryType.TV.ordinal()] = 1; } catch (java.lang.NoSuchFieldError ignored) { }
        try { typeOrdinals[CategoryType.VOD.ordinal()] = 2; } catch (java.lang.NoSuchFieldError ignored) { }
    }

}
