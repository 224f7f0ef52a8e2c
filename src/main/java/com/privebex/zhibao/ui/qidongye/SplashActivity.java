/*
 * Shows the splash layout, hands the launch intent to OpenInstall for wake-up data, and opens the
 * main screen after 3000 ms. Any intent that reaches the running activity later is passed to
 * OpenInstall in the same way. The wake-up callback only logs the data it receives.
 */
package com.privebex.zhibao.ui.qidongye;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.privebex.zhibao.databinding.ActivitySplashBinding;
import com.privebex.zhibao.ui.mainac.MainActivity;
import com.tencent.mm.opensdk.utils.Log;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import app.cache.ThreadHelper;

public class SplashActivity extends RxAppCompatActivity {
    private ActivitySplashBinding splashBinding;

    public AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData wakeupData) {
            Log.d("OpenInstall", "getWakeUp : wakeupData = " + wakeupData.toString());
            wakeupData.getChannel();
            wakeupData.getData();
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashBinding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(splashBinding.getRoot());

        // Reads wake-up data from the intent that started the activity.
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
        ThreadHelper.postOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                // Left with back during the wait: no main screen.
                if (isFinishing()) {
                    return;
                }
                MainActivity.startMainAc(SplashActivity.this);
                // Finishing here removes the splash from the back stack, so back on the main
                // screen does not return to it.
                finish();
            }
        },3000);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter reference is cleared so this activity no longer holds the callback after it
        // is destroyed.
        wakeUpAdapter = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Covers the case where the activity is already running and receives a fresh link intent.
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }
}
