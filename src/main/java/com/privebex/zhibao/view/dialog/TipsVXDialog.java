/*
 * Presents a one-button notice using the dialog_tips layout: a content line with two characters
 * colored red, and an optional HTML-rendered second line. Construction creates the Dialog and
 * binds the views; callers set text and then call show, and pressing the submit view reports true
 * to the OnClickListener before the dialog is cancelled.
 */
package com.privebex.zhibao.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.privebex.zhibao.R;

public class TipsVXDialog implements View.OnClickListener {
    /**
     * Second text line, hidden until the two-argument setContent shows it.
     */
    private TextView qqmes;
    private TextView tvContent;//声明内容textview
    private Context context;
    private OnClickListener listener;
    private Dialog dialog;

    public TipsVXDialog(Context context, OnClickListener listener) {
        this.context = context;
        this.listener = listener;

        dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_white_bg);

        initView();
    }

    private void initView() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tips, null);
        dialog.setContentView(view);
        dialog.setTitle("提示");


        view.findViewById(R.id.tv_submit).setOnClickListener(this);
        qqmes = view.findViewById(R.id.tv_contentmes);
        tvContent = view.findViewById(R.id.tv_content);//获取内容的textview的id
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    public void setContent(String content) {

        tvContent.setText(content);

        // There is no length check here, so content must have at least 14 characters for setSpan
        // to accept the range; for a 20-character string, indices 12 and 13 turn red.
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        //红色
        style.setSpan(new ForegroundColorSpan(Color.RED),
                12, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContent.setText(style);
    }

    public void setContent(String content, String mes) {

        tvContent.setText(content);
        // Only this overload makes the second line visible; the one-argument setContent leaves it
        // as the layout defines it.
        qqmes.setVisibility(View.VISIBLE);
        // mes is parsed as HTML, so its tags render as formatting.
        qqmes.setText(Html.fromHtml(mes));
    }


    @Override
    public void onClick(View v) {
        // true only when the submit view was pressed; the dialog is cancelled after the listener
        // returns.
        if (v.getId() == R.id.tv_submit) {
            listener.onClick(true);
        } else {
            listener.onClick(false);
        }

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
