/*
 * Base activity that gathers shared lifecycle plumbing. Work started through the rxRun helpers
 * goes into one CompositeDisposable, which finish and onDestroy dispose. The activity also owns a
 * lazily created loading dialog, popup notifications anchored to the window's decor view, and
 * permission callbacks stored per request code and fired once from onRequestPermissionsResult.
 * Swipe-back is optional: swipeBackEnable must run before onPostCreate so that the post-create and
 * destroy steps see the flag. When the application asks for it, font scale is pinned to 1, and
 * fragment transactions and activity launches swallow their exceptions.
 */
package com.veldelia.base.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.veldelia.base.BaseApplication;
import com.veldelia.app.R;
import com.veldelia.base.ui.view.RelativePopupWindow;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import utils.EmptySubscriber;
import utils.ToastUtils;

import dialog.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import com.jude.swipbackhelper.SwipeBackPage;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.jude.swipbackhelper.SwipeListener;

import statusbar.StatusBarUtils;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

public class BaseActivity extends AppCompatActivity {
    protected static int mode = -1;
    /**
     * True between onResume and onPause, false otherwise, including before the first resume.
     */
    protected boolean isAcFront = false;
    protected LoadingDialog loadingDialog = null;
    /**
     * Pixel height of the status bar, measured once in onCreate by initSystemStatusBarHeight.
     */
    protected int statusBarHeight = 0;
    protected boolean isFullScreen = false;
    /**
     * Cleared on every onResume, so a value set while the screen is away lasts only until the
     * activity comes back to the front.
     */
    protected boolean requestedShare = false;
    /**
     * Popups held here are dismissed by clearAllNotify and onDestroy; dismissNotify drops a single
     * entry.
     */
    protected List<RelativePopupWindow> notifyList = new ArrayList<>();
    /**
     * Set only by swipeBackEnable; onPostCreate and onDestroy call the swipe-back helper only
     * while it is true.
     */
    protected boolean swipBackEnable = false;
    /**
     * Created lazily by addDisposableObserve and null until the first tracked subscription.
     */
    private CompositeDisposable rxDisposables;
    /**
     * Holds one callback per request code, so registering a code again replaces the earlier
     * callback; an entry is removed once its result arrives.
     */
    private HashMap<Integer, PermissionResultCallback> permissionReqCallBackList = new HashMap<>();

