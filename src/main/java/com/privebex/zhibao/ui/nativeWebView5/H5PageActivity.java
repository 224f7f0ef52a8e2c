/*
 * Hosts a single H5PageFragment that shows a web page: the static starters put the page address
 * and an optional refresh flag into the Intent extras, init copies them into fields, and binView
 * hands them to the fragment it places in the h5_fragment container. Results of Tencent SDK
 * screens are routed back through onActivityResult.
 */
package com.privebex.zhibao.ui.nativeWebView5;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.privebex.zhibao.R;
import com.privebex.zhibao.base.BaseActivity;
import com.privebex.zhibao.base.IntentParameter;
import com.privebex.zhibao.databinding.ActivityH5PageBinding;
import com.privebex.zhibao.utils.wechat.MyIUiListene;
import com.tencent.tauth.Tencent;

public class H5PageActivity  extends BaseActivity {
    private String url;
    private Boolean refresh;
    private H5PageFragment h5PageFragment;
    private ActivityH5PageBinding binding;

    public static void startH5PageAc(Context mContext, String url) {
        mContext.startActivity(new Intent(mContext, H5PageActivity.class)
                .putExtra("url", url));
    }

    public static void startH5PageAc(Context mContext, String url, boolean needRefresh) {
        mContext.startActivity(new Intent(mContext, H5PageActivity.class)
                .putExtra("url", url)
                .putExtra("refresh", needRefresh));
    }

    @Override
    public void bindListener() {
    }

    @Override
    public void binView() {
        // Relies on init having already stored url and refresh; replace means a repeated call
        // swaps in a new fragment instead of stacking a second one.
        h5PageFragment = H5PageFragment.newInstance(url, refresh);
        getSupportFragmentManager().beginTransaction().replace(R.id.h5_fragment, h5PageFragment).commitAllowingStateLoss();
    }

    @Override
    public void bindLayout() {
        binding = ActivityH5PageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void init(IntentParameter intent) {
        url = intent.getString("url");
        refresh = intent.getBoolean("refresh");
    }

    /**
     *  把这些请求码的结果交给腾讯 SDK 处理
     * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying one of these three request codes are handed on, and both Tencent
        // calls get their own new MyIUiListene; other results stop at super.
        if (requestCode == 10103 ||
                requestCode == 10104 ||
                requestCode == 11103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new MyIUiListene());
            Tencent.handleResultData(data, new MyIUiListene());
        }
    }
}
