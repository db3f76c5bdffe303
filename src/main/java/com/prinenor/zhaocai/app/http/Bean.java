package com.prinenor.zhaocai.app.http;

/**
 * One key/value pair of an HttpTask: a request parameter or a header. HttpEngine sends the value
 * as a query value, a path segment, a JSON string or a form field, depending on the method.
 */
public class Bean {
    private String key;
    private String value;

    public Bean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
