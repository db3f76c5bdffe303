/*
 * Builds an OkHttp request from an HttpTask, sends it asynchronously and hands the parsed result
 * back through the same task. execute chooses the URL or body form from task.method, adds the
 * task's headers and enqueues the call on one shared client. When the call ends, any compressed
 * image copy is deleted and the body is parsed into task.clazz with fastjson. returnData then
 * reports success or failure to the task's callback, or else to its Handler. A BaseBean reply with
 * code 1 posts a TokenInvalidEvent on EventBus instead.
 */
package com.prinenor.zhaocai.app.http;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.main.model.TokenInvalidEvent;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.PhotoUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class HttpEngine {
    private static final String TAG = "HttpData";
    /**
     * Every request goes through this one client. Only the connect timeout is set (15 seconds);
     * read and write timeouts keep OkHttp's defaults.
     */
    private OkHttpClient mOkHttpClient = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).build();

    private static HttpEngine mEngine;

    /**
     * Creates the engine on the first call and returns that same instance afterwards, so all
     * requests share mOkHttpClient.
     */
    public static HttpEngine getInstance() {
        if (mEngine == null) {
            mEngine = new HttpEngine();
        }
        return mEngine;
    }

    private HttpEngine() {

    }

    public void execute(final HttpTask task) {
        Request.Builder builder = new Request.Builder();
        // The switch must run before builder.url, because setGetParams rewrites task.url in place.
        // A method value outside these five cases leaves the builder at OkHttp's default GET with
        // the URL unchanged.
        switch (task.method) {
            case HttpTask.METHOD_GET:
                setGetParams(task);
                break;
            case HttpTask.METHOD_UPLOAD:
                builder.post(getMultipartBody(task));
                break;
            case HttpTask.METHOD_POST:
                builder.post(getRequestBody(task));
                break;
            case HttpTask.METHOD_PUT:
                builder.put(getRequestBody(task));
                break;
            case HttpTask.METHOD_DELETE:
                builder.delete(getRequestBody(task));
                break;
        }
        builder.url(task.url);

        // addHeader keeps duplicates, so two Beans with the same key send both values.
        List<Bean> headers = task.headerList;
        if (headers != null) {
            for (Bean bean : headers) {
                builder.addHeader(bean.getKey(), bean.getValue());
            }
        }

        Request result = builder.build();
        // enqueue runs both callbacks on OkHttp's worker threads, so task.callback also runs off
        // the main thread. Only the Handler path delivers on the Handler's own thread.
        mOkHttpClient.newCall(result).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // tempPath (an image's compressed copy) is set while the multipart body is built,
                // so it is already filled in here.
                if (!TextUtils.isEmpty(task.tempPath)) {
                    new File(task.tempPath).delete();
                }
                HttpReturnData data = new HttpReturnData(false, null);
                returnData(data, task);
            }

            @Override
            public void onResponse(Call call, Response response) {
                HttpReturnData data;
                try {
                    if (!TextUtils.isEmpty(task.tempPath)) {
                        new File(task.tempPath).delete();
                    }
                    // The HTTP status is never checked; any body is parsed. A body that fastjson
                    // cannot map to task.clazz throws and is reported as a failure by the catch
                    // below.
                    String json = response.body().string();
                    LogUtil.i(TAG, task.url + " >> " + json);
                    Object obg = JSON.parseObject(json, task.clazz);
                    // Code 1 from any BaseBean reply is handled as an expired login. The method
                    // returns before returnData, so in that case neither the task's callback nor
                    // its handler hears about this request.
                    if (obg instanceof BaseBean) {
                        int code = ((BaseBean) obg).getCode();
                        if (code == 1) {
                            EventBus.getDefault().post(new TokenInvalidEvent("登录已过期，请重新登录"));
                            return;
                        }
                    }
                    // A null parse result counts as failure even when the request itself
                    // succeeded.
                    if (obg == null) {
                        data = new HttpReturnData(false, null);
                    } else {
                        data = new HttpReturnData(true, obg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    data = new HttpReturnData(false, null);
                }
                returnData(data, task);
            }
        });
    }

    /**
     * If both a callback and a handler are set, only the callback is used. On the Handler path,
     * task.flag becomes msg.what and the whole HttpReturnData becomes msg.obj, so the receiver
     * must check isSuccess itself. With neither set, the result is dropped.
     */
    private void returnData(HttpReturnData data, HttpTask task) {
        if (data != null) {
            if (task.callback != null) {
                if (data.isSuccess()) {
                    task.callback.onSuccess(data.getObg());
                } else {
                    task.callback.onFail();
                }
            } else {
                if (task.handler != null) {
                    task.handler.sendMessage(task.handler.obtainMessage(task.flag, data));
                }
            }
        }

    }

    /**
     * Rewrites task.url itself, so executing the same task a second time appends the parameters
     * again. A null list leaves the URL as it is.
     */
    private void setGetParams(HttpTask task) {
        if (task.paramsList == null) {
            return;
        }
        // these requests take their parameter values as path segments
        if (task.flag == 100004 || task.flag == 100012 || task.flag == 100017
            || task.flag == 100019 || task.flag == 100020 || task.flag == 100029
                || task.flag == 100030 || task.flag == 100035 || task.flag == 100037 || task.flag == 100038 || task.flag == 100024
            || task.flag == 100041 || task.flag == 100049 || task.flag == 100054) {
            // Only one slash is added, and values are joined with no separator or encoding; keys
            // are ignored. For example, url with values 7 and 8 becomes url/78.
            StringBuilder builder = new StringBuilder(task.url);
            builder.append("/");
            List<Bean> params = task.paramsList;
            for (Bean bean : params) {
                builder.append(bean.getValue());
            }
            task.url = builder.toString();
        } else {
            StringBuilder builder = new StringBuilder(task.url);
            // Values are URL-encoded; keys are not. For example, a=1,b=2 gives "url?a=1&b=2", and
            // an empty list gives just "url" because the trailing character is cut.
            builder.append("?");
            List<Bean> params = task.paramsList;
            for (Bean bean : params) {
                builder.append(bean.getKey());
                builder.append("=");
                builder.append(Uri.encode(bean.getValue()));
                builder.append("&");
            }
            task.url = builder.substring(0, builder.length() - 1);
        }
    }

    /**
     * Used for POST, PUT and DELETE alike. The pairs become one flat JSON object of strings:
     * a=1,b=2 gives {"a":"1","b":"2"}. A repeated key keeps its last value, HashMap order decides
     * field order, and a null list gives {}.
     */
    private RequestBody getRequestBody(HttpTask task) {
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        Map<String, String> map = new HashMap<>();
        List<Bean> list = task.paramsList;
        if (list != null) {
            for (Bean bean : list) {
                map.put(bean.getKey(), bean.getValue());
            }
        }
        String jsonStr = JSON.toJSONString(map);
        LogUtil.i(TAG, jsonStr);
        return RequestBody.create(type, jsonStr);
    }

    private MultipartBody getMultipartBody(HttpTask task) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        List<Bean> params = task.paramsList;
        if (params != null) {
            // The StringBuilder is only for the debug log line "url << k=v,". Each pair also
            // becomes a text form part, in list order.
            StringBuilder sb = new StringBuilder(task.url);
            sb.append(" << ");
            for (Bean param : params) {
                sb.append(param.getKey());
                sb.append("=");
                sb.append(param.getValue());
                sb.append(",");
                builder.addFormDataPart(param.getKey(), param.getValue());
            }
            LogUtil.d(TAG, sb.toString());
        }
        // Videos are sent as they are and kept. Images are first compressed by PhotoUtil.compress,
        // and only that copy becomes tempPath. If the compressed path is empty, only the form
        // fields are sent.
        if (task.isVideo) {
            String path = task.imagePath;
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                // OkHttp reads the file when it writes the body, not here, so the file must still
                // exist when the request is sent.
                RequestBody fileBody = RequestBody.create(MediaType.parse("video/mp4"), file);
                builder.addFormDataPart(task.imageKey, file.getName(), fileBody);
            }
        } else {
            String smallPath = PhotoUtil.compress(task.imagePath);
            if (!TextUtils.isEmpty(smallPath)) {
                task.tempPath = smallPath;
                File file = new File(smallPath);
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                // The part uses task.imageKey as its field name and the compressed copy's own file
                // name as the filename.
                builder.addFormDataPart(task.imageKey, file.getName(), fileBody);
            }
        }
        return builder.build();
    }

}
