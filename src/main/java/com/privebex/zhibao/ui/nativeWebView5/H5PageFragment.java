/*
 * Shows a web page in a WebView with pull-to-refresh, an error or loading view, and a JavaScript
 * bridge named "zb". Lifecycle callbacks keep the WebView's cookies in step with App.cookies, and
 * the page is told to refresh on resume when the refresh flag is set. MessageEvents arriving over
 * EventBus drive the page by calling JavaScript functions: picked images, SMS codes, WeChat login
 * codes and share popups. The same channel drives the app-update flow: version check, forced or
 * optional update dialog, storage permission, download service and progress dialog. EventBus
 * registration depends on the page path and App.startFragment.
 */
package com.privebex.zhibao.ui.nativeWebView5;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.privebex.zhibao.App;
import com.privebex.zhibao.base.AppManager;
import com.privebex.zhibao.base.BaseActivity;
import com.privebex.zhibao.base.WeakHandler;
import com.privebex.zhibao.bean.BaseBean;
import com.privebex.zhibao.bean.MessageEvent;
import com.privebex.zhibao.bean.UpDataBean;
import com.privebex.zhibao.databinding.FragmentH5PageBinding;
import com.privebex.zhibao.listener.MyDialogListener;
import com.privebex.zhibao.listener.WebViewListener;
import com.privebex.zhibao.model.Constant;
import com.privebex.zhibao.rxhttp.BaseObserver;
import com.privebex.zhibao.rxhttp.RetrofitUtils;
import com.privebex.zhibao.rxhttp.RxTransformerHelper;
import com.privebex.zhibao.service.UpdataService;
import com.privebex.zhibao.utils.AppUtil;
import com.privebex.zhibao.utils.LogUtils;
import com.privebex.zhibao.utils.SystemUtil;
import com.privebex.zhibao.view.dialog.MyDialog;
import com.privebex.zhibao.view.dialog.ProcessView;
import com.privebex.zhibao.view.popwindow.ShareView;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;

