/*
 * Shows a two-button consent dialog, built on the dialog_tips_double layout, asking whether the
 * user has read and agrees to a user agreement and a privacy policy. The constructor stores the
 * button listener and the two title-tap listeners, creates the Dialog and binds the views;
 * initContent must then run before show to put the question text in place. Tapping either
 * bracketed title calls its own listener with true while the dialog stays open, whereas the cancel
 * and submit views report false or true to OnClickListener and cancel the dialog.
 */
package com.privebex.zhibao.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privebex.zhibao.R;

public class TipsXieYiDialog implements View.OnClickListener {
    private TextView tvContent;
    private Context context;
    private OnClickListener listener;
    private Dialog dialog;
    private TipsXieYiDialog.Yhyxistener yhxyListener;
    private TipsXieYiDialog.YszcListener yszcListener;
    private SpannableString spannableString;

    public TipsXieYiDialog(Context context, OnClickListener listener, Yhyxistener yhxyListener, YszcListener yszcListener) {
        this.context = context;
        this.listener = listener;
        this.yhxyListener = yhxyListener;
        this.yszcListener = yszcListener;

        dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_white_bg);

        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tips_double, null);
        dialog.setContentView(view);
        dialog.setTitle("提示");

        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_submit).setOnClickListener(this);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
    }

    /**
     * Called with true when the first bracketed title is tapped.
     */
    public interface Yhyxistener {
        void yhxy(boolean yhxy);
    }

    /**
     * Called with true when the second bracketed title is tapped.
     */
    public interface YszcListener {
        void yszc(boolean yszc);
    }


    /**
     * Non-static inner class, so it can reach the enclosing dialog's yhxyListener.
     */
    public class YhxyClick extends ClickableSpan {
        @Override
        public void onClick(@NonNull View view) {
            yhxyListener.yhxy(true);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Underline removed; the blue color comes from the ForegroundColorSpan set in
            // initContent.
            ds.setUnderlineText(false);
        }
    }

    /**
     * Non-static inner class that forwards taps on the second title to yszcListener.
     */
    public class YszcClick extends ClickableSpan {
        @Override
        public void onClick(@NonNull View view) {
            yszcListener.yszc(true);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }


    public void dismiss() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    public void setContent(String content) {

    }

    public void initContent() {
        try {
            // Offsets index this exact text: 9 to 15 spans the first bracketed title (indices 9 to
            // 14) and 16 to 22 spans the second (16 to 21), so the separator at 15 and the
            // question mark at 22 stay plain; editing the text requires new offsets.
            spannableString = new SpannableString("您是否已阅读并同意《用户协议》、《隐私政策》？");
            spannableString.setSpan(new TipsXieYiDialog.YhxyClick(), 9, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TipsXieYiDialog.YszcClick(), 16, 22, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue_4E8CF5)), 9, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue_4E8CF5)), 16, 22, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Transparent highlight prevents a colored block being painted over a title while it
            // is pressed.
            tvContent.setHighlightColor(Color.TRANSPARENT);
            tvContent.setClickable(true);
            // Without LinkMovementMethod the ClickableSpans would be drawn but touches would never
            // reach their onClick.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setText(spannableString);
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so a failure leaves tvContent showing its
            // previous text.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // tv_cancel yields false and tv_submit yields true.
        if (v.getId() == R.id.tv_submit) {
            listener.onClick(true);
        } else {
            listener.onClick(false);
        }

        // The listener runs first, then the dialog is cancelled whichever button was pressed.
        dialog.cancel();
    }


    public void show() {
        if (dialog == null) {
            return;
        }
        dialog.show();
    }


    public interface OnClickListener {
        public void onClick(boolean flag);
    }

}
