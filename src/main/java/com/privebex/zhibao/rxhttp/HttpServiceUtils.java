/*
 * Builds a four-entry query map and sends it through sendshortmessage on the shared API proxy; a
 * null argument becomes a null map value, which Retrofit rejects when the request is built.
 */
package com.privebex.zhibao.rxhttp;

import com.privebex.zhibao.bean.BaseBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class HttpServiceUtils {
    public static Observable<BaseBean> addversioninfo(String mobile, String secretKey, String shortType, String imei) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("secretKey", secretKey);
        map.put("shortType", shortType);
        map.put("imei", imei);
        return RetrofitUtils.getInstance().getHttpServiceApi().sendshortmessage(map);
    }

}
