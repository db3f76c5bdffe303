/*
 * Response bean that adds a typed UploadPictureInfo payload, held as data, to the fields BaseBean
 * supplies.
 */
package com.prinenor.zhaocai.app.image.model;

import com.prinenor.zhaocai.app.base.BaseBean;

public class UploadPictureBean extends BaseBean {

    private UploadPictureInfo data;

    public UploadPictureInfo getData() {
        return data;
    }

    public void setData(UploadPictureInfo data) {
        this.data = data;
    }
}
