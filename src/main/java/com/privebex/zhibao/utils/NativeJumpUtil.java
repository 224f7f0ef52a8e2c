/*
 * Checks whether a URL is an in-app deep link and routes it. isLinkLegal requires the HOST prefix
 * and splits off the last one or two path segments. It looks them up in the static linkMaps table,
 * falling back to the "/gamemoney" entry. A match goes to switchActivity, which first applies the
 * entry's rule, such as requiring login.
 */
package com.privebex.zhibao.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.privebex.zhibao.App;
import com.privebex.zhibao.bean.JumpBean;

import app.cache.ToastHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class NativeJumpUtil {
    public static final String TAG = "NativeJumpUtil";

    public static final String HOST = "http://deeplink.example/app/";

    public static final int TYPE_NOTHING = 0;
    public static final int TYPE_LOGIN = 1;
    public static final int TYPE_REAL_NAME = 2;

    /**
     * Keys are path suffixes with a leading separator, filled once in the static block and only
     * read afterwards.
     */
    private static Map<String, JumpBean> linkMaps = new HashMap<>();

    static {
        linkMaps.put("/gamemoney", new JumpBean("游戏赚钱列表页", "/gamemoney", TYPE_NOTHING));
        linkMaps.put("/gamemoney/xiangwan", new JumpBean("游戏赚钱-享玩", "/gamemoney/xiangwan", TYPE_LOGIN));

    }

    public interface ResultListener {
        void result(String reason);
    }

    /**
     * Returns false for empty input, for input with no separator, or for URLs outside HOST; the
     * listener hears only about unmatched HOST links.
     */
    public static boolean isLinkLegal(Context context, String url, ResultListener listener) {
        LogUtils.d(TAG, "url=" + url);

        // On Android File.separator is "/", so this doubles as the path delimiter.
        if (!TextUtils.isEmpty(url) && url.contains(File.separator)) {

            boolean isLegal = url.startsWith(HOST);
            if (isLegal) {
                String tags = "";
                // Example: HOST + "gamemoney/xiangwan" gives tag "/xiangwan", substring2 HOST +
                // "gamemoney" and tags "/gamemoney", so the second lookup matches
                // "/gamemoney/xiangwan".
                int index = url.lastIndexOf(File.separator);
                String tag = url.substring(index);
                String substring2 = url.substring(0, index);
                int index2 = substring2.lastIndexOf(File.separator);
                if (substring2.contains(File.separator)) {
                    tags = substring2.substring(index2);
                }

                // The single last segment is tried before the two-segment key, so HOST +
                // "gamemoney" matches here directly.
                if (linkMaps.containsKey(tag)) {
                    LogUtils.d(TAG, "tag=" + tag);
                    switchActivity(context, url, linkMaps.get(tag));
                } else if (linkMaps.containsKey(tags + tag)) {
                    LogUtils.d(TAG, "tag=" + tags + tag);
                    switchActivity(context, url, linkMaps.get(tags + tag));
                } else {

                    // Any other HOST URL that merely contains "/gamemoney" anywhere is routed to
                    // the list-page entry.
                    if (url.contains("/gamemoney")) {
                        LogUtils.d(TAG, "tag like=/gamemoney");
                        switchActivity(context, url, linkMaps.get("/gamemoney"));
                    } else {
                        ToastHelper.show("链接无效!");

                        if (listener != null) {
                            // The reason passed back is the URL with "/xxx" appended.
                            listener.result(url + "/xxx");
                        }
                        return false;
                    }

                }
            }

            // True for every matched link, even when switchActivity returns early because the user
            // is not logged in.
            return isLegal;
        } else {
            return false;
        }
    }

    private static boolean islogin() {
        // The login flag is compared as the string "true".
        return App.isLogin.equals("true");
    }

    private static boolean realName() {
        return true;
    }


    /**
     * Exceptions, including a null bean, are caught and printed rather than propagated to
     * isLinkLegal.
     */
    private static void switchActivity(Context context, String url, JumpBean bean) {
        try {
            Activity o = App.instance().topActivity;

            // Entries with TYPE_LOGIN stop here when islogin() is false; TYPE_NOTHING entries pass
            // straight through.
            if (bean.rule == TYPE_LOGIN) {//是否登录
                if (!islogin()) {
                    return;
                }
            }

            switch (bean.tag) {
                case "/gamemoney":
                    break;
                default:
                    LogUtils.d(TAG, bean + " jumpBean not find!");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