import vendor.permission.core.api.PermissionManager;
import vendor.permission.core.api.callback.PermissionCallback;
import vendor.permission.core.api.callback.SettingsCallback;
import vendor.permission.core.api.model.PermissionRequest;
import app.cache.ThreadHelper;
import app.cache.ToastHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class H5PageFragment extends Fragment {

    /**
     * Bundle keys used by newInstance and read back in onCreate; param1 holds the page path or URL
     * and param2 holds the refresh flag.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String url;
    private Boolean refresh;
    public MyDialog dialog;
    private boolean userIslogin;
    private ShareView shareView;
    private String authcode;
    private Boolean isFirst = false;
    /**
     * Codes matched against MessageEvent.getArgl() in onMessageEvent to pick which action an event
     * triggers.
     */
    public static final int pick_pic = 1;
    public static final int short_mes = 2;
    public static final int hiden_soft = 3;
    public static final int show_share = 4;
    public static final int check_gengxin = 5;
    public static final int updata_mes = 6;
    public static final int wechat_login = 7;
    /**
     * Set by the WebView listener's cancle when the error view is shown, so that the next sure is
     * consumed without revealing the WebView.
     */
    private boolean isErrorShow = false;
    private ProcessView processView;
    private FragmentH5PageBinding binding;
    private boolean islogin = false;
    /**
     * Message what 1 carries a WeChat auth code posted from onMessageEvent. The islogin flag
     * blocks repeats for 1000 ms, so a code that arrives twice in quick succession calls
     * upDateWeChatAccount in the page only once.
     */
    private WeakHandler handler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            int what = message.what;
            //1是微信登录
            if (what == 1) {
                if (!islogin) {
                    islogin = true;
                    ThreadHelper.postOnUiThreadDelay(new Runnable() {
                        @Override
                        public void run() {
                            islogin = false;
                        }
                    }, 1000);
                    authcode = (String) message.obj;
                    String js = "javascript:upDateWeChatAccount('" + authcode + "')";
                    binding.webview.loadUrl(js);
                }
            }
            return false;
        }
    });

    /**
     * Arguments travel in a Bundle rather than constructor fields, so the fragment manager can
     * rebuild the fragment with the same path and flag.
     */
    public static H5PageFragment newInstance(String param1, boolean param2) {
        H5PageFragment fragment = new H5PageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putBoolean(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 在 # 前插入时间戳参数，避免页面被缓存
     */
    public static String parseRouter(String url) {
        if (!url.contains("#")) return url;
        String result = null;
        Uri uri = Uri.parse(url);
        String fragment = uri.getFragment();
        String query = uri.getQuery();
        if (fragment != null) {
            String separator = "?";
            if (fragment.contains("?")) {
                separator = "&";
            }
            result = query != null ? url.substring(0, url.indexOf("#")) + "&time=" + System.currentTimeMillis() + "#" + fragment + separator : url.substring(0, url.indexOf("#")) + "?time=" + System.currentTimeMillis() + "#" + fragment + separator;
        }
        return result;
    }

    /**
     * Runs when the user accepts an update. Granting storage access shows the host's loading
     * indicator through jindu(-2) and starts UpdataService with the APK address, file name and the
     * forced-update flag isState.
     */
    private void checkpermision(UpDataBean.InfoBean UpdataInfo) {
        try {
            PermissionManager.getInstance().checkAndRequestPermission("android.permission.WRITE_EXTERNAL_STORAGE", new PermissionCallback() {
                @Override
                public void onPermissionOk(PermissionRequest permission) {
                    jindu(-2);
                    Intent intent = new Intent(getContext(), UpdataService.class);
                    intent.putExtra("apkurl", UpdataInfo.getApkFile());
                    intent.putExtra("filename", UpdataInfo.getApkFileName());
                    intent.putExtra("isState", isState);
                    // From Android O on, a background app must use startForegroundService to
                    // launch a service.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        getContext().startForegroundService(intent);
                    } else {
                        getContext().startService(intent);
                    }
                }

                @Override
                public void onPermissionDenied(PermissionRequest permission) {
                    // If the system still allows a rationale, a toast is shown. Otherwise the
                    // dialog offering to open the app settings is shown.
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
     * Clears every cookie in the X5 WebView store; onResume and onHiddenChanged call synCookies
     * right after, so only the current session cookie remains.
     */
    private void removeCookie() {
        CookieSyncManager.createInstance(getContext());
        CookieManager instance = CookieManager.getInstance();
        instance.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Offers to open this app's settings page when storage permission has been refused without a
     * rationale; returning from settings does nothing further.
     */
    private void showCunchu() {
        dialog = new MyDialog(getContext());
        dialog.showStepDialog(1, true, "是否打开存储权限", "当前存储权限被拒绝，可能会影响您使用示例App部分功能，请去设置中打开", "取消", "确定", "");
        dialog.setLinkListener(new MyDialogListener() {
            @Override
            public void cancle() {
                dialog.dissmiss();
            }

            @Override
            public void sure() {
                PermissionManager.getInstance().goApplicationSettings(new SettingsCallback() {
                    @Override
                    public void onBackFromAppDetail(Intent data) {
                    }


                });
            }
        });
    }

    /**
     * True when the server marked the update as forced; set in getGengXinMes and passed to
     * UpdataService as "isState".
     */
    private boolean isState = true;

    /**
     * @param tip 是否提示
     * @param app 返回的app数据源
     */

    private void feiqiangzhi(Boolean tip, UpDataBean.InfoBean app) {
        // An update is offered only when the server's versionNum is strictly greater than the
        // installed version code. For example, installed 12 and server 12 gives no dialog, and
        // shows the toast only when tip is true.
        int versionCode = SystemUtil.getVersionCode(getContext());

        long newversionCode = app.getVersionNum();
        if (versionCode >= newversionCode) {
            if (tip) {
                ToastHelper.show("当前已是最新版本");
            }

        } else {

            dialog = new MyDialog(getContext());
            dialog.setSizeCode("版本号：" + app.getVersionName(), "更新包大小：" + app.getFileSize() + "M");
            dialog.showStepDialog(11, true, "版本更新", app.getExplain(), "稍后再试", "立即更新", "");
            dialog.setLinkListener(new MyDialogListener() {
                @Override
                public void cancle() {
                    dialog.dissmiss();
                }

                @Override
                public void sure() {
                    checkpermision(app);
                }
            });
        }
    }

    /**
     * Forced update: the only alternative to updating is "退出", which closes every activity and
     * ends the app's processes.
     */
    private void showQiangzhi(UpDataBean dataBean) {
        dialog = new MyDialog(getContext());
        UpDataBean.InfoBean infoBean = dataBean.getInfo();
        dialog.setSizeCode("版本号：" + infoBean.getVersionName(), "更新包大小：" + infoBean.getFileSize() + "M");
        dialog.showStepDialog(5, true, "版本更新", infoBean.getExplain(), "退出", "立即更新", "");
        dialog.setLinkListener(new MyDialogListener() {
            @Override
            public void cancle() {
                dialog.dissmiss();
                killAppProcess();
            }

            @Override
            public void sure() {
                checkpermision(infoBean);
            }
        });
    }

    public void killAppProcess() {
        //注意：不能先杀掉主进程，否则逻辑代码无法继续执行，需先杀掉相关进程最后杀掉主进程
        AppManager.getAppManager().finishAllActivity();

        // getRunningAppProcesses lists the processes of this app, so the loop ends every other
        // process first and the current one last.
        WeakReference<Context> weakReference = new WeakReference<Context>(getContext());
        ActivityManager mActivityManager = (ActivityManager) weakReference.get().getSystemService(
                Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> mList = mActivityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : mList) {
            if (runningAppProcessInfo.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(runningAppProcessInfo.pid);
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Sends the installed version code as currentVersionid. tip is false for the automatic check
     * that initView runs for the "/" page, and true for a check requested through a check_gengxin
     * event. A failed request is silently ignored.
     */
    private void getGengXinMes(Boolean tip) {

        HashMap<String, String> map = new HashMap<>();
        //之下为需要的键值对
        map.put("currentVersionid", String.valueOf(SystemUtil.getVersionCode(getContext())));
        RetrofitUtils.getInstance()
                .getHttpServiceApi()
                .getversioninfo(map)
                .compose(RxTransformerHelper.observableIO2Main(getContext()))
                .subscribe(new BaseObserver<UpDataBean>() {
                    @Override
                    public void onSuccess(BaseBean<UpDataBean> baseBean) {
                        UpDataBean app = baseBean.getData();
                        // updStatus selects a forced dialog (isState true) or an optional one
                        // (isState false); the flag is kept for checkpermision.
                        if (app.getUpdStatus()) {
                            isState = true;
                            showQiangzhi(app);
                        } else {
                            isState = false;
                            feiqiangzhi(tip, app.getInfo());
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });

    }

    /**
     * Maps download progress events to UI. -2 shows the host activity's loading indicator. Any
     * value other than 100 opens a ProcessView if none is open. 1 hides the host loading
     * indicator. 100 closes the dialog and resets last. Other values update the text only after a
     * rise of at least 5: with last at 10, 13 is skipped and 15 is shown, making last 15.
     */
    private synchronized void jindu(int arg2) {

        try {


            LogUtils.i("tag", arg2 + "...arg2");
            if (arg2 == -2) {
                if (getContext() instanceof BaseActivity) {
                    ((BaseActivity) getContext()).showProgressLoading();
                }
                return;
            }
            // This check comes before the case for 1, so when no dialog is open yet, a 1 opens the
            // ProcessView showing 1 instead of hiding the loading indicator.
            if (processView == null && arg2 != 100) {
                processView = new ProcessView(getContext());
                processView.showStepDialog();
                processView.setText(arg2);
                return;
            }

            if (arg2 == 1) {
                if (getContext() instanceof BaseActivity) {
                    ((BaseActivity) getContext()).dissProgressLoading();
                    return;
                }
                if (processView != null) {
                    processView.setText(arg2);
                }
                return;
            }

            if (arg2 == 100) {
                if (processView != null) {
                    processView.setdis();
                }
                processView = null;
                last = 0;
                return;
            }
            if (arg2 - last < 5) {
                return;
            }
            last = arg2;
            if (processView != null) {
                processView.setText(arg2);
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i("login", "REQUEST_49");
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Without arguments, url stays null and refresh unset; the later lifecycle methods read
        // both without a null check.
        if (getArguments() != null) {
            url = getArguments().getString(ARG_PARAM1);
            refresh = getArguments().getBoolean(ARG_PARAM2);
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentH5PageBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run before initView because initView attaches the JavaScript bridge to the
        // WebView that initData has already started loading.
        userIslogin = AppUtil.isLogin();
        binding.smoothRefreshLayout.setEnableLoadMore(false);
        initData();
        initView();
        setListener();
    }

    public void initData() {
        // With no network, the page still starts loading in the hidden WebView, while the error
        // view of type 1 is shown.
        if (!AppUtil.isNetworkAvailable(getContext())) {
            binding.errNoDateView.settype(1);
            binding.webview.loadUrl(parseRouter(url), true);
            binding.webview.setVisibility(View.GONE);
            binding.errNoDateView.setVisibility(View.VISIBLE);

            return;
        }
        // Type 2 of the error view stays up while loading. The WebView's listener reveals the page
        // only when loading succeeds.
        binding.webview.setVisibility(View.GONE);
        binding.errNoDateView.settype(2);
        binding.errNoDateView.setVisibility(View.VISIBLE);
        binding.smoothRefreshLayout.setEnableRefresh(true);

        // A relative path such as "/pages/mine/mine" is appended to Constant.onlineurl +
        // Constant.baselink. Every load goes through parseRouter for the time parameter.
        if (url.startsWith("http") || url.startsWith("https")) {
            binding.webview.loadUrl(parseRouter(url), true);
        } else {
            binding.webview.loadUrl(parseRouter(Constant.onlineurl + Constant.baselink + url), true);
        }

    }

    public void initView() {
        synCookies();
        MyJavascriptInterface interface1 = new MyJavascriptInterface(getContext());
        // Page scripts reach MyJavascriptInterface under the global name "zb".
        binding.webview.addJavascriptInterface(interface1, "zb");
        binding.webview.setWebChromeClient(new WebChromeClient());
        // Only the root page "/" triggers the automatic update check, without a toast when already
        // up to date.
        if (url.equals("/")) {
            getGengXinMes(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        int argl = event.getArgl();
        if (argl == pick_pic) {
            String path = event.getObj().toString();
            // An empty path still calls setImageUrl, with an empty string, so the page always gets
            // an answer.
            if (TextUtils.isEmpty(path)) {
                binding.webview.loadUrl("javascript:setImageUrl('')");
            } else {
                binding.webview.loadUrl("javascript:setImageUrl('" + path + "')");
            }
        } else if (argl == short_mes) {
            // arg2 is inserted without quotes, so the page receives the code as a number literal.
            String method = "javascript:setCode(" + event.getArg2() + ")";
            binding.webview.loadUrl(method);
        } else if (argl == hiden_soft) {
        } else if (argl == show_share) {

            String orderid = event.getString1();
            String old = event.getString2();
            String path = (String) event.getObj();
            // The share popup is anchored to the fragment's root view; arg2, the two strings and
            // obj are passed through as given.
            shareView = new ShareView(event.getArg2(), getContext(), orderid, old, path);
            shareView.show(binding.rootView);
        } else if (argl == check_gengxin) {
            getGengXinMes(true);
        } else if (argl == updata_mes) {
            int arg2 = event.getArg2();
            jindu(arg2);
        } else if (argl == wechat_login) {
            String code = (String) event.getObj();
            LogUtils.i("login", code + "DynamicReceiver");
            if (!TextUtils.isEmpty(code)) {
                // These three fixed strings are the refusal, cancel and failure outcomes; they are
                // only shown as a toast, and any other non-empty code goes to the handler for
                // login.
                if (code.equals("微信授权拒绝") || code.equals("微信授权取消") || code.equals("微信授权失败")) {
                    ToastHelper.show(code);
                } else {
                    Message message = new Message();
                    message.what = 1;
                    message.obj = code;
                    handler.sendMessage(message);
                }
            }

        }
    }

    private void gologin() {

    }

    /**
     * refresh
     */

    @Override
    public void onResume() {
        super.onResume();
        // Clearing and then syncing on every resume replaces any cookie the page set with the
        // session cookie from App.cookies.
        removeCookie();
        synCookies();
        // refresh is a Boolean, and it is unboxed here.
        if (refresh) {
            binding.webview.loadUrl("javascript:refresh()");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden fragments stop receiving events, and showing one again re-syncs cookies,
        // refreshes when asked, and re-registers only if it is not registered yet.
        if (hidden) {
            EventBus.getDefault().unregister(this);
        } else {
            removeCookie();
            synCookies();
            if (refresh) {
                binding.webview.loadUrl("javascript:refresh()");
            }
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }

    }

    @Override
    public void onDestroy() {
        // Child views are removed before destroy is called, and both happen before
        // super.onDestroy, while the binding still holds the WebView.
        binding.webview.removeAllViews();
        binding.webview.destroy();
        super.onDestroy();
    }

    public void synCookies() {
        CookieSyncManager.createInstance(getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String cookies;
        // Only the part before the first ";" is kept. For example, "sid=abc; Path=/" becomes
        // "sid=abc", set for Constant.onlineurl. A value without ";" is used whole.
        if (!TextUtils.isEmpty(App.cookies) && App.cookies.contains(";")) {
            cookies = App.cookies.split(";")[0];
        } else {
            cookies = App.cookies;
        }
        cookieManager.setCookie(Constant.onlineurl, cookies);

        CookieManager.getInstance().flush();
    }

    public void setListener() {
        binding.smoothRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // Pull-to-refresh repeats the initData flow. Here a URL counts as absolute when it
                // starts with "http".
                synCookies();
                if (!AppUtil.isNetworkAvailable(getContext())) {
                    binding.webview.setVisibility(View.GONE);
                    binding.errNoDateView.settype(1);
                    binding.errNoDateView.setVisibility(View.VISIBLE);
                } else {
                    binding.webview.setVisibility(View.GONE);
                    binding.errNoDateView.settype(2);
                    binding.errNoDateView.setVisibility(View.VISIBLE);
                    binding.smoothRefreshLayout.setEnableRefresh(true);
                    if (url.startsWith("http")) {
                        binding.webview.loadUrl(parseRouter(url), true);
                    } else {
                        binding.webview.loadUrl(parseRouter(Constant.onlineurl + Constant.baselink + url), true);
                    }
                }
                // The refresh indicator is closed after 2000 ms whatever the result; the WebView
                // listener may close it earlier.
                binding.smoothRefreshLayout.finishRefresh(2000);
            }
        });
        binding.webview.setListener(new WebViewListener() {
            @Override
            public void cancle() {
                // Once a page has been shown (isFirst), later load errors no longer replace it
                // with the error view.
                if (isFirst) return;
                isErrorShow = true;
                ThreadHelper.postOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.errNoDateView.settype(1);
                        binding.webview.setVisibility(View.GONE);
                        binding.errNoDateView.setVisibility(View.VISIBLE);
                        binding.smoothRefreshLayout.finishRefresh();
                        binding.smoothRefreshLayout.setEnableRefresh(true);
                    }
                });
            }

            @Override
            public void sure() {
                // A success that follows an error is consumed only to clear the flag, so the error
                // view stays until the next success.
                if (isErrorShow) {
                    isErrorShow = false;
                } else {
                    isFirst = true;
                    ThreadHelper.postOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.errNoDateView.setVisibility(View.GONE);
                            binding.webview.setVisibility(View.VISIBLE);
                            binding.smoothRefreshLayout.finishRefresh();
                            // Pull-to-refresh is turned off once the page is visible, and is
                            // turned back on only by the error path or a new load.
                            binding.smoothRefreshLayout.setEnableRefresh(false);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (EventBus.getDefault().isRegistered(this)) return;
        // Any page other than the three tab pages always registers for events. A tab page ("/",
        // unplayed live, mine) registers only when App.startFragment points at it: 0, 1 and 2
        // respectively.
        if (!url.equals("/") && !url.equals("/pages/live/unplayed/unplayed") && !url.equals("/pages/mine/mine")) {
            EventBus.getDefault().register(this);
        } else if (App.startFragment == 0 && url.equals("/")) {
            EventBus.getDefault().register(this);
        } else if (App.startFragment == 1 && url.equals("/pages/live/unplayed/unplayed")) {
            EventBus.getDefault().register(this);
        } else if (App.startFragment == 2 && url.equals("/pages/mine/mine")) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Every stop unregisters, so events are handled only between onStart and onStop and only
        // by the fragment chosen above.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Last progress value shown by jindu; reset to 0 when the download reaches 100.
     */
    public int last = 0;
}
