/*
 * Holds one schedule item's title, description, category, image URL and start and end times, with
 * setters for later mutation. The times are longs stored as given, without any check that start
 * precedes end.
 */
package com.media.RadugaTVBox.service;

public class ProgramEntry {
    private String imageUrl;
    private String category;
    private String programTitle;
    private String programDescription;
    private long endTime;
    private long startTime;

    /**
     * programTitle is not reset here, so it stays null until setProgramTitle is called, while the
     * other strings become empty and the times become 0.
     */
    public ProgramEntry() {
        resetFields();
    }

    /**
     * Values are stored as passed, with no null or range check.
     */
    public ProgramEntry(String title, String desc, String category, long startTime, long endTime, String imageUrl) {
        programTitle = title;
        programDescription = desc;
        this.category = category;
        this.startTime = startTime;
        this.endTime = endTime;
        this.imageUrl = imageUrl;
    }

    private void resetFields() {
        programDescription = "";
        category = "";
        startTime = 0L;
        endTime = 0L;
        imageUrl = "";
    }

    public String getProgramDescription() { return programDescription; }
    public void setEndTime(long time) { endTime = time; }
    public void setProgramTitle(String title) { programTitle = title; }
    public void setStartTime(long time) { startTime = time; }
    public void setProgramDescription(String desc) { programDescription = desc; }
    public String getProgramTitle() { return programTitle; }
    public void setCategory(String cat) { category = cat; }
    public long getStartTime() { return startTime; }
    public String getImageUrl() { return imageUrl; }
    public long getEndTime() { return endTime; }
    public String getCategory() { return category; }
}
