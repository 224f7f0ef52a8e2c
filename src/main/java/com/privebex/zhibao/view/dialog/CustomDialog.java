/*
 * A Dialog configured through a builder. The caller inflates a layout, attaches click listeners to
 * its children, chooses the size, gravity, touch-outside behaviour and an optional theme, then
 * calls build(). The content view exists before the dialog does, so callers can find its children
 * through getView() between build() and show(). The stored size, gravity and touch-outside flag
 * are applied in onCreate, which Dialog runs the first time the dialog is shown.
 */
package com.privebex.zhibao.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.privebex.zhibao.utils.DensityUtil;

/**
 * 自定义的 弹窗
 *
 */
public class CustomDialog extends Dialog {

    private int height;
    /**
     * Defaults to centred. Both constructors overwrite it with the builder's value, which is also
     * CENTER unless setGravity was called.
     */
    public int layotugravity = Gravity.CENTER;
    private int width;
    private boolean cancelTouchout;
    private View view;
    private Context context;

    public View getView() {
        return view;
    }

    /**
     * Width and height are raw layout values: pixel counts, or negative constants such as
     * WRAP_CONTENT passed through widthpx or heightpx. If the builder never set them, they stay 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCanceledOnTouchOutside(cancelTouchout);

        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = layotugravity;
        lp.height = height; // 高度
        lp.width = width;
        win.setAttributes(lp);
    }


    /**
     * Used only when style() was not called. The dialog is an ordinary application window of the
     * context it is built on.
     */
    private CustomDialog(Builder builder) {
        super(builder.context);
        this.context = builder.context;
        this.height = builder.height;
        this.layotugravity = builder.layotugravity;
        this.width = builder.width;
        this.cancelTouchout = builder.cancelTouchout;
        this.view = builder.view;
        getWindow().setType((WindowManager.LayoutParams.TYPE_APPLICATION));
    }

    /**
     * The theme resource goes to Dialog's constructor, and the window type is left as Dialog sets
     * it.
     */
    private CustomDialog(Builder builder, int resStyle) {
        super(builder.context, resStyle);
        this.context = builder.context;
        this.height = builder.height;
        this.layotugravity = builder.layotugravity;
        this.width = builder.width;
        this.cancelTouchout = builder.cancelTouchout;
        this.view = builder.view;

    }

    public static final class Builder {
        public int layotugravity = Gravity.CENTER;
        private Context context;
        private int height;
        private int width;
        private boolean cancelTouchout;
        private View view;
        /**
         * A value of -1 marks that style() was never called; build() uses it to choose between the
         * two constructors.
         */
        private int resStyle = -1;


        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Requires view() to have been called first, because the child is looked up in the already
         * inflated view. The id must exist in that layout.
         */
        public Builder addViewOnclick(int viewRes, View.OnClickListener listener) {
            view.findViewById(viewRes).setOnClickListener(listener);
            return this;
        }

        public CustomDialog build() {
            if (resStyle != -1) {
                return new CustomDialog(this, resStyle);
            } else {
                return new CustomDialog(this);
            }
        }

        public Builder cancelTouchout(boolean val) {
            cancelTouchout = val;
            return this;
        }

        public Builder getView(int viewRes) {
            view.findViewById(viewRes);
            return this;
        }

        public Builder heightDimenRes(int dimenRes) {
            // getDimensionPixelOffset converts the dimension to pixels and drops the fraction; for
            // example, 12.7px becomes 12.
            height = context.getResources().getDimensionPixelOffset(dimenRes);
            return this;
        }

        public Builder heightdp(int dp) {
            height = DensityUtil.dip2px(context, dp);
            return this;
        }

        public Builder heightpx(int val) {
            height = val;
            return this;
        }

        /**
         * Unlike the other setters it returns nothing, so it cannot be used inside a builder
         * chain.
         */
        public void setGravity(int gravity) {
            layotugravity = gravity;
        }

        public Builder style(int resStyle) {
            this.resStyle = resStyle;
            return this;
        }

        public Builder view(int resView) {
            // The layout is inflated with a null parent, so the root's XML layout parameters are
            // not applied. The window size comes only from the width and height given to the
            // builder.
            view = LayoutInflater.from(context).inflate(resView, null);
            return this;
        }

        public Builder widthDimenRes(int dimenRes) {
            width = context.getResources().getDimensionPixelOffset(dimenRes);
            return this;
        }

        public Builder widthdp(int dp) {
            width = DensityUtil.dip2px(context, dp);
            return this;
        }

        public Builder widthpx(int val) {
            width = val;
            return this;
        }

    }
}
