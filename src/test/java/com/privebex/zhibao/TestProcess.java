package com.privebex.zhibao;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import com.privebex.zhibao.bean.UserInfo;
import com.privebex.zhibao.ui.mainac.MainActivity;
import com.privebex.zhibao.ui.nativeWebView5.MyJavascriptInterface;

import java.util.function.BooleanSupplier;

import app.cache.PrefStore;
import org.greenrobot.eventbus.EventBus;
import backend.BackendServer;

/** Test helper: the app as a fresh process pointed at the stand-in backend. */
public final class TestProcess {
    private TestProcess() {
    }

    public static BackendServer server() {
        return BackendServer.shared();
    }

    /** Stores the onlineurl setting and starts the app process again, as the debug settings do. */
    public static App start() {
        App app = (App) RuntimeEnvironment.getApplication();
        // A new process has an empty event bus: screens of earlier tests stop listening.
        try {
            java.lang.reflect.Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            for (Object subscriber : new java.util.ArrayList<>(((java.util.Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
                EventBus.getDefault().unregister(subscriber);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        PrefStore.instance = null;
        try {
            // The picture library's double-tap guard compares with the clock, which starts again.
            java.lang.reflect.Field lastClick = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
            // FileProvider keeps the folders it resolved, and each test has folders of its own.
            java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((java.util.Map<?, ?>) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        App.isLogin = "false";
        App.userinfo = null;
        App.cookies = null;
        App.userId = 0;
        App.startFragment = 0;
        com.privebex.zhibao.model.Constant.huanjing = "正式环境";
        com.privebex.zhibao.model.Constant.isceshi = 0;
        App.homeTanchuang = false;
        App.isPlayToStop = false;
        App.topActivity = null;
        app.getSharedPreferences("zhibao", Context.MODE_PRIVATE).edit()
                .putString("onlineurl", server().url()).commit();
        app.onCreate();
        return app;
    }

    /** The app started by a user who logged in before: the stored session and profile are read back. */
    public static App startLoggedIn(String phone) {
        String cookie = server().signUp(phone);
        BackendServer.User user = server().usersByPhone.get(phone);
        new PrefStore(RuntimeEnvironment.getApplication(), "zhibao");
        UserInfo info = new UserInfo();
        info.setId(user.id);
        info.setPhone(phone);
        info.setNickName(user.nickName);
        PrefStore.putObj("userinfo", info);
        PrefStore.putData("cookies", cookie);
        return start();
    }

    /** The main screen of a user who accepted the privacy consent before, and its home page's bridge. */
    public static MainActivity mainScreen() {
        start();
        return consentedMainScreen();
    }

    /** The main screen, for an app already started, of a user who accepted the privacy consent before. */
    public static MainActivity consentedMainScreen() {
        PrefStore.putData("yinsiView", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> server().requests.stream().anyMatch(r -> r.contains("/broadcast/getbroadcastinfo")));
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The object a page reaches as window.zb in this screen's web view. */
    public static MyJavascriptInterface zb(View root) {
        return (MyJavascriptInterface) Shadows.shadowOf(webViewOf(root)).getJavascriptInterface("zb");
    }

    /** The platform web view that an X5WebView inside this view draws with. */
    public static WebView webViewOf(View root) {
        if (root instanceof WebView) {
            return (WebView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                WebView found = webViewOf(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets time pass on the main looper, as it does in real time, until the condition holds (network answers arrive on it). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
