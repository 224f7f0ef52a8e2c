/*
 * Drives a login screen's network work: phone-code login, WeChat login, binding a phone to a
 * WeChat account, sending SMS codes, and fetching switch flags or agreement text. Each public
 * method builds a request, runs it through RetrofitUtils' API with the observableIO2Main
 * transformer, and reports back through the LoginPrenter callbacks (show/dissmiss, error dialogs,
 * finishAc). The login flows chain two calls: the login request first, then getdetail for the user
 * profile, with a non-200 code turned into an error that stops the chain. A successful login
 * writes the profile into App's static fields and PrefStore under "userinfo". setData must run
 * first, because every method dereferences context and prenter.
 */
package com.privebex.zhibao.ui.login.login;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.privebex.zhibao.App;
import com.privebex.zhibao.bean.AppexPlain;
import com.privebex.zhibao.bean.BaseBean;
import com.privebex.zhibao.bean.LoginBean;
import com.privebex.zhibao.bean.UserInfo;
import com.privebex.zhibao.bean.WechatLoginBean;
import com.privebex.zhibao.listener.GetIimeListener;
import com.privebex.zhibao.rxhttp.BaseObserver;
import com.privebex.zhibao.rxhttp.HttpServiceApi;
import com.privebex.zhibao.rxhttp.HttpServiceUtils;
import com.privebex.zhibao.rxhttp.RetrofitUtils;
import com.privebex.zhibao.rxhttp.RxTransformerHelper;
import com.privebex.zhibao.ui.mainac.MainActivity;
import com.privebex.zhibao.ui.mainac.OpenInstallBean;
import com.privebex.zhibao.ui.nativeWebView5.MyWebViewActivity;
import com.privebex.zhibao.utils.GetTimeUtils;
import com.privebex.zhibao.utils.LogUtils;
import com.privebex.zhibao.utils.OaidUtils;
import com.privebex.zhibao.utils.YouMengUtils;
import com.privebex.zhibao.utils.wechat.WechatUtils;
import com.privebex.zhibao.view.dialog.TipsDialog;

import app.cache.ThreadHelper;
import app.cache.ToastHelper;
import app.cache.PrefStore;
import app.cache.AppUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;

public class LoginViewModel extends ViewModel {
    public HttpServiceApi httpServiceApi;
    private Context context;
    private LoginPrenter prenter;
    private TipsDialog dialog;
    /**
     * Set once in setData and read after phone or bind login succeeds: only 1 opens MainActivity,
     * while any other value just closes the screen through finishAc.
     */
    private int type;//1回到首页，2返回之前页面

    /**
     * Must be called before any other method here; until then context and prenter are null and
     * each request would throw on its first presenter call.
     */
    public void setData(Context context,LoginPrenter prenter,int type){
        this.context=context;
        this.prenter=prenter;
        this.type=type;
    }

    /**
     * Asks the server for the WeChat switch and hands getWeChatEnable() to the presenter, which
     * decides whether the WeChat entry is shown; the loading indicator is dismissed on both
     * outcomes.
     */
    public void isshowWechat(){
        prenter.show();
        RetrofitUtils.getInstance().getHttpServiceApi()
                .getwechatswitch()
                .compose(RxTransformerHelper.observableIO2Main(context))
                .subscribe(new BaseObserver<AppexPlain>() {
                    @Override
                    public void onFailure(int errorcode, String msg) {
                        prenter.dissmiss();
                        ToastHelper.show(msg);
                    }

                    @Override
                    public void onSuccess(BaseBean<AppexPlain> entity) {
                        prenter.dissmiss();
                        prenter.isShowWechat(entity.getData().getWeChatEnable());
                    }
                });
    }


