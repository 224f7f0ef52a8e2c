/*
 * Full-screen activity that shows one image, taken from the "url" extra set by showPreView and
 * loaded through GlideEngine into a PhotoView. A tap closes it through PreViewCloseClickListener,
 * and a long press downloads the same url with DownLoadUtil.
 */
package com.privebex.zhibao.utils.picture;

import android.view.View;

import com.privebex.zhibao.R;
import com.privebex.zhibao.base.BaseActivity;
import com.privebex.zhibao.base.IntentParameter;
import com.privebex.zhibao.utils.DownLoadUtil;
import com.luck.picture.lib.photoview.PhotoView;

import app.preview.PreViewCloseClickListener;

public class PreViewAc extends BaseActivity {
    public String url;

    @Override
    public void init(IntentParameter intentParameter) {
        url = intentParameter.getString("url");
    }

    @Override
    public void binView() {
        super.binView();
        PhotoView photoView = findViewById(R.id.photo_view);
        GlideEngine.createGlideEngine().loadImage(this, url, photoView);
        photoView.setOnClickListener(new PreViewCloseClickListener(this));
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                DownLoadUtil downLoadUtil = new DownLoadUtil();
                downLoadUtil.okdown(PreViewAc.this, url);
                // Returning false leaves the long press unconsumed, so the click fired on release
                // can still run the close listener.
                return false;
            }
        });
    }

    @Override
    public void bindLayout() {
        super.bindLayout();
        // binView looks up R.id.photo_view, so this layout must contain that view.
        setContentView(R.layout.ps_empty1);
    }
}
