/*
 * Robolectric tests of the JavaScript bridge that pages reach as window.zb, of the router rewrite
 * of page URLs, of native events sent to the visible page and of the session cookie. Most tests
 * open the consented main screen through TestProcess and take the bridge from the home page's web
 * view. They call its methods directly as a page would, then check the resulting intent, loaded
 * URL, dialog, popup, toast, clipboard or server request. Started intents are read one at a time
 * with next, so each call's intent is taken before the next call.
 */
package com.privebex.zhibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

import com.privebex.zhibao.bean.MessageEvent;
import com.privebex.zhibao.bean.UserInfo;
import com.privebex.zhibao.model.Constant;
import com.privebex.zhibao.ui.login.login.LoginActivity;
import com.privebex.zhibao.ui.mainac.MainActivity;
import com.privebex.zhibao.ui.nativeWebView5.H5PageActivity;
import com.privebex.zhibao.ui.nativeWebView5.H5PageFragment;
import com.privebex.zhibao.ui.nativeWebView5.MyJavascriptInterface;
import com.privebex.zhibao.ui.nativeWebView5.MyWebViewActivity;
import com.privebex.zhibao.ui.nativeWebView5.ShareH5Activity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.cache.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    /**
     * Takes the next activity intent the activity started; each read consumes it, so intents must
     * be checked in the order they were started.
     */
    private static Intent next(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void pagesOpenInTheirContainers() {
        MainActivity main = TestProcess.mainScreen();
        MyJavascriptInterface zb = TestProcess.zb(main.homeFragment.getView());

        // A route becomes the page URL: the server URL, /zhibaoapp, '?time=' and a timestamp, then
        // '#' and the route, with '&' added because the route already has a query.
        zb.openNewH5("/pages/detail/detail?id=3");
        H5PageActivity page = Robolectric.buildActivity(H5PageActivity.class, next(main)).setup().get();
        String url = Shadows.shadowOf(TestProcess.webViewOf(page.getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(url, url.startsWith(TestProcess.server().url() + "/zhibaoapp?time="));
        assertTrue(url, url.endsWith("#/pages/detail/detail?id=3&"));

        zb.openNewH5("/pages/mine/order", true);
        // With the second argument true, resuming after a pause reloads the page with
        // javascript:refresh(); loading about:blank in between proves the last URL comes from the
        // resume.
        org.robolectric.android.controller.ActivityController<H5PageActivity> refreshing =
                Robolectric.buildActivity(H5PageActivity.class, next(main)).setup();
        WebView refreshView = TestProcess.webViewOf(refreshing.get().getWindow().getDecorView());
        refreshing.pause();
        refreshView.loadUrl("about:blank");
        refreshing.resume();
        assertEquals("javascript:refresh()", Shadows.shadowOf(refreshView).getLastLoadedUrl());

        zb.openWebView("用户协议", "<p>协议正文</p>");
        MyWebViewActivity doc = Robolectric.buildActivity(MyWebViewActivity.class, next(main)).setup().get();
        // 200 ms of looper time lets the document's delayed load run before the web view is read.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        WebView docView = TestProcess.webViewOf(doc.getWindow().getDecorView());
        assertEquals("<p>协议正文</p>", Shadows.shadowOf(docView).getLastLoadDataWithBaseURL().data);

        zb.openWebViewUrl("链接", "www.example.org/a");
        MyWebViewActivity link = Robolectric.buildActivity(MyWebViewActivity.class, next(main)).setup().get();
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("http://www.example.org/a",
                Shadows.shadowOf(TestProcess.webViewOf(link.getWindow().getDecorView())).getLastLoadedUrl());

        // The share screen takes its title from the second argument.
        zb.shareAc(TestProcess.server().url() + "/zhibaoapp#/share", "好物分享");
        Intent share = next(main);
        assertEquals(ShareH5Activity.class.getName(), share.getComponent().getClassName());
        ShareH5Activity shareScreen = Robolectric.buildActivity(ShareH5Activity.class, share).setup().get();
        assertEquals("好物分享", ((android.widget.TextView) shareScreen.findViewById(R.id.title_name)).getText().toString());
    }

    @Test
    public void sessionCallsFollowTheStoredUser() {
        MainActivity main = TestProcess.mainScreen();
        MyJavascriptInterface zb = TestProcess.zb(main.homeFragment.getView());
        // With no stored user, isLogin is false and getUserInfo gives an empty string, not JSON.
        assertFalse(zb.isLogin());
        assertEquals("", zb.getUserInfo());

        UserInfo user = new UserInfo();
        user.setId(42);
        user.setNickName("小明");
        // Both the stored profile and the App fields are set, so the bridge sees a logged-in user
        // whichever of them it reads.
        PrefStore.putObj("userinfo", user);
        App.userinfo = user;
        App.isLogin = "true";
        assertTrue(zb.isLogin());
        assertTrue(zb.getUserInfo(), zb.getUserInfo().contains("\"nickName\":\"小明\""));

        zb.loginOut();
        assertFalse(zb.isLogin());
        // loginOut clears the stored profile, so an empty string comes back instead of the default
        // 'x'.
        assertEquals("", PrefStore.getData("userinfo", "x"));

        // The argument reaches LoginActivity as its 'type' extra.
        zb.goLogin(1);
        Intent login = next(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("type", 0));
    }

    @Test
    public void navigationCallsOpenWhatTheyName() {
        MainActivity main = TestProcess.mainScreen();
        MyJavascriptInterface zb = TestProcess.zb(main.homeFragment.getView());
        // goHome starts MainActivity again with the number as its 'type' extra.
        zb.goHome(422);
        Intent home = next(main);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(422, home.getIntExtra("type", 0));

        // gotoLiulanqi hands the URL to an outside app through an ACTION_VIEW intent.
        zb.gotoLiulanqi("https://www.example.org/");
        Intent browser = next(main);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.org/", browser.getDataString());

        // Besides opening the URL, the call reports a jump for id 5 to the server; that request
        // arrives asynchronously, hence the wait.
        zb.setDetailsIdandUrl("5", "https://shop.example.org/item/5");
        assertEquals("https://shop.example.org/item/5", next(main).getDataString());
        TestProcess.waitFor(() -> TestProcess.server().requests.contains("GET /tipinfo/jump?tipinfoid=5"));

        // backFinish acts on App.topActivity, so the main screen is set there first.
        App.topActivity = main;
        zb.backFinish();
        assertTrue(main.isFinishing());
    }

    @Test
    public void utilityCallsAnswerThePage() {
        MainActivity main = TestProcess.mainScreen();
        MyJavascriptInterface zb = TestProcess.zb(main.homeFragment.getView());
        zb.saveJson("draft", "{\"a\":1}");
        assertEquals("{\"a\":1}", zb.getJson("draft"));
        assertEquals(1, zb.getVersionCode());
        assertEquals("1.0.0", zb.getVersionName());
        // getEnv gives Constant.isceshi, which start() resets to 0.
        assertEquals(Constant.isceshi, zb.getEnv());
        assertNotNull(zb.getCacheSize());

        zb.copyText("复制的文字");
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("复制的文字", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        zb.showToast("你好");
        // The toast is posted to the main looper and only shows after idling.
        ShadowLooper.idleMainLooper();
        assertEquals("你好", ShadowToast.getTextOfLatestToast());

        // Event attributes arrive as a JSON array of alternating keys and values, so
        // ["position","3"] is recorded as position=3.
        zb.onEventClick("click_banner", "[\"position\",\"3\"]");
        java.util.Map.Entry<String, java.util.Map<String, Object>> last =
                MobclickAgent.events.get(MobclickAgent.events.size() - 1);
        assertEquals("click_banner", last.getKey());
        assertEquals("3", last.getValue().get("position"));
    }

    @Test
    public void shareRequestsReachTheSdksAndThePanel() {
        MainActivity main = TestProcess.mainScreen();
        MyJavascriptInterface zb = TestProcess.zb(main.homeFragment.getView());
        // A package of that name is installed first, so the QQ share has an app to target; its
        // intent carries the package and the target URL.
        install("com.tencent.mobileqq");
        zb.shareQQFriend("https://www.example.org/p", "标题", "摘要", "https://www.example.org/p.png");
        Intent qq = next(main);
        assertEquals("com.tencent.mobileqq", qq.getPackage());
        assertEquals("https://www.example.org/p", qq.getStringExtra("targetUrl"));

        installWechat();
        zb.shareWechat(0, "我的", "好物", "https://www.example.org/w");
        Intent wechat = next(main);
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());

        App.topActivity = main;
        // share needs App.topActivity set, and with type 1 it shows a popup share panel instead of
        // starting an activity.
        zb.share(1, "https://www.example.org/tip/9", "好价线报", "9");
        ShadowLooper.idleMainLooper();
        android.widget.PopupWindow panel = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        // Copy puts the link on the clipboard, closes the panel and reports the share of tip 9 to
        // the server.
        panel.getContentView().findViewById(R.id.share_copy).performClick();
        assertFalse(panel.isShowing());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.example.org/tip/9", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        TestProcess.waitFor(() -> TestProcess.server().requests.contains("GET /tipinfo/share?tipinfoid=9"));

        // The QQ button of a second panel passes that tip's own URL and title on to the QQ share
        // and reports tip 10.
        zb.share(1, "https://www.example.org/tip/10", "另一条线报", "10");
        ShadowLooper.idleMainLooper();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.share_QQ).performClick();
        Intent tipToQq = next(main);
        assertEquals("https://www.example.org/tip/10", tipToQq.getStringExtra("targetUrl"));
        assertEquals("另一条线报", tipToQq.getStringExtra("title"));
        TestProcess.waitFor(() -> TestProcess.server().requests.contains("GET /tipinfo/share?tipinfoid=10"));
    }

    @Test
    public void customerServiceShowsTheServersImage() {
        MainActivity main = TestProcess.mainScreen();
        TestProcess.zb(main.homeFragment.getView()).mesKeFu();
        // Waits for the customer-service dialog, recognised by iv_kefu; by then the
        // getwechatswitch request has been sent and title1 is hidden.
        TestProcess.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_kefu) != null);
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.title1).isShown());
        assertTrue(TestProcess.server().requests.contains("GET /sysconfig/getwechatswitch"));
    }

    @Test
    public void parseRouterAddsTheTimeBeforeTheRoute() {
        assertEquals("http://h/app", H5PageFragment.parseRouter("http://h/app"));
        String plain = H5PageFragment.parseRouter("http://h/app#/mine");
        assertTrue(plain, plain.matches("http://h/app\\?time=\\d+#/mine\\?"));
        String withQuery = H5PageFragment.parseRouter("http://h/app?x=1#/detail?id=2");
        assertTrue(withQuery, withQuery.matches("http://h/app\\?x=1&time=\\d+#/detail\\?id=2&"));
    }

    @Test
    public void nativeEventsReachOnlyTheVisiblePage() {
        MainActivity main = TestProcess.mainScreen();
        WebView home = TestProcess.webViewOf(main.homeFragment.getView());
        MessageEvent image = new MessageEvent();
        // argl 1 carries an image URL, which the home page receives through setImageUrl.
        image.setArgl(1);
        image.setObj("http://img/1.png");
        EventBus.getDefault().post(image);
        assertEquals("javascript:setImageUrl('http://img/1.png')", Shadows.shadowOf(home).getLastLoadedUrl());

        // After switching to the me tab, a code event must reach only the me page as setCode with
        // arg2, while home's last URL stays the image call.
        main.binding.activityChooserPageMe.performClick();
        ShadowLooper.idleMainLooper();
        MessageEvent code = new MessageEvent();
        code.setArgl(2);
        code.setArg2(1);
        EventBus.getDefault().post(code);
        assertEquals("javascript:setImageUrl('http://img/1.png')", Shadows.shadowOf(home).getLastLoadedUrl());
        WebView me = TestProcess.webViewOf(main.meFragment.getView());
        assertEquals("javascript:setCode(1)", Shadows.shadowOf(me).getLastLoadedUrl());
    }

    @Test
    public void theSessionCookieIsHandedToThePages() {
        TestProcess.start();
        // The cookie is put in App.cookies before the main screen is built; only its name=value
        // part reaches the web-view cookie manager for onlineurl, without path and httponly.
        App.cookies = ".AspNetCore.Session=abc123; path=/; httponly;";
        PrefStore.putData("yinsiView", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String cookie = com.tencent.smtt.sdk.CookieManager.getInstance().getCookie(Constant.onlineurl);
        assertEquals(".AspNetCore.Session=abc123", cookie);
    }

    /** A WeChat app as the WeChat SDK recognises it: its package with its published certificate. */
    static void installWechat() {
        try {
            // The SDK's expected signature is read from its own field by reflection, so the
            // installed package carries exactly the certificate the SDK compares against.
            java.lang.reflect.Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            cert.setAccessible(true);
            PackageInfo info = new PackageInfo();
            info.packageName = "com.tencent.mm";
            info.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature((String) cert.get(null))};
            Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Installs a bare package of that name, with no signatures.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
