/*
 * Reports the result of a QQ share as a toast; on cancel or error it also clears the two App share
 * flags, which a completed share leaves unchanged.
 */
package com.privebex.zhibao.utils.wechat;

import com.privebex.zhibao.App;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import app.cache.ToastHelper;

public class MyIUiListene implements IUiListener {
    @Override
    public void onWarning(int code) {
    }

    @Override
    public void onCancel() {
        App.isShareZhiBo = App.isShareXianBao = false;
        ToastHelper.show("取消分享");
    }

    @Override
    public void onComplete(Object response) {
        ToastHelper.show("分享成功");
    }

    @Override
    public void onError(UiError error) {
        App.isShareZhiBo = App.isShareXianBao = false;
        // The SDK's own error message is shown first, then a general failure toast.
        ToastHelper.show(error.errorMessage);
        ToastHelper.show("分享错误");
    }
}
