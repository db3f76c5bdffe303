/*
 * Holds the images of one batch upload with a flag that records whether the user stopped it, and
 * builds ImageBean entries from local file paths. The list reference is stored as given, and the
 * stop flag is the only field with a setter.
 */
package com.prinenor.zhaocai.app.image.model;

import java.util.ArrayList;
import java.util.List;

public class BatchUploadImagesBean {

    private List<ImageBean> imageList;  //上传的数据

    private boolean isStopUpload;        //用户手动关闭此，以此做记录

    public BatchUploadImagesBean(List<ImageBean> imageList, boolean isStopUpload) {
        this.imageList = imageList;
        this.isStopUpload = isStopUpload;
    }

    public List<ImageBean> getImageList() {
        return imageList;
    }

    public boolean isStopUpload() {
        return isStopUpload;
    }

    public void setStopUpload(boolean stopUpload) {
        isStopUpload = stopUpload;
    }

    /**
     * 通过本地的图片地址获取图片ImageBean
     */
    public static List<ImageBean> getImageBeansByUris(List<String> localPathList) {
        // A null list returns null, not an empty list; otherwise each path becomes one ImageBean
        // with only its path set, in input order, so two paths give two beans.
        if (localPathList == null) {
            return null;
        }
        List<ImageBean> imageBeanList = new ArrayList<>();
        for (String localPath : localPathList) {
            ImageBean imageBean = new ImageBean();
            imageBean.setPath(localPath);
            imageBeanList.add(imageBean);
        }
        return imageBeanList;
    }

}
