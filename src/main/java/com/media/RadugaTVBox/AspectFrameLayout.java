/*
 * Frame layout that, once given a positive aspect ratio, shrinks one side of its measured area so
 * the content box inside the padding has width / height equal to that ratio. Children are then
 * measured at exactly that size. setAspectRatio stores the ratio and requests a new layout only
 * when the value differs. Until then the default -1 leaves measuring to FrameLayout. Each step is
 * logged under TAG with labels from the decoded strings table.
 */
package com.media.RadugaTVBox;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AspectFrameLayout extends FrameLayout {
    private static final String TAG = decodeString(toKeyChars(""));
    private static final String[] strings = {
            decodeString(toKeyChars("")), decodeString(toKeyChars("")), decodeString(toKeyChars("")),
            decodeString(toKeyChars("")), decodeString(toKeyChars("")), decodeString(toKeyChars("")),
            decodeString(toKeyChars("")), decodeString(toKeyChars("")), decodeString(toKeyChars(""))
    };
    /**
     * -1 means no ratio. onMeasure acts only on values above 0, so 0 also leaves measuring
     * unchanged.
     */
    private double aspectRatio = -1;

    public AspectFrameLayout(Context context) {
        super(context);
    }

    public AspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // XOR-decodes the characters with a five-value repeating key
    private static String decodeString(char[] charArray) {
        for (int i=0,len=charArray.length; len > i; ++i) {
            charArray[i] = (char) (charArray[i] ^ (i % 5 == 0 ? 82 : i % 5 == 1 ? 77 : i % 5 == 2 ? 106 : i % 5 == 3 ? 10 : 96));
        }
        return new String(charArray).intern();
    }

    private static char[] toKeyChars(String string) {
        char[] charArray = string.toCharArray();
        if (charArray.length == 1) {
            charArray[0] = (char) (charArray[0] ^ 96);
        }
        return charArray;
    }

    public void setAspectRatio(double ratio) {
        // Negative ratios are rejected; 0 is accepted but turns the adjustment off.
        if (ratio < 0) {
            throw new IllegalArgumentException();
        }
        Log.d(TAG, strings[1] + ratio + strings[0] + aspectRatio + "");
        if (this.aspectRatio != ratio) {
            this.aspectRatio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean unusedFlag = AppUtils.unusedFlag;
        Log.d(TAG, strings[5] + aspectRatio +
                strings[6] + MeasureSpec.toString(widthMeasureSpec) +
                strings[3] + MeasureSpec.toString(heightMeasureSpec) + "");
        if (aspectRatio > 0) {
            int widthPadding;
            int w = MeasureSpec.getSize(widthMeasureSpec);
            int h = MeasureSpec.getSize(heightMeasureSpec);
            int paddings = getPaddingLeft();
            int _w = w-(widthPadding = (paddings + getPaddingRight()));
            paddings = getPaddingTop();
            int _h = h-(paddings = (paddings + getPaddingBottom()));
            // dr compares the wanted ratio with the box's own ratio. For example, ratio 1.778 in a
            // 1000 x 1000 content box gives viewRatio 1.778 and dr 0.778.
            double viewRatio = aspectRatio / ((double) _w / _h);
            double dr = viewRatio - 1;
            // Within one percent the incoming specs are used unchanged.
            if (Math.abs(dr) < 0.01) {
                Log.d(TAG, strings[7] + aspectRatio + strings[4] + _w + "" + _h + "");
                if (!unusedFlag) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                    return;
                }
            }
            // A positive dr means the box is too tall, so the width stays and the height shrinks:
            // 1000 / 1.778 gives 562. Otherwise the height stays and the width shrinks; for
            // example, ratio 1.0 in 1000 x 500 gives dr -0.5 and width 500.
            if (dr > 0) {
                _h = ((int)((double) _w / aspectRatio));
                if (unusedFlag) {
                    _w = ((int)(aspectRatio * ((double) _h)));
                }
            } else {
                _w = ((int)(aspectRatio * ((double) _h)));
            }
            Log.d(TAG, strings[2] + _w + "" + _h + strings[8] + widthPadding + "" + paddings);
            // Padding is added back, and both specs become EXACTLY, so children are measured
            // against this fixed size whatever mode the parent gave.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(_w + widthPadding, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(_h + paddings, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
