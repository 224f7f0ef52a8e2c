/*
 * Drives the live-room start-up through server calls and the NIM SDK, handing each result to a
 * LivePreter. setData must run first, because every method reads context and preter.
 * getbroadcastinfo stores the room id, record id and notice in App's static fields and then asks
 * the presenter to start playing. inbroadcast reads that record id back, so it relies on
 * getbroadcastinfo having succeeded. loginIm fetches IM credentials from the server and passes
 * them to doLogin, which logs in and then enters the room.
 */
package com.privebex.zhibao.ui.zhibo;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.privebex.zhibao.App;
import com.privebex.zhibao.bean.BaseBean;
import com.privebex.zhibao.bean.BroadcastInfoBean;
import com.privebex.zhibao.bean.ImInfo;
import com.privebex.zhibao.utils.LogUtils;
import com.privebex.zhibao.rxhttp.BaseObserver;
import com.privebex.zhibao.rxhttp.RetrofitUtils;
import com.privebex.zhibao.rxhttp.RxTransformerHelper;
import com.privebex.zhibao.ui.mainac.MainActivity;
import com.privebex.zhibao.utils.OaidUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.util.NIMUtil;

import app.cache.ToastHelper;

import java.util.HashMap;

public class LiveViewModel extends ViewModel {

    /**
     * Used for the process check, the RxJava transformer, the device-id read and navigation; it
     * stays held for the ViewModel's lifetime once set.
     */
    private Context context;
    /**
     * Receives the outcomes: startPlay after the broadcast info arrives, enterRoom after the IM
     * login.
     */
    private LivePreter preter;

    public void setData(Context context, LivePreter preter) {
        this.context = context;
        this.preter = preter;
    }

    /**
     * 在主进程中登录IM，成功后进入聊天室
     */
    public void doLogin(String accid, String token) {
        final LoginInfo info = new LoginInfo(accid, token);
        // Outside the main process nothing happens and no callback fires, so the room is not
        // entered from there.
        if (NIMUtil.isMainProcess(context)) {
            NIMClient.getService(AuthService.class).login(info)
                    .setCallback(new RequestCallback<LoginInfo>() {
                        @Override
                        public void onSuccess(LoginInfo param) {
                            // The room is entered only when the IM login succeeds. A failure or an
                            // exception is told to the user; the room's next resume logs in again.
                            preter.enterRoom(false);
                        }

                        @Override
                        public void onFailed(int code) {
                            // The NIM error code is appended so the user can see which failure
                            // occurred.
                            ToastHelper.show("聊天室登录失败：" + code);
                        }

                        @Override
                        public void onException(Throwable exception) {
                            ToastHelper.show("聊天室登录失败");
                        }
                    });
        }
    }

    public void getbroadcastinfo() {
        RetrofitUtils.getInstance().getHttpServiceApi()
                .getbroadcastinfo()
                .compose(RxTransformerHelper.observableIO2Main(context)).subscribe(new BaseObserver<BroadcastInfoBean>() {
            @Override
            public void onSuccess(BaseBean<BroadcastInfoBean> o) {
                // These statics are shared app-wide, and inbroadcast later sends
                // broadCastRecordId, so the join report depends on this response being stored
                // first.
                App.chatRoomId = o.getData().getChatRoomId();
                App.broadCastRecordId = o.getData().getBroadCastRecordId();
                App.notice = o.getData().getNotice();
                // startPlay runs only after all three fields are set.
                preter.startPlay();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Code 501 sends the user to MainActivity with 421; any other failure code is
                // dropped silently and playback does not start.
                if (code == 501) {
                    MainActivity.startMainAc(context, 421);
                }
            }
        });

    }

    //通知服务器有人加入房间
    public void inbroadcast() {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("boradcastid", App.broadCastRecordId);
        // The device identifier is read from a file by OaidUtils and sent under the "imei" key.
        stringObjectHashMap.put("imei",new OaidUtils().readStringFromFile(context));
        RetrofitUtils.getInstance().getHttpServiceApi()
                .inbroadcast(stringObjectHashMap)
                .compose(RxTransformerHelper.observableIO2Main(context)).subscribe(new BaseObserver() {
            // Success needs no action; only a failure surfaces, as a toast of the server message.
            @Override
            public void onSuccess(BaseBean o) {
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastHelper.show(msg);
            }
        });
    }

    public void loginIm() {
        RetrofitUtils.getInstance().getHttpServiceApi()
                .getimtokeninfo()
                .compose(RxTransformerHelper.observableIO2Main(context)).subscribe(new BaseObserver<ImInfo>() {
            @Override
            public void onSuccess(BaseBean<ImInfo> o) {
                String accid = o.getData().getAccid();
                String token = o.getData().getToken();
                // Chains straight into the IM login, so a successful response here leads to
                // enterRoom through doLogin's callback.
                doLogin(accid, token);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The user sees the server message and the log gets a fixed line; the IM login is
                // not attempted.
                ToastHelper.show(msg);
                LogUtils.e("****", "获取Im登录信息失败");
            }
        });
    }
}
