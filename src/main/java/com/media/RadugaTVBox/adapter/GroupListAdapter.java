package com.media.RadugaTVBox.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.media.RadugaTVBox.R;
import com.media.RadugaTVBox.service.ChannelGroup;

import java.util.ArrayList;

public class GroupListAdapter extends ArrayAdapter<ChannelGroup>{


    private Context context;

    /**
     * Creates a new adapter for displaying channel groups
     * @param context The context
     * @param groups List of channel groups to display
     */
    public GroupListAdapter(Context context, ArrayList<ChannelGroup> groups) {
        super(context, R.layout.groups_item);
        this.context = context;
        setGroups(groups);
    }

    /**
     * Finds the position of a group by its ID (special IDs have fixed positions)
     */
    public int findPositionByGroupId(int groupId) {
        final boolean debug = ProgramAdapter.debugMode;
        int position = 0;

        // Special group IDs with fixed positions
        if (groupId != 5668 || debug) {
            if (groupId == 5669) {
                position = 1;
                if (!debug) return position;
            }

            if (groupId == 5671) {
                position = 2;
                if (!debug) return position;
            }

            if (groupId == 5677) {
                position = 3;
                if (!debug) return position;
            }

            // Search through the group list
            int index = 0;
            while (index < getCount()) {
                if (debug) {
                    return position;
                }

                ChannelGroup group = getItem(index);
                if (group != null && group.getId() == groupId) {
                    position = index;
                    if (!debug) break;
                }
                index++;
                if (debug) return position;
            }
        }

        // Make sure we return a valid position
        if (position == -1) {
            position = 0;
        }
        return position;
    }
    
    /**
     * Creates a view for a group item
     */
    public View buildView(int position, View convertView, ViewGroup parent) {
        IndicatorViewHolder holder;
        
        // View holder pattern
        if (convertView == null  || !(convertView.getTag() instanceof IndicatorViewHolder)) {
            holder = new IndicatorViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.groups_item, null);
            holder.label = (TextView) convertView.findViewById(R.id.group_name);
            convertView.setTag(holder);
        } else {
            holder = (IndicatorViewHolder) convertView.getTag();
        }

        ChannelGroup group = getItem(position);
        
        if (group != null) {
            // Configure the group name
            if (holder.label != null) {
                holder.label.setPadding(0, 8, 0, 8);
                holder.label.setTextColor(Color.WHITE);
                holder.label.setGravity(Gravity.CENTER);
                holder.label.setText(group.getName());
            }
        }

        return convertView;
    }

    /**
     * Populates the adapter with groups from the provided list
     */
    public void setGroups(ArrayList<ChannelGroup> groups) {
        final boolean debug = ProgramAdapter.debugMode;
        clear();
        
        // Add each group to the adapter
        int index = 0;
        while (index < groups.size()) {
            ChannelGroup group = groups.get(index);
            add(group);
            index++;
            if (debug) {
                break;
            }
        }
    }
    
    /**
     * Gets the group at the specified position
     */
    public ChannelGroup getGroupAt(int position) {
        return getItem(position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return buildView(position, convertView, parent);
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return buildView(position, convertView, parent);
    }
}
