/*
 * Builds a menu dialog from the menu_dialog layout and gives each button a click listener
 * constructed with this dialog. FontSizeClickListener, for one, records its choice through setMode
 * and sets refreshing before cancelling, and getMode and isRefreshing expose those values to other
 * code. refreshMenu runs at the end of onCreate and again from setShowFavorites. It shows or hides
 * the favorites and VOD buttons, sets the window width to 80% of the screen when an activity was
 * given, and starts MenuPostRunnable on a new thread.
 */
package com.media.RadugaTVBox;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.media.RadugaTVBox.service.AppConfig;

public class MenuDialog extends AlertDialog {
    /**
     * Listeners such as FontSizeClickListener set this before they cancel the menu, and onCreate
     * and refreshMenu reset it to false.
     */
    boolean refreshing = false;
    private Button aspectRatioButton;
    private Button favoritesButton;
    private Button exitButton;

    private Context context = null;
    private ChannelsActivity channelsActivity;
    private Button settingsButton;
    /**
     * Starts as eTV in both constructors and changes only through setMode.
     */
    private DialogType mode;
    private Button fontSizeButton;
    private Button tvButton;
    private boolean showFavorites;
    private Button vodButton;
    private Button informationButton;
    private Button languageButton;

    /**
     * The given ChannelsActivity later supplies the display that refreshMenu uses to size the
     * window.
     */
    public MenuDialog(Context context, ChannelsActivity channelsActivity, boolean showFavorites) {
        super(context);
        this.context = context;
        this.mode = DialogType.eTV;
        this.channelsActivity = channelsActivity;
        this.showFavorites = showFavorites;
    }

    /**
     * The context must be a ChannelsActivity or the cast throws ClassCastException;
     * channelsActivity stays null, so refreshMenu leaves the window width alone and favorites
     * start hidden.
     */
    public MenuDialog(Context context, int theme) {
        super(context, theme);
        this.context = (ChannelsActivity) context;
        this.mode = DialogType.eTV;
        this.channelsActivity = null;
        this.showFavorites = false;
    }

    static Button getTvButton(MenuDialog menuDialog) {
        return menuDialog.tvButton;
    }

