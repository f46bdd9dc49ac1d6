/*
 * Base class for OK/cancel dialogs: the constructor inflates R.layout.exit as the content, sets
 * the given title and a question icon, and registers this object as the listener for both buttons.
 * Subclasses supply onConfirm, which runs on OK; the cancel button goes to onCancel, which
 * dismisses the dialog and can be overridden.
 */
package com.media.RadugaTVBox;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

public abstract class ConfirmDialogBuilder extends AlertDialog.Builder implements DialogInterface.OnClickListener {
    /**
     * Name of the system service used to obtain the LayoutInflater, built once at class load by
     * decodeKey(toKeyChars(...)).
     */
    private static final String SERVICE_NAME = decodeKey(toKeyChars(""));
    private Context context;

    public ConfirmDialogBuilder(Context context, int titleId) {
        super(context);
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(SERVICE_NAME);
        View inflate = layoutInflater.inflate(R.layout.exit, null);
        setTitle(titleId);
        setIcon(R.drawable.question);
        setView(inflate);
        setPositiveButton(android.R.string.ok, this);
        setNegativeButton(R.string.cancel, this);
    }

    /**
     * XORs each char in place with a key picked by its position mod 5: 102, 'E', 28, 48, then '\b'
     * at position 4, repeating; for example position 7 gives 7 % 5 = 2 and uses 28. The array
     * itself is changed, and the result is interned.
     */
    private static String decodeKey(char[] cArr) {
        for (int i = 0; cArr.length > i; i++) {
            char c = cArr[i];
            char key = 48;
            switch (i % 5) {
                case 0:
                    key = 102;
                    break;
                case 1:
                    key = 'E';
                    break;
                case 2:
                    key = 28;
                    break;
                case 3:
                    break;
                default:
                    key = '\b';
                    break;
            }
            cArr[i] = (char) (c ^ key);
        }
        return new String(cArr).intern();
    }

    /**
     * A single-char input is first XORed with '\b'; input of any other length is returned
     * unchanged.
     */
    private static char[] toKeyChars(String str) {
        char[] charArray = str.toCharArray();
        if (charArray.length == 1) {
            charArray[0] = (char) (charArray[0] ^ '\b');
        }
        return charArray;
    }

    public abstract void onConfirm();

    public void onCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    /**
     * OK runs onConfirm and then dismisses the dialog; any other button index, such as cancel,
     * goes to onCancel.
     */
    @Override 
    public void onClick(DialogInterface dialogInterface, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            onConfirm();
            dialogInterface.dismiss();
            if (!AppUtils.unusedFlag) {
                return;
            }
        }
        onCancel(dialogInterface);
    }
}
