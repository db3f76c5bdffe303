package com.prinenor.zhaocai.app.image.model;

import java.io.Serializable;

/**
 * One picked image: its local path, and once uploaded the url and file name from the server.
 * thumb is a smaller copy shown while url is empty.
 */
public class ImageBean implements Serializable {

    private String path;
    private String url;
    private String fileName;
    private String thumb;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getThumb() {
        return thumb;
    }
}
