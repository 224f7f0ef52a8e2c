/*
 * Callback taking the affected view and its position for item clicks.
 */
package com.privebex.zhibao.listener;

import android.view.View;

public interface MyItemClickListener {

    public void onItemClick(View view, int postion);
}
