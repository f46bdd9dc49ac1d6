/*
 * Wraps a PopupWindow for subclasses. A content view is supplied by setContentView or inflated by
 * setContentLayout. initPopup then checks that view, runs the prepare hook and configures a
 * focusable, wrap-content window that closes on outside touches. Touches pass through an
 * OutsideTouchListener, and below Jelly Bean dismissal is handed to a DismissAfterDelayTask
 * thread.
 */
package com.media.RadugaTVBox;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupDialogBase {
	/**
	 * Decoded at class load. Index 0 is the initPopup exception message, and indexes 1 and 2 are
	 * the system-service names for the window manager and the layout inflater.
	 */
	private static final String strings[] = new String [] {
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer(""))
	};
	protected Context context;
	protected PopupWindow popupWindow;
	protected WindowManager windowManager;
	protected Drawable background = null;
	protected View contentView;
	
	public PopupDialogBase(Context context) {
		this.context = context;
		popupWindow = new PopupWindow(context);
		popupWindow.setTouchInterceptor(new OutsideTouchListener(this));
		windowManager = (WindowManager) context.getSystemService(strings[1]);
	}
	
	private static String decodeString(char[] chars) {
		for (int i=0, count=chars.length; i < count; i++) {
			int index = (i % 5);
			int decoder;
			switch (index) {
			case 0: decoder = 0x74;
				break;
			case 1: decoder = 0x29;
				break;
			case 2: decoder = 0x2D;
				break;
			case 3: decoder = 0x1F;
				break;
			default: decoder = 0x3F;
				break;
			}
			int c = chars[i];
			c ^= decoder;
			chars[i] = (char) (c);
		}
		return new String(chars).intern();
	}

	private static char[] toCharBuffer(String s) {
		char[] buffer = s.toCharArray();
		if (buffer.length == 1) buffer[0] ^= 0x3F;
		return buffer;
	}
	
	/**
	 * Hook for subclasses; initPopup calls it after the content check and before the window is
	 * configured.
	 */
	protected void prepare() {}
	
	public void setContentLayout(int layoutId) {
		LayoutInflater inflater = 
		        (LayoutInflater) context.getSystemService(strings[2]);
		View inflatedView = inflater.inflate(layoutId, null);
		setContentView(inflatedView);
	}
	
	public void setBackground(Drawable d) {
		background = d;
	}
	
	public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
		popupWindow.setOnDismissListener(listener);
	}
	
	/**
	 * Must be called after a content view is set, otherwise it throws IllegalStateException.
	 */
	protected void initPopup() {
		if (contentView == null) {
			throw new IllegalStateException(strings[0]);
		}
		prepare();
		if (background == null) {
			// PopupWindow needs a non-null background for outside touches to dismiss it, so an
			// empty BitmapDrawable is used when none was set.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			if (AppUtils.unusedFlag) {
				popupWindow.setBackgroundDrawable(background);
			}
		} else {
			popupWindow.setBackgroundDrawable(background);
		}
		popupWindow.setWidth(LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(contentView);
	}
	
	public void dismiss() {
		// Build.VERSION.SDK is the API level as a string, parsed so it can be compared with
		// JELLY_BEAN.
		int sdk = Integer.parseInt(Build.VERSION.SDK);
		if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
			// Below Jelly Bean the window is closed from a separate thread by
			// DismissAfterDelayTask, and the method returns here unless AppUtils.unusedFlag is
			// set.
			Thread thread = new Thread(new DismissAfterDelayTask(this));
			thread.start();
			if (!AppUtils.unusedFlag) return;
		}
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}
	
	/**
	 * Empty hook for subclasses to override.
	 */
	protected void onDismiss() {
	}
	
	/**
	 * Also pushes the view into the popup at once; initPopup later sets it again from contentView.
	 */
	public void setContentView(View v) {
		contentView = v;
		popupWindow.setContentView(contentView);
	}
}
