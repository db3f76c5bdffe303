package com.prinenor.zhaocai.app.http;

/**
 * What HttpEngine hands to a handler as msg.obj: whether the request went through, and the parsed
 * reply bean (the task's clazz), which is null on failure.
 */
public class HttpReturnData {
    private boolean success;
    private Object obg;

    public HttpReturnData(boolean success, Object obg) {
        this.success = success;
        this.obg = obg;
    }

    public boolean isSuccess() {
        return success;
    }

    public Object getObg() {
        return obg;
    }
}
