package com.privebex.zhibao.chatUtil;

import android.widget.EditText;

/**
 * What the input-box layout listener needs to know of its screen.
 */
public class InputUtils {

    public interface InputParamHelper {
        int getHeight();

        EditText getInputView();
    }
}
