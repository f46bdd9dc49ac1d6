/*
 * Dialog that lists channel groups in a ListView so one can be picked. onCreate inflates the
 * layout, installs a GroupSpinnerAdapter with item-click and key listeners, and then calls
 * refreshList. showGroups later swaps in a new group list and selected id and refreshes again.
 * refreshList sizes the window to half the screen width when an activity is present, resets state
 * to eGroups and loaded to false, and moves the list selection to the row for selectedId. The
 * static accessors let the listener classes read the list and write the state and the chosen
 * group.
 */
package com.media.RadugaTVBox;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.media.RadugaTVBox.adapter.GroupSpinnerAdapter;
import com.media.RadugaTVBox.service.ChannelGroup;

import java.util.ArrayList;

public class GroupSelectDialog extends AlertDialog {
    private ArrayList<ChannelGroup> groups;
    private Context context;
    private int selectedId;
    private ListView groupList = null;
    private ChannelGroup selectedGroup = null;
    private DisplayState state;

    boolean loaded = false;
    private ChannelsActivity activity;

    /**
     * Passed to getSystemService in onCreate to obtain the LayoutInflater. It is computed once at
     * class load by running stringToChars and then xorDecode.
     */
    private static final String serviceName = xorDecode(stringToChars(""));

    /**
     * Themed constructor: it starts with an empty group list, selectedId -1 and no activity, so
     * refreshList skips the window resize.
     */
    public GroupSelectDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        groups = new ArrayList<ChannelGroup>();
        selectedId = -1;
        state = DisplayState.eGroups;
        activity = null;
    }

    public GroupSelectDialog(Context context, ChannelsActivity activity, ArrayList<ChannelGroup> groups, int selectedId) {
        super(context);
        this.context = context;
        this.groups = groups;
        this.selectedId = selectedId;
        this.state = DisplayState.eGroups;
        this.activity = activity;
    }

    static ListView getGroupList(GroupSelectDialog dialog) {
        return dialog.groupList;
    }

    /**
     * Returns the state it stored, so a caller can assign the state and use it in one expression.
     */
    static DisplayState setState(GroupSelectDialog dialog, DisplayState state) {
        dialog.state = state;
        return state;
    }

    static ChannelGroup setSelectedGroup(GroupSelectDialog dialog, ChannelGroup group) {
        dialog.selectedGroup = group;
        return group;
    }

    private void refreshList() {
        // Without an activity there are no display metrics to read, and the window keeps its
        // default size.
        if(this.activity != null) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            double screenWidth = outMetrics.widthPixels;
            // Half the screen width, truncated to int; e.g. a 1920 px wide screen gives a 960 px
            // dialog and 1081 px gives 540.
            int dialogWindowWidth = (int) (screenWidth * 0.5);

            WindowManager.LayoutParams windowParams = this.getWindow().getAttributes();
            windowParams.width = dialogWindowWidth;
            windowParams.gravity = Gravity.CENTER;
            this.getWindow().setAttributes(windowParams);
        }

        state = DisplayState.eGroups;
        loaded = false;

        // The cast relies on the adapter installed in onCreate. groupList is null until onCreate
        // runs, so refreshList must come after it.
        GroupSpinnerAdapter adapter = (GroupSpinnerAdapter)groupList.getAdapter();

        if(adapter != null) {
            adapter.setGroups(groups);
            adapter.setHighlighted(true);
            adapter.notifyDataSetChanged();

            // fixed groups shown at positions 0 and 1
            if(selectedId == -1 || selectedId == ChannelsActivity.GROUP_ALL) {
                // Both -1 (nothing chosen) and ChannelsActivity.GROUP_ALL put row 0 under the
                // selector.
                groupList.setSelection(0);

                if (!AppUtils.unusedFlag)
                {
                    return;
                }
            }

            // A selectedId of 5669 selects row 1. As with row 0, the method returns here while
            // AppUtils.unusedFlag is false.
            if(selectedId == 5669) {
                groupList.setSelection(1);

                if (!AppUtils.unusedFlag)
                {
                    return;
                }
            }

            // Otherwise the rows are scanned for the group whose id equals selectedId. A matching
            // row is checked and selected, and the loop stops there while AppUtils.unusedFlag is
            // false. If nothing matches, the list selection is left as it was.
            for(int i = 0; i < adapter.getCount(); i++) {
                ChannelGroup g = adapter.getItem(i);
                if ((g != null) && (g.getId() == this.selectedId)) {
                    groupList.setItemChecked(i, true);
                    groupList.setSelection(i);

                    // new Handler() binds to the Looper of the thread calling refreshList. The
                    // handler is handed to GroupListFocusPoster, which runs on a separate thread.
                    final Handler taskHandler = new Handler();
                    final GroupListFocusPoster t = new GroupListFocusPoster(this, taskHandler);
                    new Thread(t).start();

                    if (!AppUtils.unusedFlag)
                    {
                        break;
                    }
                }

                if (AppUtils.unusedFlag)
                {
                    break;
                }
            }
        }
    }

    /**
     * XORs each char in place with a mask chosen by index modulo 5, cycling through 70, 32, 83,
     * 67, 8, and returns the interned result; e.g. index 7 uses 83 because 7 % 5 is 2. The array
     * passed in is overwritten.
     */
    private static String xorDecode(final char[] key) {
        char[] data = key;
        int len = data.length;
        for (int i = 0; len > i; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 70;
                    break;
                case 1:
                    mask = 32;
                    break;
                case 2:
                    mask = 83;
                    break;
                case 3:
                    mask = 67;
                    break;
                default:
                    mask = 8;
                    break;
            }
            data[i] = ((char)(mask ^ data[i]));
        }

        return new String(data).intern();
    }

    /**
     * Copies the string into a char array. Only when the array has exactly one char is that char
     * XORed with 8; arrays of other lengths come back unchanged.
     */
    private static char[] stringToChars(final String value) {
        char[] data = value.toCharArray();

        if(data.length == 1) {
            data[0] = (char)(data[0] ^ 8);
        }

        return data;
    }

    public ChannelGroup getSelectedGroup() {
        return this.selectedGroup;
    }

    /**
     * Replaces the groups and the selected id, then refreshes the list. It needs groupList, so it
     * is usable only after onCreate has run.
     */
    public void showGroups(ArrayList<ChannelGroup> groups, int selectedId) {
        this.groups = groups;
        this.selectedId = selectedId;

        refreshList();
    }

    public DisplayState getState() {
        return state;
    }

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater factory = (LayoutInflater)getContext().getSystemService(serviceName);
        View category_list = factory.inflate(R.layout.groups, null);
        // setView and requestWindowFeature come before super.onCreate. AlertDialog installs its
        // content during onCreate, and window features must be requested before content is set.
        setView(category_list);

        loaded = false;
        setCancelable(true);

        this.setTitle(R.string.select_group);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        groupList = (ListView)category_list.findViewById(R.id.list_groups);
        // The adapter starts empty, and refreshList fills it with the current groups.
        GroupSpinnerAdapter adapter = new GroupSpinnerAdapter(context, new ArrayList<ChannelGroup>());
        adapter.setHighlighted(true);
        groupList.setAdapter(adapter);
        groupList.setOnItemClickListener(new GroupItemClickListener(this));
        groupList.setOnKeyListener(new GroupListKeyListener(this));

        refreshList();
    }
}
