/*
 * Builds a one-button notice dialog from the dialog_tips layout, with a main content line and an
 * optional second line rendered from HTML. The constructor creates the Dialog, inflates its view
 * and binds the text views, so callers can set text before calling show. Pressing the submit view
 * reports true to the caller's OnClickListener and then cancels the dialog.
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

public class TipsDialog implements View.OnClickListener {
    /**
     * Second text line, kept hidden until setContent(content, mes) makes it visible.
     */
    private TextView qqmes;
    private TextView tvContent;
    private Context context;
    private OnClickListener listener;
    private Dialog dialog;

    public TipsDialog(Context context, OnClickListener listener) {
        this.context = context;
        this.listener = listener;

        dialog = new Dialog(context);
        // Window background is replaced with the white drawable before the content view is
        // attached.
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_white_bg);

        initView();
    }

    private void initView() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tips, null);
        dialog.setContentView(view);
        dialog.setTitle("提示");


        view.findViewById(R.id.tv_submit).setOnClickListener(this);
        qqmes = view.findViewById(R.id.tv_contentmes);
        tvContent = view.findViewById(R.id.tv_content);
    }

    public void dismiss(){
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /**
     * Indices 12 and 13 are drawn red when the content reaches them.
     */
    public void setContent(String content) {

        tvContent.setText(content);

        // The length guard is needed because setSpan rejects a range whose end is past the text; a
        // 13-character message is therefore shown with no red at all.
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        //红色
        if (content.length() >= 14) style.setSpan(new ForegroundColorSpan(Color.RED),
                12, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Replaces the plain text set above with the styled copy.
        tvContent.setText(style);
    }

    public void setContent(String content,String mes) {

        tvContent.setText(content);
        qqmes.setVisibility(View.VISIBLE);
        // mes is parsed as HTML, so tags in it render as formatting rather than as literal text.
        qqmes.setText(Html.fromHtml(mes));
    }



    @Override
    public void onClick(View v) {
        // The listener is told true for the submit view and false for anything else, and it runs
        // before the dialog is cancelled.
        if (v.getId() == R.id.tv_submit) {
            listener.onClick(true);
        } else {
            listener.onClick(false);
        }

        // cancel rather than dismiss, so any cancel listener on the Dialog also fires.
        dialog.cancel();
    }


    public void show() {
        if (dialog == null) {
            return;
        }
        dialog.show();
    }


    /**
     * Callback for the dialog's button press; flag is true when the submit view was pressed.
     */
    public interface OnClickListener {
        public void onClick(boolean flag);
    }
}
