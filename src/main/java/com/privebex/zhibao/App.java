/*
 * Sets up the app once per process start: onCreate reads stored settings and login state through
 * PrefStore, then initializes analytics, toasts, the IM client, the IWXAPI and Tencent entry
 * points, MiPushClient, the player kit and OpenInstall in a fixed order. Most state lives in
 * public static fields, so any screen can read the session (userinfo, isLogin, cookies, userId)
 * that intUser fills and signOut clears, plus the latest resumed activity in topActivity. Some
 * setup runs in every process the app starts, while the IM attachment parser, push registration
 * and OpenInstall are limited to the main process.
 */
package com.privebex.zhibao;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import app.cache.AppUtils;
import app.cache.PrefStore;
import app.cache.ToastHelper;
import app.im.CustomAttachmentParser;

import com.fm.openinstall.OpenInstall;
import com.privebex.zhibao.bean.UserInfo;
import com.privebex.zhibao.listener.ActivityLifecycleListener;
import com.privebex.zhibao.model.Constant;
import com.privebex.zhibao.utils.LogUtils;
import com.privebex.zhibao.utils.OaidUtils;
import com.netease.neliveplayer.playerkit.sdk.PlayerManager;
import com.netease.neliveplayer.playerkit.sdk.model.SDKOptions;
import com.netease.neliveplayer.proxy.config.NEPlayerConfig;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;

public class App extends Application {
    /**
     * Logged-in user restored by intUser from the "userinfo" preference; null means logged out,
     * and signOut sets it back to null.
     */
    public static UserInfo userinfo;
    public static String notice = "";
    public static int chatRoomId = 0, broadCastRecordId = 0;
    public static String accId;
    public static boolean homeTanchuang = false;
    public static Boolean isShareXianBao = false;

    public static Boolean isShareZhiBo = false;

    /**
     * Player kit options (the SDKOptions imported from the player package, not the IM one built in
     * options()); kept after initPlayer hands it to PlayerManager.init.
     */
    private SDKOptions config;


    public static String XSM = "ZhiBao";
    public static String openid = "YOUR_WX_OPENID";
    public static String qqid = "YOUR_QQ_APP_ID";
    /**
     * Created in onCreate with the application context; null before that.
     */
    public static Tencent mTencent;

    /**
     * Last resumed activity, or null once that activity is destroyed; written only by the
     * lifecycle listener registered in onCreate.
     */
    public static Activity topActivity;
    /**
     * Set by regToWx during onCreate.
     */
    public static IWXAPI api;
    public static int startFragment = 0;

    /**
     * Set in onCreate after the analytics setup, so instance() returns null if called before that
     * point.
     */
    private static App instance;

    /**
     * Login flag held as the strings "true" or "false", not a boolean; intUser sets "true" only
     * when a stored UserInfo is found, and signOut resets it.
     */
    public static String isLogin = "false";
    /**
     * Loaded from the "cookies" preference with "" as the default; signOut clears both this field
     * and the preference.
     */
    public static String cookies;
    /**
     * Copied from userinfo.getId() in intUser; 0 while logged out.
     */
    public static long userId = 0;
    /**
     * Reset to empty by signOut; intUser does not restore it.
     */
    public static String nickName = "";


    public static String xianbaoId;



    //播放器全局状态
    public static boolean isPlayToStop = false;


    public static String token;


