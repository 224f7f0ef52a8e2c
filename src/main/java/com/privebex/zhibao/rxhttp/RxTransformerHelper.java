/*
 * Supplies a transformer that subscribes upstream on the IO scheduler and delivers results on the
 * Android main thread. When the context is an RxAppCompatActivity, the stream is also bound to
 * that activity's lifecycle.
 */
package com.privebex.zhibao.rxhttp;

import android.content.Context;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class RxTransformerHelper {

    /**
     * Observable 切换线程辅助类
     * <p>即IO线程请求网络，主线程返回结果
     *
     * @param context 上下文内容
     * @param <T>     泛型
     * @return 返回线程调度
     */
    public static <T> ObservableTransformer<T, T> observableIO2Main(final Context context) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                WeakReference<Context> weakReference = new WeakReference<>(context);
                // The type check runs once, when compose applies the transformer; a null context
                // or any non-RxAppCompatActivity gets thread switching only.
                if (weakReference.get() instanceof RxAppCompatActivity) {
                    final RxAppCompatActivity rxActivity = (RxAppCompatActivity) weakReference.get();
                    // bindUntilEvent ends the stream when the activity reaches DESTROY, so no
                    // later onNext or onError reaches the observer after it is destroyed.
                    return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(rxActivity.bindUntilEvent(ActivityEvent.DESTROY));
                } else {
                    return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                }

            }
        };
    }


}
