/*
 * Reports the installed version code to the server once per version, and only for a logged-in
 * user. The flag is stored only on success, so a failed request or a logged-out launch tries again
 * next time.
 */
package com.privebex.zhibao.ui.mainac;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.privebex.zhibao.App;
import com.privebex.zhibao.bean.BaseBean;
import com.privebex.zhibao.rxhttp.BaseObserver;
import com.privebex.zhibao.rxhttp.RetrofitUtils;
import com.privebex.zhibao.rxhttp.RxTransformerHelper;
import com.privebex.zhibao.utils.AppUtil;
import com.privebex.zhibao.utils.SystemUtil;

import app.cache.PrefStore;

import java.util.HashMap;

public class MainViewModel extends ViewModel {
    /**
     * Set through setData, which must be called before banbenVersion.
     */
    private Context context;

    public void setData(Context context) {
        this.context = context;
    }

    //版本号记录
    public void banbenVersion() {
        // The version code string doubles as the preference key; for example, version code 12 uses
        // key "12" with a default of false.
        final String code = String.valueOf(SystemUtil.getVersionCode(context));
        boolean isAdd = (boolean) PrefStore.getData(code, false);
        if (isAdd)
            return;
        if (!AppUtil.isLogin()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("versionNum", code);
        params.put("userid", String.valueOf(App.userId));
        RetrofitUtils.getInstance().getHttpServiceApi().addversioninfo(params).compose(RxTransformerHelper.observableIO2Main(context))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        PrefStore.putData(code, true);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

}
