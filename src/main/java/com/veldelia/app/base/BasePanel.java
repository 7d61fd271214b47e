/*
 * Shows caller-supplied content in a title-less Dialog pinned to the bottom of the window, full
 * width, over a transparent background. The builder methods only store content, callbacks, the
 * cancel flag and animations. The dialog is built once, on demand, by getDialog or the first show:
 * it puts the content into the layout's custom_content container, then runs the content setup and
 * the ready listener. show and the dialog's dismiss listener keep the active flag and, when the
 * context is a UyaloActivity, register and unregister the panel with it. dismiss can play an exit
 * animation first, and a closing flag blocks repeat calls until that animation ends.
 */
package com.veldelia.app.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;

import com.veldelia.app.R;

/**
 * A panel shown over the host screen from its bottom edge. The caller hands in a content view
 * and a setup callback, which runs once when the panel is first shown and receives the panel.
 * While shown, the panel is registered with a UyaloActivity host.
 */
public class BasePanel {

    /** Receives the content view and the panel once the content is in place. */
    public interface ContentSetup {
        /**
         * Called from buildDialog after the content is in its container and before the ready
         * listener. view is whatever was passed with the callback, so it may be null.
         */
        void onSetup(View view, BasePanel panel);
    }

    /** Receives the panel. */
    public interface PanelListener {
        void onPanel(BasePanel panel);
    }

    /**
     * Used to build the dialog and the inflater, and checked for Activity and UyaloActivity in
     * show and on dismiss.
     */
    protected final Context context;
    /**
     * Layout inflated as the dialog root; its custom_content view receives the content, or the
     * root itself if it is a ViewGroup.
     */
    private final int layoutId;
    /**
     * Null until getDialog first runs, then kept, so content and setup must be given before the
     * first show or getDialog.
     */
    private Dialog dialog;
    private View content;
    private ContentSetup contentSetup;
    private PanelListener onShowListener;
    private PanelListener onReadyListener;
    private Runnable onCloseListener;
    private DialogInterface.OnDismissListener onDismissListener;
    private Animation enterAnimation;
    private Animation exitAnimation;
    private boolean cancelable = true;
    private boolean active;
    /**
     * True only while an exit animation runs, so dismiss calls made in that time return early.
     */
    private boolean closing;

    public BasePanel(Context context) {
        this(context, R.layout.uyalo_layout_panel_common);
    }

    public BasePanel(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /** This panel; subclasses narrow the type. */
    public BasePanel self() {
        return this;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Only stores both values; they take effect when buildDialog runs.
     */
    public BasePanel setContentView(View view, ContentSetup setup) {
        this.content = view;
        this.contentSetup = setup;
        return self();
    }

    /**
     * Like the next three methods, an alias of setContentView.
     */
    public BasePanel setContent(View view, ContentSetup setup) {
        return setContentView(view, setup);
    }

    public BasePanel attachContent(View view, ContentSetup setup) {
        return setContentView(view, setup);
    }

    public BasePanel initContentView(View view, ContentSetup setup) {
        return setContentView(view, setup);
    }

    public BasePanel setup(View view, ContentSetup setup) {
        return setContentView(view, setup);
    }

    /** Runs after the content setup, each time the panel is built. */
    public BasePanel setup(PanelListener onReady) {
        return setOnReadyListener(onReady);
    }

    public BasePanel setOnReadyListener(PanelListener onReady) {
        this.onReadyListener = onReady;
        return self();
    }

    /**
     * Runs on each show that goes ahead, after the dialog is shown and registered with the host,
     * and before the enter animation.
     */
    public BasePanel onShow(PanelListener listener) {
        this.onShowListener = listener;
        return self();
    }

    /**
     * Run from the dismiss listener, before the OnDismissListener given to setOnDismissListener.
     */
    public BasePanel onClose(Runnable listener) {
        this.onCloseListener = listener;
        return self();
    }

    public BasePanel setOnDismiss(Runnable listener) {
        return onClose(listener);
    }

    public BasePanel setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
        return self();
    }

    /**
     * One flag covers both the back key and touches outside; a dialog that is already built is
     * updated at once.
     */
    public BasePanel setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
        return self();
    }