    /**
     * Logs in with a WeChat auth code. Unlike phoneLogin and wechatComplete, its success path
     * never opens MainActivity, whatever type holds.
     */
    public void wechatlogin(String authcode){
        prenter.show();
        HashMap<String, String> map=new HashMap<>();
        map.put("authcode",authcode);
        HttpServiceApi httpServiceApi=RetrofitUtils.getInstance().getHttpServiceApi();
        httpServiceApi
                .wechatlogin(map)
                .flatMap(new Function<BaseBean<String>, Observable<BaseBean<UserInfo>>>() {
                    @Override
                    public Observable<BaseBean<UserInfo>> apply(BaseBean<String> stringBaseBean) throws Exception {
                        int code = stringBaseBean.getCode();
                        if(code!=200){
                            prenter.dissmiss();
                            if(code==501){
                                // 501 shows the presenter's WeChat-specific cancelled-account
                                // notice (showVXZhuxiao), not the phone one used in phoneLogin.
                                prenter.showVXZhuxiao();
                            }else if(code==502){
                                // 502 starts a second request (getQqMes) that loads a
                                // customer-service link for the banned-account dialog, so show is
                                // called again right after the dissmiss above.
                                getQqMes();
                            }else if(code==503){
                                // 503 means the WeChat account still needs a phone bound: the
                                // reply's data string and type are forwarded to
                                // LoginCompleteActivity instead of logging in.
                                LoginCompleteActivity.startAc(context,stringBaseBean.getData(),type);
                            }else{
                                ToastHelper.show(stringBaseBean.getMsg());
                            }
                            // The message "break_getmes" only marks the early exit; the user has
                            // already been told why by the branch above.
                            return Observable.error(new IllegalArgumentException("break_getmes"));
                        }else{
                            return httpServiceApi.getdetail();
                        }
                    }
                }).compose(RxTransformerHelper.observableIO2Main(context))
                .subscribe(new BaseObserver<UserInfo>() {
                    @Override
                    public void onFailure(int errorcode, String msg) {
                        // The stored cookies are cleared both in PrefStore and in App.cookies, so
                        // a half-finished login leaves no session behind.
                        prenter.dissmiss();
                        PrefStore.putData("cookies","");
                        App.cookies="";
                        ToastHelper.show(msg);
                    }
                    @Override
                    public void onSuccess(BaseBean<UserInfo> entity) {
                        // Reports the event "sign_in_secret" with isSucess=true to the analytics
                        // helper before the static login state is filled in.
                        YouMengUtils youMengUtils=new YouMengUtils(context);
                        HashMap<String,Object> map=new HashMap<>();
                        map.put("isSucess","true");
                        youMengUtils.onEventClick("sign_in_secret",map);
                        ToastHelper.show("登录成功");
                        App.isLogin="true";
                        App.userId=entity.getData().getId();
                        App.nickName=entity.getData().getNickName();
                        App.userId=entity.getData().getId();
                        PrefStore.putObj("userinfo",entity.getData());
                        prenter.finishAc();
                    }
                });

    }

    /**
     * Fetches a time string first because the SMS request is signed with it; if the fetch reports
     * failure, nothing is sent and the presenter is not told.
     */
    public void sendMessage(String phone){
        new GetTimeUtils().getTime(context, new GetIimeListener() {
            @Override
            public void getTime(boolean success, String timeStr) {
                if(success){
                    sendMessage(timeStr,phone);
                }
            }
        });

    }


