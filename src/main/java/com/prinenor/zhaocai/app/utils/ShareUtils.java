/*
 * Sends a local image file to WeChat as an image message with a 150 px wide thumbnail, through an
 * IWXAPI created once per instance with Constants.appid. sharePost checks that WeChat is
 * installed, registers the app, and decodes the file. It stops with a toast when the client is
 * missing or the file can't be decoded.
 */
package com.prinenor.zhaocai.app.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.prinenor.zhaocai.app.application.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享图片
 */
public class ShareUtils {

    private static final int THUMB_SIZE = 150;

    private Activity mActivity;
    private IWXAPI api;

    public ShareUtils(Activity activity) {
        this.mActivity = activity;
        api = WXAPIFactory.createWXAPI(activity, Constants.appid);
    }

    /**
     * Shares the image file to WeChat. scene is the WeChat scene: 0 (WXSceneSession) is a chat,
     * 1 (WXSceneTimeline) is Moments. Without WeChat installed only a toast is shown.
     */
    public void sharePost(String imgPath, int scene) {
        if (!api.isWXAppInstalled()) {
            ToastUtil.showShortToast(mActivity, "您还未安装微信客户端");
            return;
        }
        api.registerApp(Constants.appid);
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        // decodeFile returns null for a missing or unreadable file, so the share stops here.
        if (bitmap == null) {
            ToastUtil.showShortToast(mActivity, "图片生成失败");
            return;
        }
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        // The thumbnail keeps the aspect ratio at 150 px wide: a 1080×1920 image gives 150×266
        // after integer division. Math.max keeps the height at least 1 for very wide images, where
        // 150·h/w would round down to 0.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE,
                Math.max(1, THUMB_SIZE * bitmap.getHeight() / bitmap.getWidth()), true);
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp gives each request its own transaction string.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        // Any scene value other than 1 goes to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
