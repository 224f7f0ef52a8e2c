/*
 * Abstract base for the app's screens. onCreate hides the keyboard, registers the screen with
 * AppManager and makes the status bar transparent with dark icons, then runs the hooks bindLayout,
 * init, binView and bindListener in that order. Clicks from any view that uses this activity as
 * its listener go to widgetClicker, with exceptions caught. One lazily built loading dialog is
 * shown and dismissed on the UI thread; while picOrVideo is 1, a back press on it ends that mode
 * and closes it. The update flow runs getversion, then checkpermision for storage, then starts
 * UpdataService, or shows a settings dialog if permission is refused.
 */
package com.privebex.zhibao.base;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import com.privebex.zhibao.listener.MyDialogListener;
import com.privebex.zhibao.service.UpdataService;
import com.privebex.zhibao.utils.LogUtils;
import com.privebex.zhibao.view.dialog.MyDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import app.cache.LoadingDialog;
import app.cache.ToastHelper;

import vendor.permission.core.api.PermissionManager;
import vendor.permission.core.api.callback.PermissionCallback;
import vendor.permission.core.api.callback.SettingsCallback;
import vendor.permission.core.api.model.PermissionRequest;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public abstract class BaseActivity extends RxAppCompatActivity implements View.OnClickListener, BasePrenter {

    /**
     * Built from the runtime class, so each subclass logs under its own simple name.
     */
    public final String TAG = getClass().getSimpleName();
    public Context mContext;
    /**
     * Read by checkpermision: when true, the service is started with startService and the loader
     * is shown; when false, it is started as a foreground service on API 26 and above.
     */
    public boolean isState = true;//true 普通服务，false 前台服务
    public boolean isStop = false;
    public boolean isgetcode = true;
    public boolean ismain = false;
    public boolean isSetting = false;
    public boolean istuiguang = false;
    public boolean isUserDetails=false;
    public boolean isCheckUpdata=false;
    /**
     * Checked only when the loader is shown; startPicVideo and finishPicVideo are its setters.
     */
    public int picOrVideo = 0;//1进行中 0不进行
    public String mVideoPath;
    /**
     * Created on the first showProgressLoading and reused after that; onDestroy dismisses it.
     */
    private Dialog mLoading;
    public MyDialog dialog;
    /**
     * Back-key handler that is attached to the loader only in pic/video mode; it ends that mode
     * and dismisses the loader.
     */
    private DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Reacts to ACTION_DOWN only, so one back press is handled once and not again on key
            // up.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                finishPicVideo();
                LogUtils.i("login", "onKey...isCancelled" + isCancelled);
                dissProgressLoading();
            }
            // Returning false leaves the key unconsumed, so the dialog's own back handling still
            // runs afterwards.
            return false;
        }
    };

    /**
     * Volatile so that a write from the UI thread is seen by any other thread reading it; cancell
     * and finishPicVideo set it to true, and startPicVideo sets it to false.
     */
    public volatile boolean isCancelled = false;

    static {
        //启用矢量图资源兼容
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private WeakHandler handler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });


    private void cancell() {
        isCancelled = true;
    }

    /**
     * Walks every running service the system reports and returns true when one's class name equals
     * UpdataService's; any exception from the system call yields false.
     */
    private boolean isServiceRunning() {
        try {
            ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
            if (services != null && services.size() > 0) {
                for (ActivityManager.RunningServiceInfo service : services) {
                    String name = service.service.getClassName();
                    if (UpdataService.class.getName().equals(name)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Receives the launch intent wrapped for typed reads; runs after bindLayout and before binView
     * and bindListener.
     */
    public abstract void init(IntentParameter intentParameter);

    public void bindLayout() {
    }

    public void bindListener() {
    }

    public void binView() {
    }

    /**
     * Click hook for subclasses; anything it throws is caught and printed by onClick, so a failing
     * click does not propagate.
     */
    public void widgetClicker(View view) throws Exception {

    }

    /**
     * One listener serves every registered view; it delegates to widgetClicker.
     */
    @Override
    public void onClick(View v) {
        try {
            widgetClicker(v);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard from opening on its own when the window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Paired with finishActivity in onDestroy; killAppProcess uses this registry to finish
        // every open screen.
        AppManager.getAppManager().addActivity(this);
        mContext = this;
        //set StatusBarTranslucent
        setStatusBarTranslucent(Color.TRANSPARENT, true, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The four hooks run in this fixed order on every creation, so listeners are bound only
        // after init and binView have run.
        bindLayout();
        init(new IntentParameter(getIntent()));
        binView();
        bindListener();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * The loader is dismissed first; dissProgressLoading does nothing once isFinishing() is true,
     * so it is dismissed here directly. Removal from AppManager comes before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
        cancell();
        AppManager.getAppManager().finishActivity(this);
        super.onDestroy();
    }

    /**
     * 设置状态栏透明
     */
    public void setStatusBarTranslucent(int statuscor, boolean isblackicon, int systemview) {
        // Content is laid out under the status bar through SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // combined with systemview, and statuscor colours the bar. On devices matched by isXiaomi
        // or isMeizu, isblackicon is also applied through their own flags.
        Window window = getWindow();
        // setStatusBarColor has no effect while FLAG_TRANSLUCENT_STATUS is set, so that flag is
        // cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setSystemUiVisibility replaces the earlier visibility flags rather than adding to them,
        // so callers must pass every flag they want in systemview.
        window.getDecorView().setSystemUiVisibility(
                systemview | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        window.setStatusBarColor(statuscor);
        if (isXiaomi()) {
            setXiaomiStatusBar(window, isblackicon);
        } else if (isMeizu()) {
            setMeizuStatusBar(isblackicon);
        }
    }


    /**
     * Exact, case-sensitive comparison of Build.MANUFACTURER with one fixed name.
     */
    public static boolean isXiaomi() {
        return "Xiaomi".equals(Build.MANUFACTURER);
    }

    /**
     * 设置状态栏字体图标为深色
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     */
    public static void setXiaomiStatusBar(Window window, boolean dark) {
        // Reads a static flag constant from a vendor LayoutParams class by reflection and passes
        // it as the mask to the window's setExtraFlags, so the bit is set when dark is true and
        // cleared otherwise. If the class, field or method is absent, the exception is printed and
        // the window is left unchanged.
        Class<? extends Window> clazz = window.getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);// 状态栏暗黑模式标志位
            Method method = clazz.getMethod("setExtraFlags", int.class, int.class);
            method.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);// 设置状态栏字体样式
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets or clears a vendor bit in a hidden int field of the window's attributes, reading both
     * by reflection, then writes the attributes back; failures are silently ignored. Example: a
     * field value of 4 and a bit of 1 give 5 when dark is true, and stay 4 otherwise.
     */
    public void setMeizuStatusBar(boolean dark) {
        try {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            getWindow().setAttributes(lp);
        } catch (Exception e) {
        }

    }

    /**
     * 判断操作系统是否是魅族系统
     *
     * @return true如果是魅族系统 否则false
     */
    public boolean isMeizu() {
        // An empty Build.DISPLAY means no match.
        String meizuFlymeOSFlag = Build.DISPLAY;
        if (TextUtils.isEmpty(meizuFlymeOSFlag)) {
            return false;
        }

        if (meizuFlymeOSFlag.contains("Flyme")) {//模糊判断
            String[] versions = meizuFlymeOSFlag.split(" ");
            for (String v : versions) {
                if (v.matches("^[4-9]\\.(\\d+\\.)+\\S*")) {//版本号4.0开始才支持
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 结束所有Activity并杀死进程
     */
    public void killAppProcess() {
        // Finishes all tracked screens, kills each other process the system lists, and finally
        // kills its own process; System.exit is reached only if the kill call returns before the
        // process ends.
        AppManager.getAppManager().finishAllActivity();//调用结束多个Activity方法
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid != Process.myPid()) {
                Process.killProcess(appProcess.pid);
            }
        }
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    public void jumpActivity(Class mClass) {
        startActivity(new Intent(this, mClass));
    }

    /**
     * The caller's intent is changed in place: setClass overwrites its target, while its extras
     * and flags are kept.
     */
    public void jumpActivity(Class mClass, Intent mIntent) {
        Intent activityIntent = mIntent;
        activityIntent.setClass(this, mClass);
        startActivity(activityIntent);
    }

    public void onBackClick() {
        finish();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    /**
     * 隐藏虚拟输入键盘
     */
    public void hideSoftKeyboard() {
        // Does nothing when no view holds focus, because the window token comes from the focused
        // view.
        View view = getCurrentFocus();
        if (null != view) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示虚拟输入键盘
     */
    public void showSoftKeyboard(EditText et) {
        // Requires some view to be focused; et itself is not given focus here.
        if (this.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE); //显示输入法
            imm.showSoftInput(et, 0);
        }
    }

    /**
     * Starts a cancellable pic/video phase: the next loader shown gets the back-key listener, and
     * isCancelled starts out false.
     */
    public void startPicVideo() {
        isCancelled = false;
        picOrVideo = 1;
    }

    /**
     * Also called by the back-key listener; marks the phase cancelled and returns picOrVideo to 0.
     */
    public void finishPicVideo() {
        isCancelled = true;
        picOrVideo = 0;
    }


    /**
     * Any Throwable from building or showing the toast, such as a call from a thread without a
     * Looper, is caught and printed.
     */
    public void showToast(String msg) {
        Log.d(TAG, "showToast" + msg);
        try {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The BasePrenter callbacks map onto the loader and finish, so a presenter can drive this
     * screen through the interface alone.
     */
    @Override
    public void show() {
        showProgressLoading();
    }

    @Override
    public void dissmiss() {
        dissProgressLoading();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void finishAc() {
        finish();
    }

    /**
     * Can be called from any thread, because the showing is posted with runOnUiThread; it returns
     * early once the screen is finishing or has no context.
     */
    public void showProgressLoading() {
        if (isFinishing()) {
            return;
        }
        if (null == mContext) { //防止无上下文调用
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoading == null) {
                    mLoading = LoadingDialog.createDialog(BaseActivity.this);
                }
                mLoading.show();
                // The listener is attached only when picOrVideo is 1 at show time; because the
                // dialog is reused, it stays attached on later shows.
                if (picOrVideo == 1) {
                    mLoading.setOnKeyListener(onKeyListener);
                }
            }
        });
    }


    /**
     * Skips when the screen is finishing or the loader was never created; the dismissal runs on
     * the UI thread and only if the dialog is showing.
     */
    public void dissProgressLoading() {
        if (isFinishing()) {
            return;
        }
        if (mLoading == null) {
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoading != null && mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
            }
        });
    }

    /**
     * Shown when storage permission is denied without a rationale. Cancel closes the dialog;
     * confirm opens this app's settings page through PermissionManager, whose return callback does
     * nothing.
     */
    private void showCunchu() {
        dialog = new MyDialog(this);
        dialog.showStepDialog(1, true, "是否打开存储权限", "当前存储权限被拒绝，可能会影响您使用集多猫部分功能，请去设置中打开", "取消", "确定", "");
        dialog.setLinkListener(new MyDialogListener() {
            @Override
            public void cancle() {
                dialog.dissmiss();

            }

            @Override
            public void sure() {

                PermissionManager
                        .getInstance()
                        .goApplicationSettings(new SettingsCallback() {
                            @Override
                            public void onBackFromAppDetail(Intent data) {

                            }
                        });
            }
        });
    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE. On grant, it starts UpdataService with the extras apkurl,
     * filename and isState. On denial, it shows a toast if a rationale should be shown, and
     * otherwise the settings dialog. Exceptions from the request are printed and logged.
     */
    public void checkpermision() {
        try {
            PermissionManager.getInstance().checkAndRequestPermission("android.permission.WRITE_EXTERNAL_STORAGE", new PermissionCallback() {
                @Override
                public void onPermissionOk(PermissionRequest permission) {
                    Intent intent = new Intent(BaseActivity.this, UpdataService.class);
                    intent.putExtra("apkurl", "url");
                    intent.putExtra("filename", "filename");
                    intent.putExtra("isState", isState);
                    if (isState){
                        showProgressLoading();
                        startService(intent);
                    }else {
                        // A service started with startForegroundService must call startForeground
                        // shortly afterwards, or the system stops it with an error.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            //Android 8.0开启后台服务，这里用的是前台服务
                            startForegroundService(intent);
                        } else {
                            startService(intent);
                        }
                    }


                }

                @Override
                public void onPermissionDenied(PermissionRequest permission) {

                    if (permission.shouldRationale()) {
                        ToastHelper.show("请您打开存储权限，否则不能版本更新");
                    } else {
                        showCunchu();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i("login", "checkpermisionException");
        }
    }

    /**
     * Builds the update dialog with version, size and description lines. Exit kills the whole app
     * through killAppProcess; update now runs checkpermision, which starts the download service
     * once storage is granted.
     */
    public void getversion() {
        dialog = new MyDialog(this);
        dialog.setSizeCode("版本号：" + "info.getVersionName()", "更新包大小：" + "info.getFileSize()M");
        dialog.showStepDialog(5, true, "版本更新", "info.getExplain()",
                "退出", "立即更新", "");
        dialog.setLinkListener(new MyDialogListener() {
            @Override
            public void cancle() {
                dialog.dissmiss();
                killAppProcess();

            }

            @Override
            public void sure() {

                checkpermision();
            }
        });
    }
}
