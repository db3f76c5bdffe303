/*
 * Application subclass that publishes itself as a static singleton and schedules crash-handler
 * setup. In the main process only, it also initialises the TUIKit IM kit, the one vendor push
 * channel that matches the device brand, and an activity lifecycle tracker. It restores the
 * session token from a login record that setLoginInfo serialises into SharedPreferences and
 * getLoginInfo reads back. The tracker counts started activities to tell the IM SDK when the app
 * moves between foreground and background.
 */
package com.prinenor.zhaocai.app.application;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.heytap.mcssdk.utils.LogUtil;
import com.huawei.android.hms.agent.HMSAgent;
import com.prinenor.zhaocai.app.login.selectroles.bean.UserDetailBean;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;
import com.prinenor.zhaocai.app.tencentIM.helper.ConfigHelper;
import com.prinenor.zhaocai.app.utils.Base64;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.tencent.imsdk.TIMBackgroundParam;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.imsdk.utils.IMFunc;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class ClientApplication extends Application implements CrashListener {
    public static final int SDKAPPID = 1400361514;
    /**
     * Assigned at the start of onCreate; instance() returns null before then.
     */
    private static ClientApplication instance;
    /**
     * Filled in onCreate from the stored login record when one exists, otherwise null until
     * setmToken is called.
     */
    private String mToken;
    /**
     * Held in memory only; this class never persists it.
     */
    private UserDetailBean userDetailBean;
    public static boolean protocalStatus;


    /**
     * Created during field initialisation on the main thread, so posted runnables run on the main
     * looper.
     */
    private Handler mHandler = new Handler();
    /**
     * Reads the static instance, so it must run after onCreate has assigned it; the delayed post
     * below ensures this.
     */
    final Runnable startMainRunnable = new Runnable() {
        @Override
        public void run() {
            CrashHandler crashHandler = CrashHandler.getInstance();
            crashHandler.init(getApplicationContext());
            crashHandler.setCrashListener(instance);
        }
    };


    public static ClientApplication instance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before the delayed post and the instance() call at the end of this method,
        // since both read this field.
        instance = ClientApplication.this;
        mHandler.postDelayed(startMainRunnable, 100);
        // IM and push setup run only in the main process, while token restoration below runs in
        // every process.
        if (SessionWrapper.isMainProcess(getApplicationContext())) {
            TUIKit.init(this, SDKAPPID, new ConfigHelper().getConfigs());
            // 注册小米Push内部处理广播
            if (IMFunc.isBrandXiaoMi()) {
                // The branches are checked in order and the first brand match wins, so at most one
                // vendor push SDK is initialised.
                MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
            }else if (IMFunc.isBrandHuawei()) {
                HMSAgent.init(this);
            }else if(MzSystemUtils.isBrandMeizu(this)){
                // 注册推送服务，其中 APP_ID 填写在开发者平台获取的 App ID，APP_KEY 填写在开发者平台获取的 App Key
                PushManager.register(this, "", "");
            }else if(IMFunc.isBrandVivo()){
                PushClient.getInstance(getApplicationContext()).initialize();
            }else{
                // Devices that match none of the brands above reach this branch; the returned
                // value is not used.
                com.heytap.mcssdk.PushManager.isSupportPush(this);
            }

            registerActivityLifecycleCallbacks(new StatisticActivityLifecycleCallback());
        }

        // Calling instance() here returns this object, because the field was set at the top of
        // onCreate.
        PersonInfo loginInfo = ClientApplication.instance().getLoginInfo();
        if (loginInfo != null) {
            setmToken(loginInfo.getToken());
        }
    }

    public String getmToken() {
        return mToken;
    }

    public void setmToken(String token) {
        mToken = token;
    }


    public UserDetailBean getUserDetailBean() {
        return userDetailBean;
    }

    public void setUserDetailBean(UserDetailBean userDetailBean) {
        this.userDetailBean = userDetailBean;
    }

    public void setLoginInfo(PersonInfo personInfo) {
        // getLoginInfo reads the same private file, and the user_info key written below matches
        // the literal it uses.
        SharedPreferences base64 = getSharedPreferences("base64", MODE_PRIVATE);
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            //把对象写到流里
            oos.writeObject(personInfo);
            // SharedPreferences holds only strings, so the serialised bytes are Base64-encoded
            // into text.
            String base6ner = new String(Base64.encode(baos.toByteArray()));
            SharedPreferences.Editor editor = base64.edit();
            editor.putString(Constants.USERINFO, base6ner);
            // commit writes synchronously, so a getLoginInfo call right after sees the new record.
            editor.commit();
            baos.close();
            oos.close();
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.d("Client", "设置登录出现IO异常" + e.getMessage());
        }

    }

    /**
     * Reverses setLoginInfo, Base64-decoding and deserialising on every call so each call returns
     * a new object. Any exception in reading, decoding, deserialising or casting is logged and
     * yields null.
     */
    public PersonInfo getLoginInfo() {
        PersonInfo personInfo = null;
        try {
            SharedPreferences mSharedPreferences = ClientApplication.this.getSharedPreferences("base64", MODE_PRIVATE);
            String userInfo = mSharedPreferences.getString("user_info", "");
            byte[] mbytes = Base64.decode(userInfo);
            ByteArrayInputStream bais = new ByteArrayInputStream(mbytes);
            ObjectInputStream ois = new ObjectInputStream(bais);
            //返回反序列化得到的对象
            personInfo = (PersonInfo) ois.readObject();
            bais.close();
            ois.close();
        } catch (Exception e) {
            LogUtil.d("Client", "获取信息出现IO异常");
        }
        return personInfo;
    }

    @Override
    public void onCrashReceiver() {
        LogUtil.d("TAG", "onCrashReceiver");
    }

    /**
     * For example, when a single activity is rotated, it stops with isChangingConfigurations true,
     * so no background is reported and the flag is set. Its restart then brings the count to 1
     * with the flag set, so no foreground is reported either.
     */
    class StatisticActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
        /**
         * The number of activities started but not yet stopped; the transitions 0→1 and 1→0 mark
         * foreground and background.
         */
        private int foregroundActivities = 0;
        /**
         * True when the last stopped activity was stopping for a configuration change.
         */
        private boolean isChangingConfiguration;
        /**
         * Registered while the app is in the background and removed on return; it ignores the
         * messages it receives.
         */
        private IMEventListener mIMEventListener = new IMEventListener() {
            @Override
            public void onNewMessages(List<TIMMessage> msgs) {

            }

        };

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            LogUtil.e("TAG", "onActivityCreated bundle: " + savedInstanceState);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            foregroundActivities++;
            if (foregroundActivities == 1 && !isChangingConfiguration) {
                // 应用从后台回到前台 需要添加的逻辑
                LogUtil.e("TAG", "application enter foreground");
                TIMManager.getInstance().doForeground(new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtil.e("TAG", "doForeground err = " + code + ", desc = " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        LogUtil.e("TAG", "doForeground success");
                    }
                });
                TUIKit.removeIMEventListener(mIMEventListener);
            }
            // Cleared after each start, so only the start that directly follows a
            // configuration-change stop is exempted.
            isChangingConfiguration = false;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            foregroundActivities--;
            // A stop caused by a configuration change does not count as entering the background.
            if (foregroundActivities == 0 && !activity.isChangingConfigurations()) {
                LogUtil.e("TAG", "application enter background");

                //进入后台统计c2c消息未读数并上报后台
                List<TIMConversation> conversationList = TIMManager.getInstance().getConversationList();
                // Unread counts are summed as a long and then narrowed to int for the background
                // parameter.
                long c2cUnReadC = 0;
                for (TIMConversation conversation : conversationList
                ) {
                    c2cUnReadC += conversation.getUnreadMessageNum();
                }

                TIMBackgroundParam param = new TIMBackgroundParam();
                param.setC2cUnread((int) c2cUnReadC);
                TIMManager.getInstance().doBackground(param, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtil.e("TAG", "doBackground err = " + code + ", desc = " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        LogUtil.e("TAG", "doBackground success");
                    }
                });

                TUIKit.addIMEventListener(mIMEventListener);
            }
            // Records the reason for this stop so the next onActivityStarted can skip its
            // foreground call.
            isChangingConfiguration = activity.isChangingConfigurations();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }



}
