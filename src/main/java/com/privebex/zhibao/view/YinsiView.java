/*
 * Shows a two-button dialog that the user cannot dismiss, with a line of text containing two
 * tappable ranges. Tapping either range requests a document from the server and opens it in a web
 * view screen. showStepDialog builds the dialog through CustomDialog.Builder, looks up its text
 * views, styles the tappable text and shows the dialog. The sure and cancel buttons dismiss the
 * dialog and then report to the MyDialogListener set beforehand. xieyi sends the request and shows
 * or hides the host activity's loading indicator when the context is an RxBaseActivity.
 */
package com.privebex.zhibao.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privebex.zhibao.R;
import com.privebex.zhibao.base.RxBaseActivity;
import com.privebex.zhibao.bean.AppexPlain;
import com.privebex.zhibao.bean.BaseBean;
import com.privebex.zhibao.listener.MyDialogListener;
import com.privebex.zhibao.rxhttp.BaseObserver;
import com.privebex.zhibao.rxhttp.RetrofitUtils;
import com.privebex.zhibao.rxhttp.RxTransformerHelper;
import com.privebex.zhibao.ui.nativeWebView5.MyWebViewActivity;
import com.privebex.zhibao.view.dialog.CustomDialog;

import app.cache.ToastHelper;

import java.util.HashMap;
import java.util.Map;

public class YinsiView {
    public Context context;
    private TextView tv_detais_1,tv_detais;
    public CustomDialog stepDialog;
    /**
     * Must be set before either button is tapped, because both button handlers call it without a
     * null check.
     */
    private MyDialogListener linkListener;

    public void setLinkListener(MyDialogListener linkListener) {
        this.linkListener = linkListener;
    }

    public YinsiView(Context context) {
        this.context = context;
    }

    public void showStepDialog() {
        stepDialog = new CustomDialog.Builder(context).cancelTouchout(false).view(R.layout.yinsi_view_layout).widthpx(ViewGroup.LayoutParams.WRAP_CONTENT).heightpx(ViewGroup.LayoutParams.WRAP_CONTENT).style(R.style.dialog)//
                .addViewOnclick(R.id.tv_sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the listener runs, so anything the
                        // listener opens appears without this dialog still over it.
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
                }).build();
        // The child views belong to the view the builder inflated, so they can be found and filled
        // before show() is called.
        tv_detais_1 = stepDialog.getView().findViewById(R.id.tv_detais_1);
        tv_detais = stepDialog.getView().findViewById(R.id.tv_detais);
        String xieyi = context.getResources().getString(R.string.text_xieyi);
        String xieyi1 = context.getResources().getString(R.string.text_xieyi1);
        tv_detais.setText(xieyi1);
        try {
            // Span offsets are end-exclusive character indices. The range 6 to 12 covers
            // characters 6 through 11 and opens document type 3. The range 13 to 19 covers
            // characters 13 through 18 and opens type 4. If the string is shorter than 19
            // characters, setSpan throws, the catch prints the error, and tv_detais_1 keeps
            // whatever text its layout gave it.
            SpannableString ss = new SpannableString(xieyi);
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    xieyi(3);
                }
            }, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    xieyi(4);
                }
            }, 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The whole string is first made grey, then the two link ranges get blue spans, and
            // character 12 between them gets a grey span again.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#646464")), 0, xieyi.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#4E8CF5")), 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#646464")), 12, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#4E8CF5")), 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_detais_1.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明，否则会一直出现高亮
            tv_detais_1.setClickable(true);
            // LinkMovementMethod routes touches on the text to the ClickableSpans; without it,
            // taps on the two ranges do nothing.
            tv_detais_1.setMovementMethod(LinkMovementMethod.getInstance());
            tv_detais_1.setText(ss);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Consumes back-key events with a zero repeat count. Together with cancelTouchout(false),
        // this means the dialog can be closed only through its two buttons.
        stepDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        stepDialog.show();
    }


    /**
     * The document type is sent as its decimal string under appType; for example, type 3 becomes
     * "3".
     */
    public void xieyi(int  type) {
        if (context instanceof RxBaseActivity) {
            ((RxBaseActivity) context).show();
        }
        Map<String, String> param = new HashMap<>();
        param.put("appType", String.valueOf(type));
        RetrofitUtils.getInstance().getHttpServiceApi().getappexplain(param).compose(RxTransformerHelper.<BaseBean<AppexPlain>>observableIO2Main(context)).subscribe(new BaseObserver<AppexPlain>() {

            @Override
            public void onFailure(int code, String msg) {
                // Both callbacks first hide the loading indicator that was shown at the start, so
                // it disappears whether the request fails or succeeds.
                if (context instanceof RxBaseActivity) {
                    ((RxBaseActivity) context).dissmiss();
                }
                ToastHelper.show(msg);
            }

            @Override
            public void onSuccess(BaseBean<AppexPlain> x) {
                if (context instanceof RxBaseActivity) {
                    ((RxBaseActivity) context).dissmiss();
                }
                // The data field of the response wrapper supplies the title and the content that
                // are passed to MyWebViewActivity.
                AppexPlain biaoqianBean = x.getData();
                MyWebViewActivity.startMyWebViewActivity(context,biaoqianBean.getTitle(), biaoqianBean.getContent());
            }
        });

    }

}
