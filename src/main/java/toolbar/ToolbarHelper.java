/*
 * setup is the combined entry point. It makes the status bar transparent, pads the view down by
 * the status bar height, and binds the view as the toolbar when it is one. The smaller methods can
 * also be called alone. init, adjustForStatusBar, initToolbar and setContentToolbar are aliases.
 * The height is read from the framework dimension "status_bar_height".
 */
package toolbar;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import statusbar.StatusBarUtils;

/** Puts screens under a transparent status bar and wires their toolbars. */
public final class ToolbarHelper {
    private ToolbarHelper() {
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An id of 0 means the framework has no such dimension. The height is then 0 and padding
        // is left as it was.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void initStatusBar(Activity activity) {
        StatusBarUtils.transparentStatusBar(activity);
    }

    public static void init(Activity activity) {
        initStatusBar(activity);
    }

    /** Moves the view's content below the status bar. */
    public static void applyInsets(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        // The height is added to the existing top padding. Calling this twice on one view pads it
        // twice, for example 10 + 24 + 24 = 58 px with a 24 px bar.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void adjustForStatusBar(Activity activity, View view) {
        applyInsets(activity, view);
    }

    /** Status bar set up, the view padded below it and, if a toolbar, bound to the activity. */
    public static void setup(Context context, View view) {
        // A non-Activity context skips the status bar and toolbar steps but still gets the
        // padding.
        if (context instanceof Activity) {
            initStatusBar((Activity) context);
        }
        applyInsets(context, view);
        if (context instanceof Activity && view instanceof Toolbar) {
            bindToolbar((Activity) context, (Toolbar) view);
        }
    }

    /** The toolbar becomes the action bar, without title; its navigation button goes back. */
    public static void bindToolbar(Activity activity, Toolbar toolbar) {
        // Only an AppCompatActivity can host a support action bar. A plain Activity just gets the
        // navigation listener below.
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).setSupportActionBar(toolbar);
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.setDisplayShowTitleEnabled(false);
            }
        }
        // Navigation clicks call the activity's onBackPressed, so the button behaves like the
        // system back key.
        toolbar.setNavigationOnClickListener(v -> activity.onBackPressed());
    }

    public static void initToolbar(Activity activity, Toolbar toolbar) {
        bindToolbar(activity, toolbar);
    }

    public static void setContentToolbar(Activity activity, Toolbar toolbar) {
        bindToolbar(activity, toolbar);
    }

    public static void resetBgRes(Activity activity) {
        // Clears the window's background drawable, so only the content's own backgrounds are
        // drawn.
        activity.getWindow().setBackgroundDrawable(null);
    }
}
