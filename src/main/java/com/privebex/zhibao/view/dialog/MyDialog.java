/*
 * Builds and shows a general-purpose prompt dialog from a single layout, choosing which parts are
 * visible by an integer type. Callers first set optional state through setColor, setSizeCode,
 * setText and setLinkListener, then call showStepDialog. That method builds a CustomDialog, wires
 * its buttons to the listener, fills in texts and colours according to the type, and shows the
 * dialog only while the host activity is alive. The context is held through a WeakReference, so
 * this object does not keep the activity reachable.
 */
package com.privebex.zhibao.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privebex.zhibao.R;
import com.privebex.zhibao.listener.MyDialogListener;
import com.privebex.zhibao.utils.SystemUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import app.cache.AppUtils;

import java.lang.ref.WeakReference;

public class MyDialog {
    /**
     * Set by setColor and never cleared. Every later showStepDialog on the same instance therefore
     * colours non-empty content with the stored colours and range.
     */
    public boolean isbianse = false;
    public int end;
    public WeakReference<Context> reference;
    public CustomDialog stepDialog;
    public int start;
    public String color1;
    public String morencolor;
    private LinearLayout ll_bot;
    private MyDialogListener linkListener;
    private TextView tv_detais_2;
    private TextView tv_detais_3;
    private TextView tv_detais_4;
    private TextView tv_detais_7;
    private TextView tv_detais_8;
    private TextView tv_detais_9;
    private TextView tv_1, tv_title, tv_cancle, tv_sure;
    private TextView etText;
    private String text;
    private String code, size;
    private ImageView iv_delete;

    public MyDialog(Context context) {
        reference = new WeakReference<>(context);
    }

    public static String composeLabel() {
        StringBuilder middle = new StringBuilder("dfe");
        middle.deleteCharAt(0);
        String tail = ("aKedy").replace("a", "").replace("d", "");
        return SystemUtil.getTimeTag() + middle.toString() + tail;
    }

    private void resetTitleHeight() {

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_title.getLayoutParams();

        layoutParams.topMargin = (int) reference.get().getResources().getDimension(R.dimen.y54);
        tv_title.setLayoutParams(layoutParams);

    }

    /**
     * Valid only after showStepDialog has created stepDialog.
     */
    public void dissmiss() {
        stepDialog.dismiss();
    }

    public CustomDialog getStepDialog() {
        return stepDialog;
    }

    /**
     * Returns false before the first showStepDialog call.
     */
    public boolean isShowDialog() {
        if (stepDialog == null) {
            return false;
        } else {
            return stepDialog.isShowing();
        }
    }

    public void setColor(String color1, String morencolor, int start, int end) {
        isbianse = true;
        this.color1 = color1;
        this.morencolor = morencolor;
        this.start = start;
        this.end = end;
    }

    public void setLinkListener(MyDialogListener linkListener) {
        this.linkListener = linkListener;
    }

