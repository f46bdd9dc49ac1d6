/*
 * Keeps one process-wide pair of favourites lists, each stored as a single string of ids. A
 * CategoryType is mapped through SourceTypeMap.typeOrdinals: mapped value 1 uses tvFavorites and 2
 * uses vodFavorites. Any other type reads as empty and its writes are dropped. isFavorite reads
 * whichever list the type maps to.
 */
package com.media.RadugaTVBox;

public class CategoryPager {
    private static CategoryPager instance;
    private String tvFavorites = "";
    private String vodFavorites = "";

    public static synchronized CategoryPager getInstance() {
        if (instance == null) {
            instance = new CategoryPager();
        }
        return instance;
    }

    public String getFavorites(CategoryType type) {
        switch (SourceTypeMap.typeOrdinals[type.ordinal()]) {
            case 1:
                return tvFavorites;
            case 2:
                return vodFavorites;
            default:
                return "";
        }
    }

    public void setFavorites(String list, CategoryType type) {
        switch (SourceTypeMap.typeOrdinals[type.ordinal()]) {
            case 1:
                tvFavorites = list;
                break;
            case 2:
                vodFavorites = list;
                break;
        }
    }

    public boolean isFavorite(int id, CategoryType type) {
        // Splits on runs of non-digits. For example, "12,7;30" holds 7 but not 3. A negative id
        // never matches, since its minus sign is a separator.
        for (String s : getFavorites(type).split("\\D+")) {
            if (s.equals(String.valueOf(id))) {
                return true;
            }
        }
        return false;
    }
}