    public BasePanel setEnterAnimation(Animation animation) {
        this.enterAnimation = animation;
        return self();
    }

    public BasePanel setExitAnimation(Animation animation) {
        this.exitAnimation = animation;
        return self();
    }

    /** The dialog holding the panel, built on first use. */
    public Dialog getDialog() {
        // Building here rather than in the constructor lets builder calls made after construction
        // reach the dialog.
        if (dialog == null) {
            buildDialog();
        }
        return dialog;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** True from show until the panel is dismissed. */
    public boolean isActive() {
        return active;
    }

    /** True from show until the panel is dismissed, as isActive (the window attaches a frame later). */
    public boolean isAttached() {
        return active;
    }

    /** Releases the disposable together with the screen the context belongs to. */
    public void addDisposable(Context context, io.reactivex.disposables.Disposable disposable) {
        views.ViewUtils.addDisposable(context, disposable);
    }

    public BasePanel show() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return self();
        }
        // A second show while the dialog is visible does nothing, so listeners and the animation
        // don't run twice.
        if (isShowing()) {
            return self();
        }
        active = true;
        closing = false;
        Dialog d = getDialog();
        d.show();
        Window window = d.getWindow();
        if (window != null) {
            // Applied after show: the width fills the screen and the height follows the content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        if (context instanceof UyaloActivity) {
            ((UyaloActivity) context).showCommonPanel(this);
        }
        if (onShowListener != null) {
            onShowListener.onPanel(this);
        }
        if (enterAnimation != null && content != null) {
            content.startAnimation(enterAnimation);
        }
        return self();
    }

    /** Plays the exit animation, if any, then closes the dialog. */
    public void dismiss() {
        // Returns when the dialog was never built or is hidden. While closing, a second call would
        // otherwise restart the exit animation.
        if (dialog == null || !dialog.isShowing() || closing) {
            return;
        }
        if (exitAnimation != null && content != null) {
            closing = true;
            // The listener is set again on each dismiss, and the dialog closes only when the
            // animation ends.
            exitAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    closeDialog();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            content.startAnimation(exitAnimation);
        } else {
            closeDialog();
        }
    }

    /**
     * Clears closing first; any exception thrown by dismiss is swallowed.
     */
    private void closeDialog() {
        closing = false;
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    private void buildDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(context).inflate(layoutId, null, false);
        ViewGroup container = root.findViewById(R.id.custom_content);
        // Fallback for a layout with no custom_content view; if neither container exists, the
        // content is not added.
        if (container == null && root instanceof ViewGroup) {
            container = (ViewGroup) root;
        }
        if (content != null && container != null) {
            // A view can have only one parent, so it is detached first; addView would otherwise
            // throw.
            ViewGroup oldParent = (ViewGroup) content.getParent();
            if (oldParent != null) {
                oldParent.removeView(content);
            }
            container.addView(content);
        }
        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window lets the layout's own background show, and the gravity keeps
            // the panel at the bottom.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
        }
        // Runs however the dialog closes: through dismiss, the back key or an outside touch. It
        // clears active, unregisters from the host, then calls onClose and the dismiss listener,
        // in that order.
        dialog.setOnDismissListener(d -> {
            active = false;
            if (context instanceof UyaloActivity) {
                ((UyaloActivity) context).dismissCommonPanel(this);
            }
            if (onCloseListener != null) {
                onCloseListener.run();
            }
            if (onDismissListener != null) {
                onDismissListener.onDismiss(d);
            }
        });
        // Runs once per built dialog, after the window is set up and before the ready listener.
        if (contentSetup != null) {
            contentSetup.onSetup(content, this);
        }
        if (onReadyListener != null) {
            onReadyListener.onPanel(this);
        }
    }
}
