/*
 * Runs the main screen: a bottom tab bar that swaps three H5PageFragment pages in one container,
 * plus a floating live-stream mini window. Tab changes, resumes, new intents and returns from
 * LiveActivity all call getbroadcastinfo with a CLICK_* constant. The fetched stream data goes
 * into fields and App statics, and the constant decides whether to open LiveActivity, show or hide
 * the mini window, or fall back to the not-yet-live page. mContent tracks the visible fragment,
 * selectTag remembers the last non-live tab, and the onNewIntent flag stops the next onResume from
 * fetching again.
 */
package com.privebex.zhibao.ui.mainac;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.privebex.zhibao.App;
import com.privebex.zhibao.R;
import com.privebex.zhibao.base.IntentParameter;
import com.privebex.zhibao.base.RxBaseActivity;
import com.privebex.zhibao.bean.AppexPlain;
import com.privebex.zhibao.bean.BaseBean;
import com.privebex.zhibao.bean.BroadcastInfoBean;
import com.privebex.zhibao.bean.UserInfo;
import com.privebex.zhibao.databinding.ActivityMainBinding;
import com.privebex.zhibao.listener.MyDialogListener;
import com.privebex.zhibao.rxhttp.BaseObserver;
import com.privebex.zhibao.rxhttp.RetrofitUtils;
import com.privebex.zhibao.rxhttp.RxTransformerHelper;
import com.privebex.zhibao.ui.nativeWebView5.H5PageFragment;
import com.privebex.zhibao.ui.zhibo.ErrorNetActivity;
import com.privebex.zhibao.ui.zhibo.LiveActivity;
import com.privebex.zhibao.utils.AppUtil;
import com.privebex.zhibao.utils.DensityUtil;
import com.privebex.zhibao.utils.LogUtils;
import com.privebex.zhibao.utils.OaidUtils;
import com.privebex.zhibao.utils.storage.StorageUtil;
import com.privebex.zhibao.utils.wechat.MyIUiListene;
import com.privebex.zhibao.view.BadgeRadioButton;
import com.privebex.zhibao.view.YinsiView;
import com.tencent.tauth.Tencent;

