/*
 * A dialog with a fixed layout of title, description, text input, two confirm buttons and a cancel
 * button. The constructor sets the layout, and the overridden setContentView rebinds every view
 * field after each layout change, so the setters act on the current views. Each setter silently
 * does nothing when its view is null. The cancel button dismisses the dialog, and show and dismiss
 * check isShowing.
 */
package com.veldelia.base.dlg;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.veldelia.app.R;

import views.ViewUtils;

public class FcRCDlg extends Dialog {
    TextView titleView;
    TextView descView;
    EditText inputView;
    TextView okButton;
    TextView okButton2;
    TextView cancelButton;
    private final Context context;

    public FcRCDlg(Context context) {
        super(context, R.style.normal_dlg);
        this.context = context;
        // This calls the overridden setContentView, which also binds the views and the cancel
        // click.
        setContentView(R.layout.fc_rc_dlg);
    }

    /**
     * findViewById gives null for ids absent from the layout. Only cancelButton is used right
     * away, so the layout must contain the cancel button id or this throws.
     */
    private void bindViews() {
        titleView =  findViewById(R.id.title);
        descView =  findViewById(R.id.desc);
        inputView =  findViewById(R.id.input);
        okButton = findViewById(R.id.ok_btn);
        okButton2 = findViewById(R.id.ok_btn2);
        cancelButton = findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(this::onCancelClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Returns an empty string when no input view is bound, so callers get a non-null value either
     * way.
     */
    public String getInputText(){
        if (inputView != null){
            return inputView.getText().toString();
        }
        return "";
    }

    public void hideCancelButton(){
        if (cancelButton != null){
            cancelButton.setVisibility(View.GONE);
        }
    }

    /**
     * Returns this for chaining, unlike setTitleText.
     */
    public FcRCDlg setDescText(String desc){
        if (descView != null){
            ViewUtils.setText(descView,desc);
        }
        return this;
    }

    public void setTitleText(String title){
        if (titleView != null){
            ViewUtils.setText(titleView,title);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    /**
     * Replaces both the label and the click handler. This code adds no dismiss to the click, so
     * the listener must close the dialog itself if that is wanted.
     */
    public FcRCDlg setOkButton(String ok, View.OnClickListener listener) {
        if (okButton != null) {
            okButton.setText(ok);
            okButton.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * GONE rather than INVISIBLE, so a hidden input takes no space in the layout.
     */
    public void setInputVisible(boolean isVisible){
        if (inputView != null){
            inputView.setVisibility(isVisible?View.VISIBLE:View.GONE);
        }
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
        }
    }
    @Override
    public void dismiss() {
        if (isShowing()){
            super.dismiss();
        }
    }

}
