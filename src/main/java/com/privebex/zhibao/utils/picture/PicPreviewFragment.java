/*
 * Preview fragment from the picture selector library whose only override calls the superclass, so
 * it behaves exactly like PictureSelectorPreviewFragment.
 */
package com.privebex.zhibao.utils.picture;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.luck.picture.lib.PictureSelectorPreviewFragment;

public class PicPreviewFragment extends PictureSelectorPreviewFragment {
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
