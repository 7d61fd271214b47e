package keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/** Tells whether the soft keyboard is shown, each time that changes. */
public final class KeyboardObserver {
    public interface Listener {
        void onKeyboardChanged(boolean shown);
    }

    private KeyboardObserver() {
    }

    public static void observe(Activity activity, Listener listener) {
        View root = activity.findViewById(android.R.id.content);
        if (root == null) {
            return;
        }
        final boolean[] last = {false};
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            root.getWindowVisibleDisplayFrame(rect);
            int screenHeight = root.getRootView().getHeight();
            boolean shown = screenHeight > 0 && screenHeight - rect.bottom > screenHeight * 0.15;
            if (shown != last[0]) {
                last[0] = shown;
                listener.onKeyboardChanged(shown);
            }
        });
    }
}