import app.cache.PrefStore;
import app.cache.ToastHelper;
import app.navigation.main.MainNetworkCheckClickListener;
import com.fm.openinstall.OpenInstall;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MainActivity extends RxBaseActivity<ActivityMainBinding, MainViewModel> {

    private static final int REQUEST_CODE = 10000;
    /**
     * Created by addFirstFragment with the "/" path and becomes the first mContent, so it is the
     * fragment hidden by the first switchContent.
     */
    public H5PageFragment homeFragment; //首页Fragment

    public H5PageFragment meFragment; //我的Fragment

    public H5PageFragment zhiboFragment;

    /**
     * Holds 0 for home or 2 for me and is read after a live-tab request to re-check the tab the
     * user came from; the live tab branch leaves it unchanged, so it keeps the previous tab.
     */
    private int selectTag = 0;  //标记当前选中的菜单

    /**
     * Becomes true when checkPublishPermission finds nothing to request, or when every requested
     * permission comes back granted.
     */
    private boolean bPermission = false;

    /**
     * Passed by checkPublishPermission and matched in onRequestPermissionsResult; any other
     * request code is ignored there.
     */
    private final int WRITE_PERMISSION_REQ_CODE = 100;

    /**
     * The CLICK_* values are the type argument of getbroadcastinfo; each selects one branch in
     * both its success and failure handlers.
     */
    public static final int CLICK_RESUME = 1;   //页面重新唤起

    public static final int CLICK_ZHIBO_XIAOCHUANG = 2; //点击直播小窗

    public static final int CLICK_BOTTOM_ZHIBO = 3; //点击底部直播按钮

    public static final int CLICK_BACK_ZHIBO_NOMAL = 4;    //从直播页面返回-不刷新页面  有小窗

    public static final int CLICK_BACK_ZHIBO_PAGE = 5; //从直播页面返回-刷新页面 设置显示小窗

    /**
     * Pull URL from the most recent successful broadcast fetch; it keeps the old value after a
     * failed fetch and is what both the mini window and LiveActivity play.
     */
    private String videoPath; //播放地址

    private int recommendCount; //推荐数量

    private int watchedCount; //播放数量

    /**
     * Set to true by hideXiaoChuang only when it actually hides a visible window.
     */
    public boolean isRePlay = false;

    /**
     * Static, and read here only in initView to set isLogin to the string "true" or "false".
     */
    public static UserInfo userinfo;
    public static String isLogin = "false";
    /**
     * Copied from the "type" parameter in init; the value 421 makes initView check the live tab at
     * startup.
     */
    public int starttype;
    private MainViewModel mainViewModel;
    private YinsiView yinsiView;


    private List<Integer> mListImageId;

    /**
     * Last "type" extra seen by onNewIntent, or 1 when the intent has none.
     */
    public int type;    //获取多个Fragment切换的标记变量

    /**
     * Registered in initView and handed to LiveActivity, so the callback in initView runs when
     * that screen returns.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * Sends no "type" extra, so onNewIntent reads the default 1, matches no case and falls through
     * to super.
     */
    public static void startMainAc(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        LogUtils.i("intent", "intent" + intent.toUri(Intent.URI_INTENT_SCHEME));
        context.startActivity(intent);
    }

    /**
     * Must run before any switchContent call, because switchContent hides mContent and this is
     * where mContent is first set; commitAllowingStateLoss keeps the commit from throwing if state
     * was already saved.
     */
    private void addFirstFragment() {
        homeFragment = H5PageFragment.newInstance("/", false);
        getSupportFragmentManager().beginTransaction().add(R.id.shouye_frame_layout, homeFragment).commitAllowingStateLoss();
        mContent = homeFragment;
    }

    /**
     * 获取直播的广播状态
     *
     * @param type 区分 点击底部直播-还是-返回
     */
    private void getbroadcastinfo(final int type) {
        // Shows a loading state that both the success and failure handlers dismiss before anything
        // else.
        show();
        RetrofitUtils.getInstance().getHttpServiceApi().getbroadcastinfo().compose(RxTransformerHelper.observableIO2Main(this))
                .subscribe(new BaseObserver<BroadcastInfoBean>() {
                    @Override
                    public void onSuccess(BaseBean<BroadcastInfoBean> bean) {
                        dissmiss();
                        // Chat room, record id and notice are stored in App static fields, while
                        // the stream URL and counts stay on this activity.
                        App.chatRoomId = bean.getData().getChatRoomId();
                        App.broadCastRecordId = bean.getData().getBroadCastRecordId();
                        App.notice = bean.getData().getNotice();
                        videoPath = bean.getData().getPullUrl();
                        recommendCount = bean.getData().getRecommendCount();
                        watchedCount = bean.getData().getWatchedCount();
                        // Example: CLICK_BOTTOM_ZHIBO opens LiveActivity with the fresh URL, while
                        // CLICK_BACK_ZHIBO_PAGE restarts the mini window player on it.
                        switch (type) {
                            case CLICK_BACK_ZHIBO_PAGE:
                                binding.windowXiaochuang.initPlayer(MainActivity.this, videoPath);
                                binding.windowXiaochuang.setVisibility(View.VISIBLE);
                                binding.windowXiaochuang.play();
                                break;
                            case CLICK_BACK_ZHIBO_NOMAL:
                                // Re-checks the tab used before the live tab; checking home fires
                                // the tab listener, which switches to homeFragment and calls
                                // getbroadcastinfo(CLICK_RESUME) again.
                                if (selectTag == 0) {
                                    binding.activityChooserPageHome.setChecked(true);
                                } else if (selectTag == 2) {
                                    binding.activityChooserPageMe.setChecked(true);
                                }
                                break;
                            case CLICK_ZHIBO_XIAOCHUANG:
                            case CLICK_BOTTOM_ZHIBO:   //启动直播页面
                                startLiveAc();
                                break;
                            case CLICK_RESUME:
                                // Starts the mini window only when App.homeTanchuang is false and
                                // the window is gone, so a window that is already playing is not
                                // re-initialised.
                                if (!App.homeTanchuang) {
                                    if (binding.windowXiaochuang.getVisibility() == View.GONE) {
                                        binding.windowXiaochuang.initPlayer(MainActivity.this, videoPath);
                                        binding.windowXiaochuang.setVisibility(View.VISIBLE);
                                        binding.windowXiaochuang.play();
                                    }
                                }
                                break;
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        dissmiss();
                        // Only a 501 code goes through the per-type handling below; any other
                        // failure code just shows the server message.
                        if (code == 501) {
                            switch (type) {
                                case CLICK_BACK_ZHIBO_PAGE:
                                    // The unplayed live page is created once and reused on later
                                    // failures.
                                    if (zhiboFragment == null) {
                                        zhiboFragment = H5PageFragment.newInstance("/pages/live/unplayed/unplayed", true);
                                    }
                                    switchContent(zhiboFragment);
                                    hideXiaoChuang();
                                    break;
                                case CLICK_BACK_ZHIBO_NOMAL:
                                    if (selectTag == 0) {
                                        binding.activityChooserPageHome.setChecked(true);
                                    } else if (selectTag == 2) {
                                        binding.activityChooserPageMe.setChecked(true);
                                    }
                                    break;
                                case CLICK_ZHIBO_XIAOCHUANG:
                                case CLICK_BOTTOM_ZHIBO:   //启动虚拟直播页面
                                    if (zhiboFragment == null) {
                                        zhiboFragment = H5PageFragment.newInstance("/pages/live/unplayed/unplayed", true);
                                    }
                                    switchContent(zhiboFragment);
                                    hideXiaoChuang();
                                    break;
                                case CLICK_RESUME:
                                    hideXiaoChuang();
                                    break;
                            }
                        } else {
                            ToastHelper.show(msg);
                        }
                    }
                });
    }

    private void initTabBarState() {
        // setChecked calls made elsewhere in this activity also land here, so those calls switch
        // pages and trigger requests just like a user tap.
        binding.activityChooserTabbarGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.activity_chooser_page_home:
                    selectTag = 0;
                    App.startFragment = 0;
                    if (homeFragment == null) {
                        homeFragment = H5PageFragment.newInstance("/", false);
                    }
                    switchContent(homeFragment);
                    // Returning to home re-fetches with CLICK_RESUME, so the mini window can
                    // reappear.
                    getbroadcastinfo(CLICK_RESUME);
                    break;
                case R.id.activity_chooser_2:
                    //判断直播小窗是否播放中
                    if (App.isPlayToStop) {
                        hideXiaoChuang();
                    }
                    if (AppUtil.isNetworkAvailable(MainActivity.this)) {
                        //判断网络连接
                        getbroadcastinfo(CLICK_BOTTOM_ZHIBO);
                    } else {
                        ErrorNetActivity.startErrorNetAC(this);
                    }
                    break;
                case R.id.activity_chooser_page_me:
                    if (App.isPlayToStop) {
                        hideXiaoChuang();
                    }
                    selectTag = 2;
                    App.startFragment = 2;
                    if (meFragment == null) {
                        meFragment = H5PageFragment.newInstance("/pages/mine/mine", false);
                    }
                    switchContent(meFragment);
                    break;
            }
        });
        // Each tab button also gets this activity as its click listener, in addition to the
        // checked-change listener above.
        for (int i = 0; i < binding.activityChooserTabbarGroup.getChildCount(); i++) {
            binding.activityChooserTabbarGroup.getChildAt(i).setOnClickListener(this);
        }
    }

    /**
     * 跳转至直播页
     */
    private void startLiveAc() {
        // Releases the mini window player before opening the full live screen and clears
        // App.homeTanchuang, which the CLICK_RESUME branch checks.
        hideXiaoChuang();
        App.homeTanchuang = false;
        LiveActivity.statAc(this, videoPath, recommendCount, watchedCount, activityResultLauncher);
    }

    /**
     * 隐藏直播小窗
     */
    private void hideXiaoChuang() {
        // Does nothing when the window is already hidden, so repeated calls are harmless and
        // isRePlay only changes on a real hide.
        if (binding.windowXiaochuang.getVisibility() == View.VISIBLE) {
            isRePlay = true;
            binding.windowXiaochuang.setVisibility(View.GONE);
            binding.windowXiaochuang.releasePlayer();
        }
    }


    /**
     * 根据广播开关显示或隐藏直播按钮
     */
    public void isshowZhiBo() {
        // Shows the live tab button only when the server's broadcast switch is enabled; on failure
        // the button keeps whatever visibility it had.
        show();
        RetrofitUtils.getInstance().getHttpServiceApi().getwechatswitch().compose(RxTransformerHelper.observableIO2Main(this))
                .subscribe(new BaseObserver<AppexPlain>() {
                    @Override
                    public void onSuccess(BaseBean<AppexPlain> bean) {
                        dissmiss();
                        if (bean.getData().getBroadCastEnable())//广播开启时,显示直播菜单
                            binding.activityChooser2.setVisibility(View.VISIBLE);
                        else {
                            binding.activityChooser2.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        dissmiss();
                        ToastHelper.show(msg);
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these three request codes are passed to the Tencent SDK's result handlers; all
        // others go only to super.
        if (requestCode == 10103 || requestCode == 10104 || requestCode == 11103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new MyIUiListene());
            Tencent.handleResultData(data, new MyIUiListene());
        }
    }

    @Override
    public void onDestroy() {
        // The mini window player is released before super.onDestroy so it does not outlive the
        // activity.
        binding.windowXiaochuang.releasePlayer();
        App.topActivity = null;
        if (null != homeFragment) {
            homeFragment = null;
        }
        if (null != homeFragment) {
            homeFragment = null;
        }
        if (null != meFragment) {
            meFragment = null;
        }
        if (null != zhiboFragment) {
            zhiboFragment = null;
        }
        super.onDestroy();
    }

    /**
     * Time of the last back press that showed the exit toast. Example: a press at time t shows the
     * toast; a second press at t+1500 ms finishes the activity; a press at t+2500 ms would show
     * the toast again.
     */
    private long mExitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出APP", 0).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //保存数据
    private void savedata(OpenInstallBean obj) {
        // Only the first install payload is stored; once "isopenInstall" is true, later calls
        // leave the saved object unchanged.
        boolean isopenInstall = (boolean) PrefStore.getData("isopenInstall", false);
        if (!isopenInstall) {
            PrefStore.putObj("openInstall", obj);//对象存储
            PrefStore.putData("isopenInstall", true);
        }
    }

    /**
     * 通过标记位使随后的onResume不再重复刷新
     */
    @Override
    public void onNewIntent(Intent intent) {
        // The flag is set before the switch, so the early returns below also skip the next
        // onResume refresh.
        onNewIntent = true;
        type = intent.getIntExtra("type", 1);
        switch (type) {
            // Returns without calling super.onNewIntent; checking home fires the tab listener,
            // which does the page switch and fetch.
            case 420:   //首页
                binding.activityChooserPageHome.setChecked(true);
                return;
            case 421:   //直播中心
                // setChecked on a button that is already checked fires no listener, so in that
                // case the request is made here directly.
                if (!binding.activityChooser2.isChecked()) {
                    binding.activityChooser2.setChecked(true);
                } else {
                    if (AppUtil.isNetworkAvailable(this)) {
                        getbroadcastinfo(CLICK_BOTTOM_ZHIBO);
                    } else {
                        ErrorNetActivity.startErrorNetAC(this);
                    }
                    return;
                }
                break;
            // Checking me fires the tab listener, which switches to meFragment and hides the mini
            // window if App.isPlayToStop is set.
            case 422:   //跳转我的页面
                binding.activityChooserPageMe.setChecked(true);
                break;
        }
        super.onNewIntent(intent);
    }

    @Override
    public void init(IntentParameter parameter) {
        // The value is stored here and acted on later in initView.
        starttype = parameter.getInt("type");
    }

    @Override
    public void initView() {
        // The view model keeps this activity as its context, which banbenVersion uses for the
        // version code and the request.
        mainViewModel = createViewModel(this, MainViewModel.class);
        mainViewModel.setData(this);
        mainViewModel.banbenVersion();//版本号记录
        //隐私授权弹窗
        boolean istest = (boolean) PrefStore.getData("yinsiView", false);
        if (!istest) {
            showYinsi();
        }
        //初始化回调
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Result code 1 with "refresh" true restarts the mini window through
                    // CLICK_BACK_ZHIBO_PAGE; code 1 without it does nothing; any other code
                    // re-checks the previous tab through CLICK_BACK_ZHIBO_NOMAL.
                    if (result.getResultCode() == 1) {
                        if (result.getData().getBooleanExtra("refresh", false)) {
                            getbroadcastinfo(MainActivity.CLICK_BACK_ZHIBO_PAGE);
                        }
                    } else {
                        getbroadcastinfo(MainActivity.CLICK_BACK_ZHIBO_NOMAL);
                    }
                });
        //添加首页Fragment
        addFirstFragment();
        //设置底部菜单的监听事件
        initTabBarState();
        //设置底部菜单的宽高
        setDrawableWidthAndHeigth();
        // isLogin is a string flag, set to "true" only when the static userinfo is non-null.
        if (userinfo != null) {
            isLogin = "true";
        } else {
            isLogin = "false";
        }
        //设置小窗监听
        binding.windowXiaochuang.setListener(new MyDialogListener() {//小窗关闭回调
            @Override
            public void cancle() {
                // Clears App.isPlayToStop and moves the window, in 1 ms, to the bottom-right
                // corner inset by x20 and x168. Example: screen width 1080, window width 300, x20
                // = 20 px gives x = 1080 - 300 - 20 = 760.
                App.isPlayToStop = false;
                binding.windowXiaochuang.animate().setInterpolator(new LinearInterpolator())
                        .setDuration(1)
                        .x(DensityUtil.getScreenWidth(MainActivity.this) - binding.windowXiaochuang.getWidth() - (int) MainActivity.this.getResources().getDimension(R.dimen.x20))
                        .y(DensityUtil.getScreenHeight(MainActivity.this) - binding.windowXiaochuang.getHeight() - (int) MainActivity.this.getResources().getDimension(R.dimen.x168)).start();
                binding.windowXiaochuang.guanbiWindow();
            }

            @Override
            public void sure() {
            }
        });
        // Taps on the mini window are handled by MainNetworkCheckClickListener rather than by this
        // activity.
        binding.windowXiaochuang.setOnClickListener(new MainNetworkCheckClickListener(this));
        // Checking the live tab fires the tab listener, which runs the network check and the
        // CLICK_BOTTOM_ZHIBO fetch.
        if (starttype == 421) {
            binding.activityChooser2.setChecked(true);
        }

        //分享使用
        OpenInstall.getInstall(new com.fm.openinstall.listener.AppInstallAdapter() {
            @Override
            public void onInstall(com.fm.openinstall.model.AppData installData) {
                // An empty payload is skipped; JSON that fails to parse is only logged, so nothing
                // is saved in that case.
                String TAG = "OpenInstall";
                Log.d(TAG, "getInstall : installData = " + installData.toString());
                installData.getChannel();
                String bindData = installData.getData();
                if (!TextUtils.isEmpty(bindData)) {
                    try {
                        OpenInstallBean codeBean = JSON.parseObject(bindData, new TypeReference<OpenInstallBean>() {
                        });
                        Log.d(TAG, "getInstall : codeBean = " + codeBean.toString());
                        savedata(codeBean);
                    } catch (Exception e) {
                        Log.d(TAG, "getInstall : Exception = " + e.toString());
                        e.printStackTrace();
                    }
                }
            }
        });
        // Runs last, after the tab listener is attached, so the live button's visibility follows
        // the server switch.
        isshowZhiBo();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setRadioButtonSize(int i) {
        //给单选按钮设置
        BadgeRadioButton radioButton = (BadgeRadioButton) binding.activityChooserTabbarGroup.getChildAt(i);
        // Each tab icon is drawn as an x50-square top drawable; index i selects both the group
        // child and the drawable, so both lists must be in the same order.
        int width = getResources().getDimensionPixelOffset(R.dimen.x50);
        int height = getResources().getDimensionPixelOffset(R.dimen.x50);
        Drawable drawable = getResources().getDrawable(mListImageId.get(i)); // 选择器
        drawable.setBounds(0, 0, width, height);
        radioButton.setCompoundDrawables(null, drawable, null, null);
    }

    private void showYinsi() {
        // Declining kills the app process. Accepting stores the flag and sets up the "zhibo" cache
        // directory only if the permissions are already held; otherwise a permission request
        // starts and this setup does not run here.
        yinsiView = new YinsiView(this);
        yinsiView.setLinkListener(new MyDialogListener() {
            @Override
            public void cancle() {
                killAppProcess();
            }

            @Override
            public void sure() {
                PrefStore.putData("yinsiView", true);
                bPermission = checkPublishPermission();
                if (bPermission) {
                    String appCacheDir = StorageUtil.getAppCacheDir(MainActivity.this);
                    String storageDir = appCacheDir + File.separator + "zhibo";
                    StorageUtil.init(getApplicationContext(), storageDir);
                }
            }
        });
        yinsiView.showStepDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After onNewIntent, the refresh is skipped once and the flag is reset, so later resumes
        // fetch again.
        if (onNewIntent) {
            onNewIntent = false;
        } else {
            getbroadcastinfo(CLICK_RESUME);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //生成uuid并写入文件
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == WRITE_PERMISSION_REQ_CODE) {
            // 请求被中断时结果为空
            if (grantResults.length == 0) {
                return;
            }
            // A value of 0 means granted. The first entry is whichever permission was requested
            // first: storage if it was missing, otherwise camera. When it is granted, a random
            // UUID is written to a file through OaidUtils.
            if (grantResults[0] == 0) {
                UUID uuid = UUID.randomUUID();
                new OaidUtils().writeStringToFile(uuid.toString(), MainActivity.this);
            }
            // bPermission is set only if every requested permission was granted.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            bPermission = true;
        }
    }

    private boolean checkPublishPermission() {
        // Below API 23 no runtime request is made and the method returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsList = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.CAMERA);
            }
            // Returns false once a request is started; the answer arrives later in
            // onRequestPermissionsResult.
            if (permissionsList.size() != 0) {
                ActivityCompat.requestPermissions(this,
                        permissionsList.toArray(new String[0]),
                        WRITE_PERMISSION_REQ_CODE);
                return false;
            }
        }
        return true;
    }

    public Fragment mContent;

    /**
     * 切换页面
     */
    public void switchContent(Fragment to) {
        // Hides the current fragment, then adds the target the first time or just shows it later,
        // so each page keeps its state; mContent must be non-null, since it is passed to hide.
        if (mContent != to) {//如果当前的显示的Fragment与即将显示的一致就不进行交换
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) {
                transaction.hide(mContent).add(R.id.shouye_frame_layout, to).commitAllowingStateLoss();
            } else {
                transaction.hide(mContent).show(to).commitAllowingStateLoss();
            }
            mContent = to;

        }
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    /**
     * The drawables are listed in tab order: home, live, me.
     */
    public void setDrawableWidthAndHeigth() {
        mListImageId = new ArrayList<>();
        mListImageId.add(R.drawable.tabbar_selector_home);
        mListImageId.add(R.drawable.tabbar_selector_zhibo);
        mListImageId.add(R.drawable.tabbar_selector_me);
        for (int i = 0; i < mListImageId.size(); i++) {
            setRadioButtonSize(i);
        }
    }

    //onNewIntent之后跳过onResume中的刷新
    public boolean onNewIntent = false;

    /**
     * When the activity is already running, the type (420 home, 421 live, 422 me) is read in
     * onNewIntent.
     */
    public static void startMainAc(Context context, int type) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", type);
        LogUtils.i("intent", "intent" + intent.toUri(Intent.URI_INTENT_SCHEME));
        context.startActivity(intent);
    }
}
