package com.privebex.zhibao.chatUtil;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the rows of a vertical list: top before the first row, space under every row.
 */
public class VerticalItemDecoration extends RecyclerView.ItemDecoration {
    private final int top;
    private final int space;

    public VerticalItemDecoration(int top, int space) {
        this.top = top;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? top : 0;
        outRect.bottom = space;
    }
}
