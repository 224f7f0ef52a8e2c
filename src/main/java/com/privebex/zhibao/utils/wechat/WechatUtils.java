package com.privebex.zhibao.utils.wechat;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.privebex.zhibao.App;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.List;

import app.cache.ToastHelper;

/**
 * WeChat login: asks the WeChat app for an auth code, which comes back to WXEntryActivity.
 */
public class WechatUtils {

    public static void getCode(Context context) {
        if (!App.api.isWXAppInstalled() && !isWeixinAvilible(context)) {
            ToastHelper.show("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        App.api.sendReq(req);
    }

    /** True when the WeChat app is installed on this device. */
    public static boolean isWeixinAvilible(Context context) {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            if ("com.tencent.mm".equals(info.packageName)) {
                return true;
            }
        }
        return false;
    }
}
