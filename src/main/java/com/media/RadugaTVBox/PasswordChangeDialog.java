/*
 * A builder for a change-password dialog. The constructor inflates the change_password layout,
 * binds the new, confirm and old password fields with editor listeners, and registers itself as
 * the handler for the OK and Cancel buttons. On OK it checks the input and, when it is valid,
 * passes the old and new passwords to the abstract onPasswordChanged that a subclass supplies.
 * Other buttons go through dismissDialog.
 */
package com.media.RadugaTVBox;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public abstract class PasswordChangeDialog extends AlertDialog.Builder implements DialogInterface.OnClickListener {
    private String currentPassword;
    Context dialogContext;
    /**
     * Built once when the class loads, before any constructor runs, by the XOR routine below; the
     * constructor uses it as the system-service name that yields the LayoutInflater.
     */
    private static final String inflaterServiceName = xorDecode(toCharArray(""));
    final EditText newPasswordField;
    final EditText confirmPasswordField;
    final EditText oldPasswordField;

    /**
     * XORs each character in place with one of five fixed keys chosen by index mod 5, then returns
     * the interned string. Because XOR undoes itself, applying it twice to an array restores the
     * input.
     */
    private static String xorDecode(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            int key;
            switch (i % 5) {
                case 0: key = 'T'; break;
                case 1: key = 'L'; break;
                case 2: key = '`'; break;
                case 3: key = 'K'; break;
                default: key = '~'; break;
            }
            chars[i] = (char) (key ^ c);
        }
        return new String(chars).intern();
    }

    private static char[] toCharArray(String s) {
        char[] chars = s.toCharArray();
        // Only a one-character array gets this extra XOR with 0x7e; longer input is returned
        // unchanged.
        if (chars.length == 1) chars[0] ^= 0x7e;
        return chars;
    }

    public void dismissDialog(DialogInterface di) {
        di.dismiss();
    }

    public abstract void onPasswordChanged(String oldPassword, String newPassword);

    @Override
    public void onClick(DialogInterface di, int which) {
        boolean unusedFlag = AppUtils.unusedFlag;
        if (which == DialogInterface.BUTTON_POSITIVE) {
            String newPass = this.newPasswordField.getText().toString();
            String confirmPass = this.confirmPasswordField.getText().toString();
            String oldPass = this.oldPasswordField.getText().toString();
            // Valid means the new and confirmation entries are equal and the old one is not empty.
            // For example, old "" with new and confirm both "1234" does nothing and shows no
            // message.
            if (newPass.equals(confirmPass) && !oldPass.equals("")) {
                onPasswordChanged(oldPass, newPass);
                di.dismiss();
            }
            if (!newPass.equals(confirmPass)) {
                Toast.makeText(this.dialogContext, this.dialogContext.getString(R.string.err_password_match), Toast.LENGTH_LONG).show();
            }
            // When AppUtils.unusedFlag is false, the OK path ends here, so dismissDialog below
            // runs only for other buttons.
            if (!unusedFlag) {
                return;
            }
        }
        dismissDialog(di);
    }

    public PasswordChangeDialog(Context context, String str) {
        super(context);
        this.currentPassword = str;
        this.dialogContext = context;
        View view = ((LayoutInflater) context.getSystemService(inflaterServiceName)).inflate(R.layout.change_password, null);
        setTitle(R.string.parent_password_change);
        setIcon(android.R.drawable.ic_dialog_alert);
        setView(view);
        this.newPasswordField = (EditText) view.findViewById(R.id.editText1);
        this.newPasswordField.setOnEditorActionListener(new EditorActionListener(this));
        this.confirmPasswordField = (EditText) view.findViewById(R.id.editText2);
        this.confirmPasswordField.setOnEditorActionListener(new PasswordEnterKeyListener(this));
        this.oldPasswordField = (EditText) view.findViewById(R.id.editOldPassword);
        this.oldPasswordField.setOnEditorActionListener(new PasswordFieldEditorListener(this));
        setPositiveButton(android.R.string.ok, this);
        setNegativeButton(android.R.string.cancel, this);
    }
}
