/*
 * Stores a callback's string result where the caller can read it.
 */
package app.jump;

import com.privebex.zhibao.utils.NativeJumpUtil;

/**
 * ResultListener: 把收到的结果存入数组的第一个位置
 */
public final class NativeJumpResultListener implements NativeJumpUtil.ResultListener {

    public final String[] results;

    public NativeJumpResultListener(String[] results) {
        this.results = results;
    }

    @Override
    public final void result(String s) {
        // The array needs at least one element, and each call overwrites the previous result.
        results[0] = s;
    }

}
