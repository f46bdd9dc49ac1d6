/*
 * Builds an alert dialog holding one channel field and a positive "start" button, with the builder
 * itself acting as the click listener. On the positive button the typed text is parsed into a
 * long, passed to the subclass through onChannelNumber, and the dialog is dismissed. Any other
 * button goes through the overridable dismissDialog. Subclasses must supply onChannelNumber.
 */
package com.media.RadugaTVBox;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

/**
 * Диалог ввода номера канала
 * 
 * 
 */
public abstract class ChannelNumberDialog extends AlertDialog.Builder implements DialogInterface.OnClickListener {
	/**
	 * Decoded once at class load and used as the system-service name for the layout inflater in
	 * the constructor.
	 */
	private static final String inflaterServiceName = decodeString(toCharBuffer(""));
	private Context context;
	private EditText channelInput;
	
	public ChannelNumberDialog(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(inflaterServiceName);
		View dlgView = inflater.inflate(R.layout.channel_select_dlg, null);
		channelInput = (EditText) dlgView.findViewById(R.id.channel);
		// TYPE_NULL keeps the soft keyboard from opening, so input comes from key events, which
		// the ChannelNumberEnterKeyListener attached below also sees.
		channelInput.setInputType(InputType.TYPE_NULL);
		setTitle(R.string.channel_number);
		setIcon(R.drawable.channels_unselected);
		setView(dlgView);
		setPositiveButton(R.string.start, this);
		channelInput.setOnKeyListener(new ChannelNumberEnterKeyListener(this));
	}
	
	/**
	 * Получить введённый номер канала
	 */
	public long getChannelNumber() {
		String str = channelInput.getText().toString().trim();
		// Stays -1 when the trimmed text is empty or is not a valid long: "12a" gives -1, while "
		// 7 " gives 7.
		long result = -1;
		try {
			result = Long.valueOf(str);
		} catch(NumberFormatException e) {}
		return result;
	}
	
	/**
	 * Действие, выполняемое после выбора пользователем номера канала.
	 * Переопределяется потомками.
	 */
	public abstract void onChannelNumber(long number);
	
	/**
	 * Закрыть окно ввода номера.
	 * Может переопределяться потомками.
	 */
	public void dismissDialog(DialogInterface aDialog) {
		aDialog.dismiss();
	}
	
	@Override
	public void onClick(DialogInterface aDialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			long number = getChannelNumber();
			onChannelNumber(number);
			// This path dismisses directly, so an override of dismissDialog only affects buttons
			// other than the positive one.
			aDialog.dismiss();
		} else {
			dismissDialog(aDialog);
		}
	}
	
	/**
	 * XORs each char in place with a key that repeats every five positions (i % 5 picks it), then
	 * returns the interned string.
	 */
	private static String decodeString(char[] chars) {
		for (int i=0, count=chars.length; i < count; i++) {
			int index = (i % 5);
			int decoder;
			switch (index) {
			case 0: decoder = 0x5F;
				break;
			case 1: decoder = 0x5C;
				break;
			case 2: decoder = 0x6C;
				break;
			case 3: decoder = 0x7;
				break;
			default: decoder = 0x19;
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
		// A one-character buffer gets one extra XOR here before decodeString runs.
		if (buffer.length == 1) buffer[0] ^= 0x19;
		return buffer;
	}
}
