/*
 * Value holder pairing a download URL with its URI path and file name. All three are set in the
 * constructor and, with no setters, are only read afterwards.
 */
package com.media.RadugaTVBox;

import java.net.URL;

public class DownloadInfo {
    private String uriPath;
    private String fileName;
    private URL url;

    public DownloadInfo(URL url, String uriPath, String fileName) {
        this.url = url;
        this.uriPath = uriPath;
        this.fileName = fileName;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getUriPath() {
        return this.uriPath;
    }

    public URL getUrl() {
        return this.url;
    }
}