    /**
     * If dispose throws, the error is logged and clear still runs. In RxJava a disposed
     * CompositeDisposable also disposes anything added to it afterwards, straight away.
     */
    private void clearDisposables() {
        if (rxDisposables != null) {
            try {
                rxDisposables.dispose();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            rxDisposables.clear();
        }
    }

    /**
     * Looks up the platform status_bar_height dimension through the given context. When that id is
     * missing it falls back to 24dp in system display metrics, for example 72 px at density 3.0.
     */
    public static int getStatusBarHeight(Context activityOrApplicationContext) {
        int statusBarHeight = 0;
        int resourceId = activityOrApplicationContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = activityOrApplicationContext.getResources().getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, Resources.getSystem().getDisplayMetrics());
        }
        return statusBarHeight;
    }

    /**
     * Uses the top edge of the visible display frame. When that is zero or negative, it falls back
     * to the dimension resource through getStatusBarHeightOld, which gives 0 if that resource is
     * missing too.
     */
    private void initSystemStatusBarHeight() {
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        statusBarHeight = frame.top;
        if (statusBarHeight <= 0) {
            statusBarHeight = getStatusBarHeightOld();
        }
    }

    /**
     * While the activity is finishing, the subscription is neither tracked nor disposed here, so
     * it keeps running.
     */
    public void addDisposableObserve(Disposable rxDisposable) {
        if (isFinishing()) {
        } else {
            if (rxDisposables == null) {
                rxDisposables = new CompositeDisposable();
            }
            rxDisposables.add(rxDisposable);
        }
    }

    public void cancelFullScreen() {
        isFullScreen = false;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Runs through rxRunOnMainThread, so callers may use any thread; the loop and the clear happen
     * on the same thread as dismissNotify's removal.
     */
    public void clearAllNotify() {
        rxRunOnMainThread(() -> {
            for (RelativePopupWindow window : notifyList) {
                ToastUtils.dismiss(window);
            }
            notifyList.clear();
        });
    }

    public void dismissLoadingDlg() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    /**
     * A null notification still reaches ToastUtils.dismiss; only non-null entries are removed from
     * notifyList.
     */
    public void dismissNotify(RelativePopupWindow notification) {
        rxRunOnMainThread(() -> {
            ToastUtils.dismiss(notification);
            if (notification != null)
                notifyList.remove(notification);
        });
    }

    /**
     * FLAG_FULLSCREEN hides the status bar, and isFullScreen records that state; cancelFullScreen
     * undoes both.
     */
    public void enterFullScreen() {
        isFullScreen = true;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Tracked Rx work ends here, before onDestroy runs.
     */
    @Override
    public void finish() {
        clearDisposables();
        super.finish();
    }

    public int getColour(int id) {
        return getColor(id);
    }

    /**
     * getDimension returns pixels as a float and the cast truncates, so 10.7 becomes 10.
     */
    public int getDimenWraper(int id) {
        return (int) getResources().getDimension(id);
    }

    /**
     * Returns "" when there is no intent; a missing extra goes through ToastUtils.emptyIfNull.
     */
    public String getIntentStringExtra(String key) {
        if (getIntent() != null) {
            return ToastUtils.emptyIfNull(getIntent().getStringExtra(key));
        }
        return "";
    }

    /**
     * With the application's font-scale lock on, this replaces the whole Configuration with
     * defaults whenever fontScale is not 1, not just the font scale, so sp sizes are drawn at
     * scale 1. Because the default fontScale is 1, later calls skip the update.
     */
    @Override
    public Resources getResources() {
        if (BaseApplication.getInstance().isFontScaleFixed()) {
            Resources resources = super.getResources();
            if (resources.getConfiguration().fontScale != 1) {
                Configuration configuration = new Configuration();//获取设置对象
                configuration.setToDefaults();//设置默认
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
            return resources;
        } else {
            return super.getResources();
        }
    }

    /**
     * Same lookup as getStatusBarHeight, but it returns 0 instead of a dp fallback when the id is
     * missing or the dimension cannot be found.
     */
    protected int getStatusBarHeightOld() {
        int result = 0;
        try {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean isAcFront() {
        return isAcFront;
    }

    /**
     * Any throw from changing the window flag is only logged.
     */
    protected void keepScreenOn(boolean keepOn) {
        try {
            if (keepOn) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * getResources is called only for its side effect of resetting fontScale before super handles
     * the new configuration.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        if (BaseApplication.getInstance().isFontScaleFixed()) {
            if (newConfig.fontScale != 1)//非默认值
                getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, so subclasses reading statusBarHeight after their own
        // super.onCreate get the measured value.
        initSystemStatusBarHeight();
    }

    /**
     * Tracked work, notification popups and the loading dialog are released before super.
     * clearAllNotify then schedules on the main thread, and that task runs after this method
     * returns. Swipe-back release is tried only if it was
     * enabled, and its failures are ignored.
     */
    @Override
    protected void onDestroy() {
        clearDisposables();
        for (RelativePopupWindow window : notifyList) {
            ToastUtils.dismiss(window);
        }
        notifyList.clear();
        dismissLoadingDlg();
        super.onDestroy();
        clearAllNotify();
        if (swipBackEnable) {
            try {
                SwipeBackHelper.onDestroy(this);
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Called only from the dialog's cancel listener, so a plain dismissLoadingDlg does not trigger
     * it.
     */
    protected void onLoadingDlgDismiss() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        isAcFront = false;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Swipe-back's post-create step runs only if swipeBackEnable was called earlier, in
        // onCreate; failures are ignored.
        if (swipBackEnable) {
            try {
                SwipeBackHelper.onPostCreate(this);
            } catch (Throwable t) {
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each registered callback fires once for its request code and is then removed; results
        // for unregistered codes go only to super.
        PermissionResultCallback callBack = permissionReqCallBackList.get(requestCode);
        if (callBack != null) {
            callBack.onPermissionResult(permissions, grantResults);
            permissionReqCallBackList.remove(requestCode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isAcFront = true;
        if (requestedShare) {
            requestedShare = false;
        }
    }

    /**
     * Empty hook called through the swipe-back listener that swipeBackEnable installs; subclasses
     * override this and the next two hooks.
     */
    protected void onSwipeBackEdgeTouch() {
    }

    protected void onSwipeBackSScrollToClose() {
    }

    protected void onSwipeBackScroll(float fractionAnchor, int fractionScreen) {
    }

    public void registerPerissionReqCallback(PermissionResultCallback callback, int requestCode) {
        // Posting to the UI thread keeps every map access on the thread that delivers permission
        // results.
        this.runOnUiThread(() -> permissionReqCallBackList.put(requestCode, callback));
    }

    /**
     * Acts only on an added fragment. commitAllowingStateLoss avoids the exception thrown after
     * state is saved, but the removal may then be lost on restore; any throw is swallowed.
     */
    public void removeFragment(Fragment fragmemt) {
        try {
            if (fragmemt != null) {
                if (fragmemt.isAdded()) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.remove(fragmemt);
                    ft.commitAllowingStateLoss();
                }
            }
        } catch (Throwable e) {
        }
    }

    protected void rxRunOThread(Action subThreadEvent, Scheduler thread) {
        // Observable.just(true) emits one item, and map runs the action on the given scheduler.
        // The Disposable is tracked, so finish and onDestroy stop delivery of work that has not
        // run yet.
        addDisposableObserve(Observable.just(true).subscribeOn(thread).map(o -> { subThreadEvent.run(); return o; }).subscribeWith(new EmptySubscriber()));
    }

    protected void rxRunOnComputeThread(Action subThreadEvent) {
        // Computation pool, for CPU-bound actions.
        rxRunOThread(subThreadEvent, Schedulers.computation());
    }

    protected void rxRunOnIoThread(Action subThreadEvent) {
        // I/O pool, for blocking actions.
        rxRunOThread(subThreadEvent, Schedulers.io());
    }

    protected void rxRunOnMainThread(Action subThreadEvent) {
        // The main-thread scheduler posts to the main looper, so even a caller on the main thread
        // gets the action later, not inline.
        rxRunOThread(subThreadEvent, AndroidSchedulers.mainThread());
    }

    protected void setAcTranslucent() {
        // Lets the layout extend behind the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    protected void setDecorViewHideNavication() {
        try {
            // IMMERSIVE_STICKY brings the navigation bar back briefly on an edge swipe and then
            // hides it again.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setLoadingDialogMsg(String msg) {
        if (loadingDialog != null) {
            loadingDialog.setMessage(msg);
        }
    }

    protected void setStatsBarDarkMode() {
        StatusBarUtils.setDarkMode(this);
    }

    protected void setStatsBarLightMode() {
        StatusBarUtils.setLightMode(this);
    }

    public void showFragement(Fragment fragmemt, int layoutId, String tag) {
        showFragement(fragmemt, layoutId, tag, false);
    }

    public void showLoadingDlg() {
        // Default message is the app_net_loading string.
        showLoadingDlg(getString(R.string.app_net_loading));
    }


    public RelativePopupWindow showNotify(View contentView, int offsetx, int animationStyle, boolean removeOnTouch, int removeTime) {
        // Wraps contentView in the notify_msg_lay root frame and shows a full-width, wrap-height
        // popup anchored to the decor view, with offsetx passed as a position argument; the
        // returned popup can go to dismissNotify.
        View content = LayoutInflater.from(this).inflate(R.layout.notify_msg_lay, null);
        ((FrameLayout) content.findViewById(R.id.notify_msg_root)).addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RelativePopupWindow popupWindow = new RelativePopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (removeOnTouch) {
            content.setOnTouchListener(new View.OnTouchListener() {
                float startY = 0.0F;

                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            // Raw screen coordinates stay steady while the view itself is being
                            // translated.
                            startY = event.getRawY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Positive when the finger has moved up; only upward drags move the
                            // view, so a downward drag leaves it in place.
                            float y = startY - event.getRawY();
                            if (y > 0) {
                                view.setTranslationY(-y);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            // swiped up by more than a third of the height: dismiss
                            float totalY = startY - event.getRawY();
                            // Height 300 gives a threshold of 300/3 = 100 through integer
                            // division, so a 120 px swipe dismisses through dismissNotify and an
                            // 80 px swipe snaps back.
                            if (totalY > view.getMeasuredHeight() / 3) {
                                dismissNotify(popupWindow);
                            } else {
                                view.setTranslationY(0);
                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            view.setTranslationY(0);
                            break;
                    }
                    // Consuming every event keeps MOVE and UP coming for the rest of the gesture.
                    return true;
                }
            });
        }
        // 0 selects msg_popup_window_animation, a positive value is used as a style id, and a
        // negative value keeps the popup's own animation.
        if (animationStyle == 0)
            popupWindow.setAnimationStyle(R.style.msg_popup_window_animation);
        else if (animationStyle > 0)
            popupWindow.setAnimationStyle(animationStyle);
        popupWindow.showRelativeTo(getWindow().getDecorView(), 3, 3, 0, offsetx, false);
        // removeTime is in milliseconds and the dismissal runs on the view's thread; 0 or less
        // keeps the popup until it is dismissed explicitly.
        if (removeTime > 0)
            content.postDelayed(() -> dismissNotify(popupWindow), removeTime);
        return popupWindow;
    }

    @Override
    public void startActivity(Intent intent) {
        // Launch failures such as ActivityNotFoundException are logged and swallowed, so callers
        // get no failure signal; the other launch overrides behave the same way.
        try {
            super.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        try {
            super.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void swipeBackEnable() {
        // Installs swipe-back once; call it from onCreate. The flag is set before the helper runs,
        // so a failed install is not retried, and later helper calls are still attempted with
        // their failures ignored.
        if (swipBackEnable) return;
        swipBackEnable = true;
        try {
            SwipeBackHelper.onCreate(this);
            SwipeBackPage swipeBackLayout = SwipeBackHelper.getCurrentPage(this);
            if (swipeBackLayout != null) {
                swipeBackLayout.setClosePercent(0.1f);
                // Passes scroll, close and edge-touch events on to the three overridable hooks.
                swipeBackLayout.addListener(new SwipeListener() {
                    @Override
                    public void onScroll(float fractionAnchor, int fractionScreen) {
                        onSwipeBackScroll(fractionAnchor, fractionScreen);
                    }

                    @Override
                    public void onScrollToClose() {
                        onSwipeBackSScrollToClose();
                    }

                    @Override
                    public void onEdgeTouch() {
                        onSwipeBackEdgeTouch();
                    }
                });
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Adds the fragment into the layoutId container under tag, only if it is not already added.
     * allowStack puts it on the back stack under an empty name, so Back removes it; state-loss
     * commit and swallowed throws work as in removeFragment.
     */
    public void showFragement(Fragment fragmemt, int layoutId, String tag, boolean allowStack) {
        try {
            if (fragmemt != null) {
                if (!fragmemt.isAdded()) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.add(layoutId, fragmemt, tag);
                    if (allowStack)
                        ft.addToBackStack("");
                    ft.commitAllowingStateLoss();
                }
            }
        } catch (Throwable e) {
        }
    }

    public void showLoadingDlg(String s) {
        // A single dialog is created on first use and reused; each call only updates the message
        // and shows it again.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onLoadingDlgDismiss();
                }
            });
        }
        loadingDialog.setMessage(s);
        loadingDialog.show();
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        try {
            super.startActivity(intent, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void startActivity(Class<?> cls) {
        // Goes through the overridden startActivity(Intent), so launch failures are swallowed.
        startActivity(new Intent(this, cls));
    }

    public RelativePopupWindow showNotify(View contentView) {
        // Wraps the view like the fuller overload, but with no swipe dismissal, timed removal or
        // animation choice. The status bar height fills the argument that offsetx fills there, and
        // the popup is not tracked in notifyList.
        View content = LayoutInflater.from(this).inflate(R.layout.notify_msg_lay, null);
        ((FrameLayout) content.findViewById(R.id.notify_msg_root)).addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RelativePopupWindow popupWindow = new RelativePopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showRelativeTo(getWindow().getDecorView(), 3, 3, 0, getStatusBarHeight(this), false);
        return popupWindow;
    }

    /**
     * Gets the arrays from onRequestPermissionsResult unchanged, once per registration.
     */
    public interface PermissionResultCallback {
        public void onPermissionResult(@NonNull String[] permissions, @NonNull int[] grantResults);
    }
}
