/*
 * A dialog that, when shown, stretches to the full window width, wraps its content height and sits
 * at the bottom of the window. Showing and dismissing both check isShowing first, and detaching
 * from the window dismisses it before the normal detach work.
 */
package com.veldelia.base.dlg;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.veldelia.app.R;

public class FcCommonBtmDlg extends Dialog {
    protected Context context;

    public FcCommonBtmDlg(Context context) {
        this(context, R.style.common_dlg);
    }

    public FcCommonBtmDlg(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    @Override
    public void show() {
        // Layout attributes are applied only on the first show, so a second show call while
        // visible neither resets the window nor shows it again.
        if (!isShowing()) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setAttributes(params);
            super.show();

        }
    }
    @Override
    public void dismiss() {
        if (isShowing()){
            super.dismiss();
        }
    }


    @Override
    public void onDetachedFromWindow() {
        // This goes through the guarded dismiss above, so detaching a dialog that was already
        // closed does nothing extra.
        dismiss();
        super.onDetachedFromWindow();
    }



}
