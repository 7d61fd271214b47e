package n7;

import android.view.View;

/** Whether a scrolling view has reached its end. */
public final class ScrollViewUtil {
    private ScrollViewUtil() {
    }

    public static boolean isScrolledToBottom(View view) {
        return view != null && !view.canScrollVertically(1);
    }
}
