/*
 * Fills a grid of video tiles with a cover, a title and a genre. Covers load through Universal
 * Image Loader with memory and disk caching and exact stretched scaling. Entries flagged as
 * previous-page or next-page are paging tiles: their cover is cleared and their title is the
 * prev_page or next_page string resource. Other titles use the highlight color when isHighlighted
 * is true and white otherwise.
 */
package com.media.RadugaTVBox.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.media.RadugaTVBox.R;
import com.media.RadugaTVBox.service.Video;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class VodGridAdapter extends ArrayAdapter<Video> {

    private Context context;

    /**
     * Built once in the constructor and shared by every bind. resetViewBeforeLoading clears a
     * recycled ImageView before the new cover arrives, so an old cover does not stay visible.
     */
    private DisplayImageOptions imageOptions;
    private String prevPageLabel;
    private String nextPageLabel;
    /**
     * A color string built by decryptString when the class loads, and parsed on each bind of a
     * highlighted title.
     */
    private static final String highlightColor = decryptString(toXorChars(""));

    public VodGridAdapter(Context context, ArrayList<Video> videos) {
        super(context, R.layout.vod_grid_item);
        boolean debug = ProgramAdapter.debugMode;
        this.context = context;
        this.prevPageLabel = context.getResources().getString(R.string.prev_page);
        this.nextPageLabel = context.getResources().getString(R.string.next_page);
        this.imageOptions = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading()
                .cacheInMemory()
                .cacheOnDisc()
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .build();
        for (int i = 0; i < videos.size(); i++) {
            add(videos.get(i));
            if (debug) {
                break;
            }
        }
    }

    public void clearVideos() {
        clear();
    }

    /**
     * Copies every video into a new list. Because debug is tested in the loop condition, the list
     * comes back empty while debugMode is set.
     */
    public ArrayList<Video> getVideos() {
        boolean debug = ProgramAdapter.debugMode;
        ArrayList<Video> videos = new ArrayList<>();
        for (int i = 0; i < getCount() && !debug; i++) {
            videos.add(getItem(i));
            if (debug) {
                break;
            }
        }
        return videos;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    /**
     * Same scheme as the other adapters, with keys 2, 84, 29, 67 and 59 chosen by index modulo 5.
     */
    private static String decryptString(char[] chars) {
        for (int i = 0, len = chars.length; len > i; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 2;
                    break;
                case 1:
                    key = 84;
                    break;
                case 2:
                    key = 29;
                    break;
                case 3:
                    key = 67;
                    break;
                default:
                    key = 59;
                    break;
            }
            chars[i] = (char) (key ^ chars[i]);
        }
        return new String(chars).intern();
    }

    /**
     * A one-char input is first XORed with 59; longer input is unchanged.
     */
    private static char[] toXorChars(String enc) {
        char[] chars = enc.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 59);
        }
        return chars;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        boolean debug = ProgramAdapter.debugMode;
        SimpleRowHolder holder;
        if (convertView != null && ((convertView.getTag() instanceof SimpleRowHolder))) {
            holder = (SimpleRowHolder) convertView.getTag();
        } else {
            holder = new SimpleRowHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.vod_grid_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.cover);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.genre = (TextView) convertView.findViewById(R.id.genre);
            convertView.setTag(holder);
        }
        Video video = getItem(position);
        if (video != null) {
            if (holder.icon != null) {
                // Paging tiles get a null drawable so a recycled view does not keep another
                // video's cover.
                if (video.isPrevPage() || video.isNextPage()) {
                    holder.icon.setImageDrawable(null);
                } else {
                    ImageLoader.getInstance().displayImage(video.getCoverUrl(), holder.icon, imageOptions);
                    if (debug) {
                        holder.icon.setImageDrawable(null);
                    }
                }
            }
            titleBlock:
            if (holder.title != null) {
                // Both colors are set explicitly because a recycled title keeps its previous
                // color.
                if (!video.isPrevPage() && !video.isNextPage()) {
                    holder.title.setText(video.getTitle());
                    holder.title.setTextColor(video.isHighlighted() ? Color.parseColor(highlightColor) : Color.WHITE);
                    if (!debug) {
                        break titleBlock;
                    }
                }
                // If an entry carries both flags, the previous-page label wins.
                if (video.isPrevPage()) {
                    holder.title.setText(prevPageLabel);
                    if (debug) {
                        holder.title.setText(nextPageLabel);
                    }
                } else {
                    holder.title.setText(nextPageLabel);
                }
            }
            if (holder.genre != null) {
                // The genre is set for every entry, paging tiles included.
                holder.genre.setText(video.getGenre());
            }
        }
        return convertView;
    }
}
