/*
 * ViewSwitcher factory that builds centred, bold title TextViews for ChannelsActivity. Each view
 * takes its text size from the style named by the theme's textTitle attribute. Its colour comes
 * from titleColor via Color.parseColor, which throws IllegalArgumentException for a string it
 * cannot parse.
 */
package com.media.RadugaTVBox;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

class TitleTextViewFactory implements ViewSwitcher.ViewFactory {
    final ChannelsActivity activity;

    /**
     * Computed once at class load by stringToChars and then xorDecode. These helpers work like
     * GroupSelectDialog's but use masks 111, 67, 110, 54, 39 and a single-char XOR of 39.
     */
    private static final String titleColor = xorDecode(stringToChars(""));

    TitleTextViewFactory(ChannelsActivity activity) {
        this.activity = activity;
    }

    /**
     * XORs each char in place with a mask picked by index modulo 5; e.g. index 6 uses 67 because 6
     * % 5 is 1.
     */
    private static String xorDecode(final char[] key) {
        char[] data = key;
        int len = data.length;
        for (int i = 0; len > i; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 111;
                    break;
                case 1:
                    mask = 67;
                    break;
                case 2:
                    mask = 110;
                    break;
                case 3:
                    mask = 54;
                    break;
                default:
                    mask = 39;
                    break;
            }
            data[i] = ((char)(mask ^ data[i]));
        }

        return new String(data).intern();
    }

    private static char[] stringToChars(final String value) {
        char[] data = value.toCharArray();

        if(data.length == 1) {
            data[0] = (char)(data[0] ^ 39);
        }

        return data;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(activity);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(null, Typeface.BOLD);

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = activity.getTheme();
        // The resolved attribute's data is used as a style resource id, and textSize is read from
        // that style.
        theme.resolveAttribute(R.attr.textTitle, typedValue, true);
        int[] attributes = new int[] { android.R.attr.textSize };
        TypedArray array = activity.obtainStyledAttributes(typedValue.data, attributes);
        // -1 is returned when the style has no textSize. The value is applied in pixel units
        // because getDimensionPixelSize has already converted it to px.
        int sizeTitle = array.getDimensionPixelSize(0, -1);
        // recycle hands the TypedArray back for reuse, so it must not be read after this line.
        array.recycle();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeTitle);
        textView.setTextColor(Color.parseColor(titleColor));
        return textView;
    }
}
