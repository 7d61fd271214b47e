/*
 * Reports the soft keyboard's height by watching a popup window that the keyboard resizes. start
 * shows the popup over the activity's content and listens for its layouts. Each layout runs
 * measure, which reports only changes in height. close stops listening, drops the observer and
 * dismisses the popup.
 */
package keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Measures the soft keyboard with an invisible full-height popup: the part of the screen the
 * popup cannot see is the keyboard. The observer gets the height (0 when hidden) and the
 * screen orientation.
 */
public class KeyboardHeightProvider extends PopupWindow {
    public interface KeyboardHeightObserver {
        void onKeyboardHeightChanged(int height, int orientation);
    }

    private final Activity activity;
    private final View popupView;
    private KeyboardHeightObserver observer;
    /** No keyboard at the start: only a keyboard that shows or goes away is reported. */
    private int lastHeight = 0;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::measure;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        popupView = new View(activity);
        setContentView(popupView);
        // ADJUST_RESIZE lets the keyboard shrink the popup's window rather than cover it, and
        // measure reads that shrink.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Zero width with full height: the popup spans the screen vertically but covers no visible
        // area.
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        this.observer = observer;
    }

    public void start() {
        View parent = activity.findViewById(android.R.id.content);
        // A popup can be shown only once the content view has a window token; until then, start
        // shows nothing.
        if (!isShowing() && parent != null && parent.getWindowToken() != null) {
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        }
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void close() {
        observer = null;
        // Removes the same listener instance that start added, which is why the listener is kept
        // in a field.
        popupView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        dismiss();
    }

    private void measure() {
        Rect rect = new Rect();
        popupView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // Example: heightPixels 2000 with a visible frame ending at 1200 reports 800; a frame
        // ending at or below heightPixels reports 0.
        int height = Math.max(0, screenHeight - rect.bottom);
        if (height != lastHeight) {
            lastHeight = height;
            // lastHeight is updated even when there is no observer, so a change that happens then
            // is never reported later.
            if (observer != null) {
                observer.onKeyboardHeightChanged(height, activity.getResources().getConfiguration().orientation);
            }
        }
    }
}
