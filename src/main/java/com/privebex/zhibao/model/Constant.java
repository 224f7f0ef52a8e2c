/*
 * Holds shared static settings used across the app: host URLs, environment flags, a per-user
 * file-name prefix and a skin directory name.
 */
package com.privebex.zhibao.model;

import com.privebex.zhibao.App;
import com.privebex.zhibao.bean.UserInfo;

public class Constant {

    public static final String QINIU = "http://img.app-host.example/";

    public static String filegeshi;

    static {
        // The static block runs once, when the class loads, so the prefix reflects App.userinfo at
        // that moment. With no user loaded it stays newxsm-- even after a later login.
        UserInfo userinfo = App.userinfo;
        filegeshi = "newxsm-" + (userinfo == null ? "" : userinfo.getId()) + "-";
    }

    public static String onlineurl = "http://www.app-host.example";  //正式
    public static String baselink = "/zhibaoapp#";
    public static int isceshi = 0;
    public static String huanjing = "正式环境";

    /**
	 * 微信APP_ID
	 */
	public static String APP_ID = "YOUR_WECHAT_APP_ID";

    /** 皮肤资源存放的目录 */
    public static String SKIN_DIRECTORY = "skins";
    public static String WRITE_FILE = "edgxwwdef";
}
