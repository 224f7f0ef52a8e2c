/*
 * Callback taking the affected view and its position for item clicks.
 */
package com.privebex.zhibao.listener;

import android.view.View;

/**
 * 子项的点击事件
 */
public interface OnItemClickListener {
    void onClickListener(View view, int position);
}
