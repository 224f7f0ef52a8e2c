/*
 * Fetches the server's current time and passes it to the listener as a formatted string, or passes
 * false with an empty string on failure.
 */
package com.privebex.zhibao.utils;

import android.content.Context;

import com.privebex.zhibao.bean.BaseBean;
import com.privebex.zhibao.listener.GetIimeListener;
import com.privebex.zhibao.rxhttp.BaseObserver;
import com.privebex.zhibao.rxhttp.RetrofitUtils;
import com.privebex.zhibao.rxhttp.RxTransformerHelper;

import app.cache.ToastHelper;
import app.cache.TimeUtils;

public class GetTimeUtils {

    public void getTime(Context context, GetIimeListener listener) {
        RetrofitUtils.getInstance().getHttpServiceApi()
                .getNowDate()
                .compose(RxTransformerHelper.observableIO2Main(context)).subscribe(new BaseObserver<Long>() {
            @Override
            public void onSuccess(BaseBean<Long> o) {
                // The server value is in seconds and becomes milliseconds before formatting as
                // year, month, day, hour and minute joined by underscores.
                listener.getTime(true, TimeUtils.timeStampToCTime(o.getData() * 1000, "yyyy_MM_dd_HH_mm"));
            }

            @Override
            public void onFailure(int code, String msg) {
                // The listener is still called on failure, so callers are not left waiting.
                ToastHelper.show(msg);
                listener.getTime(false, "");
            }
        });
    }
}