    public void setSizeCode(String code, String size) {
        this.code = code;
        this.size = size;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void showStepDialog(final int type, boolean b, String title, String content, String cancl, String sure, String detais) {
        // For types 4, 5, 6 and 17, touching outside the dialog does not close it.
        boolean flag = true;

        if (type == 4 || type == 5 || type == 6 || type == 17) {
            flag = false;
        }
        stepDialog = new CustomDialog.Builder(reference.get()).cancelTouchout(flag).view(R.layout.dialog_my_layout).widthpx(ViewGroup.LayoutParams.WRAP_CONTENT).heightpx(ViewGroup.LayoutParams.WRAP_CONTENT).style(R.style.dialog)//
                .addViewOnclick(R.id.tv_sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For types 4, 5, 11 and 17, the confirm button only notifies the listener
                        // and leaves the dialog open, so the caller has to close it with
                        // dissmiss().
                        if (type != 5 && type != 4 && type != 17 && type != 11) {
                            stepDialog.dismiss();
                        }

                        linkListener.sure();
                    }
                })
                .addViewOnclick(R.id.tv_1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stepDialog.dismiss();

                        linkListener.sure();
                    }
                })
                .addViewOnclick(R.id.tv_cancle, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        stepDialog.dismiss();

                        linkListener.cancle();
                    }
                })
                .addViewOnclick(R.id.iv_delete, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The close icon dismisses the dialog without calling the listener, so
                        // neither sure nor cancle is reported.
                        stepDialog.dismiss();
                    }
                })
                .build();
        tv_1 = stepDialog.getView().findViewById(R.id.tv_1);
        tv_detais_2 = stepDialog.getView().findViewById(R.id.tv_detais_2);
        tv_detais_3 = stepDialog.getView().findViewById(R.id.tv_detais_3);
        tv_detais_4 = stepDialog.getView().findViewById(R.id.tv_detais_4);
        tv_detais_7 = stepDialog.getView().findViewById(R.id.tv_detais_7);
        tv_detais_8 = stepDialog.getView().findViewById(R.id.tv_detais_8);
        tv_detais_9 = stepDialog.getView().findViewById(R.id.tv_detais_9);
        tv_title = stepDialog.getView().findViewById(R.id.tv_title);
        iv_delete = stepDialog.getView().findViewById(R.id.iv_delete);

        // code and size come from setSizeCode, which must be called beforehand; otherwise these
        // two views show empty text.
        if (type == 5 || type == 11) {
            tv_detais_3.setVisibility(View.VISIBLE);
            tv_detais_4.setVisibility(View.VISIBLE);

            tv_detais_3.setText(code);
            tv_detais_4.setText(size);
        }
        etText = stepDialog.getView().findViewById(R.id.tv_detais);
        tv_cancle = stepDialog.getView().findViewById(R.id.tv_cancle);
        tv_sure = stepDialog.getView().findViewById(R.id.tv_sure);
        ll_bot = stepDialog.getView().findViewById(R.id.ll_bot);
        tv_title.setText(title);
        if (TextUtils.isEmpty(content)) {
            etText.setVisibility(View.GONE);
        } else {
            if (isbianse) {
                AppUtils.setTextNewColor(color1, morencolor, etText, content, start, end);
            } else {
                // Html.fromHtml treats a raw newline as ordinary whitespace, so each newline
                // becomes a break tag first; for example, "a\nb" renders on two lines.
                String content1 = content.replace("\n", "<br>");
                etText.setVisibility(View.VISIBLE);
                etText.setText(Html.fromHtml(content1));
            }
        }
        // Two-button layout: ll_bot is shown with cancl and sure as its labels, and the single
        // tv_1 button is hidden. Types that match no branch of this chain keep the layout's
        // default visibility.
        if (type == 1 || type == 5 || type == 11 || type == 14 || type == 16 || type == 17 || type == 18) {
            ll_bot.setVisibility(View.VISIBLE);
            tv_1.setVisibility(View.GONE);
            tv_cancle.setText(cancl);
            tv_sure.setText(sure);
        } else if (type == 2 || type == 4 || type == 6 || type == 15) {
            ll_bot.setVisibility(View.GONE);
            tv_1.setVisibility(View.VISIBLE);
            tv_1.setText(detais);
        } else if (type == 3) {
            tv_detais_2.setVisibility(View.VISIBLE);
            tv_detais_2.setText(detais);
            ll_bot.setVisibility(View.VISIBLE);
            tv_1.setVisibility(View.GONE);
            tv_cancle.setText(cancl);
            tv_sure.setText(sure);
        } else if (type == 10) {


            etText.setVisibility(View.VISIBLE);
            tv_detais_9.setVisibility(View.VISIBLE);
            tv_detais_8.setVisibility(View.VISIBLE);
            tv_detais_7.setVisibility(View.VISIBLE);

            // Requires setText to have been called earlier. text is coloured from index 5 up to 7
            // characters before its end; for example, a 20-character text gets the range 5 to 13.
            // content is coloured from index 19 up to 14 characters before its end.
            AppUtils.setText64Color(tv_detais_8, text, 5, text.length() - 7);
            AppUtils.setText64Color(etText, content, 19, content.length() - 14);


            ll_bot.setVisibility(View.GONE);
            tv_1.setVisibility(View.VISIBLE);
            tv_1.setText(detais);
        } else if (type == 12) {

            ll_bot.setVisibility(View.GONE);
            tv_1.setVisibility(View.VISIBLE);
            tv_1.setText(detais);
            AppUtils.setTextBlackColor(etText, content, 12, 17);
        } else if (type == 13) {
            ll_bot.setVisibility(View.VISIBLE);
            tv_1.setVisibility(View.GONE);
            tv_cancle.setText(cancl);
            tv_sure.setText(sure);
            // Type 13 renders content as HTML without converting newlines, replacing whatever the
            // content step above set.
            etText.setText(Html.fromHtml(content));
        }
        // These checks run after the layout chain and apply a second colouring to etText over
        // fixed ranges.
        if (type == 14) {
            AppUtils.setTextNewColor("#FFFC820F", "#FF646464", etText, content, 13, 21);
        }
        if (type == 15) {

            // Colours the text inside the first and the last pair of curly quotes. For example, in
            // x“ab”y“cd” the first range is 2 to 4 ("ab") and the second is 7 to 9 ("cd"). If
            // there is only one pair, both ranges are the same.
            int start = content.indexOf("“") + 1;
            int end = content.indexOf("”");
            int start1 = content.lastIndexOf("“") + 1;
            int end1 = content.lastIndexOf("”");
            AppUtils.setText64Color("#FF470D", etText, content,
                    start, end, start1, end1);
        }
        if (type == 16) {
            AppUtils.setText64Color(
                    "#FF8100", etText, content, 3, 7, 12, 15);
            // Type 16 also shows the close icon, whose handler dismisses the dialog without a
            // callback.
            iv_delete.setVisibility(View.VISIBLE);
        }
        if (type == 18) {
            AppUtils.setText64Color("#FF470D", etText, content, 4, 13, 19, 28);
        }
        stepDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed only for types 4, 5 and 6. Type 17 blocks touches outside the
                // dialog but still lets back through.
                if (type == 4 || type == 5 || type == 6) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
                return false;
            }
        });

        try {
            // The dialog is shown only when the context is still reachable, is an
            // RxAppCompatActivity and is not finishing; otherwise it is built but never shown. Any
            // exception from show() is printed and swallowed.
            if (reference.get() != null && reference.get() instanceof RxAppCompatActivity && !((RxAppCompatActivity) reference.get()).isFinishing()) {
                stepDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
