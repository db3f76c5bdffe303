package com.prinenor.zhaocai.app.image.model;

/**
 * data of the upload reply (UploadPictureBean): where the server stored the file.
 */
public class UploadPictureInfo {

    private String url;
    private String fileName;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
