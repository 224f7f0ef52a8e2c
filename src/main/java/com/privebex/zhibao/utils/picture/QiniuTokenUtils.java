/*
 * Delivers an upload token to a QrqdeListener. It reuses the token cached in PrefStore under
 * "qiniutoken" unless that token is empty or AppUtils.needRefresh() is true, and otherwise fetches
 * a new one over Retrofit. A successful fetch stores the token and the current time in
 * milliseconds under "qiniutokentime", then reports it. A failed fetch shows a toast and reports
 * the older cached value, which may be empty.
 */
package com.privebex.zhibao.utils.picture;

import android.content.Context;
import android.text.TextUtils;

import com.privebex.zhibao.bean.BaseBean;
import com.privebex.zhibao.rxhttp.BaseObserver;
import com.privebex.zhibao.rxhttp.RetrofitUtils;
import com.privebex.zhibao.rxhttp.RxTransformerHelper;

import app.cache.AppUtils;
import app.cache.PrefStore;
import app.cache.ToastHelper;

import java.lang.ref.WeakReference;

public class QiniuTokenUtils {
    /**
     * Set only in getToken before a fetch, so getVideoToken called directly would find it null.
     */
    public WeakReference<Context> weakReference;
    public String token1;

    public void getToken(Context context, QrqdeListener listener) {
        token1 = (String) PrefStore.getData("qiniutoken", "");
        // The cached value stays in token1 so the failure path can fall back to it.
        if (TextUtils.isEmpty(token1) || AppUtils.needRefresh()) {
            weakReference = new WeakReference<>(context);
            getVideoToken(listener);
        } else {
            listener.getResult(token1);
        }
    }

    public void getVideoToken(QrqdeListener listener) {
        RetrofitUtils.getInstance().getHttpServiceApi().gettoken()
                .compose(RxTransformerHelper.observableIO2Main(weakReference.get()))
                .subscribe(new BaseObserver<String>() {

                    @Override
                    public void onFailure(int code, String error) {
                        ToastHelper.show("token获取失败");
                        // The listener still gets a call on failure, carrying the stale or empty
                        // cached token.
                        listener.getResult(token1);
                    }

                    @Override
                    public void onSuccess(BaseBean<String> entity) {
                        String token = entity.getData();
                        PrefStore.putData("qiniutoken", token);
                        PrefStore.putData("qiniutokentime", "" + System.currentTimeMillis());
                        listener.getResult(token);
                    }
                });
    }
}
