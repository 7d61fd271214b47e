/*
 * A dialog that, by default, fills the window width and wraps its height, or uses fixedWidth and
 * fixedHeight in pixels when a subclass sets a positive width. An optional DlgLifecycleListener
 * gets onAttach as soon as it is set, usually together with the content view, and onShow on every
 * show call. Show and dismiss check isShowing, and detaching from the window dismisses the dialog.
 */
package com.veldelia.base.dlg;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldelia.app.R;

import utils.DensityUtils;

public class FcCommonDlg extends Dialog {
    /**
     * These are pixel sizes, and -1 means unset. fixedHeight is read only when fixedWidth is
     * positive: with fixedWidth 600 and fixedHeight left at -1, the height becomes -1, the value
     * of MATCH_PARENT.
     */
    protected int fixedWidth = -1;
    protected int fixedHeight = -1;
    protected Context context;
    protected DlgLifecycleListener lifecycleListener;

    public FcCommonDlg(Context context) {
        this(context, R.style.common_dlg);
    }

    /**
     * The conversion uses the context given to the constructor.
     */
    protected int dp2px(float dp){
        return DensityUtils.dp2px(context,dp);
    }
    /**
     * Blocks both back-key cancel and cancel on an outside touch, and returns this for chaining.
     */
    public FcCommonDlg setNonCancelable(){
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return this;
    }


    public FcCommonDlg(Context context , int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    @Override
    public void show() {
        // The listener is told before the isShowing check, so onShow fires even when the dialog is
        // already visible and nothing else changes.
        if (lifecycleListener != null) {
            lifecycleListener.onShow(this);
        }
        if (!isShowing()) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // a non-positive width means no fixed size was set
            if (fixedWidth <= 0) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                params.width = fixedWidth;
                params.height = fixedHeight;
            }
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
        dismiss();
        super.onDetachedFromWindow();
    }


    /**
     * onAttach fires at once when a listener is set. Passing null clears the listener and makes no
     * callback.
     */
    public void setLifecycleListener(DlgLifecycleListener listener){
        this.lifecycleListener = listener;
        if (listener != null){
            listener.onAttach(this);
        }
    }

    /**
     * The content view is set before the listener, so onAttach runs with the layout already in
     * place and can look up its views.
     */
    public FcCommonDlg setLayoutWithListener(@LayoutRes int id, DlgLifecycleListener listener) {
        super.setContentView(id);
        setLifecycleListener(listener);
        return this;
    }

    public FcCommonDlg setViewWithListener(@NonNull View view, DlgLifecycleListener lifecycleListener) {
        super.setContentView(view);
        setLifecycleListener(lifecycleListener);
        return this;
    }


    public interface DlgLifecycleListener {
        void onAttach(@NonNull Dialog dlg);
        void onShow(@NonNull Dialog dlg);
    }
}