    /**
     * Returns the mode it was given so the caller can use the value in the same expression.
     */
    static DialogType setMode(MenuDialog menuDialog, DialogType mode) {
        menuDialog.mode = mode;
        return mode;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Resolved once at class load by toKeyChars then decrypt; onCreate passes it to
     * getSystemService and casts the result to LayoutInflater.
     */
    private static final String inflaterServiceName = decrypt(toKeyChars(""));

    private static char[] toKeyChars(String str) {
        char[] keyChars = str.toCharArray();
        if (keyChars.length == 1) {
            keyChars[0] ^= 5;
        }
        return keyChars;
    }

    // Decodes an obfuscated string with a rotating XOR key.
    private static String decrypt(char[] esChars) {
        char originalChar;
        // Rewrites the array in place, and index i picks one of five XOR constants by i % 5, so
        // index 7 uses the case-2 constant and index 9 the default one.
        int i = 0,n = esChars.length;
        for(; n > i; i++) {
            originalChar = esChars[i];
            switch(i % 5) {
                case 0:
                    originalChar ^= 103;
                    break;
                case 1:
                    originalChar ^= 102;
                    break;
                case 2:
                    originalChar ^= 74;
                    break;
                case 3:
                    originalChar ^= 105;
                    break;
                default:
                    originalChar ^= 5;
            }
            esChars[i] = originalChar;
        }
        return new String(esChars).intern();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The flag is read before anything else so that the end of onCreate can set it to the
        // opposite of this value.
        boolean flag = AppUtils.unusedFlag;
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(inflaterServiceName);
        View contentView = inflater.inflate(R.layout.menu_dialog, null);
        // setView and requestWindowFeature come before super.onCreate because AlertDialog installs
        // its content there, and a window feature requested after content is added makes the
        // platform throw.
        this.setView(contentView);
        this.refreshing = false;
        this.setCancelable(true);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.tvButton = (Button) this.findViewById(R.id.tv);
        this.tvButton.setSelected(true);
        this.tvButton.setOnClickListener(new TvButtonListener(this));
        this.vodButton = (Button) this.findViewById(R.id.vod);
        this.vodButton.setOnClickListener(new VodClickListener(this));
        // refreshMenu repeats this same VOD check every time it runs.
        if (!AppConfig.getInstance().isVodEnabled()) {
            this.vodButton.setVisibility(View.GONE);
        }

        this.aspectRatioButton = (Button) this.findViewById(R.id.aspect_ratio);
        this.aspectRatioButton.setOnClickListener(new AspectRatioClickListener(this));
        this.settingsButton = (Button) this.findViewById(R.id.settings);
        this.settingsButton.setOnClickListener(new SettingsDialogClickListener(this));
        this.fontSizeButton = (Button) this.findViewById(R.id.font_size);
        this.fontSizeButton.setOnClickListener(new FontSizeClickListener(this));
        this.exitButton = (Button) this.findViewById(R.id.exit);
        this.exitButton.setOnClickListener(new ExitClickListener(this));
        this.informationButton = (Button) this.findViewById(R.id.information);
        this.informationButton.setOnClickListener(new InformationDialogClickListener(this));
        this.languageButton = (Button) this.findViewById(R.id.language);
        this.languageButton.setOnClickListener(new LanguageClickListener(this));
        this.favoritesButton = (Button) this.findViewById(R.id.favorites);
        this.favoritesButton.setOnClickListener(new FavoritesClickListener(this));
        this.refreshMenu(this.showFavorites);
        // When ChannelsActivity.unusedCounter is nonzero, AppUtils.unusedFlag becomes the opposite
        // of the value read at the top of onCreate.
        if (ChannelsActivity.unusedCounter != 0) {
            AppUtils.unusedFlag = !flag;
        }
    }

    public DialogType getMode() {
        return this.mode;
    }

    /**
     * Must run after onCreate, since it touches favoritesButton and vodButton without null checks.
     */
    private void refreshMenu(boolean showFavorites) {
        this.showFavorites = showFavorites;
        this.updateFavoritesVisibility();
        if (this.channelsActivity != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            Display display = this.channelsActivity.getWindowManager().getDefaultDisplay();
            display.getMetrics(metrics);
            // The width is 80% of the display width, truncated: a 1920-pixel display gives 1536,
            // and 1366 gives 1092.
            int newWidth = (int)(metrics.widthPixels * 0.80D);
            WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
            layoutParams.width = newWidth;
            this.getWindow().setAttributes(layoutParams);
        }

        if (!AppConfig.getInstance().isVodEnabled()) {
            this.vodButton.setVisibility(View.GONE);
        }

        this.refreshing = false;
        // The Handler binds to the calling thread's Looper, so refreshMenu must run on a thread
        // that has one, such as the UI thread; MenuPostRunnable receives it but runs on a new
        // thread.
        Handler handler = new Handler();
        MenuPostRunnable postRunnable = new MenuPostRunnable(this, handler);
        (new Thread(postRunnable)).start();
    }

    /**
     * Hides the favorites button when showFavorites is false and shows it otherwise; with
     * AppUtils.unusedFlag set, the hide is overridden and the button ends up visible.
     */
    private void updateFavoritesVisibility() {
        if (!this.showFavorites) {
            this.favoritesButton.setVisibility(View.GONE);
            if (!AppUtils.unusedFlag) {
                return;
            }
        }

        this.favoritesButton.setVisibility(View.VISIBLE);
    }

    /**
     * Changes favorites visibility after the dialog is built by rerunning the whole refresh,
     * including window sizing and a new MenuPostRunnable thread.
     */
    public void setShowFavorites(boolean showFavorites) {
        this.refreshMenu(showFavorites);
    }
}
