/*
 * Builds a loading dialog with style dialog1 from the inflated layout's linearLayout_all view. The
 * content is set to match-parent size, and touches outside the dialog do not close it.
 */
package app.cache;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.privebex.zhibao.R;

/**
 * Loadingdialog
 */

public class LoadingDialog {

    public static Dialog createDialog(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_loadingdata_layout, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.linearLayout_all);
        Dialog loadingDialog = new Dialog(context, R.style.dialog1);
        // Only touches outside the dialog are ignored; this call leaves back-button cancel
        // unchanged.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return loadingDialog;
    }

}
