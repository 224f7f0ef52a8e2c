package app.cache;

import android.util.Log;

import com.hjq.toast.ToastUtils;
import com.hjq.toast.config.IToastInterceptor;

public final class ToastCallerLogger implements IToastInterceptor {

    @Override
    public boolean intercept(CharSequence text) {
        // Creates a throwable only to capture the current call stack.
        final Throwable t = new Throwable();
        final StackTraceElement[] stackTrace = t.getStackTrace();

        // Starts at index 2 to skip this method and its direct caller. Frames without a line
        // number or inside ToastUtils and its nested classes are skipped, and only the first remaining
        // frame is logged.
        for (int i = 2; stackTrace.length > 2 && i < stackTrace.length; ++i) {
            final int lineNum = stackTrace[i].getLineNumber();
            final String className = stackTrace[i].getClassName();
            if (lineNum <= 0 || className.startsWith(ToastUtils.class.getName())) {
                continue;
            }
            Log.d("ToastUtils", "(" + stackTrace[i].getFileName() + ":" + lineNum + ") " + text.toString());
            break;
        }

        // 不拦截 ToastUtils
        return false;
    }
}
