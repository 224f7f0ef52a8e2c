/*
 * A manual test screen that triggers app features from buttons. Most buttons call
 * MyJavascriptInterface methods: customer service, version name and code, showing and saving an
 * image, WeChat and QQ sharing, a share sheet, and quitting the app. Other buttons open web view
 * screens, show a ShareView, or install an APK from a fixed path with installApk. onActivityResult
 * forwards results for the Tencent request codes to the Tencent SDK so that QQ share callbacks
 * reach MyIUiListene.
 */
package com.privebex.zhibao.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.privebex.zhibao.base.BaseActivity;
import com.privebex.zhibao.base.IntentParameter;
import com.privebex.zhibao.databinding.ActivityTestBinding;
import com.privebex.zhibao.ui.nativeWebView5.MyJavascriptInterface;
import com.privebex.zhibao.utils.wechat.MyIUiListene;
import com.privebex.zhibao.view.popwindow.ShareView;
import com.tencent.tauth.Tencent;

import app.navigation.OpenWebViewDataClickListener;
import app.navigation.OpenMainSimpleClickListener;
import app.navigation.OpenWebViewSecondClickListener;
import app.navigation.OpenWebViewBaiduClickListener;

import java.io.File;

public class TestActivity extends BaseActivity {


    private ActivityTestBinding binding;
    private MyJavascriptInterface myJavascriptInterface;
    private ShareView shareView;

    @Override
    public void init(IntentParameter intentParameter) {

    }

    @Override
    public void binView() {

        // Created before the listeners are attached. Each lambda below reads this field when its
        // button is tapped.
        myJavascriptInterface = new MyJavascriptInterface(this);


        binding.button3.setOnClickListener(v -> {
            // The ShareView is built on the first tap and reused for later taps.
            if (shareView == null) {
                shareView = new ShareView(1, this, "http://www.baidu.com",
                        "http://www.baidu.com",
                        "123");
            }
            shareView.show(binding.rootView);
        });

        binding.button4.setOnClickListener(new OpenMainSimpleClickListener(this));
        binding.button5.setOnClickListener(v -> myJavascriptInterface.mesKeFu());
        binding.button8.setOnClickListener(v -> myJavascriptInterface.getVersionName());
        binding.button9.setOnClickListener(v -> myJavascriptInterface.getVersionCode());

        binding.install.setOnClickListener(v -> {
            // The path is fixed. If the file is absent, installApk returns without action on
            // Android 7.0 and later, but below that it still starts the install intent.
            File file = new File("/storage/emulated/0/zhibao_1.4_4_1658813879.apk");
            installApk(file);
        });

        binding.openurl.setOnClickListener(v -> {
            myJavascriptInterface.showImage("http://images.example/newxsm1653479375674.png");
        });
        binding.saveImg.setOnClickListener(v -> {
            myJavascriptInterface.saveImage("http://images.example/newxsm1653479375674.png");
        });

        binding.button11.setOnClickListener(new OpenWebViewDataClickListener(this));
        binding.button12.setOnClickListener(new OpenWebViewSecondClickListener(this));
        binding.button12.setOnClickListener(new OpenWebViewBaiduClickListener(this));

        binding.button14.setOnClickListener(v -> {
            // The first argument differs from button15 (1 here, 0 there); otherwise the calls are
            // identical.
            myJavascriptInterface.shareWechat(1,"https://www.baidu.com","标题","内容");
        });
        binding.button15.setOnClickListener(v -> {
            myJavascriptInterface.shareWechat(0,"https://www.baidu.com","标题","内容");
        });

        binding.button16.setOnClickListener(v -> {
            myJavascriptInterface.shareQQFriend("https://www.baidu.com","标题","内容",
                    "http://img.example/1659074611081.png");
        });

        binding.button17.setOnClickListener(v -> {
            myJavascriptInterface.shareAc("https://www.bilibili.com/","标题");
        });

        binding.button18.setOnClickListener(v -> myJavascriptInterface.quitApp());
    }

    @Override
    public void bindLayout() {
        binding = ActivityTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }



    private void installApk(File file) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
            if (!file.exists()) return;
            Uri apkUri = FileProvider.getUriForFile(this, "com.privebex.zhibao.fileprovider", file);
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 添加这一句表示对目标应用临时授权该Uri所代表的文件
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            startActivity(install);
        }else{
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + file.toString()),
                    "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override //请注意调用该方法
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        // The superclass is called first so that its own result handling still runs before the
        // Tencent forwarding below.
        super.onActivityResult(requestCode, resultCode, data);

        // Tencent SDK request codes
        if (requestCode == 10103 ||
                requestCode == 10104 ||
                requestCode == 11103) {
            // The SDK is handed both the request/result pair and the raw data, each with its own
            // new MyIUiListene instance.
            Tencent.onActivityResultData(requestCode, resultCode, data, new MyIUiListene());
            Tencent.handleResultData(data, new MyIUiListene());
        }
    }


}
