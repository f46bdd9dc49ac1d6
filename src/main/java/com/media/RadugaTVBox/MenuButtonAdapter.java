/*
 * Renders MainMenuDialog's menu items as buttons, one per entry in getMenuItems, using each item's
 * label as text and its icon drawable as background. getItem and getItemId return fixed
 * placeholders, so callers must read items from the menu list. Every button shares one
 * EmptyClickListener.
 */
package com.media.RadugaTVBox;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

class MenuButtonAdapter extends BaseAdapter {
    final MainMenuDialog owner;

    MenuButtonAdapter(MainMenuDialog owner) {
        this.owner = owner;
    }

    private View.OnClickListener clickListener = new EmptyClickListener(this);

    public int getCount() {
        return MainMenuDialog.getMenuItems(owner).size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0L;
    }

    /**
     * A new row is inflated on each call and the recycled convertView is ignored.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        MainMenuItem item = (MainMenuItem) MainMenuDialog.getMenuItems(owner).get(position);
        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, null);
        Button button = (Button) convertView.findViewById(R.id.btn);
        button.setOnClickListener(this.clickListener);
        button.setText(item.label);
        // setBackground exists from API 16 on, so older devices use setBackgroundDrawable; while
        // AppUtils.unusedFlag is false, the first branch returns.
        if (Build.VERSION.SDK_INT >= 16) {
            Drawable background = MainMenuDialog.getHostContext(owner).getResources().getDrawable(item.iconRes);
            button.setBackground(background);
            if (!AppUtils.unusedFlag) {
                return convertView;
            }
        }

        Drawable background = MainMenuDialog.getHostContext(owner).getResources().getDrawable(item.iconRes);
        button.setBackgroundDrawable(background);
        return convertView;
    }
}
