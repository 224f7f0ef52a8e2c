/*
 * Binds XianbaoBean.ListDTO items into adapter_xianbao_more_list rows, setting each row's title
 * and loading its picture through Glide with a shared placeholder and error mipmap. The measured
 * state then picks which status views show. No crop or rounding is applied to the picture.
 */
package com.privebex.zhibao.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privebex.zhibao.R;
import com.privebex.zhibao.bean.XianbaoBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class XianbaoMoreListAdapter extends BaseQuickAdapter<XianbaoBean.ListDTO, BaseViewHolder> {
    /**
     * Context passed to Glide.with for every image load in convert.
     */
    private Context context;
    public XianbaoMoreListAdapter(Context context, List<XianbaoBean.ListDTO> items) {
        super(R.layout.adapter_xianbao_more_list, items);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, XianbaoBean.ListDTO item) {
        ImageView pic_iv = (ImageView)holder.getView(R.id.pic_iv);
        // Sets the title text on every bind, so recycled rows never keep a stale title.
        holder.setText(R.id.title, item.getTitle());

        // A non-null URL is loaded with moren_yuanjiao as both placeholder and error image, with
        // no transformation, so the picture keeps its own shape.
        if(item.getTitleImg() != null){
            Glide.with(context).load(item.getTitleImg()).apply(
                    new RequestOptions().placeholder(R.mipmap.moren_yuanjiao)
                    .error(R.mipmap.moren_yuanjiao)).into(pic_iv);
        }else{
            Glide.with(context).load(new RequestOptions().placeholder(R.mipmap.moren_yuanjiao)
                    .error(R.mipmap.moren_yuanjiao)).
                    apply(new RequestOptions().placeholder(R.mipmap.moren_yuanjiao)
                    .error(R.mipmap.moren_yuanjiao)).into(pic_iv);
        }

        // States 1 and 2 differ only in the status icon. State -1 hides see_iv and status_iv and
        // shows shice_tv. Other values leave the row as it was last bound.
        if(item.getMeasuredState() == 1){
            holder.setImageResource(R.id.status_iv,R.mipmap.icon_recommend);
            holder.setVisible(R.id.see_iv,true);
            holder.setVisible(R.id.shice_tv,false);
            holder.setVisible(R.id.status_iv,true);
        }else if(item.getMeasuredState() == 2){
            holder.setImageResource(R.id.status_iv,R.mipmap.icon_tested);
            holder.setVisible(R.id.see_iv,true);
            holder.setVisible(R.id.shice_tv,false);
            holder.setVisible(R.id.status_iv,true);
        }else if(item.getMeasuredState() == -1){
            holder.setVisible(R.id.see_iv,false);
            holder.setVisible(R.id.shice_tv,true);
            holder.setVisible(R.id.status_iv,false);
        }

    }
}
