/*
 * Eagerly created singleton shared across the app. init must run before any getter, because until
 * then every icon getter returns null.
 */
package com.media.RadugaTVBox;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Holds the icons of the favourite and remove buttons, loaded once when the app starts.
 */
public class DrawableProvider {
    private static final DrawableProvider instance = new DrawableProvider();
    private Drawable normalIcon;
    private Drawable favoriteIcon;
    private Drawable removeIcon;

    public static DrawableProvider getInstance() {
        return instance;
    }

    /**
     * Loads all three icons from the given context, and calling it again overwrites them.
     * Context.getDrawable needs API level 21.
     */
    public void init(Context context) {
        normalIcon = context.getDrawable(R.drawable.favorite_off);
        favoriteIcon = context.getDrawable(R.drawable.favorite_on);
        removeIcon = context.getDrawable(R.drawable.remove);
    }

    public Drawable getNormalIcon() {
        return normalIcon;
    }

    public Drawable getFavoriteIcon() {
        return favoriteIcon;
    }

    public Drawable getRemoveIcon() {
        return removeIcon;
    }
}
