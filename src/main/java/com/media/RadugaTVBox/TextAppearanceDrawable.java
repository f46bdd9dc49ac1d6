/*
 * Drawable that draws a CharSequence either as a StaticLayout sized to the text's desired width
 * or, once a Path is set, along that path. The constructor reads textSize, typeface, textStyle and
 * textColor from the theme's textAppearance style, falling back to 15 px, opaque black and no
 * style. Setters that change text metrics rebuild the layout and bounds, then invalidate; color,
 * alpha and filter change only the paint. The color comes from a ColorStateList resolved against
 * the drawable state whenever that state changes.
 */
package com.media.RadugaTVBox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public class TextAppearanceDrawable extends Drawable {
    /**
     * Match the bit values of Typeface.BOLD, ITALIC and BOLD_ITALIC, so they can be masked against
     * Typeface.getStyle().
     */
    private static final int STYLE_BOLD = 1;
    private static final int STYLE_BOLD_ITALIC = 3;
    private static final int STYLE_ITALIC = 2;
    private static final int[] TEXT_APPEARANCE_ATTRS = {android.R.attr.textAppearance};
    /**
     * Order matters: the constructor's switch reads slot 0 as size, 1 as typeface, 2 as style and
     * 3 as color.
     */
    private static final int[] TEXT_STYLE_ATTRS = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor};
    /**
     * Serves as the intrinsic size; when empty, both intrinsic dimensions report -1.
     */
    private Rect bounds;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private StaticLayout layout;
    private TextPaint paint;
    private Resources resources;
    private Path textPath;
    private ColorStateList textColor;
    private CharSequence text = "";

    public TextAppearanceDrawable(Context context) {
        boolean unusedFlag = AppUtils.unusedFlag;
        this.resources = context.getResources();
        this.bounds = new Rect();
        this.paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.paint.density = this.resources.getDisplayMetrics().density;
        this.paint.setDither(true);
        // -1 means no value was read; only typeface values 1 to 3 and positive styles have any
        // effect below.
        int typefaceIndex = -1;
        int textSize = 15;
        TypedArray appearance = context.getTheme().obtainStyledAttributes(TEXT_APPEARANCE_ATTRS);
        // A theme without a textAppearance gives -1, which leaves styles null so every default
        // stands.
        int resourceId = appearance.getResourceId(0, -1);
        appearance.recycle();
        TypedArray styles = resourceId != -1 ? context.obtainStyledAttributes(resourceId, TEXT_STYLE_ATTRS) : null;
        int textStyle = -1;
        ColorStateList colors = null;
        if (styles != null) {
            int i = 0;
            while (true) {
                // Walks only the attributes the style actually defines; getIndex maps each one
                // back to its slot in TEXT_STYLE_ATTRS, and the current default is kept if a read
                // fails. When AppUtils.unusedFlag is true, the loop stops at the first attribute.
                if (i < styles.getIndexCount()) {
                    int index = styles.getIndex(i);
                    if (unusedFlag) {
                        break;
                    }
                    switch (index) {
                        case 0:
                            textSize = styles.getDimensionPixelSize(index, textSize);
                            if (!unusedFlag) {
                                break;
                            }
                        case 1:
                            typefaceIndex = styles.getInt(index, typefaceIndex);
                            if (!unusedFlag) {
                                break;
                            }
                        case 2:
                            textStyle = styles.getInt(index, textStyle);
                            if (!unusedFlag) {
                                break;
                            }
                        case 3:
                            colors = styles.getColorStateList(index);
                            break;
                        default:
                            break;
                    }
                    i++;
                    if (!unusedFlag) {
                        continue;
                    }
                }
                styles.recycle();
                break;
            }
        }
        // A missing textColor, or a color read that returns null, gives opaque black.
        if (colors == null) {
            colors = ColorStateList.valueOf(Color.BLACK);
        }
        setTextColor(colors);
        applyTextSize(textSize);
        Typeface typeface = null;
        // Values 1, 2 and 3 pick sans serif, serif and monospace; any other value, including 0 and
        // -1, leaves null so setTypefaceStyle uses the default family.
        switch (typefaceIndex) {
            case 1:
                typeface = Typeface.SANS_SERIF;
                break;
            case 2:
                typeface = Typeface.SERIF;
                break;
            case 3:
                typeface = Typeface.MONOSPACE;
                break;
        }
        setTypefaceStyle(typeface, textStyle);
    }

    /**
     * Sizes are in pixels. The layout is rebuilt only when the size actually changes.
     */
    private void applyTextSize(float size) {
        if (size != this.paint.getTextSize()) {
            this.paint.setTextSize(size);
            rebuildLayout();
        }
    }

    /**
     * Returns true only when the state picks a different color, which onStateChange reports as
     * needing a redraw. -1, opaque white, is used for states the list doesn't cover. setColor also
     * replaces any alpha set through setAlpha.
     */
    private boolean applyState(int[] state) {
        int newColor = this.textColor.getColorForState(state, -1);
        boolean changed = false;
        if (this.paint.getColor() != newColor) {
            this.paint.setColor(newColor);
            changed = true;
        }
        return changed;
    }

    /**
     * With a path set, the layout is dropped and bounds are emptied so the intrinsic size reads
     * -1, and the method returns there unless AppUtils.unusedFlag is true. Otherwise the
     * StaticLayout is built exactly as wide as the text's widest line, with normal line spacing,
     * and bounds take its size.
     */
    private void rebuildLayout() {
        if (this.textPath != null) {
            this.layout = null;
            this.bounds.setEmpty();
            if (!AppUtils.unusedFlag) {
                invalidateSelf();
                return;
            }
        }
        int width = (int) Layout.getDesiredWidth(this.text, this.paint);
        this.layout = new StaticLayout(this.text, this.paint, width, this.alignment, 1.0f, 0.0f, false);
        this.bounds.set(0, 0, this.layout.getWidth(), this.layout.getHeight());
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // Without a path, the layout draws from the canvas origin, not from the bounds' offset.
        // The path case passes the text as a plain String, so any spans are lost.
        if (this.textPath == null) {
            this.layout.draw(canvas);
            if (!AppUtils.unusedFlag) {
                return;
            }
        }
        canvas.drawTextOnPath(this.text.toString(), this.textPath, 0.0f, 0.0f, this.paint);
    }

    public Layout.Alignment getAlignment() {
        return this.alignment;
    }

    /**
     * Reads -1 while bounds are empty, for instance whenever a path is set.
     */
    public int getIntrinsicHeight() {
        return this.bounds.isEmpty() ? -1 : this.bounds.bottom - this.bounds.top;
    }

    public int getIntrinsicWidth() {
        return this.bounds.isEmpty() ? -1 : this.bounds.right - this.bounds.left;
    }

    /**
     * Text leaves most of its area uncovered, so the drawable is always reported as translucent.
     */
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public CharSequence getText() {
        return this.text;
    }

    public Typeface getTypeface() {
        return this.paint.getTypeface();
    }

    /**
     * True only when the color list holds more than one state color.
     */
    public boolean isStateful() {
        return this.textColor.isStateful();
    }

    /**
     * Alpha doesn't change metrics, so no layout rebuild happens.
     */
    public void setAlpha(int alpha) {
        if (this.paint.getAlpha() != alpha) {
            this.paint.setAlpha(alpha);
        }
    }

    /**
     * A single color makes a one-state list, so isStateful becomes false.
     */
    public void setColor(int color) {
        setTextColor(ColorStateList.valueOf(color));
    }

    /**
     * Horizontal scale changes the glyph widths, so the layout is rebuilt.
     */
    public void setTextScaleX(float scaleX) {
        if (scaleX != this.paint.getTextScaleX()) {
            this.paint.setTextScaleX(scaleX);
            rebuildLayout();
        }
    }

    public void setColorFilter(ColorFilter colorFilter) {
        if (this.paint.getColorFilter() != colorFilter) {
            this.paint.setColorFilter(colorFilter);
        }
    }

    public float getTextScaleX() {
        return this.paint.getTextScaleX();
    }

    public float getTextSize() {
        return this.paint.getTextSize();
    }

    /**
     * Example: 12 sp on a screen with scaled density 2 gives a 24 px paint size.
     */
    public void setTextSizeSp(float textSize) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * Copies the host's bounds into the same Rect, so the intrinsic width and height then report
     * those bounds until the next rebuildLayout resets them.
     */
    protected void onBoundsChange(Rect bounds) {
        this.bounds.set(bounds);
    }

    protected boolean onStateChange(int[] state) {
        return applyState(state);
    }

    public void setTextSize(int type, float textSize) {
        applyTextSize(TypedValue.applyDimension(type, textSize, this.resources.getDisplayMetrics()));
    }

    /**
     * Resolves the list against the current state at once; applyState touches only the paint, so
     * this also works before any layout exists.
     */
    public void setTextColor(ColorStateList color) {
        this.textColor = color;
        applyState(getState());
    }

    /**
     * Paths are compared by reference, so editing the same Path does not trigger a rebuild;
     * passing null returns to layout drawing.
     */
    public void setTextPath(Path path) {
        if (this.textPath != path) {
            this.textPath = path;
            rebuildLayout();
        }
    }

    public void setTypeface(Typeface typeface) {
        if (this.paint.getTypeface() != typeface) {
            this.paint.setTypeface(typeface);
            rebuildLayout();
        }
    }

    /**
     * For a positive style, a null typeface becomes the default family in that style, and a given
     * one is derived in that style. Style bits the result lacks are then faked. For 0 or a
     * negative style, both fakes are cleared and the typeface is set as passed.
     */
    public void setTypefaceStyle(Typeface typeface, int aTextStyle) {
        boolean unusedFlag = AppUtils.unusedFlag;
        if (aTextStyle > 0) {
            if (typeface == null) {
                typeface = Typeface.defaultFromStyle(aTextStyle);
                if (unusedFlag) {
                    typeface = Typeface.create(typeface, aTextStyle);
                }
            } else {
                typeface = Typeface.create(typeface, aTextStyle);
            }
            setTypeface(typeface);
            // Example: style 3 on a typeface whose getStyle() is 1 gives 3 & ~1 = 2, so only the
            // -0.25 italic skew is applied and bold is not faked.
            int styleFlags = aTextStyle & (~(typeface != null ? typeface.getStyle() : 0));
            this.paint.setFakeBoldText((styleFlags & STYLE_BOLD) != 0);
            this.paint.setTextSkewX((styleFlags & STYLE_ITALIC) != 0 ? -0.25f : 0.0f);
            if (!unusedFlag) {
                return;
            }
        }
        this.paint.setFakeBoldText(false);
        this.paint.setTextSkewX(0.0f);
        setTypeface(typeface);
    }

    public void setAlignment(Layout.Alignment alignment) {
        if (this.alignment != alignment) {
            this.alignment = alignment;
            rebuildLayout();
        }
    }

    /**
     * A null argument becomes empty text. The layout is rebuilt on every call, even for equal
     * text, because contents are not compared.
     */
    public void setText(CharSequence text) {
        CharSequence charSequence = text;
        if (charSequence == null) {
            charSequence = "";
        }
        this.text = charSequence;
        rebuildLayout();
    }
}
