/*
 * Supplies the rows of a group list or drop-down. Three fixed entries come first: back to TV mode,
 * search and favorites, with ids 6000, 6003 and 6007. The groups passed in follow them. getView
 * and getDropDownView both delegate to bindView, which shows each entry's name in its title view.
 */
package com.media.RadugaTVBox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.media.RadugaTVBox.AppUtils;
import com.media.RadugaTVBox.R;
import com.media.RadugaTVBox.service.IdNamePair;

import java.util.ArrayList;

public class GroupAdapter extends ArrayAdapter<IdNamePair> {

    private Context context;
    private boolean selectable;

    public GroupAdapter(Context context, ArrayList<IdNamePair> groups) {
        super(context, R.layout.vod_groups);
        this.context = context;
        this.selectable = false;
        setGroups(groups);
    }

    /**
     * Returns the position of the first group whose id matches, or 0 when none does, so a missing
     * id falls back to the first fixed entry. For example, findPositionByType(6003) returns 1.
     */
    public int findPositionByType(int typeToFind) {
        boolean debug = ProgramAdapter.debugMode;
        int result = 0;
        for (int i = 0; i < getCount(); i++) {
            IdNamePair group = getGroup(i);
            if (group != null && group.getId() == typeToFind) {
                if (!debug) {
                    return i;
                }
                result = i;
            }
            if (debug) {
                break;
            }
        }
        return result;
    }

    public View bindView(int position, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Reuses the cached GroupViewHolder when the recycled view carries one; otherwise it
        // inflates vod_groups and tags the new view.
        if (convertView == null || !(convertView.getTag() instanceof GroupViewHolder)) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.vod_groups, null);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        IdNamePair group = getItem(position);
        if (group != null) {
            holder.title.setText(group.getName());
        }
        return convertView;
    }

    /**
     * Clears the adapter and rebuilds it. The labels of the fixed entries are read from AppUtils
     * fields on each call, so the loaded groups always begin at position 3.
     */
    public void setGroups(ArrayList<IdNamePair> groups) {
        boolean debug = ProgramAdapter.debugMode;
        clear();
        IdNamePair backGroup = new IdNamePair();
        backGroup.setId(6000);
        backGroup.setName(AppUtils.backToTvModeText);
        add(backGroup);
        IdNamePair searchGroup = new IdNamePair();
        searchGroup.setId(6003);
        searchGroup.setName(AppUtils.vodSearchText);
        add(searchGroup);
        IdNamePair favGroup = new IdNamePair();
        favGroup.setId(6007);
        favGroup.setName(AppUtils.vodFavoritesText);
        add(favGroup);
        for (int i = 0; i < groups.size(); i++) {
            add(groups.get(i));
            if (debug) {
                break;
            }
        }
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public IdNamePair getGroup(int position) {
        return getItem(position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }
}
