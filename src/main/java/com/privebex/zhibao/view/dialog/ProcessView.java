/*
 * Shows a progress dialog with a bar and a percentage label that the user cannot dismiss.
 * showStepDialog must run first, because setText and setdis use the views and the dialog it
 * creates.
 */
package com.privebex.zhibao.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privebex.zhibao.R;

public class ProcessView {
    public Context context;
    private ProgressBar progressBar;
    private TextView tv_process;
    public CustomDialog stepDialog;

    public ProcessView(Context context) {
        this.context = context;
    }

    public void setText(int value) {
        String percent = value + "%";
        tv_process.setText(percent);
        // For example, 42 sets the label to "42%" and the bar to 42, measured against the maximum
        // the layout gives the bar.
        progressBar.setProgress(value);
    }

    public void setdis() {
        stepDialog.dismiss();
    }

    public void showStepDialog() {
        stepDialog = new CustomDialog.Builder(context).cancelTouchout(false).view(R.layout.process_view_layout).widthpx(ViewGroup.LayoutParams.WRAP_CONTENT).heightpx(ViewGroup.LayoutParams.WRAP_CONTENT).style(R.style.dialog)//
                .build();

        tv_process = stepDialog.getView().findViewById(R.id.tv_process);
        progressBar = stepDialog.getView().findViewById(R.id.pdDownload);
        stepDialog.show();
        // Consumes back-key events with a zero repeat count, so together with
        // cancelTouchout(false) only setdis closes the dialog.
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
    }
}
