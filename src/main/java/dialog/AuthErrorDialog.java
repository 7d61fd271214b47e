/*
 * Builds a confirm dialog entirely in code: a rounded white column with a hidden title, a message,
 * and a row of equal-width cancel and confirm buttons. Cancel runs its listener and then always
 * dismisses. Confirm dismisses by itself only when no confirm listener is set, so a caller that
 * sets one must close the dialog. Several setters are aliases that write the same text or
 * listener, and the last call wins. Single-button mode hides cancel so confirm fills the row.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A confirm dialog: optional title, a message, a cancel and a confirm button. Single-button
 * mode hides cancel. The confirm listener runs on confirm; the dialog is closed by its caller.
 */
public class AuthErrorDialog extends Dialog {
    private final TextView titleView;
    private final TextView messageView;
    private final TextView cancelButton;
    private final TextView confirmButton;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    public AuthErrorDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // dp can run here because super(context) has already given the dialog its context.
        int pad = dp(20);
        root.setPadding(pad, pad, pad, dp(12));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(12));
        root.setBackground(bg);

        titleView = text(context, 18, Color.BLACK);
        // Stays hidden until setTitle receives a non-empty title.
        titleView.setVisibility(View.GONE);
        root.addView(titleView);
        messageView = text(context, 15, 0xFF333333);
        messageView.setPadding(0, dp(8), 0, dp(16));
        root.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelButton = text(context, 16, 0xFF999999);
        cancelButton.setText(android.R.string.cancel);
        confirmButton = text(context, 16, 0xFF6510FF);
        confirmButton.setText(android.R.string.ok);
        // Width 0 with weight 1 on each button splits the row evenly. A hidden cancel button takes
        // no space, leaving confirm the whole row.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dp(44), 1f);
        buttons.addView(cancelButton, lp);
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, dp(44), 1f));
        root.addView(buttons);

        cancelButton.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
            // Dismisses after the listener runs, whether or not a listener was set.
            dismiss();
        });
        confirmButton.setOnClickListener(v -> {
            // With a listener set, the dialog stays open, so the listener or the caller must call
            // close or dismiss.
            if (confirmListener != null) {
                confirmListener.onClick(v);
            } else {
                dismiss();
            }
        });
        // Fixes the width at 290 dp, while the height follows the content.
        setContentView(root, new ViewGroup.LayoutParams(dp(290), ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) {
            // Clears the window's default background so only the rounded white shape shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private int dp(float v) {
        // Converts dp to pixels for this screen: 12 dp at density 2 gives 24 px, and the cast
        // drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getContext().getResources().getDisplayMetrics());
    }

    private static TextView text(Context context, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        // A null or empty title hides the view, so no gap is left above the message.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public CharSequence getMessage() {
        return messageView.getText();
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public void setContentText(CharSequence text) {
        setMessage(text);
    }

    public void setConfirmText(CharSequence text) {
        confirmButton.setText(text);
    }

    public void setOkText(CharSequence text) {
        setConfirmText(text);
    }

    public void setButtonText(CharSequence text) {
        setConfirmText(text);
    }

    /**
     * This setter and the next five all write one field, so whichever ran last decides what
     * confirm does. Passing null brings back dismiss-on-confirm.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setOkClickListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setOnConfirmClick(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    /**
     * This listener runs before the automatic dismiss on cancel.
     */
    public void setOnCancelClick(View.OnClickListener listener) {
        cancelListener = listener;
    }

    /** Only the confirm button is shown. */
    public void setSingleButtonMode() {
        cancelButton.setVisibility(View.GONE);
    }

    public void hideCancelButton() {
        setSingleButtonMode();
    }

    /** Single-button form; kept for callers that set it up after the texts. */
    public void setup() {
        setSingleButtonMode();
    }

    /**
     * Turns off closing by the back key and by taps outside, so only the buttons can close the
     * dialog.
     */
    public void setNonCancelable() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void close() {
        dismiss();
    }
}
