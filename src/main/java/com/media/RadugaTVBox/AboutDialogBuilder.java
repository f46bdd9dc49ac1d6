package com.media.RadugaTVBox;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.media.RadugaTVBox.service.AppConfig;

public abstract class AboutDialogBuilder extends AlertDialog.Builder implements DialogInterface.OnClickListener {
    private static final String[] aboutLabels = {xorDecode(toPaddedChars("")), xorDecode(toPaddedChars("")), xorDecode(toPaddedChars(""))};
    private Context context;
    private TextView copyrightView;
    private TextView titleView;

    public abstract void onConfirmed();

    public AboutDialogBuilder(Context ctx) {
        super(ctx);
        context = ctx;
        View view = ((LayoutInflater) context.getSystemService(aboutLabels[1])).inflate(R.layout.about_layout, null);
        setView(view);
        copyrightView = (TextView) view.findViewById(R.id.copyright_text);
        copyrightView.setText(aboutLabels[0]);
        String versionName = "";
        // If the package lookup throws, versionName stays empty and the title is still built.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        String title = String.format(aboutLabels[2], new Object[]{context.getResources().getString(R.string.app_name), versionName, AppConfig.getInstance().getBuildLabel()});
        titleView = (TextView) view.findViewById(R.id.wndTitle);
        titleView.setText(title);
        setPositiveButton(android.R.string.ok, this);
    }

    /**
     * Each character is XORed in place with one of five keys chosen by its index mod 5, so index 7
     * uses the key for remainder 2, and the result is interned.
     */
    private static String xorDecode(char[] chars) {
        int len = chars.length;
        for (int i = 0; len > i; i++) {
            char ch = chars[i];
            int xor;
            switch (i % 5) {
                case 0:
                    xor = 64;
                    break;
                case 1:
                    xor = 69;
                    break;
                case 2:
                    xor = 5;
                    break;
                case 3:
                    xor = 114;
                    break;
                default:
                    xor = 79;
                    break;
            }
            chars[i] = (char) (ch ^ xor);
        }
        return new String(chars).intern();
    }

    /**
     * Only a one-character array is changed, XORed with the value xorDecode uses as its last key;
     * other lengths pass through as they are.
     */
    private static char[] toPaddedChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 79);
        }
        return chars;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // For the positive button, onConfirmed runs before dismiss, and the method returns unless
        // AppUtils.unusedFlag is true; any other button goes straight to onCancelled.
        if (DialogInterface.BUTTON_POSITIVE == which) {
            onConfirmed();
            dialogInterface.dismiss();
            if (!AppUtils.unusedFlag) {
                return;
            }
        }
        onCancelled(dialogInterface);
    }
    public void onCancelled(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
