/* Stand-in for the toast library's interceptor type (the library is not served): true swallows the toast. */
package com.hjq.toast.config;

public interface IToastInterceptor {
    boolean intercept(CharSequence text);
}
