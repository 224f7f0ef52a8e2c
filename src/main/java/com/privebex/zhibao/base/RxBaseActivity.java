/*
 * Base activity that inflates a data-bound layout, runs subclass setup hooks in a fixed order, and
 * styles the status bar with special handling for Xiaomi and Meizu devices. onCreate calls
 * initViewModel, inflates the layout id from initContentView into binding, then runs initParams,
 * initView and setListener. setStatusBarTranslucent sets the colour and layout flags, then picks
 * at most one vendor path for dark status bar icons. Both vendor paths work through reflection and
 * leave the window unchanged if the vendor field or method is absent.
 */
package com.privebex.zhibao.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.privebex.zhibao.utils.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class RxBaseActivity<V extends ViewDataBinding, VM extends ViewModel> extends BaseActivity {
    public Context mContext;
    public V binding;
    public VM viewModel;
    private Dialog mLoading;
    private int viewModelId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is inflated, so binding is still null inside initViewModel;
        // onCreate does not store the value it returns.
        initViewModel();
        // initParams, initView and setListener all run after this assignment, so each of them may
        // use binding.
        binding =
                DataBindingUtil.setContentView(RxBaseActivity.this, initContentView(savedInstanceState));
        //页面接受的参数方法
        initParams();
        initView();
        setListener();
    }

    @Override
    public void finish() {
        super.finish();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * 初始化ViewModel
     *
     * @return 继承ViewModel的ViewModel
     */
    public VM initViewModel() {
        return null;
    }

    /**
     * 初始化Activity创建时，传输进来的参数
     */
    public void initParams() {

    }

    @Override
    public void onBackClick() {
        this.finish();
    }

    public void setListener() {
    }

    public abstract void initView();

    /**
     * Returns the instance held for this activity and class, so repeated calls give the same
     * object and it outlives configuration changes.
     */
    public <T extends ViewModel> T createViewModel(FragmentActivity activity, Class<T> cls) {
        return ViewModelProviders.of(activity).get(cls);
    }


    /**
     * 判断是否为小米
     */
    public static boolean isXiaomi() {
        // Exact, case-sensitive comparison with the manufacturer string.
        return "Xiaomi".equals(Build.MANUFACTURER);
    }

    /**
     * 判断是否为Flyme 4及以上版本
     */
    @Override
    public boolean isMeizu() {
        String brand = Build.DISPLAY;
        if (TextUtils.isEmpty(brand)) {
            return false;
        } else {
            if (brand.contains("Flyme")) {
                String[] arr = brand.split(" ");
                for (String str : arr) {
                    if (str.matches("^[4-9]\\.(\\d+\\.)+\\S*")) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * 设置小米状态栏字体及图标颜色
     *
     * @param window 需要设置的窗口
     * @param dark   是否设置为深色
     */
    public static void setXiaomiStatusBar(Window window, final boolean dark) {
        Class<? extends Window> clazz = window.getClass();
        try {
            int dark_mode = 0;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The field is static, so the object passed to getInt is ignored.
            dark_mode = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method setDarkModeParams = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The flag is always passed as the second argument, and as the first only when dark is
            // true. A missing class, field or method lands in the catch, and nothing changes.
            setDarkModeParams.invoke(window, dark ? dark_mode : 0, dark_mode);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置魅族状态栏字体及图标颜色
     */
    @Override
    public void setMeizuStatusBar(boolean dark) {
        try {
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // This is a static field, hence the null argument. The bit is set for dark icons and
            // cleared otherwise; for example, value 0b0100 with bit 0b0001 becomes 0b0101 or stays
            // 0b0100.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // Editing lp has no effect until it is written back here; any reflection failure is
            // swallowed and the window stays as it was.
            window.setAttributes(lp);
        } catch (Exception e) {

        }
    }

    /**
     * 设置状态栏颜色及系统UI标志
     */
    @Override
    public void setStatusBarTranslucent(int color, boolean dark, int flag) {
        Window window = getWindow();

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Replaces all current system UI flags with the caller's flag plus LAYOUT_FULLSCREEN, so
        // content is laid out beneath the status bar.
        window.getDecorView().setSystemUiVisibility(flag | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        window.setStatusBarColor(color);
        // Xiaomi is tested first, so a Xiaomi device never reaches the Meizu check.
        if (isXiaomi()) {
            setXiaomiStatusBar(window, dark);
        } else if (isMeizu()) {
            LogUtils.i("login", "isMeizu true");
            setMeizuStatusBar(dark);
        }
    }
}
