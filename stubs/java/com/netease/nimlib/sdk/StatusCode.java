/* Stand-in for the NetEase IM SDK (not served in a usable version): see com.netease.nimlib.sdk.NIMClient. */
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, CONNECTING, LOGINING, LOGINED, KICKOUT, PWD_ERROR
}
