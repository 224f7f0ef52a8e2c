package com.privebex.zhibao.utils.permission;

import android.content.Context;
import android.content.Intent;

import com.privebex.zhibao.listener.MyDialogListener;
import com.privebex.zhibao.view.dialog.MyDialog;

import app.cache.ToastHelper;

import e.o.a.a.c_2;
import e.o.a.a.h.a;
import e.o.a.a.h.d_2;

/**
 * Requests one permission and reports the outcome through the listener. The listener must be set
 * before checkpermision is called, since neither callback checks it for null.
 */
public class PerMissionUtils {
    private MyDialog dialog;
    private MyDialogListener listener;

    public void checkpermision(Context context, String permision, String info, String info2){
        try {
            c_2.getInstance().checkAndRequestPermission(permision, new a() {
                @Override
                public void onPermissionOk(e.o.a.a.g.a permissionState) {//用户授权成功
                    listener.sure();
                }

                @Override
                public void onPermissionDenied(e.o.a.a.g.a permissionState) {//权限不足
                    // A denial always calls cancle first. In the rationale case only info2 is
                    // shown as a toast; otherwise a dialog offers the app settings page.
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
            // Exceptions are logged and swallowed, and then no listener callback runs.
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
                dialog.dissmiss();
            }

            @Override
            public void sure() {
                c_2.getInstance().goApplicationSettings(new d_2() {
                    @Override
                    public void onBackFromAppDetail(Intent intentLauncher) {

                    }
                });
            }
        });
    }
}
