/*
 * Shows a text-input dialog with confirm and cancel buttons. Confirm dismisses the dialog and then
 * calls the DialogLinkListener, which can still read the input through getText because etText
 * keeps the view. Cancel only dismisses and reports nothing.
 */
package com.privebex.zhibao.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.privebex.zhibao.R;
import com.privebex.zhibao.listener.DialogLinkListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.lang.ref.WeakReference;

public class TiaoshiView {
    public CustomDialog stepDialog;
    private DialogLinkListener linkListener;
    /**
     * Held weakly, so this object does not keep the activity reachable.
     */
    private WeakReference<Context> reference;
    private EditText etText;
    private ImageView imageView;

    public TiaoshiView(Context context) {
        this.reference = new WeakReference<>(context);
    }

    public void dissmiss() {
        stepDialog.dismiss();
    }

    public String getText() {
        // Leading and trailing whitespace is removed; for example, "  abc " gives "abc". Valid
        // only after showStepDialog.
        return etText.getText().toString().trim();
    }

    public void setLinkListener(DialogLinkListener linkListener) {
        this.linkListener = linkListener;
    }

    public void showStepDialog() {
        stepDialog = new CustomDialog.Builder(reference.get()).cancelTouchout(false).view(R.layout.dialog_tiaoshi_layout).widthpx(ViewGroup.LayoutParams.WRAP_CONTENT).heightpx(ViewGroup.LayoutParams.WRAP_CONTENT).style(R.style.dialog)//
                .addViewOnclick(R.id.tv_sure, new View.OnClickListener() {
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
                    }
                })
                .build();
        etText = stepDialog.getView().findViewById(R.id.tv_detais);
        try {
            // With an RxAppCompatActivity context, the dialog is shown only while the activity is
            // not finishing; with any other context it is shown unconditionally. Any exception
            // from show() is printed and swallowed.
            if (reference.get() instanceof RxAppCompatActivity) {
                if (!((RxAppCompatActivity) reference.get()).isFinishing()) {
                    stepDialog.show();
                }
            } else {
                stepDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
