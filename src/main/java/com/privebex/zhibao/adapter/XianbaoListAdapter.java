/*
 * Binds XianbaoBean.ListDTO items into adapter_xianbao_list rows through BaseQuickAdapter's
 * convert callback. Each row gets a title, a Glide-loaded picture with 18-pixel rounded corners
 * and default mipmaps, and a status area chosen by the measured state. Views are recycled, so each
 * handled state sets all three status views explicitly.
 */
package com.privebex.zhibao.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privebex.zhibao.R;
import com.privebex.zhibao.bean.XianbaoBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.lang.ref.WeakReference;
import java.util.List;

public class XianbaoListAdapter extends BaseQuickAdapter<XianbaoBean.ListDTO, BaseViewHolder> {
    private Context context;

    public XianbaoListAdapter(Context context, List<XianbaoBean.ListDTO> items) {
        super(R.layout.adapter_xianbao_list, items);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, XianbaoBean.ListDTO item) {
        ImageView pic_iv = (ImageView) holder.getView(R.id.pic_iv);
        holder.setText(R.id.title, item.getTitle());
        RequestOptions options = new RequestOptions();
        // Each RequestOptions call's result is reassigned, so all four settings accumulate on one
        // object; the same mipmap covers error, null model and loading.
        options = options.bitmapTransform(new RoundedCorners(18));
        options = options.error(R.mipmap.moren_yuanjiao);
        options = options.fallback(R.mipmap.moren_yuanjiao);
        options = options.placeholder(R.mipmap.moren_yuanjiao);
        if (item.getTitleImg() != null) {
            // For a non-null image, requests a center crop followed by the 18-pixel rounded
            // corners.
            options.transform(new CenterCrop(), new RoundedCorners(18));
            WeakReference<Context> weak_context = new WeakReference<Context>(context);
            Glide.with(weak_context.get()).load(item.getTitleImg()).apply(options).into(pic_iv);
        } else {
            Glide.with(context).load(options).apply(options).into(pic_iv);
        }

        // States 1 and 2 differ only in the status icon. State -1 shows shice_tv and hides the
        // others; any other value leaves the row as last bound.
        if (item.getMeasuredState() == 1) {
            holder.setImageResource(R.id.status_iv, R.mipmap.icon_recommend);
            holder.setVisible(R.id.see_iv, true);
            holder.setVisible(R.id.shice_tv, false);
            holder.setVisible(R.id.status_iv, true);
        } else if (item.getMeasuredState() == 2) {
            holder.setImageResource(R.id.status_iv, R.mipmap.icon_tested);
            holder.setVisible(R.id.see_iv, true);
            holder.setVisible(R.id.shice_tv, false);
            holder.setVisible(R.id.status_iv, true);
        } else if (item.getMeasuredState() == -1) {
            holder.setVisible(R.id.see_iv, false);
            holder.setVisible(R.id.shice_tv, true);
            holder.setVisible(R.id.status_iv, false);
        }

    }
}
