/*
 * Receives the WeChat SDK's callbacks for login authorization and message sharing. onCreate builds
 * an API object with Constant.APP_ID and passes it the launching intent. onNewIntent hands later
 * intents to App.api instead. Both routes end in onResp. An authorization result is posted over
 * EventBus as a MessageEvent, and a share result is shown as a toast. Every response ends by
 * finishing the activity.
 */
package com.privebex.zhibao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.privebex.zhibao.App;
import com.privebex.zhibao.bean.MessageEvent;
import com.privebex.zhibao.model.Constant;
import com.privebex.zhibao.utils.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.cache.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = WXEntryActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent reads the intent and calls back onReq or onResp on this activity.
        WXAPIFactory.createWXAPI(getApplicationContext(), Constant.APP_ID, true).handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent() afterwards returns the new one.
        setIntent(intent);
        App.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.i("login", baseResp.errCode + "resp.errCode1" + "resp.tostring" + baseResp.errStr);
        Log.e("resp.errCode", "分享回调");
        // Authorization result: on ERR_OK the event carries the authorization code, and otherwise
        // it carries an error message. Subscribers must tell success from failure by the value
        // alone. For example, a denied request posts "微信授权拒绝" rather than a code.
        if (baseResp instanceof SendAuth.Resp) {
            String code = ((SendAuth.Resp) baseResp).code;
            LogUtils.i("code", "code" + code);
            MessageEvent arg = new MessageEvent();
            // Subscribers receive 7 in argl for every authorization result.
            arg.setArgl(7);
            Intent intent = new Intent();
            intent.setAction("com.privebex.zhibao.tongzhi");
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    arg.setObj("微信授权拒绝");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    arg.setObj("微信授权取消");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    arg.setObj(code);
                    break;
                default:
                    arg.setObj("微信授权失败");
            }

            EventBus.getDefault().post(arg);
            finish();
        }

        // A share result only produces a log line and a toast; nothing is posted to other
        // components.
        if (baseResp instanceof SendMessageToWX.Resp) {
            switch (baseResp.errCode) {
                //分享成功
                case BaseResp.ErrCode.ERR_OK:
                    Log.e("resp.errCode", "分享成功");
                    ToastHelper.show("分享成功");
                    finish();
                    break;
                //分享取消
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Log.e("resp.errCode", "取消分享");
                    ToastHelper.show("取消分享");
                    finish();
                    break;
                //分享失败
                default:
                    Log.e("resp.errCode", "分享失败");
                    ToastHelper.show("分享失败");
                    finish();
                    break;
            }
        }
        // Runs for any response type, including ones matching neither branch above, so the
        // activity never stays open after a response.
        finish();
    }
}
