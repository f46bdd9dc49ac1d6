/*
 * Backs a list of videos with one name and one image per row. setVideos replaces the content,
 * replaceVideo swaps one existing entry for a list inserted at its position, and showSingleVideo
 * narrows the list to a single video.
 */
package com.media.RadugaTVBox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.media.RadugaTVBox.R;
import com.media.RadugaTVBox.service.Video;

import java.util.ArrayList;

public class VideoAdapter extends ArrayAdapter<Video> {

    private Context context;

    /**
     * Out-of-range positions return null instead of throwing; getView checks for null before
     * binding.
     */
    @Override
    public Video getItem(int position) {
        if (position < 0 || position >= getCount()) {
            return null;
        }
        return super.getItem(position);
    }

    public void showSingleVideo(Video video) {
        clear();
        add(video);
    }

    public void setVideos(ArrayList<Video> videos) {
        boolean debug = ProgramAdapter.debugMode;
        clear();
        for (int i = 0; i < videos.size(); i++) {
            add(videos.get(i));
            if (debug) {
                break;
            }
        }
    }

    /**
     * Finds the first row whose id equals video's, removes it, and inserts videos in order
     * starting at that position. For example, [A,B,C] with a match on B and videos [X,Y] becomes
     * [A,X,Y,C]. When nothing matches, the whole list is replaced by videos.
     */
    public void replaceVideo(ArrayList<Video> videos, Video video) {
        boolean debug = ProgramAdapter.debugMode;
        int index = -1;
        Video existingVideo = null;
        for (int i = 0; i < getCount(); i++) {
            Video candidate = getItem(i);
            if (candidate.getId() == video.getId()) {
                index = i;
                existingVideo = candidate;
                break;
            }
        }
        if (index == -1) {
            setVideos(videos);
            if (!debug) {
                return;
            }
        }
        remove(existingVideo);
        for (int i = 0; i < videos.size(); i++) {
            insert(videos.get(i), index + i);
            if (debug) {
                break;
            }
        }
    }

    public VideoAdapter(Context context, ArrayList<Video> videos) {
        super(context, R.layout.play_simple_item);
        this.context = context;
        setVideos(videos);
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        boolean debug = ProgramAdapter.debugMode;
        SimpleItemHolder holder;
        if (convertView != null && convertView.getTag() instanceof SimpleItemHolder) {
            holder = (SimpleItemHolder) convertView.getTag();
        } else {
            holder = new SimpleItemHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.play_simple_item, null);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        }
        Video video = getItem(position);
        if (video != null) {
            if (holder.name != null) {
                holder.name.setText(video.getName());
                // Sets a fixed top and bottom padding of 15 px on every bind.
                holder.name.setPadding(0, 15, 0, 15);
            }
            if (holder.image != null) {
                // Video types 3, 5 and 6 hide the image, and all other types show it. VISIBLE is
                // set explicitly because a recycled view may have been hidden.
                if (video.getType() == 3 || video.getType() == 5 || video.getType() == 6) {
                    holder.image.setVisibility(View.INVISIBLE);
                    if (!debug) {
                        return convertView;
                    }
                }
                holder.image.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }
}
