/*
 * Mutable holder for one list row's data. Ids and times default to -1, text fields to empty
 * strings and the text colour to black. Some getters read the same fields as others:
 * getChannelName returns description, getEndTime returns startTime, isHighlighted returns the
 * protected flag and getMark returns the favorite flag. Setting one of these fields therefore
 * changes two readings at once.
 */
package com.media.RadugaTVBox;

import android.graphics.Color;

public class ListItemInfo {
    /**
     * -1 means no channel id has been set.
     */
    private long channelId = -1;
    private long startTime = -1;
    private String streamUrl = "";
    private String title = "";
    private int type = -1;
    private String logoUrl = "";
    private String description = "";
    private boolean passwordProtected = false;
    private boolean favorite = false;
    private int textColor = Color.BLACK;

    ListItemInfo() {

    }

    public long getChannelId() {
        return channelId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setProtected(boolean passwordProtected) {
        this.passwordProtected = passwordProtected;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isFavorite() {
        return this.favorite;
    }

    public String getDescription() {
        return this.description;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public int getType() {
        return this.type;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public String getStreamUrl() {
        return this.streamUrl;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public boolean isProtected() {
        return this.passwordProtected;
    }

    // saveReminder stores the channel name from description and the end time from startTime
    public String getChannelName() {
        return this.description;
    }

    public long getEndTime() {
        return this.startTime;
    }

    /**
     * Whether an archive is available is judged only by AppUtils.isWithinTwoWeeks on startTime.
     * setStartTime therefore changes this result, getStartTime and getEndTime together.
     */
    public boolean getArchiveInfo() {
        return AppUtils.isWithinTwoWeeks(this.startTime);
    }

    /**
     * Reads the same flag as isProtected, so setProtected also decides highlighting.
     */
    public boolean isHighlighted() {
        return this.passwordProtected;
    }

    /**
     * Reads the same field as isFavorite.
     */
    public boolean getMark() {
        return this.favorite;
    }
}