    /**
     * Sends the SMS code request with a signature built by LogUtils.buildSign from the time string
     * and the phone, the fixed value "1", and the identifier OaidUtils reads from a file. On
     * success the presenter starts its countdown; on failure sendmesonFailure lets the screen
     * recover.
     */
    public void sendMessage(String timeStr,String phone){
        HttpServiceUtils.addversioninfo(phone,LogUtils.buildSign(timeStr, phone),"1",new OaidUtils().readStringFromFile(context))
                .compose(RxTransformerHelper.observableIO2Main(context))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onFailure(int errorcode, String msg) {
                        ToastHelper.show( msg);
                        prenter.sendmesonFailure();
                    }

                    @Override
                    public void onSuccess(BaseBean entity) {
                        prenter.handleCountdown();
                        ToastHelper.show( entity.getMsg());
                    }
                });
    }

    /**
     * Only starts the WeChat authorisation from context; the code it yields is expected to come
     * back later through wechatlogin.
     */
    public void getwechatcode(){
        WechatUtils wechatUtils=new WechatUtils();
        wechatUtils.getCode(context);
    }

    /**
     * Logs in with phone and SMS code, without calling prenter.show first. phone must be all
     * digits, because Long.parseLong throws on empty or non-numeric text before any request is
     * made.
     */
    public void phoneLogin(String phone,String code) {
        OpenInstallBean openInstallBean = null;
        // A failure reading the stored OpenInstallBean is only printed, leaving the bean null so
        // that no share code is sent.
        try {
            openInstallBean = PrefStore.getObj("openInstall", OpenInstallBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The publish id comes from the "mRegId" preference and falls back to an empty string when
        // it was never stored.
        String  publishid= (String) PrefStore.getData("mRegId","");
        LoginBean loginBean=new LoginBean();
        loginBean.setPhone(Long.parseLong(phone));
        loginBean.setCheckcode(code);
        loginBean.setPublishid(publishid);
        String idstr=new OaidUtils().readStringFromFile(context);
        // TextUtils.isEmpty covers both null and "", so imei is always a non-null string: the OAID
        // text or "".
        if(!TextUtils.isEmpty(idstr)){
            loginBean.setImei(idstr);
        }else {
            loginBean.setImei("");
        }
        // Device description made of brand, model and OS release with Chinese labels, e.g. a Pixel
        // 7 on Android 14 gives "手机厂商google手机型号Pixel 7系统版本号14".
        loginBean.setMachineCode("手机厂商"+Build.BRAND+"手机型号"+ Build.MODEL+"系统版本号"+android.os.Build.VERSION.RELEASE);
        // AppUtils.getAppInfo must return digits; Integer.parseInt throws otherwise, so the login
        // would fail before it is sent.
        loginBean.setSourceType(Integer.parseInt(AppUtils.getAppInfo(context)));
        if(openInstallBean!=null){
            loginBean.setShareCode(openInstallBean.getShareCode());
        }
        HttpServiceApi httpServiceApi=RetrofitUtils.getInstance().getHttpServiceApi();
        httpServiceApi
                .phonelogin(loginBean)
                .flatMap(new Function<BaseBean, Observable<BaseBean<UserInfo>>>() {
                    @Override
                    public Observable<BaseBean<UserInfo>> apply(BaseBean httpResult) throws Exception {
                        int code = httpResult.getCode();
                        if(code!=200){
                            // Same code handling as wechatlogin, except 501 shows the phone-login
                            // cancelled notice and no dissmiss is needed because show was never
                            // called.
                            if(code==501){
                                prenter.showZhuxiao();
                            }else if(code==502){
                                getQqMes();
                            }else{
                                ToastHelper.show( httpResult.getMsg());
                            }
                            return Observable.error(new IllegalArgumentException("break_getmes"));
                        }else{
                            return httpServiceApi.getdetail();
                        }
                    }
                }).compose(RxTransformerHelper.observableIO2Main(context))
                .subscribe(new BaseObserver<UserInfo>() {
                    @Override
                    public void onFailure(int errorcode, String msg) {
                        PrefStore.putData("cookies","");
                        App.cookies="";
                        ToastHelper.show( msg);
                    }

                    @Override
                    public void onSuccess(BaseBean<UserInfo> entity) {
                        //点击埋点(密钥登录)
                        YouMengUtils youMengUtils=new YouMengUtils(context);
                        HashMap<String,Object> map=new HashMap<>();
                        map.put("isSucess","true");
                        youMengUtils.onEventClick("sign_in_secret",map);
                        ToastHelper.show("登录成功");
                        App.isLogin="true";
                        App.nickName=entity.getData().getNickName();
                        App.userId=entity.getData().getId();
                        // This flow and wechatComplete also keep the whole UserInfo in
                        // App.userinfo, which wechatlogin leaves untouched.
                        App.userinfo=entity.getData();
                        PrefStore.putObj("userinfo",entity.getData());
                        prenter.finishAc();
                        // finishAc runs first; the main page is opened only when the caller passed
                        // type 1 to setData.
                        if(type==1){//跳主页
                            MainActivity.startMainAc(context,420);
                        }

                    }
                });
    }


    /**
     * Binds a phone number to a WeChat account identified by unid, then logs in. It fills the
     * request body the same way as phoneLogin, with the same parse preconditions on phone and
     * appInfo.
     */
    public void wechatComplete(String unid,String phone,String code) {
        OpenInstallBean openInstallBean = null;
        try {
            openInstallBean = PrefStore.getObj("openInstall", OpenInstallBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String  publishid= (String) PrefStore.getData("mRegId","");
        prenter.show();
        String appInfo = AppUtils.getAppInfo(context);
        WechatLoginBean wechatLoginBean=new WechatLoginBean();
        wechatLoginBean.setUnid(unid);
        wechatLoginBean.setPhone(Long.parseLong(phone));
        wechatLoginBean.setCheckcode(code);
        wechatLoginBean.setPublishid(publishid);
        String idstr=new OaidUtils().readStringFromFile(context);
        if(!TextUtils.isEmpty(idstr)){
            wechatLoginBean.setImei(idstr);
        }else {
            wechatLoginBean.setImei("");
        }
        wechatLoginBean.setMachineCode("手机厂商"+Build.BRAND+"手机型号"+ Build.MODEL+"系统版本号"+android.os.Build.VERSION.RELEASE);
        wechatLoginBean.setSourceType(Integer.parseInt(appInfo));
        if(openInstallBean!=null){
            wechatLoginBean.setShareCode(openInstallBean.getShareCode());
        }
        HttpServiceApi httpServiceApi=RetrofitUtils.getInstance().getHttpServiceApi();
        httpServiceApi
                .wechatloginbindphone(wechatLoginBean)
                .flatMap(new Function<BaseBean, Observable<BaseBean<UserInfo>>>() {
                    @Override
                    public Observable<BaseBean<UserInfo>> apply(BaseBean httpResult) throws Exception {
                        int code = httpResult.getCode();
                        if(code!=200){
                            // 501 means the phone is already registered. The dialog is built
                            // inside a Runnable posted through ThreadHelper.postOnUiThread, not
                            // directly in this apply.
                            if (code==501){
                                ThreadHelper.postOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The dialog is kept in a field so the listener can reach
                                        // it; only the yes button dismisses it.
                                        dialog=new TipsDialog(context, new TipsDialog.OnClickListener() {
                                            @Override
                                            public void onClick(boolean yes) {
                                                if (yes){
                                                    dialog.dismiss();
                                                }
                                            }
                                        });
                                        dialog.setContent("手机号已注册");
                                        dialog.show();
                                    }
                                });
                            } else{
                                ToastHelper.show( httpResult.getMsg());
                            }
                            // After the dialog is posted or the toast shown, this error stops the
                            // chain before getdetail, as in the other login flows.
                            return Observable.error(new IllegalArgumentException("break_getmes"));
                        }else{
                            return httpServiceApi.getdetail();
                        }
                    }
                }).compose(RxTransformerHelper.observableIO2Main(context))
                .subscribe(new BaseObserver<UserInfo>() {
                    @Override
                    public void onFailure(int errorcode, String msg) {
                        prenter.dissmiss();
                        PrefStore.putData("cookies","");
                        App.cookies="";
                        ToastHelper.show( msg);
                    }

                    @Override
                    public void onSuccess(BaseBean<UserInfo> entity) {
                        ToastHelper.show("登录成功");
                        App.isLogin="true";
                        App.userId=entity.getData().getId();
                        App.userinfo=entity.getData();
                        App.nickName=entity.getData().getNickName();
                        PrefStore.putObj("userinfo",entity.getData());
                        // dissmiss here pairs with prenter.show at the top of this method; the
                        // failure path dismisses as well.
                        prenter.dissmiss();
                        prenter.finishAc();
                        if(type==1){//跳主页
                            MainActivity.startMainAc(context, 420);
                        }
                    }
                });
    }
    /**
     * Reuses the getwechatswitch request but reads getContactCustomerServiceSrc and passes it to
     * showFengjin; only the 502 branches of the two login flows call it.
     */
    private void getQqMes(){
        prenter.show();
        RetrofitUtils.getInstance().getHttpServiceApi()
                .getwechatswitch()
                .compose(RxTransformerHelper.observableIO2Main(context))
                .subscribe(new BaseObserver<AppexPlain>() {
                    @Override
                    public void onFailure(int errorcode, String msg) {
                        prenter.dissmiss();
                        ToastHelper.show(msg);
                        // sendmesonFailure is called on failure here as well, letting the screen
                        // recover after the dialog request fails.
                        prenter.sendmesonFailure();
                    }

                    @Override
                    public void onSuccess(BaseBean<AppexPlain> entity) {
                        prenter.dissmiss();
                        prenter.showFengjin(entity.getData().getContactCustomerServiceSrc());
                    }
                });
    }


    /**
     * The parameter shadows the type field: it selects which text the server returns (sent as
     * appType) and does not change the navigation choice made after login.
     */
    public void xieyi(int type){
        prenter.show();
        HashMap<String, String> mapsd = new HashMap<>();
        mapsd.put("appType",String.valueOf(type));
        RetrofitUtils.getInstance().getHttpServiceApi()
                .getappexplain(mapsd)
                .compose(RxTransformerHelper.observableIO2Main(context))
                .subscribe(new BaseObserver<AppexPlain>() {
                    @Override
                    public void onFailure(int errorcode, String msg) {
                        prenter.dissmiss();
                        ToastHelper.show(msg);
                        prenter.sendmesonFailure();
                    }

                    @Override
                    public void onSuccess(BaseBean<AppexPlain> entity) {
                        prenter.dissmiss();
                        AppexPlain appexPlain = entity.getData();
                        // The returned title and content are shown in MyWebViewActivity rather
                        // than in this screen.
                        MyWebViewActivity.startMyWebViewActivity(context,appexPlain.getTitle(),appexPlain.getContent());
                    }
                });
    }
}
