/*
 * Holds everything HttpEngine needs for one request, and HttpEngine changes it while the request
 * runs. The constructor chosen decides how the result arrives: the first takes a Handler and a
 * flag, the others take an HttpCallback, with an optional upload field name, file path and video
 * switch. HttpEngine rewrites url for GET requests and sets tempPath during an image upload, so
 * running a task again reuses the rewritten URL.
 */
package com.prinenor.zhaocai.app.http;

import android.os.Handler;

import java.util.List;

public class HttpTask {

    public static final int METHOD_GET = 1; //get
    public static final int METHOD_POST = 2; //post
    public static final int METHOD_UPLOAD = 3; //上传文件
    public static final int UPLOAD_VIDEO = 4; //上传视频
    public static final int METHOD_PUT = 5; //put
    public static final int METHOD_DELETE = 6; //delete

    public String url;
    /**
     * Holds one of the METHOD_ constants; execute's switch handles GET, UPLOAD, POST, PUT and
     * DELETE.
     */
    public int method;
    public List<Bean> paramsList;
    public List<Bean> headerList;
    /**
     * Target type for fastjson. When it is a BaseBean subclass, code 1 in the reply triggers the
     * token-expired event.
     */
    public Class clazz;
    public Handler handler;
    /**
     * Becomes Message.what on the Handler path. For certain values it also makes GET parameters go
     * into the path instead of the query.
     */
    public int flag;
    public String jsonStr;
    public String imagePath;
    /**
     * Form field name of the uploaded file part.
     */
    public String imageKey;
    /**
     * When true, the file at imagePath is sent unchanged as video/mp4; when false, it is
     * compressed first and sent as image/jpg.
     */
    public boolean isVideo;

    public HttpCallback callback;

    public String tempPath;//临时文件路径（请求结束后删除）

    public HttpTask(String url, int method, List<Bean> paramsList, List<Bean> headerList, Handler handler, Class clazz, int flag) {
        this.url = url;
        this.method = method;
        this.paramsList = paramsList;
        this.headerList = headerList;
        this.handler = handler;
        this.clazz = clazz;
        this.flag = flag;
    }

    /**
     * In this and the later constructors flag stays 0, which matches none of the path-segment
     * flags, so GET parameters go into the query string.
     */
    public HttpTask(String url, int method, List<Bean> paramsList, List<Bean> headerList, Class clazz, HttpCallback callback) {
        this.url = url;
        this.method = method;
        this.paramsList = paramsList;
        this.headerList = headerList;
        this.clazz = clazz;
        this.callback = callback;
    }

    public HttpTask(String url, int method, List<Bean> paramsList, List<Bean> headerList, Class clazz, HttpCallback callback, String imageKey, String imagePath) {
        this.url = url;
        this.method = method;
        this.paramsList = paramsList;
        this.headerList = headerList;
        this.clazz = clazz;
        this.callback = callback;
        this.imageKey = imageKey;
        this.imagePath = imagePath;
    }

    public HttpTask(String url, int method, List<Bean> paramsList, List<Bean> headerList, Class clazz, HttpCallback callback, String imageKey, String imagePath, boolean isVideo) {
        this.url = url;
        this.method = method;
        this.paramsList = paramsList;
        this.headerList = headerList;
        this.clazz = clazz;
        this.callback = callback;
        this.imageKey = imageKey;
        this.imagePath = imagePath;
        this.isVideo = isVideo;
    }
}
