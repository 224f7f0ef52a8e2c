/*
 * Shows a full-width bottom panel with four share targets: WeChat chat, WeChat moments, QQ and
 * copy link. The constructor stores the source flag, title, URL and id, then calls initView to
 * inflate the layout and wire one click listener per target. Each listener logs an analytics event
 * and shares either fixed promotional text or the given title. It then dismisses the panel. A
 * titled share also sets two globals on App and reports the share to the server through senddata.
 * The show method dims the top activity's window to 0.4, and the dismiss listener sets it back to
 * 1.
 */
package com.privebex.zhibao.view.popwindow;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.privebex.zhibao.App;
import com.privebex.zhibao.R;
import com.privebex.zhibao.bean.BaseBean;
import com.privebex.zhibao.rxhttp.BaseObserver;
import com.privebex.zhibao.rxhttp.RetrofitUtils;
import com.privebex.zhibao.rxhttp.RxTransformerHelper;
import com.privebex.zhibao.utils.DensityUtil;
import com.privebex.zhibao.utils.YouMengUtils;
import com.privebex.zhibao.utils.wechat.ShareUtils;

import app.cache.AppUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class ShareView extends PopupWindow {
    public View mViewShare;
    public LinearLayout share_wechat;
    public LinearLayout share_friend;
    public LinearLayout share_QQ;
    public LinearLayout share_copy;

    /**
     * Context is held only weakly, so every weakReference.get() here returns null once the context
     * has been collected.
     */
    private WeakReference<Context> weakReference;
    private String url;
    private String title;
    /**
     * Sent to the server as "tipinfoid" and copied into App.xianbaoId on titled shares.
     */
    private String xianbaoid;
    /**
     * Picks the analytics source label: 0 gives "我的", and any other value gives "线报".
     */
    private int from;

    public ShareView(int from, Context context, String title, String url, final String xianbaoid) {
        this.weakReference = new WeakReference<>(context);
        this.from = from;
        this.url = url;
        this.title = title;
        this.xianbaoid = xianbaoid;
        initView();
    }


    /**
     * Changes the alpha of App.topActivity's window, not of the stored context, and adds
     * FLAG_DIM_BEHIND. It is called with 0.4 in show and with 1 in the dismiss listener, so the
     * two calls must stay paired.
     */
    private void backgroundAlpha(Float bgAlpha) {
        WindowManager.LayoutParams lp = App.topActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        App.topActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        App.topActivity.getWindow().setAttributes(lp);
    }

    /**
     * Posts the id under key "tipinfoid" to the sharexianbao endpoint, running it on IO with
     * results delivered on the main thread. Both callbacks are empty, so success or failure has no
     * visible effect. Only titled shares and the titled copy-link path call this.
     */
    private void senddata() {
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("tipinfoid", xianbaoid);
        RetrofitUtils.getInstance().getHttpServiceApi().sharexianbao(parameters)
                .compose(RxTransformerHelper.<BaseBean>observableIO2Main(weakReference.get())).subscribe(new BaseObserver() {
            @Override
            public void onSuccess(BaseBean bean) {

            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }
        });

    }

    /**
     * 初始化View布局
     */
    public void initView() {
        // Matching the parent width and wrapping the height makes the panel a full-width strip
        // that show pins to the bottom.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mViewShare = LayoutInflater.from(weakReference.get()).inflate(R.layout.layout_popwindow_share, null);
        share_wechat = (LinearLayout) mViewShare.findViewById(R.id.share_wechat);//微信好友
        share_friend = (LinearLayout) mViewShare.findViewById(R.id.share_friend);//微信朋友圈
        share_QQ = (LinearLayout) mViewShare.findViewById(R.id.share_QQ);//QQ好友
        share_copy = (LinearLayout) mViewShare.findViewById(R.id.share_copy);//复制链接地址

        // Each of the four listeners follows the same order: record the analytics event, share or
        // copy, then dismiss.
        share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YouMengUtils youMengUtils = new YouMengUtils(weakReference.get());
                HashMap<String, Object> dataHashMap = new HashMap<String, Object>();
                String channel = "线报";
                // For example, from = 0 sends share_source "我的"; from = 1 or any other value keeps
                // "线报".
                if (from == 0) {  //判断是来自个人还是线报
                    channel = "我的";
                }

                dataHashMap.put("share_source", channel);
                dataHashMap.put("share_channel", "微信");
                youMengUtils.onEventClick("shareapp", dataHashMap);

                Log.e("********", "share_wechat");
                // An empty or null title uses the fixed promotional title and description and
                // skips both the App globals and the server report.
                if (TextUtils.isEmpty(title)) {
                    ShareUtils.sharedata(weakReference.get(), 0, url, "快上车！这里的羊毛再不薅就没了！", "0元购、1分抢、红包、每天福利领不停");
                } else {
                    // These globals are set only on this branch, so a generic share leaves
                    // whatever values an earlier titled share stored.
                    App.xianbaoId = xianbaoid;
                    App.isShareXianBao = true;
                    ShareUtils.sharedata(weakReference.get(), 0, url, title, "看线报只在值报");
                    senddata();
                }
                // Dismissing also runs the dismiss listener, which restores the window alpha.
                dismiss();
            }
        });

        // Same as the WeChat chat listener, except it passes 1 where that one passes 0 and logs
        // channel "朋友圈".
        share_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YouMengUtils youMengUtils = new YouMengUtils(weakReference.get());
                HashMap<String, Object> dataHashMap = new HashMap<String, Object>();
                String channel = "线报";
                if (from == 0) {
                    channel = "我的";
                }
                dataHashMap.put("share_source", channel);
                dataHashMap.put("share_channel", "朋友圈");
                youMengUtils.onEventClick("shareapp", dataHashMap);

                Log.e("********", "share_friend");
                if (TextUtils.isEmpty(title)) {
                    ShareUtils.sharedata(weakReference.get(), 1, url, "快上车！这里的羊毛再不薅就没了！", "0元购、1分抢、红包、每天福利领不停");
                } else {
                    App.xianbaoId = xianbaoid;
                    App.isShareXianBao = true;
                    ShareUtils.sharedata(weakReference.get(), 1, url, title, "看线报只在值报");
                    senddata();
                }
                dismiss();
            }
        });

        // Uses shareQQFriend instead of sharedata, with the same title and no-title split and the
        // same App globals.
        share_QQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YouMengUtils youMengUtils = new YouMengUtils(weakReference.get());
                HashMap<String, Object> dataHashMap = new HashMap<String, Object>();
                String channel = "线报";
                if (from == 0) {
                    channel = "我的";
                }
                dataHashMap.put("share_source", channel);
                dataHashMap.put("share_channel", "qq");
                youMengUtils.onEventClick("shareapp", dataHashMap);

                if (TextUtils.isEmpty(title)) {
                    ShareUtils.shareQQFriend(weakReference.get(), url, "快上车！这里的羊毛再不薅就没了！", "0元购、1分抢、红包、每天福利领不停");
                } else {
                    App.xianbaoId = xianbaoid;
                    App.isShareXianBao = true;
                    ShareUtils.shareQQFriend(weakReference.get(), url, title, "看线报只在值报");
                    senddata();
                }
                dismiss();
            }
        });
        // Copies the URL whatever the title. A titled share is still reported to the server, but
        // App.xianbaoId and App.isShareXianBao are left untouched here.
        share_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YouMengUtils youMengUtils = new YouMengUtils(weakReference.get());
                HashMap<String, Object> dataHashMap = new HashMap<String, Object>();
                String channel = "线报";
                if (from == 0) {
                    channel = "我的";
                }
                dataHashMap.put("share_source", channel);
                dataHashMap.put("share_channel", "复制链接");
                youMengUtils.onEventClick("shareapp", dataHashMap);
                if (!TextUtils.isEmpty(title)) {
                    senddata();
                }
                AppUtils.copy(weakReference.get(), url);
                dismiss();
            }
        });
        // Being focusable and touchable from outside lets a tap outside the panel or the back key
        // dismiss it, which also runs the alpha-restoring listener.
        setContentView(mViewShare);
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        setClippingEnabled(true);
        // Restores full opacity on every kind of dismissal, whether it comes from a button, an
        // outside tap or the back key.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        update();
    }

    /**
     * Dims the window first and then shows the panel at the bottom of root's window with zero
     * offsets.
     */
    public void show(View root) {
        backgroundAlpha(0.4f);
        int[] location = new int[2];
        root.getLocationOnScreen(location);
        int height = DensityUtil.getScreenHeight(root.getContext());
        float h = weakReference.get().getResources().getDimension(R.dimen.x323);
        showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }
}
