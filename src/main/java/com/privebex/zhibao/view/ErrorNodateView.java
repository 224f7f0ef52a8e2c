/*
 * Shows one of three placeholder states inside a RelativeLayout: an image with a message for an
 * empty result, the same for a failed request, or an animated loading image. Every constructor
 * inflates the same layout into this view, looks up its children, then switches to the error
 * state. Callers then call settype to move between states, and each valid call shows one of two
 * child groups and hides the other.
 */
package com.privebex.zhibao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.privebex.zhibao.R;
import com.privebex.zhibao.listener.CodeViewListener;

public class ErrorNodateView extends RelativeLayout {


    /**
     * Image inside nodata_ll whose picture settype swaps between the no-data and error images.
     */
    private ImageView no_data;
    /**
     * Sibling of nodata_ll that is visible only in the loading state, where it holds the animated
     * drawable.
     */
    private ImageView iv_loading;
    private TextView tv_nodata;
    private CodeViewListener listener;
    private LinearLayout nodata_ll;
    private TextView tv_1;

    public ErrorNodateView(Context context) {
        super(context);
        init();
    }

    public ErrorNodateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ErrorNodateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ErrorNodateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }





    /**
     * Inflating with this as the root attaches the layout's views directly to this view, so the
     * findViewById lookups that follow can find them. settype must run after those lookups because
     * it dereferences the fields.
     */
    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.error_nodate_layout,this);
        no_data = (ImageView) findViewById(R.id.no_datas);
        iv_loading = (ImageView) findViewById(R.id.iv_loading);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        nodata_ll = (LinearLayout) findViewById(R.id.nodata_ll);
        // The view starts in the error state until a caller picks another one.
        settype(1);
    }

    private void initParentLayout(){
        RelativeLayout.LayoutParams parentParmas = (RelativeLayout.LayoutParams) getLayoutParams();
        float x143 = getResources().getDimension(R.dimen.x143);
        int mx = (int) x143;
        float x448 = getResources().getDimension(R.dimen.x448);
        int mx448 = (int) x448;
        if(parentParmas instanceof android.widget.RelativeLayout.LayoutParams){
            LinearLayout.LayoutParams loadingparmas = (LinearLayout.LayoutParams) iv_loading.getLayoutParams();
            loadingparmas.topMargin = mx448;
            iv_loading.setLayoutParams(loadingparmas);
            LinearLayout.LayoutParams nodataparmas = (LinearLayout.LayoutParams) nodata_ll.getLayoutParams();
            nodataparmas.topMargin = mx448;
            nodata_ll.setLayoutParams(nodataparmas);
        }else if (((Object) parentParmas) instanceof android.widget.LinearLayout.LayoutParams){
            LinearLayout.LayoutParams loadingparmas = (LinearLayout.LayoutParams) iv_loading.getLayoutParams();
            loadingparmas.topMargin = mx;
            iv_loading.setLayoutParams(loadingparmas);
            LinearLayout.LayoutParams nodataparmas = (LinearLayout.LayoutParams) nodata_ll.getLayoutParams();
            nodataparmas.topMargin = mx;
            nodata_ll.setLayoutParams(nodataparmas);
        }
    }


    public void setListener(CodeViewListener listener) {
        this.listener = listener;
    }



    /**
     *  0 nodate 1 error 2  loading
     */
    public void settype(int type){
        // Any type other than 0, 1 or 2 matches no case and leaves the current state unchanged.
        switch (type){
            case 0:
                no_data.setImageResource(R.mipmap.no_data);
                tv_nodata.setText("没有找到相关的内容...");
                nodata_ll.setVisibility(VISIBLE);
                iv_loading.setVisibility(GONE);
                break;
            case 1:
                nodata_ll.setVisibility(VISIBLE);
                no_data.setImageResource(R.mipmap.error);
                tv_nodata.setText("网络不太给力，请稍后再试~~");
                iv_loading.setVisibility(GONE);
                break;
            case 2:
                iv_loading.setVisibility(VISIBLE);
                nodata_ll.setVisibility(GONE);
                // Each call with type 2 builds a new loader and drawable for the "loding.png"
                // asset rather than reusing the previous one.
                AssetStreamLoader source = new AssetStreamLoader(getContext(), "loding.png");
                APNGDrawable apngDrawable = new APNGDrawable(source);
                iv_loading.setImageDrawable(apngDrawable);
                break;
        }
    }
}
