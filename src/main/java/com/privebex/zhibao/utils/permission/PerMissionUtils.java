/*
 * Requests one runtime permission through PermissionManager and reports the outcome to the
 * listener given by setListener. That listener must be set before checkpermision, because both
 * callbacks call it without a null check. On denial, if a rationale may be shown, info2 appears as
 * a toast. Otherwise a dialog built from info and info2 offers to open the app's settings page.
 */
package com.privebex.zhibao.utils.permission;

import android.content.Context;
import android.content.Intent;

import com.privebex.zhibao.listener.MyDialogListener;
import com.privebex.zhibao.view.dialog.MyDialog;

import app.cache.ToastHelper;

import vendor.permission.core.api.PermissionManager;
import vendor.permission.core.api.callback.PermissionCallback;
import vendor.permission.core.api.callback.SettingsCallback;
import vendor.permission.core.api.model.PermissionRequest;

public class PerMissionUtils {
    /**
     * Holds the latest dialog so that its own link listener can dismiss it, and each showCunchu
     * call replaces it.
     */
    private MyDialog dialog;
    private MyDialogListener listener;

    public void checkpermision(Context context, String permision, String info, String info2){
        try {
            PermissionManager.getInstance().checkAndRequestPermission(permision, new PermissionCallback() {
                @Override
                public void onPermissionOk(PermissionRequest permissionState) {//用户授权成功
                    listener.sure();
                }

                @Override
                public void onPermissionDenied(PermissionRequest permissionState) {//权限不足
                    listener.cancle();
                    boolean b = permissionState.shouldRationale();
                    if (b) {
                        ToastHelper.show(info2);
                    } else {
                        showCunchu(context,info,info2);
                    }
                }
            });
        } catch (Exception e) {
            // An exception while starting the request is only printed, and the listener is not
            // called.
            e.printStackTrace();
        }
    }

    public void setListener(MyDialogListener listener){
        this.listener = listener;
    }

    private void showCunchu(Context context,String info,String info2) {
        dialog = new MyDialog(context);
        dialog.showStepDialog(1,
                true, info,
                info2, "取消", "确定", "");
        dialog.setLinkListener(new MyDialogListener() {
            @Override
            public void cancle() {
                // Only the cancel button dismisses the dialog, while confirm opens the app
                // settings and leaves the dialog on screen.
                dialog.dissmiss();
            }

            @Override
            public void sure() {
                PermissionManager.getInstance().goApplicationSettings(new SettingsCallback() {
                    @Override
                    public void onBackFromAppDetail(Intent intentLauncher) {

                    }
                });
            }
        });
    }
}
