/*
 * Hosts an X5 web view that shows either a page address or raw content, chosen by whether a type
 * was passed in the intent. init reads the extras; binView then pushes the saved login cookies
 * into the cookie store and posts message 4 so the page loads 100 ms later. Load results from the
 * view's listener arrive as handler messages that switch between the web view and the error view.
 * onResume reloads only when the user has logged in since the screen opened, and both back paths
 * walk the web history before closing.
 */
package com.privebex.zhibao.ui.nativeWebView5;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privebex.zhibao.App;
import com.privebex.zhibao.R;
import com.privebex.zhibao.base.BaseActivity;
import com.privebex.zhibao.base.IntentParameter;
import com.privebex.zhibao.base.WeakHandler;
import com.privebex.zhibao.listener.WebViewListener;
import com.privebex.zhibao.model.Constant;
import com.privebex.zhibao.view.ErrorNodateView;
import com.privebex.zhibao.view.X5WebView;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;

import app.cache.AppUtils;

/**
 * 网页界面
 */
public class MyWebViewActivity extends BaseActivity {
    private TextView title_name;
    private X5WebView webView;
    private FrameLayout linear_layout_web;
    private String title;
    private String url;
    private String type;
    private ErrorNodateView err_no_date_view;
    /**
     * Set when a load failure has been reported, so that a success report arriving just after it
     * does not hide the error view.
     */
    private boolean isErrorShow = false;
    private String id;
    private LinearLayout back1;
    private LinearLayout back;
    private int tag;
    /**
     * Set by message 2 and cleared again by message 5 300 ms later.
     */
    private boolean canrefresh = false;

    /**
     * Passes no type, so message 4 hands url to loadData rather than loadUrl.
     */
    public static void startMyWebViewActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, MyWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void startMyWebViewActivity(Context context, String title, String url,String type) {
        Intent intent = new Intent(context, MyWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
    /**
     * tag and id are stored by init, but nothing in this class reads them back.
     */
    public static void startMyWebViewActivity(Context context, String title, String url,String type,int tag,String id) {
        Intent intent = new Intent(context, MyWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        intent.putExtra("tag", tag);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void bindLayout() {
        setContentView(R.layout.activity_my_web_view);

    }

    private boolean islogin;

    @Override
    public void binView() {

        // Records the login state on entry so onResume can tell whether the user has logged in
        // since.
        if (App.isLogin.equals("true")) {
            islogin = true;
        } else {
            islogin = false;
        }

        linear_layout_web =  findViewById(R.id.linear_layout_web);
        title_name =  findViewById(R.id.title_name);
        err_no_date_view =  findViewById(R.id.err_no_date_view);
        err_no_date_view.settype(1);
        webView =  findViewById(R.id.webview);
        back = findViewById(R.id.back);
        back1 = findViewById(R.id.back1);
        // Cookies are set before the load posted below, so the first request already carries them.
        synCookies();
        webView.addJavascriptInterface(new MyJavascriptInterface(this),"jsObj");
        title_name.setText(title);
        // The 100 ms delay lets layout finish before the load starts.
        handler.sendEmptyMessageDelayed(4, 100);
    }

    /**
     * 同步一下cookie
     */
    private void synCookies() {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(Constant.onlineurl, App.cookies);
        CookieManager.getInstance().flush();
    }


    @Override
    public void bindListener() {
        back.setOnClickListener(this);
        back1.setOnClickListener(this);
        // Maps the view's callbacks to handler messages: cancle shows the error view through
        // message 2, and sure shows the page through message 3.
        webView.setListener(new WebViewListener() {
            @Override
            public void cancle() {
                isErrorShow = true;
                handler.sendEmptyMessage(2);
            }
            @Override
            public void sure() {
                // After a failure, the next success only clears the flag and leaves the error view
                // up, then message 1 is still sent.
                if (isErrorShow) { //判断是不是加载太快 这时候数据并没有返回
                    isErrorShow = false;
                } else {
                    handler.sendEmptyMessage(3);
                }
                handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * Wrapped in runOnUiThread so it can be called from a non-UI thread, such as a JavaScript
     * bridge call.
     */
    public void showError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.setVisibility(View.GONE);
                err_no_date_view.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Acts only when the state went from not logged in to logged in: it shows the page again,
        // refreshes cookies and reloads. Returning to this screen while already logged in, or
        // still logged out, changes nothing.
        if (App.isLogin.equals("true")) {
            if (!islogin) { //把没有登录的状态变成已经登陆
                islogin = true;
            } else { //已登陆的状态不动
                return;
            }
            handler.sendEmptyMessage(3);
            synCookies();
            title_name.setText(title);
            handler.sendEmptyMessageDelayed(4, 100);
        }
    }

    @Override
    public void init(IntentParameter parameter) {

        title = parameter.getString("title");
        url = parameter.getString("url");
        type = parameter.getString("type");
        tag = parameter.getInt("tag");
        id = parameter.getString("id");
    }

    /**
     * Returns true only when a history step was taken; otherwise the activity is finished and
     * false is returned.
     */
    public boolean webgoback() {
        if (webView.canGoBack()) {
            // History pages are served from cache when possible, so going back does not refetch
            // them.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.goBack();
            return true;
        } else {
            finish();
            return false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When webgoback returns false the activity is already finishing, but the key still
            // goes to the default handler.
            if (webgoback()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void widgetClicker(View v) {
        if (AppUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back1:
                finish();
                break;
            case R.id.back:
                webgoback();
                break;
        }

    }

    @Override
    public void onDestroy() {
        // Child views are removed and the web view destroyed before the base teardown.
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Message codes: 2 shows the error view, 3 shows the page, 4 loads the content, 5 clears
     * canrefresh.
     */
    private WeakHandler handler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 5:
                    canrefresh = false;
                    break;
                case 2:
                    canrefresh = true;
                    webView.setVisibility(View.GONE);
                    err_no_date_view.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessageDelayed(5, 300);
                    break;
                case 3:
                    err_no_date_view.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    // With no type, url is passed to loadData as content instead of being opened
                    // as an address.
                    if (TextUtils.isEmpty(type)) {
                        webView.loadData(url, true);
                    } else {
                        if (!url.contains("http://") && !url.contains("https://")) {
                            url = "http://" + url;
                        }
                        webView.loadUrl(url, true);
                    }
                    break;
            }
            return false;
        }
    });
}
