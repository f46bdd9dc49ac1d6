/*
 * A custom view that lays out a half-disc menu of slices taken from an adapter and reports the
 * slice a finger is lifted on. updateLayout rebuilds slices, sizes and bitmaps from the adapter,
 * side and gravity, and paints the unselected slices once into pieBitmap. onDraw composes that
 * bitmap, the highlighted slice and a cleared centre in an offscreen buffer before copying it to
 * the screen. onTouchEvent feeds handlePress, handleMove and handleRelease, which share
 * touchPoint, touchAngle and selectedItem and turn a point into a slice by its radius and angle
 * around pivot. handlePress must run first, since it creates touchPoint, and handleRelease sets it
 * back to null.
 */
package com.media.RadugaTVBox;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

public class PieMenu extends View {

	private static final int DEFAULT_WIDTH = 240;

	private static final int DEFAULT_HEIGHT = 240;

	private static final int DEFAULT_RADIUS = 120;

	/**
	 * Marks both "no slice found" and "no pointer tracked"; findItemIndex returns the same
	 * Integer.MIN_VALUE literal, so the two must stay equal.
	 */
	private static final int NO_INDEX = Integer.MIN_VALUE;

	private static final int DEFAULT_INNER_RADIUS = 35;

	private static final double TWO_PI = Math.PI * 2;

	/**
	 * Used both when the attribute is missing and when setPosition is given null.
	 */
	private static final Side DEFAULT_POSITION = Side.RIGHT;

	/**
	 * Radii in pixels of the touchable ring; a touch counts only when its distance from pivot lies
	 * between them, both ends included.
	 */
	private int innerRadius, outerRadius;

	private int textWidth, textHeight, maxIconWidth, maxIconHeight, maxRadius;

	private Paint textPaint, strokePaint, clearPaint;

	/**
	 * Width of one slice in canvas degrees for drawing; separatorAngle holds the same width in
	 * radians for hit testing, both splitting a half circle evenly.
	 */
	private float sliceAngle;

	private double separatorAngle;

	private String hintText;

	/**
	 * Slice under the active finger, which onDraw highlights; null when no slice is touched.
	 */
	private PieSlice selectedItem;

	private PieSlice[] items;

	private int itemCount;

	/**
	 * center is the pie centre in bitmap coordinates and pivot the same point shifted into view
	 * coordinates by the gravity offset; touches are measured against pivot, drawing uses center.
	 */
	private PointF pivot, center, touchPoint;

	/**
	 * pieBounds is the bitmap size at the origin, contentBounds that rectangle moved to its place
	 * in the view, clipBounds the view minus padding, and innerBounds and outerBounds the squares
	 * around the two circles.
	 */
	private RectF pieBounds, outerBounds, innerBounds, contentBounds,
			clipBounds;

	private Bitmap pieBitmap;

	/**
	 * Cleared and recomposed on every draw, so the CLEAR paint erases only buffer pixels while
	 * pieBitmap stays intact for reuse.
	 */
	private Bitmap offscreenBuffer;

	private Side position;

	private int gravity;

	/**
	 * Id of the pointer followed across MOVE events, NO_INDEX when none is tracked.
	 */
	private int pointerId;

	/**
	 * Angle of the latest touch around pivot in radians from 0 to 2π, NaN after release.
	 */
	private double touchAngle;

	private ChannelPickListener listener;

	private PieMenuAdapter adapter;

	public PieMenu(Context context) {
		this(context, null);

	}

	public PieMenu(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PieMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		TypedArray a = context.obtainStyledAttributes(attrs, PieMenuAttrs.attrIds);
		{
			// Attribute indexes follow PieMenuAttrs.attrIds: 1 inner radius, 0 outer radius, 2
			// side, 3 gravity. At density 2.0 the dp defaults become 70 and 240 pixels.
			innerRadius = a.getDimensionPixelSize(1,
					(int) TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP, DEFAULT_INNER_RADIUS,
							getResources().getDisplayMetrics()));
			outerRadius = a.getDimensionPixelSize(0,
					(int) TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP, DEFAULT_RADIUS,
							getResources().getDisplayMetrics()));
			// The stored int is used directly as an index into Side.values(), so it must be a
			// valid ordinal.
			position = Side.values()[a.getInt(2, DEFAULT_POSITION.ordinal())];
			gravity = a.getInt(3, Side.defaultGravity(position));
			a.recycle();

			textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			textPaint.setStyle(Paint.Style.FILL);
			textPaint.setTextSize((int) context.getResources().getDimension(
					R.dimen.pie_text_size));
			textPaint.setTextAlign(Paint.Align.CENTER);
			textPaint.setTypeface(Typeface.DEFAULT_BOLD);

			strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			strokePaint.setStyle(Paint.Style.STROKE);

			clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			// CLEAR makes anything drawn with this paint reset pixels to transparent; it wipes the
			// buffer and punches out the centre.
			clearPaint.setXfermode(new PorterDuffXfermode(
					PorterDuff.Mode.CLEAR));

			// Must follow the paint setup, since updateLayout measures text and draws slices with
			// textPaint; with no adapter yet this first layout has zero slices.
			updateLayout();
		}
	}

	/**
	 * Returns the index of the slice whose range holds angle, in radians counter-clockwise from
	 * the positive x axis, or Integer.MIN_VALUE when Side rejects the angle or no slice matches.
	 * pastEnd is the angle measured from a slice's end, folded into 0 to 2π by the double modulo
	 * so negative differences wrap. With two slices, separatorAngle is π/2; for end angle 0, angle
	 * 0.3 gives pastEnd 0.3 and matches. An angle on a shared edge matches the earlier slice.
	 */
	private int findItemIndex(double angle) {

		if (Side.containsAngle(position, angle)) {
			for (int i = 0; i < itemCount; i++) {
				PieSlice item = items[i];

				// the slice runs from endAngle up to startAngle, one separatorAngle wide
				double pastEnd = ((angle - item.getEndAngle()) % TWO_PI + TWO_PI) % TWO_PI;
				if (pastEnd <= separatorAngle) {
					return i;
				}
			}
			return Integer.MIN_VALUE;
		}
		return Integer.MIN_VALUE;
	}

	public final Side getPosition() {
		return position;
	}

	/**
	 * Hit-tests the lift point like handlePress and, if it lands on a slice, passes that slice and
	 * its index to the listener; then all touch state is reset and the view redrawn, so no
	 * highlight outlasts the release.
	 */
	private void handleRelease(float x, float y) {
		touchPoint.set(x, y);
		touchAngle = Math
				.atan2(pivot.y - touchPoint.y, touchPoint.x - pivot.x);
		// atan2 returns -π to π with y flipped to point up; adding 2π and taking the remainder
		// maps it into 0 to 2π, so a touch straight below pivot, -π/2, becomes 3π/2.
		touchAngle = (touchAngle + TWO_PI) % TWO_PI;

		double absDx = Math.abs(pivot.x - touchPoint.x);

		double absDy = Math.abs(pivot.y - touchPoint.y);

		// Distance from pivot: offsets of 60 and 80 pixels give r = 100.
		double r = Math.sqrt(Math.pow(absDx, 2) + Math.pow(absDy, 2));

		if ((r <= outerRadius) && (r >= innerRadius)) {

			int itemIndex = findItemIndex(touchAngle);

			selectedItem = itemIndex != NO_INDEX ? items[itemIndex] : null;

			if (listener != null) {

				if (selectedItem != null) {

					listener
							.onChannelPicked(selectedItem, itemIndex);
				}
			}

		} else {
			selectedItem = null;
		}

		// Reset after notifying the listener; touchPoint stays null until the next press creates
		// it.
		pointerId = NO_INDEX;
		touchPoint = null;
		touchAngle = Double.NaN;
		selectedItem = null;

		invalidate();
	}

	/**
	 * Canvas angles run clockwise from three o'clock, so 270 with a 180 sweep erases the right
	 * half of the inner circle, leaving a transparent hole inside the ring.
	 */
	private void clearCenter(Canvas canvas) {
		clearPaint.setStyle(Paint.Style.FILL);
		canvas.drawArc(innerBounds, 270, 180, true, clearPaint);
	}

	/**
	 * Draws a right half disc as a base, then each slice as a wedge from its floored start degrees
	 * with the sweep rounded up and widened by one, so neighbours overlap; with 3 slices each
	 * sweep is 61 degrees. Each slice's bitmap is centred halfway across the ring.
	 */
	private void drawItems(Canvas canvas) {
		if (itemCount > 0) {
			canvas.drawArc(outerBounds, 270, 180, true, textPaint);
			int width = (int) Math.ceil(sliceAngle);
			for (int i = 0; i < itemCount; i++) {
				PieSlice item = items[i];
				float startDegrees = item.getStartDegrees();
				textPaint.setColor(item.getIndex());
				canvas.drawArc(outerBounds, (int) Math.floor(startDegrees),
						width + 1, true, textPaint);

				double angle = item.getStartAngle();
				// Midway between the radii: with inner 70 and outer 240 this gives 240 - 85 = 155.
				int textRadius = outerRadius - (outerRadius - innerRadius) / 2;
				// Half a slice back from its start angle is the slice's angular middle; y is
				// subtracted below because screen y grows downward.
				double x = textRadius * Math.cos(angle - separatorAngle / 2);
				double y = textRadius * Math.sin(angle - separatorAngle / 2);
				textPaint.setColor(item.getTextColor());
				PointF iconPosition1 = new PointF();
				iconPosition1.set(center.x + (float) x, center.y - (float) y);
				Bitmap b = item.getBitmap();
				if (b != null) {
					canvas.drawBitmap(b, iconPosition1.x - b.getWidth() / 2,
							iconPosition1.y - b.getHeight() / 2, null);
				}
			}
		}
	}

	/**
	 * Rebuilds everything derived from adapter, side, gravity, padding and view size, so it must
	 * run again after any of them changes, as setAdapter, setGravity, setPosition and
	 * onSizeChanged do. Each call allocates two fresh bitmaps the size of pieBounds.
	 */
	private void updateLayout() {

		Rect bounds = new Rect();
		textPaint.getTextBounds("", 0, 1, bounds);

		Resources res = getResources();

		hintText = res.getString(R.string.selectVideoFile);

		textWidth = bounds.width();
		textHeight = bounds.height();
		itemCount = adapter != null ? adapter.getCount() : 0;

		items = new PieSlice[itemCount];

		// With zero items both angles stay 0 instead of becoming infinite from a division by zero.
		sliceAngle = (float) (itemCount > 0 ? 180f / itemCount : 0f);

		separatorAngle = itemCount > 0 ? Math.PI / itemCount : 0.0;

		maxIconWidth = 0;

		maxIconHeight = 0;

		double startAngle = Side.startAngle(position);
		double endAngle = startAngle - separatorAngle;
		float startDegrees = Side.startOffset(position);
		// Slices run clockwise: startAngle falls by separatorAngle in radians while startDegrees
		// grows by sliceAngle in clockwise canvas degrees. With 4 items, slice 1 spans from
		// startAngle - π/4 down to startAngle - π/2 and from 45 to 90 degrees past the start
		// offset.
		for (int i = 0; i < itemCount; i++) {
			
			PieSlice item = new PieSlice(adapter.getItem(i),
					startAngle, endAngle, startDegrees, startDegrees + sliceAngle);
			items[i] = item;
			startDegrees += sliceAngle;
			startAngle -= separatorAngle;
			endAngle = startAngle - separatorAngle;
			Bitmap b = item.getBitmap();
			if (b != null) {
				maxIconWidth = Math.max(maxIconWidth, b.getWidth());
				maxIconHeight = Math.max(maxIconHeight, b.getHeight());
			}
			// Placeholders count too, because drawSelectedItem shows them at the same spot as the
			// normal bitmap.
			Bitmap b2 = item.getPlaceholderBitmap();
			if (b2 != null) {
				maxIconWidth = Math.max(maxIconWidth, b2.getWidth());
				maxIconHeight = Math.max(maxIconHeight, b2.getHeight());
			}
		}

		// Outer radius plus half the largest icon's diagonal: 240 + sqrt(36² + 48²)/2 = 240 + 30 =
		// 270.
		maxRadius = outerRadius
				+ (int) (Math.sqrt(Math.pow(maxIconWidth, 2)
						+ Math.pow(maxIconHeight, 2)) / 2);

		clipBounds = new RectF(getPaddingLeft(), getPaddingTop(), getWidth()
				- getPaddingRight(), getHeight() - getPaddingBottom());

		// With outer radius 240 and a largest icon of 48 by 36, RIGHT gives a 288 by 552 box and
		// TOP gives 576 by 276.
		switch (position) {

		case TOP:

			pieBounds = new RectF(0, 0, (outerRadius + maxIconWidth) * 2,
					outerRadius + maxIconHeight);

			break;

		case TOP_RIGHT:

			pieBounds = new RectF(0, 0, outerRadius + maxIconWidth,
					(outerRadius + maxIconHeight) * 2);

			break;

		case RIGHT:
			pieBounds = new RectF(0, 0, outerRadius + maxIconWidth,
					(outerRadius + maxIconHeight) * 2);

			break;

		case BOTTOM:

			pieBounds = new RectF(0, 0, (outerRadius + maxIconWidth) * 2,
					outerRadius + maxIconHeight);

			break;

		}

		switch (position) {

		case TOP:
			center = new PointF(pieBounds.width() / 2, 0);

			break;

		case RIGHT:

			center = new PointF(pieBounds.right, pieBounds.height() / 2);

			break;

		case BOTTOM:

			center = new PointF(pieBounds.width() / 2, pieBounds.bottom);

			break;

		case TOP_RIGHT:

			center = new PointF(0, pieBounds.height() / 2);

			break;
		}

		pivot = new PointF(center.x, center.y);

		contentBounds = new RectF(pieBounds);
		// Place the pie inside the padded area according to the gravity
		float offsetX = clipBounds.left;
		float offsetY = clipBounds.top;
		// With NO_GRAVITY the pie stays at the top-left of the padded area. Example: a padded area
		// 600 wide from 0 and a 288-wide pie with CENTER_HORIZONTAL give offsetX = (600 - 288) / 2
		// = 156.
		if (gravity != Gravity.NO_GRAVITY) {
			final int horiz = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
			if (horiz == Gravity.LEFT) {
				offsetX = clipBounds.left;
			}
			if (horiz == Gravity.RIGHT) {
				// pieBounds.right equals its width because the box starts at 0.
				offsetX = clipBounds.right - pieBounds.right;
			}
			if (horiz == Gravity.CENTER_HORIZONTAL) {
				offsetX = clipBounds.left
						+ (clipBounds.width() - pieBounds.width()) / 2;
			}
			final int vert = gravity & Gravity.VERTICAL_GRAVITY_MASK;
			if (vert == Gravity.TOP) {
				offsetY = clipBounds.top;
			}
			if (vert == Gravity.BOTTOM) {
				offsetY = clipBounds.bottom - pieBounds.bottom;
			}
			if (vert == Gravity.CENTER_VERTICAL) {
				offsetY = clipBounds.top
						+ (clipBounds.height() - pieBounds.height()) / 2;
			}
		}

		// Only pivot and contentBounds move; center and the circle bounds stay in bitmap
		// coordinates because drawing goes into the bitmaps.
		pivot.offset(offsetX, offsetY);
		contentBounds.offset(offsetX, offsetY);

		innerBounds = new RectF(center.x - innerRadius, center.y - innerRadius,
				center.x + innerRadius, center.y + innerRadius);

		outerBounds = new RectF(center.x - outerRadius, center.y - outerRadius,
				center.x + outerRadius, center.y + outerRadius);

		// Bitmap.createBitmap throws for a zero or negative side, so pieBounds must be at least
		// one pixel each way.
		pieBitmap = Bitmap.createBitmap((int) pieBounds.width(),
				(int) pieBounds.height(), Bitmap.Config.ARGB_8888);

		offscreenBuffer = Bitmap.createBitmap((int) pieBounds.width(),
				(int) pieBounds.height(), Bitmap.Config.ARGB_8888);
		Canvas bitmapCanvas = new Canvas(pieBitmap);
		drawItems(bitmapCanvas);
	}

	public final int getGravity() {
		return gravity;
	}

	/**
	 * Passing null leaves zero slices, so nothing but the cleared centre is drawn.
	 */
	public void setAdapter(PieMenuAdapter adapter) {
		this.adapter = adapter;

		updateLayout();
		invalidate();
	}

	public void setGravity(int gravity) {
		if (this.gravity != gravity) {
			this.gravity = gravity;
			updateLayout();
		}
	}

	private void handleMove(float x, float y) {
		touchPoint.set(x, y);
		touchAngle = Math
				.atan2(pivot.y - touchPoint.y, touchPoint.x - pivot.x);
		touchAngle = (touchAngle + TWO_PI) % TWO_PI;

		double absDx = Math.abs(pivot.x - touchPoint.x);
		double absDy = Math.abs(pivot.y - touchPoint.y);

		double r = Math.sqrt(Math.pow(absDx, 2) + Math.pow(absDy, 2));

		if ((r <= outerRadius) && (r >= innerRadius)) {
			int itemIndex = findItemIndex(touchAngle);

			selectedItem = itemIndex != NO_INDEX ? items[itemIndex] : null;
		} else {
			selectedItem = null;
		}
		invalidate();
	}

	/**
	 * null falls back to the default side; requestLayout follows because pieBounds, and with it
	 * the measured size, depends on the side.
	 */
	public void setPosition(Side newPosition) {
		if (position != newPosition) {
			position = newPosition != null ? newPosition : DEFAULT_POSITION;
			updateLayout();
			requestLayout();
		}
	}

	public void setListener(ChannelPickListener l) {
		this.listener = l;
	}

	public RectF getPieBounds() {
		return pieBounds;
	}

	/**
	 * Redraws the highlighted slice over the cached bitmap with the same wedge geometry as
	 * drawItems, filled with the slice's text colour and showing its placeholder instead of its
	 * normal bitmap.
	 */
	private void drawSelectedItem(Canvas canvas) {
		int width = (int) Math.ceil(sliceAngle);
		textPaint.setColor(selectedItem.getTextColor());
		canvas.drawArc(outerBounds,
				(int) Math.floor(selectedItem.getStartDegrees()), width + 1, true,
				textPaint);
		double angle = selectedItem.getStartAngle();
		int textRadius = outerRadius - (outerRadius - innerRadius) / 2;
		double x = textRadius * Math.cos(angle - separatorAngle / 2);
		double y = textRadius * Math.sin(angle - separatorAngle / 2);
		textPaint.setColor(selectedItem.getIndex());
		PointF iconPosition = new PointF();
		iconPosition.set(center.x + (float) x, center.y - (float) y);
		Bitmap b = selectedItem.getPlaceholderBitmap();
		if (b != null) {
			canvas.drawBitmap(b, iconPosition.x - b.getWidth() / 2,
					iconPosition.y - b.getHeight() / 2, null);
		}
	}

	/**
	 * Each frame wipes the buffer, copies the cached slices, overlays the selection and cuts out
	 * the centre, then draws the buffer at contentBounds. clearCenter runs last so the hole also
	 * covers a selected wedge.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		canvas.clipRect(clipBounds);
		Canvas bufCanvas = new Canvas(offscreenBuffer);

		bufCanvas.drawRect(0, 0, bufCanvas.getWidth(), bufCanvas.getHeight(),
				clearPaint);

		bufCanvas.drawBitmap(pieBitmap, 0, 0, null);

		if (selectedItem != null) {
			drawSelectedItem(bufCanvas);
		}
		clearCenter(bufCanvas);
		canvas.drawBitmap(offscreenBuffer, contentBounds.left,
				contentBounds.top, null);

	}

	/**
	 * Asks for the pie plus padding: EXACTLY keeps the parent's size, AT_MOST takes the smaller
	 * value, anything else takes the pie size. With padding 10 on each side, a 288-wide pie and
	 * AT_MOST 200, the width is min(308, 200) = 200.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize, heightSize;
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		heightSize = MeasureSpec.getSize(heightMeasureSpec);

		switch (widthMode) {

		case MeasureSpec.AT_MOST:
			widthSize = Math.min(
					getPaddingLeft() + (int) pieBounds.width()
							+ getPaddingRight(), widthSize);
			break;

		case MeasureSpec.EXACTLY:
			break;

		default:
			widthSize = getPaddingLeft() + (int) pieBounds.width()
					+ getPaddingRight();

		}

		switch (heightMode) {

		case MeasureSpec.EXACTLY:
			break;

		case MeasureSpec.AT_MOST:
			heightSize = Math.min(getPaddingTop() + (int) pieBounds.height()
					+ getPaddingBottom(), heightSize);
			break;

		default:
			heightSize = getPaddingTop() + (int) pieBounds.height()
					+ getPaddingBottom();
			break;
		}

		setMeasuredDimension(widthSize, heightSize);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Needed because clipBounds and the gravity offsets depend on the final size, while the
		// constructor's layout ran when the view still had zero width and height.
		updateLayout();
	}

	/**
	 * Follows one pointer: DOWN starts tracking pointer 0, MOVE updates the highlight from that
	 * pointer, UP releases, and every event is consumed.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		int i = 0;
		switch (action & MotionEvent.ACTION_MASK) {

		case MotionEvent.ACTION_DOWN:

			pointerId = event.getPointerId(0);
			handlePress(event.getX(), event.getY());

			break;

		case MotionEvent.ACTION_POINTER_UP:

			// Multi-touch actions carry the index of the lifted pointer in these bits.
			final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			final int upPointerId = event.getPointerId(pointerIndex);
			if (upPointerId == pointerId) {
				// The tracked pointer went up: continue with the other one
				final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
				pointerId = event.getPointerId(newPointerIndex);
				handleMove(event.getX(newPointerIndex), event.getY(newPointerIndex));
			} else {
				// Lifting a pointer that is not tracked changes nothing.
				return true;
			}

			break;

		case MotionEvent.ACTION_UP:

			pointerId = NO_INDEX;
			handleRelease(event.getX(), event.getY());

			break;

		case MotionEvent.ACTION_MOVE: {

			// Maps the stored id to this event's index, since indexes shift as other fingers come
			// and go.
			i = event.findPointerIndex(pointerId);
			handleMove(event.getX(i), event.getY(i));

			break;
		}

		}
		return true;
	}

	/**
	 * Starts a gesture: creates the touchPoint that handleMove and handleRelease reuse, and
	 * highlights the slice under the finger when the press lands inside the ring.
	 */
	private void handlePress(float x, float y) {

		touchPoint = new PointF(x, y);
		touchAngle = Math
				.atan2(pivot.y - touchPoint.y, touchPoint.x - pivot.x);
		touchAngle = (touchAngle + TWO_PI) % TWO_PI;

		double absDx = Math.abs(pivot.x - touchPoint.x);
		double absDy = Math.abs(pivot.y - touchPoint.y);
		double r = Math.sqrt(Math.pow(absDx, 2) + Math.pow(absDy, 2));

		if ((r <= outerRadius) && (r >= innerRadius)) {
			int itemIndex = findItemIndex(touchAngle);
			selectedItem = itemIndex != NO_INDEX ? items[itemIndex] : null;
		} else {
			selectedItem = null;
		}

		invalidate();
	}
}
