/*
 * Builds share requests and sends them to WeChat through App.api and to QQ or Qzone through
 * App.mTencent, reading shared static state from App (api, mTencent, openid, qqid). Each share
 * method first checks that the client app is installed, and if it is not it shows a toast and
 * returns. Otherwise it fills either a WXMediaMessage inside a SendMessageToWX.Req or a Bundle of
 * QQ share keys, and hands it to the SDK. QQ results come back through a new MyIUiListene for each
 * call. The QQ methods cast the context to RxAppCompatActivity, so callers must pass such an
 * activity; any exception, including a failed cast, is caught inside the method and printed rather
 * than thrown.
 */
package com.privebex.zhibao.utils.wechat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.privebex.zhibao.App;
import com.privebex.zhibao.R;
import com.privebex.zhibao.utils.LogUtils;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.Tencent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import app.cache.ToastHelper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * 微信分享工具
 */
public class ShareUtils {

    /**
     * Encodes the bitmap as PNG, a lossless format that ignores the quality of 100. When
     * needRecycle is true the bitmap is recycled right after encoding, so the caller must not draw
     * or reuse it afterwards. The bytes are copied out before the stream is closed, and a failure
     * on close is only printed.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Tags a request with its type followed by the current time in milliseconds, so "web" at 1234
     * ms gives "web1234", and a null type gives just "1234". Two calls with the same type in the
     * same millisecond produce the same tag.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Replaces App.mTencent with a new instance built from App.qqid and the given context. If
     * creation throws, the error is only logged and the previous instance stays in place.
     */
    public static void regetTencent(Context context) {
        try {
            App.mTencent = Tencent.createInstance(App.qqid, context, "com.privebex.zhibao.fileprovider");
        } catch (Exception e) {
            LogUtils.i("app", "e" + e.getMessage());
        }
    }

