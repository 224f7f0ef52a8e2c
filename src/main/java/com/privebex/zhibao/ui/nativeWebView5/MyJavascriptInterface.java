/*
 * Exposes native app features to a page running in a WebView: each @JavascriptInterface method can
 * be called from JavaScript and either returns a value, starts an activity or dialog, or starts
 * asynchronous work. Results of the asynchronous work go back through EventBus as MessageEvent
 * posts, and the argl value marks the kind: 2 for SMS-code status, 1 for a picked image, 4 for a
 * share and 5 for an update. Every method shares one weakly held Context, which is read afresh on
 * each use. Dialog and analytics helpers are created on demand and kept in fields. Dialog work is
 * posted to the UI thread because bridge calls arrive on a WebView background thread.
 */
package com.privebex.zhibao.ui.nativeWebView5;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import app.cache.AppUtils;
import app.cache.CacheManager;
import app.cache.PrefStore;
import app.cache.ToastHelper;
import app.cache.ThreadHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privebex.zhibao.App;
import com.privebex.zhibao.base.AppManager;
import com.privebex.zhibao.bean.AppexPlain;
import com.privebex.zhibao.bean.BaseBean;
import com.privebex.zhibao.bean.MessageEvent;
import com.privebex.zhibao.listener.DialogLinkListener;
import com.privebex.zhibao.listener.GetIimeListener;
import com.privebex.zhibao.listener.MyDialogListener;
import com.privebex.zhibao.model.Constant;
import com.privebex.zhibao.rxhttp.BaseObserver;
import com.privebex.zhibao.rxhttp.RetrofitUtils;
import com.privebex.zhibao.rxhttp.RxTransformerHelper;
import com.privebex.zhibao.ui.login.login.LoginActivity;
import com.privebex.zhibao.ui.mainac.MainActivity;
import com.privebex.zhibao.ui.setting.TiaoshiActivity;
import com.privebex.zhibao.utils.AppUtil;
import com.privebex.zhibao.utils.DownLoadUtil;
import com.privebex.zhibao.utils.GetTimeUtils;
import com.privebex.zhibao.utils.LogUtils;
import com.privebex.zhibao.utils.OaidUtils;
import com.privebex.zhibao.utils.SystemUtil;
import com.privebex.zhibao.utils.YouMengUtils;
import com.privebex.zhibao.utils.bitmap.BitmapUtils;
import com.privebex.zhibao.utils.permission.PerMissionUtils;
import com.privebex.zhibao.utils.picture.DialogImgListener;
import com.privebex.zhibao.utils.picture.MyResultCallback;
import com.privebex.zhibao.utils.picture.PictureSelectorUtils;
import com.privebex.zhibao.utils.picture.QiniuTokenUtils;
import com.privebex.zhibao.utils.picture.QrqdeListener;
import com.privebex.zhibao.utils.wechat.ShareUtils;
import com.privebex.zhibao.utils.wechat.WechatUtils;
import com.privebex.zhibao.view.dialog.KefuDialog;
import com.privebex.zhibao.view.dialog.TiaoshiView;
import com.privebex.zhibao.view.dialog.TipsDialog;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyJavascriptInterface {
    public PopupWindow popupWindow;
    /**
     * Set each time tiaoshitanchuang opens the password dialog. checkdebugpwd dismisses whichever
     * instance is stored here, so that dialog must have been opened first.
     */
    private TiaoshiView tiaoshiView;
    /**
     * Holds the latest customer-service dialog so that its own click listener can dismiss it. Each
     * showFengjin call replaces it.
     */
    private KefuDialog tipsDialog;

    /**
     * Because the reference is weak, the Context can be collected while the page still holds this
     * bridge. After that, get() returns null.
     */
    private WeakReference<Context> weakReference;
    /**
     * Shared analytics helper. onEventClick builds it on first use and reuses it afterwards, while
     * share builds its own instance each time.
     */
    public YouMengUtils youMengUtils;
    public MyJavascriptInterface(Context mContext){
        weakReference = new WeakReference<>(mContext);
    }

    /**
     * Fetches a time value first because both request paths sign their payload with it. An empty
     * mobile selects the logged-in-user request and any other value selects the mobile-number
     * request. If the time fetch fails, this posts the same event (argl 2, arg2 2) as a failed
     * request.
     */
    private void getYzCode(final int type,final String mobile) {
        new GetTimeUtils().getTime(weakReference.get(), new GetIimeListener() {
                    @Override
                    public void getTime(boolean isSucess, String time) {
                        if (isSucess){
                            if(TextUtils.isEmpty(mobile)){
                                sendMessage(time,type);
                            }else{
                                sendshortmessage(time,type,mobile);
                            }
                        }else {
                            MessageEvent messageEvent = new MessageEvent();
                            messageEvent.setArgl(2);
                            messageEvent.setArg2(2);
                            // 通知H5发送短信状态
                            EventBus.getDefault().post(messageEvent);
                        }
                    }
                }
        );
    }
    /**
     * 获取验证码
     * */
    private void sendMessage(String time,final int type) {
        HashMap<String,String> map =new HashMap<>();
        // The sign is built from the fetched time and the current user id, so this request needs
        // no phone number from the page.
        map.put("secretKey", LogUtils.buildSign(time, String.valueOf(App.userId)));
        map.put("shortType", String.valueOf(type));
        // A device identifier is read from a file through OaidUtils and sent with every code
        // request, on both paths.
        map.put("imei",new OaidUtils().readStringFromFile(weakReference.get()));
        RetrofitUtils.getInstance().getHttpServiceApi()
                .sendloginusershortmessage(map)
                .compose(RxTransformerHelper.<BaseBean>observableIO2Main(weakReference.get()))
                .subscribe(new BaseObserver() {
                    // Both outcomes toast the server message and post argl 2. Only arg2 tells
                    // success (1) apart from failure (2).
                    @Override
                    public void onFailure(int status, String e) {
                        ToastHelper.show(e);
                        MessageEvent messageEvent= new MessageEvent();
                        messageEvent.setArgl(2);
                        messageEvent.setArg2(2);
                        // 通知H5发送短信状态
                        EventBus.getDefault().post(messageEvent);
                    }
                    @Override
                    public void onSuccess(BaseBean httpModel) {
                        ToastHelper.show(httpModel.getMsg());
                        MessageEvent messageEvent= new MessageEvent();
                        messageEvent.setArgl(2);
                        messageEvent.setArg2(1);
                        // 通知H5发送短信状态
                        EventBus.getDefault().post(messageEvent);
                    }
                });
    }

    /**
     * 获取验证码
     * */
    private void sendshortmessage(String time,final int type,String mobile) {
        HashMap<String,String> map =new HashMap<>();
        map.put("mobile",mobile);
        // Signs with the mobile number in place of the user id that sendMessage uses.
        map.put("secretKey", LogUtils.buildSign(time, mobile));
        map.put("shortType", String.valueOf(type));
        map.put("imei",new OaidUtils().readStringFromFile(weakReference.get()));
        RetrofitUtils.getInstance().getHttpServiceApi()
                .sendshortmessage(map)
                .compose(RxTransformerHelper.<BaseBean>observableIO2Main(weakReference.get()))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onFailure(int status, String e) {
                        ToastHelper.show(e);
                        MessageEvent messageEvent= new MessageEvent();
                        messageEvent.setArgl(2);
                        messageEvent.setArg2(2);
                        // 通知H5发送短信状态
                        EventBus.getDefault().post(messageEvent);
                    }
                    @Override
                    public void onSuccess(BaseBean httpModel) {
                        ToastHelper.show(httpModel.getMsg());
                        MessageEvent messageEvent= new MessageEvent();
                        messageEvent.setArgl(2);
                        messageEvent.setArg2(1);
                        // 通知H5发送短信状态
                        EventBus.getDefault().post(messageEvent);
                    }
                });
    }
    /**
     * 调试
     * */
    private void checkdebugpwd(String pwd) {
     // Sends the typed password to the server. Only a success response opens the debug screen and
     // closes the dialog.
     HashMap<String,String> map =new HashMap<>();
     map.put("password",pwd);
     RetrofitUtils.getInstance().getHttpServiceApi()
             .checkdebugpwd(map)
             .compose(RxTransformerHelper.<BaseBean>observableIO2Main(weakReference.get()))
             .subscribe(new BaseObserver() {
                 @Override
                 public void onFailure(int status, String e) {
                    ToastHelper.show(e);
                 }
                 @Override
                 public void onSuccess(BaseBean httpModel) {
                     // Opens the debug activity first, then posts the dismissal of the stored
                     // password dialog to the UI thread.
                     TiaoshiActivity.startAc(weakReference.get());
                     ThreadHelper.postOnUiThread(new Runnable() {
                                 @Override
                                 public void run() {
                                     tiaoshiView.dissmiss();
                                 }
                             }
                     );
                         }
             });
    }
    /**
     * 点击详情
     * */
    private void jump(String id){
        // Reports the clicked detail id to the server. Both callbacks are empty, so the outcome is
        // neither shown nor sent to the page.
        HashMap<String,String> map =new HashMap<>();
        map.put("tipinfoid",id);
        RetrofitUtils.getInstance().getHttpServiceApi()
                .jump(map)
                .compose(RxTransformerHelper.<BaseBean>observableIO2Main(weakReference.get()))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onFailure(int status, String e) {
                    }
                    @Override
                    public void onSuccess(BaseBean httpModel) {
                    }
                });
    }
    private int getStatusBarHeight(){
        // Looks up the platform's status_bar_height dimension by name. An id of 0 means it was not
        // found, and the fallback below is used.
        int id = weakReference.get().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return weakReference.get().getResources().getDimensionPixelSize(id);
        }
        // The fallback is 25 dp converted to pixels and rounded up. For example, density 2.75
        // gives 68.75, which is returned as 69.
        double ceil = Math.ceil(25 * weakReference.get().getResources().getDisplayMetrics().density);
        return new Double(ceil).intValue();
    }

    /**
     * 获取qq微信客服
     * */
    private void getQQMes(){
        // Fetches the customer-service content and shows it in a dialog. A failed request only
        // toasts the error.
        RetrofitUtils.getInstance().getHttpServiceApi()
                .getwechatswitch()
                .compose(RxTransformerHelper.<BaseBean<AppexPlain>>observableIO2Main(weakReference.get()))
                .subscribe(new BaseObserver<AppexPlain>() {
                    @Override
                    public void onFailure(int status, String e) {
                        ToastHelper.show(e);
                    }

                    @Override
                    public void onSuccess(BaseBean<AppexPlain> BaseBean) {
                        AppexPlain appexPlain = BaseBean.getData();
                        showFengjin(appexPlain.getContactCustomerServiceSrc());
                    }
                });
    }

    /**
     * 统计
     */
    @JavascriptInterface
    public void onEventClick(final String event, final String values) {
        // With empty values, a plain named event is logged. Otherwise values must be a JSON array
        // of strings, read as alternating keys and values.
        if(TextUtils.isEmpty(values)){
            if (youMengUtils == null) {
                youMengUtils = new YouMengUtils(weakReference.get());
            }
            youMengUtils.onEventClick(event);
        }else {
            try {
                Gson gson = new Gson();
                List<String> attributes = gson.fromJson(values, new TypeToken<List<String>>(){}.getType());
                if (youMengUtils == null) {
                    youMengUtils = new YouMengUtils(weakReference.get());
                }
                HashMap<String, Object> props = new HashMap<String, Object>();
                // Starts at index 1 and steps by 2, pairing each odd element with the one before
                // it. ["a","1","b","2"] gives {a=1, b=2}, and a trailing unpaired key, as in
                // ["a","1","b"], is dropped.
                for(int i = 1 ; i < attributes.size() ; i = i+2){
                    props.put(attributes.get(i-1), attributes.get(i));
                }
                youMengUtils.onEventClick(event, props);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * 保存json字符串
     */
    @JavascriptInterface
    public void saveJson(String key, String value) {
        // Stores a string from the page under a key from the page. getJson reads it back with the
        // same key.
        PrefStore.putData(key,value);
    }

    /**
     * 获取json字符串
     */
    @JavascriptInterface
    public String getJson(String key) {
        // Returns an empty string when nothing is stored under the key.
        String value = (String) PrefStore.getData(key,"");
        return value;
    }
    /**
     * 保存网络图片
     * @param imgUrl 网络图片地址
     */
    @JavascriptInterface
    public void saveImage(final String imgUrl) {
        DownLoadUtil util = new DownLoadUtil();
        // The download is handed to DownLoadUtil, and nothing is returned to the page.
        util.okdown(weakReference.get(),imgUrl);
    }
    /**
     * 打开第三方浏览器
     * @param url 链接地址
     */
    @JavascriptInterface
    public void gotoLiulanqi(final String url) {
       AppUtils.openlink(weakReference.get(),url);
    }
    /**
     * 是否登录
     */
    @JavascriptInterface
    public boolean isLogin() {
        return AppUtil.isLogin() ?true : false ;
    }

    /**
     * 退出登录
     */
    @JavascriptInterface
    public void loginOut() {
       // Delegates to App.signOut. No event is posted to the page from here.
       App.signOut();
    }

    /**
     * 退出应用
     */
    @JavascriptInterface
    public void quitApp() {
        killAppProcess();
    }

    //退出应用
    public   void killAppProcess() {
        // 关闭所有activity
        AppManager.getAppManager().finishAllActivity();
        // 获取系统管理者
        ActivityManager mActivityManager = (ActivityManager) weakReference.get().getSystemService(Context.ACTIVITY_SERVICE);
        // Walks the process list returned by ActivityManager and kills each pid that differs from
        // the current one. The current process is killed last, after every activity has been
        // finished.
        List<ActivityManager.RunningAppProcessInfo> mList = mActivityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : mList) {// 遍历进程列表,
            if (appProcessInfo.pid != android.os.Process.myPid()) {
                // 杀死该进程
                android.os.Process.killProcess(appProcessInfo.pid);
            }
        }
        // 杀死该应用进程
        android.os.Process.killProcess(android.os.Process.myPid());
        // Called after killProcess on the current process, as a second call that ends the process.
        System.exit(0);

    }

    /**
     * 获取状态栏高度
     */
    @JavascriptInterface
    public int getBarHeight() {
        // The value is in pixels, because both the resource lookup and the fallback produce
        // pixels.
        int height =getStatusBarHeight();
        return height;
    }

    /**
     * 复制文本到剪切板
     */
    @JavascriptInterface
    public void copyText(String text) {
        AppUtils.copy(weakReference.get(),text);
    }

    /**
     * 显示提示信息
     */
    @JavascriptInterface
    public void showToast(String text) {
        ToastHelper.show(text);
    }

    /**
     * 获取验证码
     */
    @JavascriptInterface
    public void getcode(final int shortType,String mobile) {
        // The bridge picks an overload by argument count. This two-argument form passes the page's
        // number through; if that number is empty, the call still takes the user-id path.
        getYzCode(shortType,mobile);
    }

    /**
     * 获取验证码
     */
    @JavascriptInterface
    public void getcode(final int shortType) {
        // The one-argument form always requests a code for the logged-in user by passing an empty
        // mobile.
        getYzCode(shortType,"");
    }

    /**
     * 获取版本code
     */
    @JavascriptInterface
    public int getVersionCode() {
       int versionCode = SystemUtil.getVersionCode(weakReference.get());
       return versionCode;
    }

    /**
     * 获取版本name
     */
    @JavascriptInterface
    public String getVersionName() {
        String versionName = SystemUtil.getVersionName(weakReference.get());
        return versionName;
    }
    /**
     * 保存bitmap图片
     */
    @JavascriptInterface
    public void saveImg(String bitmap) {
        // The page sends the image as a Base64 string. The result is reported only by a toast, not
        // returned.
        Bitmap bitmapImg = BitmapUtils.base64ToBitmap(bitmap);
        if( new BitmapUtils().saveBitmap(weakReference.get(),bitmapImg)){
            ToastHelper.show("保存成功");
        }else {
            ToastHelper.show("保存失败");
        }
    }

    /**
     * 获取环境
     */
    @JavascriptInterface
    public int getEnv() {
       // Returns the int flag Constant.isceshi unchanged.
       return Constant.isceshi;
    }

    /**
     * 获取缓存
     */
    @JavascriptInterface
    public String getCacheSize() {
        // The size comes back as whatever String CacheManager produces, not as a number.
        String cacheSize = CacheManager.getInstance().getCacheSize(weakReference.get());
        return cacheSize;
    }

    /**
     * 调出微信授权
     */
    @JavascriptInterface
    public void getWechatcode() {
        // Starts WeChat authorisation through WechatUtils. Nothing is returned here.
        new WechatUtils().getCode(weakReference.get());
    }
    /**
     * 是否切换环境
     */
    @JavascriptInterface
    public void openChangeHuanjing() {
        tiaoshitanchuang();
    }
    /**
     * 调调试弹窗
     * */
    private void tiaoshitanchuang() {
      // The dialog is built on the UI thread and stored in tiaoshiView. Pressing confirm reads the
      // typed text and passes it to checkdebugpwd, which dismisses this dialog only when the
      // server accepts it.
      ThreadHelper.postOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                      tiaoshiView = new TiaoshiView(weakReference.get());
                      tiaoshiView.setLinkListener(new DialogLinkListener() {
                          @Override
                          public void sure() {
                              String pwd = tiaoshiView.getText();
                              checkdebugpwd(pwd);
                          }
                      });
                      tiaoshiView.showStepDialog();
                  }
              }
      );
    }
    /**
     * 筛选去的图片url
     */
    @JavascriptInterface
    public void getImagesUrl() {
        // Requests an upload token first. The picker opens only once the token arrives, and the
        // token is handed to the result callback.
        new QiniuTokenUtils().getToken(weakReference.get(), new QrqdeListener() {
            @Override
            public void getResult(String token) {
                MyResultCallback myResultCallback = new MyResultCallback(token,weakReference.get());
                myResultCallback.setListener(new DialogImgListener() {
                    @Override
                    public void sucess(String msg,String imgUrl) {
                        final String url = msg;
                        // Posts msg, not imgUrl, as the event object with argl 1, after a 300 ms
                        // delay on the UI thread.
                        ThreadHelper.postOnUiThreadDelay(new Runnable() {
                                    @Override
                                    public void run() {
                                        MessageEvent messageEvent = new MessageEvent();
                                        messageEvent.setArgl(1);
                                        messageEvent.setObj(url);
                                        EventBus.getDefault().post(messageEvent);
                                    }
                                }
                        ,300);
                    }
                });
                // Opens the picture selector with 1 and the callback built above, which receives
                // the selection.
                PictureSelectorUtils.picSelector(weakReference.get(), 1,myResultCallback);
            }
        });
    }
    /**
     * 微信分享
     */
    @JavascriptInterface
    public void shareWechat(final int type,final String comeFrom,final String title,final String url) {
        ShareUtils.sharedata(weakReference.get(),type,comeFrom,title,url);
    }

    /**
     * 打开分享页
     */
    @JavascriptInterface
    public void shareAc(final String comeFrom,final String imgUrl) {
        // Starts ShareH5Activity with the image URL before comeFrom, the reverse of this method's
        // parameter order.
        ShareH5Activity.startMyWebViewActivity(weakReference.get(),imgUrl,comeFrom);
    }

    /**
     * 新开H5
     */
    @JavascriptInterface
    public void openNewH5(String url) {
        H5PageActivity.startH5PageAc(weakReference.get(), url);
    }
    /**
     * 新开H5
     */
    @JavascriptInterface
    public void openNewH5(String url, boolean flag) {
        // Same as the one-argument form, with the page's flag passed on to H5PageActivity.
        H5PageActivity.startH5PageAc(weakReference.get(), url, flag);
    }
    /**
     * 更新
     */
    @JavascriptInterface
    public void gengxin() {
        // Posts argl 5 with no other field set.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setArgl(5);
        EventBus.getDefault().post(messageEvent);
    }
    /**
     * 跳转open
     */
    @JavascriptInterface
    public void setDetailsIdandUrl(final String id,String url) {
        // Opens the link externally first, then reports the id through jump, whose outcome is
        // ignored.
        AppUtils.openlink(weakReference.get(), url);
        jump(id);
    }
    /**
     * 图片预览
     */
    @JavascriptInterface
    public void showImage(String url) {
        // Wraps the single URL in a one-item list so that the preview can open at index 0.
        ArrayList<LocalMedia> images = new ArrayList<LocalMedia>();
        LocalMedia media = new LocalMedia();
        media.setPath(url);
        images.add(media);
        //预览图片
        PictureSelectorUtils.showPreView(weakReference.get(), 0, images);
    }
    /**
     * 清除缓存
     */
    @JavascriptInterface
    public void clearCache() {
        //清理web图片缓存
        ThreadHelper.postOnUiThread(new Runnable() {
                    // Glide's memory cache and the WebView cache are cleared on the UI thread. The
                    // disk cache and cache folders are cleared on a new thread, because Glide
                    // requires clearMemory on the main thread and clearDiskCache off it.
                    @Override
                    public void run() {
                        Glide.get(weakReference.get()).clearMemory();
                        new AppUtils().clearWebViewCache(weakReference.get());
                    }
                }
        );
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(weakReference.get()).clearDiskCache();
                CacheManager.getInstance().deleteFolderFile(weakReference.get().getExternalCacheDir().getPath(),true);
                CacheManager.getInstance().clearAllCache(weakReference.get());
            }
        }).start();
    }
    /**
     * 分享给QQ好友
     */
    @JavascriptInterface
    public void shareQQFriend(String text, String url,String pic, String title)  {
        ShareUtils.shareQQFriend(weakReference.get(),text,url,pic,title);
    }

    /**
     * 分享
     */
    @JavascriptInterface
    public void share(int flag, String sharetitle, String shareContent, String shareUrl)  {
        // Creates a fresh analytics instance for each call instead of using the shared field. A
        // flag of 0 records the source "我的", any other value records "线报", and the channel is left
        // empty.
        YouMengUtils youMengUtils =new YouMengUtils(weakReference.get());
        HashMap<String, Object> hashMap =new HashMap<>();
        hashMap.put("share_source",flag==0?"我的":"线报");
        hashMap.put("share_channel","");
        youMengUtils.onEventClick("shareapp",hashMap);
        // All share details travel in one event: argl 4, arg2 the flag, string1 the content,
        // string2 the title and obj the URL.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setString1(shareContent);
        messageEvent.setString2(sharetitle);
        messageEvent.setArgl(4);
        messageEvent.setArg2(flag);
        messageEvent.setObj(shareUrl);
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * 打开网页
     */
    @JavascriptInterface
    public void openWebView(String title,String url)  {
        MyWebViewActivity.startMyWebViewActivity(weakReference.get(), title,  url);
    }

    /**
     * 打开网页链接
     */
    @JavascriptInterface
    public void openWebViewUrl(String title,String url)  {
        // Differs from openWebView only by the extra "1" argument passed to MyWebViewActivity.
        MyWebViewActivity.startMyWebViewActivity(weakReference.get(), title,  url,"1");
    }
    /**
     * 保存bitmap图  带二维码
     */
    @JavascriptInterface
    public void saveImg(String bitmap,String erweima) {
        // Decoding and saving wait until the storage-permission check calls sure(). If the user
        // cancels, nothing is saved and no message is shown.
        PerMissionUtils perMissionUtils = new PerMissionUtils();
        perMissionUtils.setListener(new MyDialogListener() {
            @Override
            public void sure() {
                // Both Base64 strings are decoded only here, inside the permission callback, and
                // the picture and the QR image are passed together to one save call.
                Bitmap bitmapImg = BitmapUtils.base64ToBitmap(bitmap);
                Bitmap erweimaImg = BitmapUtils.base64ToBitmap(erweima);
                BitmapUtils bitmapUtils =new BitmapUtils();
                bitmapUtils.saveBitmap(weakReference.get(),bitmapImg,erweimaImg);
            }
            @Override
            public void cancle() {

            }
        });
        perMissionUtils.checkpermision(weakReference.get(), Manifest.permission.WRITE_EXTERNAL_STORAGE,"是否打开存储权限","请您打开设备存储权限，否则将不能使用部分功能");
    }
    /**
     * 客服弹窗
     */
    @JavascriptInterface
    public void mesKeFu() {
        getQQMes();
    }

    /***
     * 显示客服信息弹窗
     */
    private void showFengjin(final String content) {
        // Posted to the UI thread. Each call builds a new dialog and overwrites tipsDialog.
        ThreadHelper.postOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tipsDialog = new KefuDialog(weakReference.get(), new TipsDialog.OnClickListener() {
                            @Override
                            public void onClick(boolean flag) {
                                // Only a click reporting true dismisses the dialog; false leaves
                                // it open.
                                if (flag) {
                                    tipsDialog.dismiss();
                                }
                            }
                        });
                        tipsDialog.setContent(content);
                        tipsDialog.show();
                    }
                }
        );

    }
    /**
     * 返回
     */
    @JavascriptInterface
    public void backFinish() {
        // Finishes App.topActivity, which is not necessarily the Context held by this bridge.
        App.topActivity.finish();
    }
    /**
     * 去登录
     */
    @JavascriptInterface
    public void goLogin(int flag) {
        LoginActivity.startAc(weakReference.get(),flag);
    }
    /**
     * 获取用户信息
     */
    @JavascriptInterface
    public String getUserInfo() {
        // When logged out, returns an empty string rather than JSON, so the page can test for "".
        if(!isLogin()){
            return "";
        }
        // Serialises the whole App.userinfo object with fastjson.
        return JSON.toJSONString(App.userinfo);
    }
    /**
     * 回到首页
     */
    @JavascriptInterface
    public void goHome(int flag) {
        // Passes the page's flag unchanged to MainActivity.
        MainActivity.startMainAc(weakReference.get(),flag);
    }
}
