/*
 * Screen whose whole content is an ErrorNodateView built in code rather than from a layout
 * resource. startErrorNetAC launches it from any activity with a plain explicit intent.
 */
package com.privebex.zhibao.ui.zhibo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.privebex.zhibao.view.ErrorNodateView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import app.navigation.zhibo.ErrorNetFinishClickListener;

/**
 * Shown instead of the live room when there is no network; a tap closes it.
 */
public class ErrorNetActivity extends RxAppCompatActivity {

    public static void startErrorNetAC(Activity activity) {
        activity.startActivity(new Intent(activity, ErrorNetActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created with this activity as its context and set as the content view after setup, so it
        // fills the screen.
        ErrorNodateView errorView = new ErrorNodateView(this);
        errorView.settype(1);
        errorView.setOnClickListener(new ErrorNetFinishClickListener(this));
        setContentView(errorView);
    }
}
