/*
 * Shows a two-button confirmation dialog from the dialog_tips_double layout, whose cancel and
 * submit views both route to onClick, which reports false or true to the caller's OnClickListener
 * and then cancels the dialog. setContent colors two fixed character ranges of any given text
 * blue. initPage instead builds a fixed question asking whether the user has read and agrees to
 * two bracketed titles, a user agreement and a privacy policy, makes those titles tappable spans,
 * and passes taps to the two listener fields typed with TipsXieYiDialog's callback interfaces.
 */
package com.privebex.zhibao.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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

public class TipsDoubleDialog implements View.OnClickListener {
    private TextView tvContent;
    private Context context;
    private OnClickListener listener;
    private Dialog dialog;
    private SpannableString spannableString;
    /**
     * The clickable title spans call these two listeners when tapped.
     */
    private TipsXieYiDialog.Yhyxistener yhxyListener;
    private TipsXieYiDialog.YszcListener yszcListener;

    public TipsDoubleDialog(Context context, OnClickListener listener) {
        this.context = context;
        this.listener = listener;

        dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_white_bg);
        initView();
    }

    private void initPage() {
        try {
            // Offsets count characters of this exact text: 9 to 15 covers the first bracketed
            // title (indices 9 to 14) and 16 to 22 covers the second (16 to 21), leaving the
            // separator at 15 and the question mark at 22 plain; changing the text means
            // recomputing them.
            spannableString = new SpannableString("您是否已阅读并同意《用户协议》、《隐私政策》？");
            spannableString.setSpan(new YhxyClick(), 9, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new YszcClick(), 16, 22, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue_4E8CF5)), 9, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue_4E8CF5)), 16, 22, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Transparent highlight stops the TextView from painting a colored block over a span
            // while it is pressed.
            tvContent.setHighlightColor(Color.TRANSPARENT);
            tvContent.setClickable(true);
            // LinkMovementMethod routes touches on the text to the ClickableSpan under the finger;
            // without it the spans are drawn but never receive onClick.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setText(spannableString);
        } catch (Exception e) {
            // Any exception while building the text is printed and swallowed, leaving tvContent
            // with whatever text it already had.
            e.printStackTrace();
        }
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
     * Tap handler for the first bracketed title; reports true to the agreement listener.
     */
    public class YhxyClick extends ClickableSpan {
        @Override
        public void onClick(@NonNull View view) {
            yhxyListener.yhxy(true);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Keeps the default link drawing except the underline; the blue comes from the
            // separate ForegroundColorSpan.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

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

        tvContent.setText(content);

        // content needs at least 22 characters, since setSpan rejects an end beyond the text; the
        // ranges match the two titles in initPage, but here they are only colored, not clickable.
        SpannableStringBuilder style = new SpannableStringBuilder(content);

        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue_4E8CF5)),
                9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue_4E8CF5)),
                16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContent.setText(style);
    }


    @Override
    public void onClick(View v) {
        // tv_cancel, or any view other than tv_submit, yields false.
        if (v.getId() == R.id.tv_submit) {
            listener.onClick(true);
        } else {
            listener.onClick(false);
        }

        // The dialog closes after either button, once the listener has returned.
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
