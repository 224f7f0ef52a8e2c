/*
 * Wraps a plain Dialog that shows an image loaded with Glide from a URL or path, plus one submit
 * button. The button reports to a TipsDialog.OnClickListener and then closes the dialog. The
 * dialog and its views are created in the constructor, so setContent can be called before show().
 */
package com.privebex.zhibao.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.privebex.zhibao.R;

public class KefuDialog implements View.OnClickListener {

    private Context context;
    private TipsDialog.OnClickListener listener;
    private Dialog dialog;

    private ImageView iv_kefu;
    private TextView title1;


    public KefuDialog(Context context, TipsDialog.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
        dialog = new Dialog(context);
        // The window gets this background drawable instead of the theme's background.
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_white_bg);
        initView();
    }

    // 初始化按键
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_kefu, null);
        dialog.setContentView(view);
        dialog.setTitle("提示");
        view.findViewById(R.id.tv_submit).setOnClickListener(this);
        iv_kefu = view.findViewById(R.id.iv_kefu);
        title1 = view.findViewById(R.id.title1);

    }

    public void dismiss() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_submit) {
            // Reports true for tv_submit and false for any other view, then cancels the dialog in
            // both cases.
            listener.onClick(true);
        } else {
            listener.onClick(false);
        }
        dialog.cancel();
    }

    public void setContent(String mContent) {
        // Corners are rounded with an 18-pixel radius. The logo is shown while the image loads,
        // when loading fails, and when mContent is null (the fallback case).
        RequestOptions requestOptions = new RequestOptions();
        requestOptions = requestOptions.bitmapTransform(new RoundedCorners(18))
                .error(R.mipmap.logo)
                .fallback(R.mipmap.logo)
                .placeholder(R.mipmap.logo);
        Glide.with(context).load(mContent)
                .apply(requestOptions)
                .into(iv_kefu);
    }

    public void show() {
        if (dialog == null) {
            return;
        }
        dialog.show();
    }

    public void setContent(String mContent, int type) {
        setContent(mContent);
        // Only type 1 changes the layout, by making title1 visible; any other value leaves its
        // visibility unchanged.
        if (type == 1) {
            title1.setVisibility(View.VISIBLE);
        }
    }

    public interface OnClickListener {
        void onClick(boolean isOK);
    }
}
