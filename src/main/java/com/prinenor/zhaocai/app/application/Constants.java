/*
 * Shared string keys, third-party app identifiers, one mutable flag and integer request or result
 * codes used across the app. USERINFO names the SharedPreferences entry where ClientApplication
 * stores the serialised login record.
 */
package com.prinenor.zhaocai.app.application;

public class Constants {

    public static final String TOKEN = "token";
    public static final String USERINFO = "user_info";
    //支付appid  微信开放平台
    public static final String PAY_APPID = "YOUR_WECHAT_PAY_APP_ID";

    //获取微信登录需要的appid和appSecret
    public static final String appid = "YOUR_WECHAT_APP_ID";
    public static final String appSecret = "YOUR_WECHAT_APP_SECRET";
    /**
     * Not final, so it is a process-wide flag that any class can change at runtime.
     */
    public static boolean isReSendJob= false;


    //选择所在/公司行业传递返回结果
    public static final int FINISH_FACE_CODE = 1000;
    public static final String PUBKEY = "key";
    public static final int CHOOSE_COMPANY_CODE = 1005;
    public static final int WRITE_JOB_DESCRIBE = 1006;
    public static final int WRITE_INTRO_CONTENT = 1007;
    public static final int CHANGE_WX = 1008;
    public static final int CHANGE_JOB = 1009;
    public static final int CHANGE_LOCATION = 1010;
    public static final int CHOOSE_ADDRESS = 1011;
    public static final int SAVE_INTRODUCE = 1012;
    public static final int SAVE_ENVIRONMENT = 1013;
    public static final int GET_POSITION = 1014;
    public static final int CHOOSE_LOGO = 1015;

    public static final int UPLOAD_LOGO_SUCCESS = 1016;
    public static final int UPLOAD_LOGO_FAIL = 1017;
}
