/*
 * Handles every Retrofit response wrapped in BaseBean and sends it to one of two callbacks that
 * subclasses implement: onSuccess or onFailure. onSubscribe calls onRequestStart, which opens the
 * progress hook. onNext and onError call onRequestEnd, which closes it, and then route the result
 * by its code. The dialog hooks do nothing by default, so a subclass overrides them, or the start
 * and end methods, to show loading. onSubscribe runs on the subscribing thread, not on the
 * observeOn thread.
 */
package com.privebex.zhibao.rxhttp;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.text.TextUtils;

import com.privebex.zhibao.App;
import com.privebex.zhibao.bean.BaseBean;
import com.privebex.zhibao.ui.login.login.LoginActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.adapter.rxjava2.HttpException;

/*
 * 基类Observer：
 * 只用于统一处理返回结果：
 * code 正常：类型根据泛类返回
 * code 异常：抽象类，消息集中处理
 * 加载loading
 */
public abstract class BaseObserver<T> implements Observer<BaseBean<T>> {

    /**
     * Held weakly so a pending request does not keep the Context alive; it stays null when the
     * no-argument constructor is used.
     */
    public WeakReference<Context> mContext;
    private boolean isgotologin = false;

    /**
     * 设置上下文，用于提示对话框
     *
     * @param context context
     */
    public BaseObserver(Context context) {
        mContext = new WeakReference<>(context);
    }

    public BaseObserver() {
    }


    /**
     * Starts login from whatever App.topActivity holds at that moment; the observer's own mContext
     * is not used here.
     */
    private void gotoLogin() {
        LoginActivity.startAc(App.topActivity);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // An error whose message is exactly "break_getmes" returns before onRequestEnd, so the
        // progress hook is left open and onFailure is not called.
        if ("break_getmes".equals(e.getMessage())) {
            return;
        }
        onRequestEnd();
        // An HTTP 401 opens login without calling onFailure; every other throwable, including
        // other HTTP codes, reaches onFailure with code 600.
        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
            gotoLogin();
        } else {
            try {
                if (e instanceof ConnectException
                        || e instanceof TimeoutException
                        || e instanceof NetworkErrorException
                        || e instanceof UnknownHostException) {
                    onFailure(600, "网络不给力，请稍后重试");
                } else {
                    onFailure(600, "网络不给力，请稍后重试");

                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        //开始时调用
        onRequestStart();
    }

    @Override
    public void onNext(BaseBean<T> value) {
        // Closes the progress hook before the code is read, so it closes whatever the outcome.
        onRequestEnd();
        int code = value.getCode();
        switch (code) {
            case 200:
                // An exception inside onSuccess is turned into onFailure(600, ...), so a fault in
                // subclass code shows up as a request failure.
                try {
                    //抽象方法，发送成功的时候调用
                    onSuccess(value);
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(600, "网络请求失败，请稍后再试");
                }
                break;
            // A 401 or 403 in the body code produces neither callback and, unlike an HTTP 401 in
            // onError, does not open login.
            case 401:
            case 403:
                // 401、403 不回调
                break;
            default:
                try {
                    //完全显示服务器返回的错误信息，如果想统一，需要在后台修改，或者如下修改。
                    //如果想客户端统一发送错误信息的话，需要再次处理数据
                    if (!TextUtils.isEmpty(value.getMsg())) {
                        onFailure(code, value.getMsg());
                    } else {
                        onFailure(code, "网络请求失败，请稍后再试");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 开始执行
     */
    public void onRequestStart() {
        showProgressDialog();
    }

    /**
     * 执行结束
     */
    public void onRequestEnd() {
        closeProgressDialog();
    }

    /**
     * 成功后的回调方法
     *
     * @param bean 成功后的数据
     */
    public abstract void onSuccess(BaseBean<T> bean);

    /**
     * 失败后的回调方法
     *
     * @param errorCode 错误编码
     * @param errorMsg  错误信息
     */
    public abstract void onFailure(int errorCode, String errorMsg);


    /**
     * 显示对话框
     * <p>
     * 你可以使用一个更加精美的对话框
     */
    public void showProgressDialog() {
    }

    /**
     * 关闭对话框
     */
    public void closeProgressDialog() {
    }
}
