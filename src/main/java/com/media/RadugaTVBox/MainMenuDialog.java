/*
 * Shows a five-entry main menu dialog whose list is filled by a MenuButtonAdapter created with
 * this dialog. The constructors build the item list, onCreate inflates the layout and binds the
 * adapter, and applyLayout sizes the window and hides the optional button; refresh reruns that
 * step. Static accessors hand other classes the host context and the item list. The busy flag is
 * cleared each time the layout is applied and is read through isBusy.
 */
package com.media.RadugaTVBox;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.media.RadugaTVBox.service.AppConfig;
import com.media.RadugaTVBox.utils.MenuListView;

import java.util.ArrayList;

public class MainMenuDialog extends AlertDialog {
    boolean busy = false;
    private Context context;
    private ChannelsActivity channelsActivity;
    private ArrayList<MainMenuItem> menuItems;
    private Button channelsButton;
    private Button vodButton;
    private Button settingsButton;
    private Button infoButton;
    private Button exitButton;
    private Button optionalButton;
    private Button backButton;
    private MenuListView menuList;
    /**
     * Built while fields are initialized, before either constructor sets context or menuItems.
     */
    private BaseAdapter menuAdapter = new MenuButtonAdapter(this);
    static Context getHostContext(MainMenuDialog dialog)
    {
        return dialog.context;
    }

    static ArrayList getMenuItems(MainMenuDialog dialog)
    {
        return dialog.menuItems;
    }

    private MenuMode currentMode;

    public MainMenuDialog(Context context, int theme){
        super(context,theme);
        // The cast requires a ChannelsActivity; this constructor leaves channelsActivity null, so
        // applyLayout never resizes the window here.
        this.context = (ChannelsActivity) context;
        currentMode = MenuMode.eTV;
        channelsActivity = null;
        menuItems = null;
        buildMenuItems();
    }

    public MainMenuDialog(Context context, ChannelsActivity channelsActivity){
        super(context);
        this.context = context;
        currentMode = MenuMode.eTV;

        this.channelsActivity = channelsActivity;

        menuItems = null;
        buildMenuItems();
    }


    private void buildMenuItems(){
        menuItems = new ArrayList<MainMenuItem>();

        // Add order fixes each entry's list position, from 0 for channels to 4 for exit.
        menuItems.add(new MainMenuItem(this, context.getResources().getString(R.string.channels), R.drawable.channels_selected));
        menuItems.add(new MainMenuItem(this, context.getResources().getString(R.string.vod), R.drawable.vod_selected));
        menuItems.add(new MainMenuItem(this, context.getResources().getString(R.string.settings), R.drawable.settings_selected));
        menuItems.add(new MainMenuItem(this, context.getResources().getString(R.string.information), R.drawable.info_selected));
        menuItems.add(new MainMenuItem(this, context.getResources().getString(R.string.exit), R.drawable.exit_selected));
    }

    private void applyLayout() {

        if (channelsActivity != null) {

            DisplayMetrics displayMetrics = new DisplayMetrics();
            channelsActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Width is 80% of the screen width, truncated: 1920 pixels gives 1536.
            int width = (int) (displayMetrics.widthPixels * 0.8);

            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = width;
            getWindow().setAttributes(lp);
        }


        // Hides the optional button when the config disables the feature; the null check skips
        // this while that button is unset.
        if (!AppConfig.getInstance().isFeatureEnabled() && optionalButton != null) {
            optionalButton.setVisibility(View.GONE);
        }

        busy = false;
    }


    // Constants
    private static final String serviceName = decodeChars(toXorChars(""));

    // XOR-decodes the characters with a repeating five-value key
    private static String decodeChars(char[] chars) {

            int length = chars.length;
            for (int index=0; length>index; index++)
                    chars[index] = (char) (chars[index] ^ (index % 5 == 4 ? '&' : index % 5 == 3 ? 'Z' : index % 5 == 2 ? 'Y' : index % 5 == 1 ? 'C' : 'F'));
            return new String(chars).intern();

        }

    private static char[] toXorChars(String s)
    {
        char[] chars = s.toCharArray();
        // short strings get their first character pre-masked
        if(chars.length == 1){
            // Only an array of exactly one character is changed, here with XOR 38 before
            // decodeChars applies its index 0 key.
            chars[0] ^= 38;
        }

        return chars;
    }

    public void refresh()
    {
        applyLayout();
    }

    public MenuMode getCurrentMode()
    {
        return currentMode;
    }

    public boolean isBusy() { return busy; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // View and title feature are set before super.onCreate, because a window feature must be
        // requested before content is installed.
        setView(((LayoutInflater) getContext().getSystemService(serviceName)).inflate(R.layout.main_menu, null));
        busy = false;
        setCancelable(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // Looked up only after super.onCreate has installed the inflated layout.
        menuList = (MenuListView)findViewById(R.id.listview);
        menuList.setAdapter(menuAdapter);

        applyLayout();
    }

}