    /**
     * 微信分享
     */
    public static void sharedata(Context context, int flag, String webUrl) {
        try {
            // Bails out only when both the SDK check and WechatUtils report WeChat as missing;
            // either one finding it lets the share go ahead.
            if (!App.api.isWXAppInstalled() && !WechatUtils.isWeixinAvilible(context)) {
                ToastHelper.show("请先安装微信客户端");
                return;
            }
            // 初始化一个WXWebpageObject对象
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = webUrl;
            // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
            WXMediaMessage msg = new WXMediaMessage(webpage);
            Bitmap bitmap;
            // Both branches set the same title, description and app icon, so flag only takes
            // effect as req.scene further down.
            if (flag == SendMessageToWX.Req.WXSceneTimeline) {
                msg.title = "快上车！这里的羊毛再不薅就没了！";
                msg.description = "0元购、1分抢、红包、每天福利领不停";
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_icon_app);
            } else {
                msg.title = "快上车！这里的羊毛再不薅就没了！";
                msg.description = "0元购、1分抢、红包、每天福利领不停";
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_icon_app);
            }
            // The decoded icon is recycled inside bmpToByteArray; only its PNG bytes travel as the
            // thumbnail.
            msg.thumbData = bmpToByteArray(bitmap, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("web");
            req.message = msg;
            // The caller's flag is used directly as the WeChat target scene, with no check on its
            // value.
            req.scene = flag;
            req.userOpenId = App.openid;
            App.api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 微信分享
     */
    public static void sharedata(Context context, int flag, String webUrl, String title, String content) {
        // Follows the same flow as the three-argument overload, but the caller's title and
        // description are used for every scene.
        try {
            if (!App.api.isWXAppInstalled() && !WechatUtils.isWeixinAvilible(context)) {
                ToastHelper.show("请先安装微信客户端");
                return;
            }
            // 初始化一个WXWebpageObject对象
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = webUrl;
            // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = content;
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_icon_app);
            msg.thumbData = bmpToByteArray(bitmap, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("web");
            req.message = msg;
            req.scene = flag;
            req.userOpenId = App.openid;
            App.api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信分享图片
     */
    private void shareimageDate(Context context, int flag, String imagePath) {
        // Sends a local image file as a WeChat image message together with a 100x100 thumbnail. If
        // the file cannot be decoded, bmp is null, a later step throws, and the catch shows a
        // failure toast.
        try {
            if (!App.api.isWXAppInstalled() && !WechatUtils.isWeixinAvilible(context)) {
                ToastHelper.show("请先安装微信客户端");
                return;
            }
            // 初始化WXImageObject和WXMediaMessage对象
            Bitmap bmp = BitmapFactory.decodeFile(imagePath);
            WXImageObject imgObj = new WXImageObject(bmp);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            //设置缩略图
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
            msg.thumbData = bmpToByteArray(thumbBmp, true);
            bmp.recycle();
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The "img" prefix sets the tag apart from the "web" tags of the page shares.
            req.transaction = buildTransaction("img");
            req.message = msg;
            req.scene = flag;
            req.userOpenId = App.openid;
            App.api.sendReq(req);
        } catch (Exception e) {
            ToastHelper.show("分享失败");
            e.printStackTrace();
        }
    }

    /**
     * 开启微信
     */
    public void getWechatApi(Context context) {
        // Starts WeChat's launcher activity by its explicit component name. FLAG_ACTIVITY_NEW_TASK
        // lets a non-activity context start it.
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName clickComponentName = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(clickComponentName);
            context.startActivity(intent);
        } catch (Exception e) {
            // A missing activity surfaces here as an exception, which is why the catch shows the
            // install prompt instead of printing the error.
            ToastHelper.show("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    /**
     * QQ分享图片至QQ空间
     */
    public void shareImageQZone(Context context, String image) {
        // Passes the local image path under imageLocalUrl with the numeric req_type and cflag
        // exactly as set. The request goes out through shareToQQ, not shareToQzone.
        try {
            if (!App.mTencent.isQQInstalled(context)) {
                ToastHelper.show("请先安装QQ客户端");
                return;
            }
            Bundle params = new Bundle();
            params.putString("imageLocalUrl", image);
            params.putString("appName", "集多猫");
            params.putInt("req_type", 5);
            params.putInt("cflag", 1);
            // 调用QQ分享
            App.mTencent.shareToQQ((RxAppCompatActivity) context, params, new MyIUiListene());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * QQ分享至QQ空间
     */
    public void shareQzone(Context context, String url) {
        try {
            if (!App.mTencent.isQQInstalled(context)) {
                ToastHelper.show("请先安装QQ客户端");
                return;
            }
            ArrayList<String> list = new ArrayList<>();
            // The image list holds one fixed file name, so every share from this overload carries
            // the same image whatever the url.
            list.add("newxsm1611972241161.png");
            Bundle params = new Bundle();
            // Unlike shareImageQZone, req_type is stored here as a String. The Bundle keeps the
            // value under whatever type it was put with.
            params.putString("req_type", "SHARE_TO_QZONE_TYPE_IMAGE");
            params.putString("title", "喊你一起赚钱啦");
            params.putString("summary", "我正在集多猫做任务赚钱，邀请你也来参加，提现及时到账，靠谱");
            params.putString("targetUrl", url);
            params.putStringArrayList("imageUrl", list);
            App.mTencent.shareToQzone((RxAppCompatActivity) context, params, new MyIUiListene());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * QQ分享至QQ空间
     */
    public void shareQzone(Context context, String url, String title, String summary, String logoImg) {
        try {
            if (!App.mTencent.isQQInstalled(context)) {
                ToastHelper.show("请先安装QQ客户端");
                return;
            }
            ArrayList<String> list = new ArrayList<>();
            // The caller's logoImg becomes the only entry in the image list. It is added even when
            // it is null or empty.
            list.add(logoImg);
            Bundle params = new Bundle();
            params.putString("req_type", "SHARE_TO_QZONE_TYPE_IMAGE");
            params.putString("title", title);
            params.putString("summary", summary);
            params.putString("targetUrl", url);
            params.putStringArrayList("imageUrl", list);
            App.mTencent.shareToQzone((RxAppCompatActivity) context, params, new MyIUiListene());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享给QQ好友
     */
    public static void shareQQFriend(Context context, String url, String imgUrl) {
        // Unlike the WeChat methods, this overload relies on a single install check, isQQInstalled
        // on App.mTencent. A null App.mTencent throws and lands in the catch.
        try {
            if (!App.mTencent.isQQInstalled(context)) {
                ToastHelper.show("请先安装QQ客户端");
                return;
            }
            final Bundle params = new Bundle();
            // Link share: the target URL is what the recipient opens, and the image URL is used as
            // its picture; without one the app's share picture is used.
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            params.putString(QQShare.SHARE_TO_QQ_TITLE, "快上车！这里的羊毛再不薅就没了！");
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "0元购、1分抢、红包、每天福利领不停");
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
            // TextUtils.isEmpty treats null and "" alike, so either value falls back to the fixed
            // picture URL.
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, TextUtils.isEmpty(imgUrl) ? "http://img.share-cdn.example/1659074611081.png" : imgUrl);
            // The app name passed differs between the QQ friend overloads, so the name QQ shows
            // depends on which overload is called.
            params.putString("appName", "值报");
            App.mTencent.shareToQQ((RxAppCompatActivity) context, params, new MyIUiListene());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享给QQ好友
     */
    public static void shareQQFriend(Context context, String url, String title, String summary, String logoImg) {
        // Shares a link to a QQ friend using the caller's title, summary and image URL. It is the
        // only share method that rebuilds App.mTencent when it fails.
        try {
            if (!App.mTencent.isQQInstalled(context)) {
                ToastHelper.show("请先安装QQ客户端");
                return;
            }
            final Bundle params = new Bundle();
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, logoImg);
            params.putString("appName", "集多猫");
            App.mTencent.shareToQQ((RxAppCompatActivity) context, params, new MyIUiListene());
        } catch (Exception e) {
            // The SDK instance is recreated so that the next call starts from a fresh
            // App.mTencent. The share that failed is not retried.
            regetTencent(context);
            e.printStackTrace();
        }
    }

    /**
     * 分享给QQ好友
     */
    public static void shareQQFriend(Context context, String url, String title, String summary) {
        // Has no image parameter and always sends the same fixed picture URL that the first
        // overload falls back to.
        try {
            if (!App.mTencent.isQQInstalled(context)) {
                ToastHelper.show("请先安装QQ客户端");
                return;
            }
            final Bundle params = new Bundle();
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "http://img.share-cdn.example/1659074611081.png");
            params.putString("appName", "值报");
            App.mTencent.shareToQQ((RxAppCompatActivity) context, params, new MyIUiListene());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
