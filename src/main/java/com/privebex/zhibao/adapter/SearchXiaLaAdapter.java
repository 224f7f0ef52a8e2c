/*
 * Lists TiaoshiBean titles as rows, hiding the divider on the last row and highlighting the row
 * whose title equals the selected title.
 */
package com.privebex.zhibao.adapter;

import android.text.Html;
import android.view.View;

import com.privebex.zhibao.R;
import com.privebex.zhibao.base.BaseRecycleAdapter;
import com.privebex.zhibao.bean.TiaoshiBean;
import com.privebex.zhibao.databinding.ItemTiaoshiBinding;

import java.util.List;

public class SearchXiaLaAdapter extends BaseRecycleAdapter<TiaoshiBean, ItemTiaoshiBinding> {
    /**
     * Selected title set via setTitle; if it is null, no row matches, so none is highlighted.
     */
    public String title;

    public SearchXiaLaAdapter(List<TiaoshiBean> mList) {
        super(mList);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int layoutResId() {
        return R.layout.item_tiaoshi;
    }

    @Override
    public void onBindViewHolders(ItemTiaoshiBinding binding, int position) {
        TiaoshiBean tiaoshiBean = mList.get(position);
        // With a 3-item list, only position 2 hides the line; the else branch restores it on
        // recycled views.
        if(position ==  mList.size() - 1){
            binding.line.setVisibility(View.GONE);
        }else{
            binding.line.setVisibility(View.VISIBLE);
        }

        String name = tiaoshiBean.getTitle();
        // getTitle must be non-null. Both branches parse the title as HTML, so the branches differ
        // only in background colour.
        if(name.equals(title)){
            binding.rlLayout.setBackgroundColor(binding.getRoot().getContext().getResources().getColor(R.color.colorStatus1));
            binding.tvName.setText(Html.fromHtml(name));
        }else{
            binding.rlLayout.setBackgroundColor(binding.getRoot().getContext().getResources().getColor(R.color.colorWhite));
            binding.tvName.setText(Html.fromHtml(name));
        }

    }
}
