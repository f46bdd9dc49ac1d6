package com.media.RadugaTVBox;

import java.net.URL;

public class DownloadInfo {
    private String subtitle;
    private String title;
    private URL url;

    public DownloadInfo(URL url, String subtitle, String title) {
        this.url = url;
        this.subtitle = subtitle;
        this.title = title;
    }

    public String getFileName() {
        return this.title;
    }

    public String getUriPath() {
        return this.subtitle;
    }

    public URL getUrl() {
        return this.url;
    }
}
