package com.media.RadugaTVBox;

import java.net.URL;

public class MediaSource {
    private String subtitle;
    private String title;
    private URL url;

    public MediaSource(URL url, String subtitle, String title) {
        this.url = url;
        this.subtitle = subtitle;
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public URL getUrl() {
        return this.url;
    }
}
