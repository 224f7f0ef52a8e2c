/*
 * Shows a shareable HTML page: the given url is loaded in an H5PageFragment placed in the layout,
 * under a title bar. The login cookies are copied into the cookie store when the view is built.
 * One button opens a share popup for the same url, and the back button closes the screen.
 */
package com.privebex.zhibao.ui.nativeWebView5;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privebex.zhibao.App;
import com.privebex.zhibao.R;
import com.privebex.zhibao.base.BaseActivity;
import com.privebex.zhibao.base.IntentParameter;
import com.privebex.zhibao.databinding.ActivityShareH5Binding;
import com.privebex.zhibao.model.Constant;
import com.privebex.zhibao.view.popwindow.ShareView;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import app.cache.AppUtils;

/**
 * 具有分享功能的h5页
 */
public class ShareH5Activity extends BaseActivity {
    private TextView title_name;
    public ShareView shareView;
    private FrameLayout linear_layout_web;
    private String title;
    private String url;
    private String type;
    private LinearLayout back1;
    private LinearLayout back;
    private ActivityShareH5Binding binding;
    private H5PageFragment h5PageFragment;
    /**
     * Only title and url are passed; type is never read by this screen.
     */
    public static void startMyWebViewActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, ShareH5Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    @Override
    public void bindLayout() {
        binding = ActivityShareH5Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private boolean islogin;

    @Override
    public void binView() {

        if (App.isLogin.equals("true")) {
            islogin = true;
        } else {
            islogin = false;
        }

        linear_layout_web = findViewById(R.id.linear_layout_web);
        title_name = findViewById(R.id.title_name);
        back = findViewById(R.id.back);
        back1 = findViewById(R.id.back1);
        // init must already have filled url, because the fragment is created with it here.
        h5PageFragment = H5PageFragment.newInstance(url,false);
        // commitAllowingStateLoss lets the add go ahead even if the activity state has already
        // been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.h5_fragment,h5PageFragment).commitAllowingStateLoss();
        synCookies();
        title_name.setText(title);
    }

    /**
     * 同步一下cookie
     */
    private void synCookies() {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // App.cookies is attached to the Constant.onlineurl address, so requests to it carry the
        // session.
        cookieManager.setCookie(Constant.onlineurl, App.cookies);
        CookieManager.getInstance().flush();
    }

    @Override
    public void bindListener() {
        back.setOnClickListener(this);
        binding.back2.setOnClickListener(v -> {
            // The popup is built on the first tap and reused after that, so later taps show the
            // same ShareView for the same url.
            if(shareView==null){
                shareView = new ShareView(1,this,"",url,"");
            }
            shareView.show(binding.back);
        });
    }
    @Override
    public void init(IntentParameter parameter) {

        title = parameter.getString("title");
        url = parameter.getString("url");
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void widgetClicker(View v) {
        if (AppUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }

    }

}
