package com.privebex.zhibao.chatUtil;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.keyboard.ActivityLayoutListenerUnregisterObserver;
import app.keyboard.InputBarLayoutListener;

/**
 * Keyboard helpers of the chat input bar: hide the keyboard, and keep the bar above the keyboard
 * while it is open.
 */
public class InputTestUtils {
    /** Gap between screen and visible bottom measured while the keyboard was last closed. */
    public static int ruanjianpan = 0;

    public interface InputParamHelper {
        int getHeight();

        RelativeLayout getInputView();
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Until the screen closes, every layout pass moves the bar to sit on the keyboard. */
    public static void registerSoftInputListener(AppCompatActivity activity, InputParamHelper helper) {
        View rootView = activity.getWindow().getDecorView();
        InputBarLayoutListener listener = new InputBarLayoutListener(helper, rootView);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        activity.getLifecycle().addObserver(new ActivityLayoutListenerUnregisterObserver(activity, rootView, listener));
    }
}
