/*
 * Sends a click on a list row to the adapter's item click callback, with the clicked view and the
 * row position fixed at construction; that callback is called directly, so it must be set before
 * any click.
 */
package app.adapter;

import android.view.View;

import com.privebex.zhibao.base.BaseRecycleAdapter;

/**
 * 点击条目时，把点击事件和绑定的位置转交给适配器的条目点击监听
 */
public final class ItemClickListener implements View.OnClickListener {

    public final BaseRecycleAdapter adapter;
    public final int position;

    public ItemClickListener(BaseRecycleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.onItemClickListener.onClickListener(v, position);
    }

}