    @Override
    public void onCreate() {
        super.onCreate();
        //缓存
        PrefStore.getInstance(this, "zhibao");

        //友盟
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", AppUtils.getAppInfo(this));
        UMConfigure.init(this, "YOUR_UMENG_APPKEY"
                , AppUtils.getAppInfo(this)
                , UMConfigure.DEVICE_TYPE_PHONE, "");

        UMConfigure.setLogEnabled(true);
        // 页面统计采用 Auto 模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);



        instance = this;
        // The application reference is handed to ToastHelper before its init call.
        ToastHelper.application = this;
        ToastHelper.init();

        //api
        initApi();


        //用户状态
        intUser();
        instance();

        //唯一标识
        UUID uuids = UUID.randomUUID();
        // A fresh random UUID is made on every process start, so each launch passes a different
        // value to writeStringToFile.
        OaidUtils oaidUtils = new OaidUtils();
        oaidUtils.writeStringToFile(uuids.toString(), this);

        // Keeps the most recently resumed activity until it is destroyed, so it can still point
        // at an activity that has since paused.
        registerActivityLifecycleCallbacks(new ActivityLifecycleListener() {
            @Override
            public void resume(Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The identity check keeps a newer activity that resumed meanwhile from being
                // cleared when an older one is destroyed.
                if (topActivity == activity) {
                    topActivity = null;
                }
            }
        });

        initsmart();
        // SDK初始化
        NIMClient.init(this, loginInfo(), options());
        // NIMClient.init above runs in every process, but the custom attachment parser is
        // registered only in the main process.
        if (NIMUtil.isMainProcess(this)) {
            // 注册自定义消息
            NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachmentParser());
        }
        regToWx();
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", App.this.getApplicationContext());
        initxiaomi();
        initPlayer();
        initopenInstall();

    }


    /**
     * Uses the same NIMUtil.isMainProcess check as the attachment parser, so other processes skip
     * OpenInstall.init.
     */
    private void initopenInstall() {
        if (NIMUtil.isMainProcess(this)) {
            OpenInstall.init(this);
        }
    }


    /**
     * Sets default header and footer creators for both SmartRefreshLayout and
     * SmartRefreshHorizontal; headers are built with the application context and ignore the
     * context passed in, while footers use the passed context.
     */
    private void initsmart() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                MaterialHeader mRefreshView = new MaterialHeader(getApplicationContext());
                return mRefreshView;
            }
        });


        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                // setArrowResource(0) is applied to every default footer, in both the vertical and
                // the horizontal layout.
                return new ClassicsFooter(context).setArrowResource(0);
            }
        });

        SmartRefreshHorizontal.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                MaterialHeader mRefreshView = new MaterialHeader(getApplicationContext());
                return mRefreshView;
            }
        });
        SmartRefreshHorizontal.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsFooter(context).setArrowResource(0);
            }
        });
    }


    /**
     * Push registration is gated by shouldInit, but the Logger below is installed in every
     * process; it forwards both log overloads to Log.d under the tag "TAG" and ignores setTag.
     */
    private void initxiaomi() {


        if (shouldInit()) {
            MiPushClient.registerPush(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        }
        Logger.setLogger(this, new LoggerInterface() {
            @Override
            public void setTag(String tag) {

            }

            @Override
            public void log(String content, Throwable t) {
                Log.d("TAG", content, t);
            }

            @Override
            public void log(String content) {
                Log.d("TAG", content);
            }
        });
    }

    /**
     * Returns true only when the running-process list has an entry with this process's pid whose
     * name equals the package name. Any exception, including one from a null list, returns false,
     * so push registration is skipped instead of failing onCreate. Example: in a process named
     * "<package>:remote" the pid matches but the name does not, so the result is false.
     */
    private boolean shouldInit() {
        //只在主进程（完整包名）中初始化
        try {
            ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
            List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            String mainProcessName = getPackageName();
            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static App instance() {
        return instance;
    }


    /**
     * Loads onlineurl, huanjing and isceshi from preferences, with Constant's current values as
     * defaults, and copies them into Constant by reflection so later reads of Constant.onlineurl
     * and the others see the stored values. Only fields with exactly these three names are
     * written.
     */
    private void initApi() {

        String onlineurl = (String) PrefStore.getData("onlineurl", Constant.onlineurl);
        String huanjing = (String) PrefStore.getData("huanjing", Constant.huanjing);
        // Precondition: the stored isceshi value is an Integer, since this cast sits outside the
        // try block.
        int isceshi = (int) PrefStore.getData("isceshi", Constant.isceshi);
        LogUtils.i("api", "onlineurl" + onlineurl);
        LogUtils.i("api", "huanjing" + huanjing);
        LogUtils.i("api", "isceshi" + isceshi);

        Constant constant = new Constant();
        // getFields returns public fields only, including inherited ones, so the three targets
        // must stay public to be found.
        Field[] fields = constant.getClass().getFields();
        /*访问公共变量*/
        try {
            // If any set call throws, the catch ends the whole loop, so fields after the failing
            // one keep their earlier values.
            for (Field field : fields) {
                String name = field.getName();
                if (name.equals("onlineurl") || name.equals("huanjing") || name.equals("isceshi")) {
                    if (name.equals("onlineurl")) {
                        // The fields are read statically later, so the Constant instance passed to
                        // set is ignored and the new value is visible through the class.
                        field.set(constant, onlineurl);

                    } else if (name.equals("huanjing")) {
                        field.set(constant, huanjing);

                    } else if (name.equals("isceshi")) {
                        field.set(constant, isceshi);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i("api", "Exception.." + e.toString());
        }
        // Only isceshi equal to 3 sets LogUtils.IS_RELEASE true; any other value sets it false.
        if (isceshi == 3) {
            LogUtils.IS_RELEASE = true;
        } else {
            LogUtils.IS_RELEASE = false;
        }
        // These print what Constant holds after the reflection step, so they match the earlier
        // lines only if every set succeeded.
        LogUtils.i("api", "onlineurl" + Constant.onlineurl);
        LogUtils.i("api", "huanjing" + Constant.huanjing);
        LogUtils.i("api", "isceshi" + Constant.isceshi);
    }


    /**
     * 设置IM信息
     */
    private LoginInfo loginInfo() {
        // Returns null, so NIMClient.init in onCreate receives no LoginInfo.
        return null;
    }


    //云信配置
    private com.netease.nimlib.sdk.SDKOptions options() {
        // Fully qualified because this file's SDKOptions import is the player kit class;
        // preloadAttach is the only option changed from its default.
        com.netease.nimlib.sdk.SDKOptions options = new com.netease.nimlib.sdk.SDKOptions();
        options.preloadAttach = true;
        return options;
    }

    //微信
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, Constant.APP_ID, true);
        api.registerApp(Constant.APP_ID);
    }


    /**
     * Clears the static session fields and writes empty strings to the "userinfo" and "cookies"
     * preferences rather than removing them, so the next intUser reads those empty entries;
     * topActivity and the other statics are untouched.
     */
    public static void signOut() {
        isLogin = "false";
        userinfo = null;
        cookies = "";
        userId = 0;
        nickName = "";
        PrefStore.putData("userinfo", "");
        PrefStore.putData("cookies", "");
    }

    //播放器
    public void initPlayer() {
        config = new SDKOptions();
        config.privateConfig = new NEPlayerConfig();
        PlayerManager.init(this, config);
    }

    /**
     * Restores the session from preferences: cookies default to "", and isLogin and userId change
     * only when a stored UserInfo is found, so with nothing stored they keep "false" and 0.
     */
    public void intUser() {
        cookies = (String) PrefStore.getData("cookies", "");
        userinfo = PrefStore.getObj("userinfo", UserInfo.class);
        if (userinfo != null) {
            isLogin = "true";
            userId = userinfo.getId();
        }
    }
}
