/*
 * Uploads each image of a batch that has no URL yet, one HTTP task per image, and reports the
 * batch outcome to a Handler at most once. A background thread walks the list and hands each task
 * to HttpEngine. Callbacks write the server's URL and file name back into the ImageBean. The
 * batch's stop flag is the shared state: the first failure, or the moment all images have URLs,
 * sets it and sends one message, and later callbacks see the flag and send nothing. Images that
 * already have a URL are skipped.
 */
package com.prinenor.zhaocai.app.image;

import android.os.Handler;
import android.text.TextUtils;

import com.prinenor.zhaocai.app.http.HttpCallback;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.image.model.BatchUploadImagesBean;
import com.prinenor.zhaocai.app.image.model.ImageBean;
import com.prinenor.zhaocai.app.image.model.UploadPictureBean;
import com.prinenor.zhaocai.app.image.model.UploadPictureInfo;
import com.prinenor.zhaocai.app.utils.LogUtil;

import java.util.List;

public class UploadPictureManager {
    private static final String TAG = "UploadPictureManager";

    /**
     * Fixed-code variant: sends message 16 once every image has a URL and 17 on the first failure.
     */
    public static void uploadPictures(final HttpEngine httpEngine, final Handler handler, final BatchUploadImagesBean imagesBean) {
        // The loop runs off the calling thread; which thread the callbacks run on depends on
        // HttpEngine, and replies go through the Handler in either case.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // If every image already has a URL, nothing is uploaded and no message reaches the
                // handler; an empty list behaves the same.
                for (final ImageBean image : imagesBean.getImageList()) {
                    if (!TextUtils.isEmpty(image.getUrl())) {
                        continue;
                    }
                    // Each task uploads the file at image.getPath() under the field name "file";
                    // the image is final so the callback can fill it in.
                    HttpTask httpTask = HttpTaskFactory.buildUploadPictureTask(new HttpCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            UploadPictureBean bean = (UploadPictureBean) result;
                            // Only code 0 with non-null data counts as success; any other code, or
                            // null data, falls through to the failure branch below.
                            if (bean.getCode() == 0) {
                                UploadPictureInfo pictureInfo = bean.getData();
                                if (pictureInfo != null) {
                                    image.setUrl(pictureInfo.getUrl());
                                    image.setFileName(pictureInfo.getFileName());
                                    // The check scans the whole list, so only the callback that
                                    // fills the last empty URL sends the message. For example,
                                    // with three images the first two successes return quietly and
                                    // the third sends it.
                                    if (!imagesBean.isStopUpload() && isAllSuccess(imagesBean.getImageList())) {
                                        LogUtil.i(TAG, "上传图片完成");
                                        imagesBean.setStopUpload(true);
                                        handler.sendMessage(handler.obtainMessage(16));
                                    }
                                    // Returning here keeps a success from reaching the failure
                                    // branch.
                                    return;
                                }
                            }
                            // Once a failure or completion has been reported, later callbacks may
                            // still set URLs but send nothing.
                            if (!imagesBean.isStopUpload()) {
                                imagesBean.setStopUpload(true);
                                handler.sendMessage(handler.obtainMessage(17));
                            }
                        }

                        @Override
                        public void onFail() {
                            LogUtil.e(TAG, "上传图片失败");
                            if (!imagesBean.isStopUpload()) {
                                imagesBean.setStopUpload(true);
                                handler.sendEmptyMessage(17);
                            }
                        }
                    }, "file", image.getPath());
                    httpEngine.execute(httpTask);
                }
            }
        }).start();
    }

    /**
     * Same flow as above, but the caller chooses the success and failure message codes, so several
     * upload flows can share one Handler.
     */
    public static void uploadPictures(final HttpEngine httpEngine, final Handler handler, final int successCode, final int failCode, final BatchUploadImagesBean imagesBean) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (final ImageBean image : imagesBean.getImageList()) {
                    if (!TextUtils.isEmpty(image.getUrl())) {
                        continue;
                    }
                    HttpTask httpTask = HttpTaskFactory.buildUploadPictureTask(new HttpCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            UploadPictureBean bean = (UploadPictureBean) result;
                            if (bean.getCode() == 0) {
                                UploadPictureInfo pictureInfo = bean.getData();
                                if (pictureInfo != null) {
                                    image.setUrl(pictureInfo.getUrl());
                                    image.setFileName(pictureInfo.getFileName());
                                    if (!imagesBean.isStopUpload() && isAllSuccess(imagesBean.getImageList())) {
                                        LogUtil.i(TAG, "上传图片完成");
                                        imagesBean.setStopUpload(true);
                                        handler.sendMessage(handler.obtainMessage(successCode));
                                    }
                                    return;
                                }
                            }
                            if (!imagesBean.isStopUpload()) {
                                imagesBean.setStopUpload(true);
                                handler.sendMessage(handler.obtainMessage(failCode));
                            }
                        }

                        @Override
                        public void onFail() {
                            LogUtil.e(TAG, "上传图片失败");
                            if (!imagesBean.isStopUpload()) {
                                imagesBean.setStopUpload(true);
                                handler.sendEmptyMessage(failCode);
                            }
                        }
                    }, "file", image.getPath());
                    httpEngine.execute(httpTask);
                }
            }
        }).start();
    }

    /**
     * True when no image has an empty or null URL; this is also true for an empty list.
     */
    private static boolean isAllSuccess(List<ImageBean> list) {
        for (ImageBean bean : list) {
            if (TextUtils.isEmpty(bean.getUrl())) {
                return false;
            }
        }
        return true;
    }
}
