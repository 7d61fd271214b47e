/*
 * Base activity for the app's screens. It registers with the app event bus in onCreate and
 * unregisters in onDestroy, and reacts on the main thread to call, session, tip, recharge, payment
 * and rating events, mostly only while the activity is in front. Static fields (payOptions,
 * rechargeFromType, checkFreeVideoCard) are shared by all instances and link the recharge flow:
 * showRechargeDialog falls back to updatePayOptions, whose response posts a recharge prompt event
 * that returns to showRechargeDialog once options are cached. It also manages a reusable
 * empty-state view, recorded panels, closeable references, a rotation listener and a batch check
 * of cached pay orders that reports revenue to Adjust.
 */
package com.veldelia.app.base;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.gson.Gson;
import com.veldelia.app.R;
import com.veldelia.app.UyaloApplication;
import com.veldelia.app.base.view.CommonEmptyView;
import com.veldelia.app.data.AllPayOptions;
import com.veldelia.app.data.BatchPayCheckInfo;
import com.veldelia.app.data.BatchPayOrders;
import com.veldelia.app.data.ChatCall;
import com.veldelia.app.data.ChatCallMatchPSH;
import com.veldelia.app.data.Coupon;
import com.veldelia.app.data.CouponResp;
import com.veldelia.app.data.PayCheckOrder;
import com.veldelia.app.data.PayCheckOrders;
import com.veldelia.app.data.PayOrderInfo;
import com.veldelia.app.data.TipNotify;
import com.veldelia.app.data.event.UyaloEventAppBackToMainPage;
import com.veldelia.app.data.event.UyaloEventAppOverdueSession;
import com.veldelia.app.data.event.UyaloEventAppScreenOrientation;
import com.veldelia.app.data.event.UyaloEventPayOptionsCacheUpdate;
import com.veldelia.app.data.event.UyaloEventPaySuccess;
import com.veldelia.app.data.event.UyaloEventPromptRecharge;
import com.veldelia.app.data.event.UyaloEventRatePsh;
import com.veldelia.app.data.event.UyaloEventRestartAc;
import com.veldelia.app.databinding.UyaloLayoutDialogNotifyBeOpenedBinding;
import com.veldelia.app.socket.SocketManager;
import com.veldelia.app.ui.call.GiftPanel;
import com.veldelia.app.ui.home.view.FreeVideoCardDialog;
import com.veldelia.app.ui.home.view.RatingDialog;
import com.veldelia.app.ui.promotion.dialog.PromptRechargeDialog;
import com.veldelia.base.dlg.FcCommonDlg;
import com.veldelia.base.ui.BaseActivity;
import com.veldelia.http.rsp.CommonRsp;

import org.greenrobot.eventbus.Subscribe;
import com.facebook.common.references.CloseableReference;
import kotlin.Unit;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import dialog.AuthErrorDialog;
import utils.DensityUtils;
import json.JsonUtils;
import utils.ToastUtils;

import kotlin.jvm.functions.Function1;

import io.reactivex.schedulers.Schedulers;
import v7.AmountFormatter;
import statusbar.StatusBarUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.ThreadMode;

import observer.ResponseObserver;

public class UyaloActivity extends BaseActivity {

    /**
     * Pay options cache shared by every instance; it stays null until a getAllPayOptions response
     * with code 0 arrives, and onResume requests it again while it is null.
     */
    public static AllPayOptions payOptions;
    /**
     * Set to true before a batch order check is sent and reset in that request's onEnd, so
     * checkOrderStatus never overlaps two checks.
     */
    private Boolean isBatchCheckRequest = false;
    protected CommonEmptyView commonEmptyView;
    /**
     * Closed one by one in onDestroy through clearCloseableReferences.
     */
    protected List<CloseableReference> closeableReferences = new ArrayList<CloseableReference>();
    /**
     * When true, each onResume runs checkFreeVideoCardDialog; that request's onEnd sets it back to
     * false, so one setting gives one check.
     */
    public static boolean checkFreeVideoCard;
    /**
     * Panels recorded through showCommonPanel and dismissed in bulk by dismissAllShowedCommPanels.
     */
    protected List<BasePanel> commonPanels = new ArrayList<BasePanel>();
    protected TopTipNotifier appTipNotify;
    private PromptRechargeDialog promptRechargeDialog = null;
    private AuthErrorDialog mAuthDialog = null;
    protected OrientationEventListener orientationEventListener;
    /**
     * Last quantized rotation in degrees; it starts at 0, so a first reading near 0 posts nothing,
     * while a first reading near 90 posts a 0 to 90 change.
     */
    protected int mOldOriental;
    private RatingDialog mRatingDialog = null;
    /**
     * Recharge source waiting for pay options; -1 means nothing is pending. A positive value is
     * replayed by updatePayOptions, and finish and onBackPressed clear it.
     */
    public static int rechargeFromType = -1;

    /**
     * While the application reports its notification on top, launches are allowed only if this
     * activity's own class is a call activity class; otherwise every launch is allowed.
     */
    private boolean canStartNewActivityNow() {
        if (UyaloApplication.getApp().isNotificationOnTop()) {
            String activityName = getClass().getName();
            return CallNotificationHelper.isCallActivityClass(activityName);
        } else {
            return true;
        }
    }

    /**
     * Any earlier rating dialog is dismissed first, so at most one is tracked. A rating is sent to
     * the server, the dialog closes, and only a rating of exactly 5.0 also opens the store review.
     * The listener returns null because the Kotlin Function1 has to return Unit.
     */
    private void showRateDialog() {
        if (mRatingDialog != null) {
            mRatingDialog.dismiss();
            mRatingDialog = null;
        }
        mRatingDialog = new RatingDialog(this);
        mRatingDialog.setOnRatedListener(new Function1<Float, Unit>() {
            @Override
            public Unit invoke(Float aFloat) {
                doRatingRequest(aFloat);
                mRatingDialog.dismiss();
                if (aFloat.equals(5.0f)) {
                    AmountFormatter.Companion.openStoreReview(UyaloActivity.this);
                }
                return null;
            }
        });
        mRatingDialog.show();
    }

    /**
     * Rebuilt on each call after cancelling the previous one. It has only a confirm button and
     * cannot be cancelled, so the user has to confirm; confirming clears the login state,
     * disconnects the socket client and finishes this activity.
     */
    private void showAuthErrorDialog() {
        if (mAuthDialog != null) {
            mAuthDialog.cancel();
            mAuthDialog = null;
        }

        mAuthDialog = new AuthErrorDialog(this);
        mAuthDialog.setMessage(getString(R.string.uyalo_string_account_ep));
        mAuthDialog.setConfirmText(getString(R.string.uyalo_string_relogin));
        mAuthDialog.hideCancelButton();
        mAuthDialog.setConfirmListener((v) -> {
            UyaloApplication.getInstance().logoutCleanup();
            UyaloApplication.getSocketClient().disconnect();
            finish();
        });
        mAuthDialog.setNonCancelable();
        mAuthDialog.show();
    }


    /**
     * Detaches the empty view only if it currently sits in the given container; when it is
     * elsewhere or detached, nothing happens.
     */
    protected void removeCommonEmptyView(ViewGroup view) {
        if (commonEmptyView != null) {
            ViewParent parent = commonEmptyView.getParent();
            if (parent == view) {
                ((ViewGroup) parent).removeView(commonEmptyView);
            }
        }
    }

    private void innerAddCommonEmptyView(ViewGroup parent) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // Adding at index getChildCount() puts the view after every existing child, so it draws on
        // top and fills the parent.
        parent.addView(commonEmptyView, parent.getChildCount(), params);
    }

    /**
     * Detaches the empty view from whatever parent it has; the instance is kept so a later show
     * can attach it again.
     */
    protected void removeCommonEmptyView() {
        if (commonEmptyView != null) {
            ViewParent parent = commonEmptyView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(commonEmptyView);
            }
        }
    }


    /**
     * Hiding keeps the view attached, so the next show only updates its content and visibility.
     */
    protected void hideCommonEmptyView() {
        if (commonEmptyView != null) {
            commonEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the container by id and then shows the empty view as the ViewGroup overload does,
     * with no action button.
     */
    protected CommonEmptyView showCommonEmptyView(int viewGroupId,
                                                  int emptyIcon,
                                                  CharSequence emptyTips) {
        ViewGroup viewGroup = findViewById(viewGroupId);
        return showCommonEmptyView(viewGroup, emptyIcon, emptyTips);
    }

    protected CommonEmptyView showCommonEmptyView(ViewGroup viewGroup,
                                                  int emptyIcon,
                                                  CharSequence emptyTips) {
        return showCommonEmptyView(viewGroup, emptyIcon, emptyTips, null,
                null);
    }

    /**
     * One empty view is created lazily and reused. If it is detached or attached to another
     * container, it is moved into viewGroup; if it is already there, it stays in place. Then icon,
     * tips and action are applied and it becomes visible. Example: shown in list A, then called
     * for list B, the view is removed from A and appended to B.
     */
    protected CommonEmptyView showCommonEmptyView(ViewGroup viewGroup,
                                                  int emptyIcon,
                                                  CharSequence emptyTips,
                                                  String actionText,
                                                  View.OnClickListener actionListener) {
        if (commonEmptyView == null) {
            commonEmptyView = new CommonEmptyView(this);
            innerAddCommonEmptyView(viewGroup);
        } else {
            ViewParent parent = commonEmptyView.getParent();
            if (parent == null) {
                innerAddCommonEmptyView(viewGroup);
            } else {
                if (parent != viewGroup) {
                    ((ViewGroup) parent).removeView(commonEmptyView);
                    innerAddCommonEmptyView(viewGroup);
                }
            }
        }

        commonEmptyView.setIcon(emptyIcon)
                .setTips(emptyTips)
                .setActionButton(actionText, actionListener)
                .setVisibility(View.VISIBLE);

        return commonEmptyView;
    }

    /**
     * With checkNetwork on and no connection, the caller's tips and icon are replaced by the
     * network-error string and drawable; the action text and listener are kept.
     */
    protected CommonEmptyView showCommonEmptyView(ViewGroup viewGroup,
                                                  int emptyIcon,
                                                  String emptyTips,
                                                  String actionText,
                                                  View.OnClickListener actionListener,
                                                  boolean checkNetwork) {
        if (checkNetwork) {
            if (!ToastUtils.isNetworkConnected(this)) {
                emptyTips = getString(R.string.uyalo_string_network_error);
                emptyIcon = R.drawable.uyalo_drawable_ic_empty_network;
            }
        }

        return showCommonEmptyView(viewGroup, emptyIcon, emptyTips, actionText,
                actionListener);
    }

    /**
     * Multiplies by the display density and does not round; for example 16dp at density 2.75 gives
     * 44.0. dp2px below returns an int through DensityUtils.
     */
    public float dp2pxFloat(float dpValue) {
        float scale =
                getResources().getDisplayMetrics().density;
        return scale * dpValue;
    }

    protected int dp2px(float dpValue) {
        return DensityUtils.dp2px(this, dpValue);
    }

    @Override
    public void dismissLoadingDlg() {
        super.dismissLoadingDlg();
    }

    @Override
    public void showLoadingDlg() {
        // The no-argument form always uses the shared loading string.
        showLoadingDlg(getString(R.string.uyalo_string_loading));
    }

    /**
     * Only records the panel for a later bulk dismiss; it does not show it.
     */
    public void showCommonPanel(BasePanel dlg) {
        commonPanels.add(dlg);
    }

    /**
     * Removes one recorded entry, so that panel is no longer reached by
     * dismissAllShowedCommPanels.
     */
    public void dismissCommonPanel(BasePanel dlg) {
        commonPanels.remove(dlg);
    }

    void clearCloseableReferences() {
        for (CloseableReference closeableReference : closeableReferences) {
            CloseableReference.closeSafely(closeableReference);
        }
    }

    public void addCloseableReference(CloseableReference reference) {
        this.closeableReferences.add(reference);
    }


    /**
     * Calls dismiss on every recorded panel; this method leaves the list unchanged.
     */
    public void dismissAllShowedCommPanels() {
        for (BasePanel dialogFragment : commonPanels) {
            dialogFragment.dismiss();
        }
    }

    /**
     * Callback for one pending result; the three-argument startActivityForResult sets it, and
     * onActivityResult runs it once and then clears it.
     */
    protected ActivityResultCallback startAcForResultCallBack;

    public interface ActivityResultCallback {
        /**
         * The returned boolean is not read by onActivityResult here.
         */
        boolean onResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Registering here pairs with the unregister in onDestroy. The top tip view is added straight
     * into the window's content frame with child clipping turned off while it is shown, so it may
     * draw outside its bounds; clipping is turned back on when it is removed.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UyaloApplication.getEventBus().register(this);
        setAcTranslucent();
        setStatsBarLightMode();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        appTipNotify = new TopTipNotifier(this);
        appTipNotify.setLayoutListener((v, lp) -> {
            getContentViewGroup().setClipChildren(false);
            getContentViewGroup().addView(v, lp);
            return null;
        });
        appTipNotify.setDismissListener(v -> {
            getContentViewGroup().setClipChildren(true);
            getContentViewGroup().removeView(v);
            return null;
        });
    }

    @Override
    protected void setAcTranslucent() {
        StatusBarUtils.setTranslucent(this);
    }

    @Override
    public void setStatsBarDarkMode() {
        StatusBarUtils.setDarkMode(this, true);
    }

    @Override
    public void setStatsBarLightMode() {
        StatusBarUtils.setDarkMode(this, false);
    }

    /**
     * The window's content frame, which the top tip notifier uses as its host.
     */
    private ViewGroup getContentViewGroup() {
        return getWindow().getDecorView().findViewById(android.R.id.content);
    }

    /**
     * The field takes focus first because the input method opens for the focused view; flag 0 asks
     * for no special show behavior.
     */
    protected void showKeyboard(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * A null window token is ignored; HIDE_NOT_ALWAYS leaves a keyboard open that the user opened
     * explicitly.
     */
    protected void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im =
                    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Every time the activity resumes: a held ringing call, the pending free-card check, the pay
     * options fetch if the cache is empty, a gift type fetch with a no-op callback, and a socket
     * reconnect.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A call that rang while the app was in the background is handled as a foreground push.
        ChatCall ringing = UyaloApplication.getApp().takeRingingCall();
        if (ringing != null) {
            com.veldelia.app.ui.call.CallHelper.handleCall(ringing, this);
        }
        if (checkFreeVideoCard) {
            checkFreeVideoCardDialog();
        }
        if (payOptions == null) {
            updatePayOptions();
        }
        GiftPanel.Companion.fetchGiftTypes(UyaloActivity.this, b -> null);
        SocketManager.getInstance().reconnect();
    }

    /**
     * Hides any open keyboard so it does not stay over the next screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ToastUtils.hideSoftInput(this, getWindow().getDecorView());
    }

    /**
     * Undoes what onCreate and later calls set up: the event bus registration, the orientation
     * listener, the closeable references, and the three dialog fields, which are released and
     * nulled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UyaloApplication.getEventBus().unregister(this);
        unRegisterOrientationChagne();
        clearCloseableReferences();
        if (mAuthDialog != null) {
            mAuthDialog.cancel();
            mAuthDialog = null;
        }
        if (promptRechargeDialog != null) {
            promptRechargeDialog.cancel();
            promptRechargeDialog = null;
        }
        if (mRatingDialog != null) {
            mRatingDialog.dismiss();
            mRatingDialog = null;
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }


    /**
     * If options or their popup are missing, a logged-out user gets nothing; otherwise fromType is
     * held, loading shows and options are fetched. Example: fromType 3 is held, the fetch
     * succeeds, updatePayOptions posts a prompt with 3 and resets the field, and the subscriber
     * calls back here with options present. Only positive values are replayed.
     */
    public void showRechargeDialog(int fromType) {
        if (payOptions == null || payOptions.getPopup() == null) {
            if (!UyaloApplication.getInstance().isLoggedIn()) {
                return;
            }
            rechargeFromType = fromType;
            showLoadingDlg();
            updatePayOptions();
            return;
        }
        // Closes the loading dialog that the fetch branch may have opened, and keeps a single
        // recharge dialog on screen.
        dismissLoadingDlg();
        if (promptRechargeDialog != null && promptRechargeDialog.isShowing()) {
            return;
        }
        promptRechargeDialog = new PromptRechargeDialog(UyaloActivity.this, payOptions.getPopup(), fromType);
        promptRechargeDialog.show();
    }

    /**
     * Logged-in users only. Coupon type 1 is queried on the io scheduler and handled on the main
     * thread. The dialog opens when the response holds an available experience card and the flag
     * is still set; onEnd clears the flag on success and on failure.
     */
    public void checkFreeVideoCardDialog() {
        if (!UyaloApplication.getInstance().isLoggedIn()) {
            return;
        }
        addDisposableObserve(UyaloApplication.getInstance()
                .getChatApi2()
                .getCoupon(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ResponseObserver<CommonRsp<CouponResp>>() {
                    @Override
                    public void onSuccess(CommonRsp<CouponResp> rsp) {
                        if (rsp == null || rsp.getCode() != 0) {
                            return;
                        }
                        Coupon coupon = rsp.getData().availableExperienceCard();
                        if (coupon != null && checkFreeVideoCard) {
                            FreeVideoCardDialog freeVideoCardDialog =
                                    new FreeVideoCardDialog(UyaloActivity.this, coupon);
                            freeVideoCardDialog.show();
                        }
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        checkFreeVideoCard = false;
                    }
                }));
    }

    /**
     * Nothing is shown when notifications are already enabled, or when AppPreferences reports this
     * from key as already seen today. The dialog cannot be cancelled, so it closes only through
     * its buttons: OK opens the notification settings, Cancel just dismisses.
     */
    public void showNoticeDialog(String from) {
        if (CallNotificationHelper.Companion.areNotificationsEnabled()) return;
        if (!AppPreferences.isFirstTimeToday(from)) return;

        UyaloLayoutDialogNotifyBeOpenedBinding dialogBinding =
                UyaloLayoutDialogNotifyBeOpenedBinding.inflate(getLayoutInflater());
        new FcCommonDlg(this).setViewWithListener(dialogBinding.getRoot(), new FcCommonDlg.DlgLifecycleListener() {
            @Override
            public void onAttach(@NonNull Dialog dialog) {
                // Styling is applied in onAttach, once the dialog holds the inflated views.
                AmountFormatter.Companion.adjustTextSize(dialogBinding.title, 0);
                AmountFormatter.Companion.applyTextStyle(dialogBinding.title);
                AmountFormatter.Companion.applyTextStyle(dialogBinding.okBtn);
                AmountFormatter.Companion.applyTextStyle(dialogBinding.cancelBtn);
                dialogBinding.okBtn.setOnClickListener(v -> {
                    onOk(dialog, v);
                });
                dialogBinding.cancelBtn.setOnClickListener(v -> {
                    onCancel(dialog, v);
                });
            }

            private void onOk(Dialog dialog, View v) {
                dialog.dismiss();
                CallNotificationHelper.Companion.openNotificationSettings(UyaloActivity.this);
            }

            private static void onCancel(Dialog dialog, View v) {
                dialog.dismiss();
            }

            @Override
            public void onShow(@NonNull Dialog dialog) {

            }
        }).setNonCancelable().show();
    }

    /**
     * Every live instance is subscribed, so the isAcFront check leaves the call to the activity in
     * front only.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatCall event) {
        if (isAcFront) {
            com.veldelia.app.ui.call.CallHelper.handleCall(event, this);
        }
    }

    /**
     * Each registered instance finishes on this event, not just the one in front.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UyaloEventAppBackToMainPage event) {
        finish();
    }

    /**
     * The front activity asks the user to log in again, and background instances finish right
     * away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UyaloEventAppOverdueSession event) {
        if (isAcFront) {
            showAuthErrorDialog();
        } else {
            finish();
        }
    }

    /**
     * Only the front activity starts the named class; this instance keeps running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UyaloEventRestartAc event) {
        if (isAcFront) {
            startActivity(new Intent(this, event.getClassName()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatCallMatchPSH psh) {
        if (isAcFront) {
            com.veldelia.app.ui.call.CallHelper.handleCall(psh.getCall(), this);
        }
    }

    /**
     * Tips are shown only in the front activity, through the notifier set up in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TipNotify tipNotify) {
        if (isAcFront) {
            appTipNotify.show(tipNotify.getIcon_url(), tipNotify.getMsg());
        }
    }

    /**
     * Ignored in the background and while a recharge dialog is already showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UyaloEventPromptRecharge promptRecharge) {
        if (!isAcFront) return;
        if (promptRechargeDialog != null && promptRechargeDialog.isShowing()) {
            return;
        }
        showRechargeDialog(promptRecharge.getFromType());
    }


    /**
     * Posted by checkOrderStatus after a batch check; refreshes the cached pay options and syncs
     * user info once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UyaloEventPaySuccess event) {
        updatePayOptions();
        UyaloApplication.getInstance().syncUserInfoOnce();

    }

    /**
     * Shows the rating dialog only for a logged-in user in the front activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UyaloEventRatePsh event) {
        if (UyaloApplication.getInstance().isLoggedIn() && isAcFront && UyaloApplication.getInstance().isLoggedIn()) {
            showRateDialog();
        }
    }

    /**
     * Logged-in users only; the thank-you toast appears only when the response code is 0.
     */
    public void doRatingRequest(Float rating) {
        if (!UyaloApplication.getInstance().isLoggedIn()) {
            return;
        }
        addDisposableObserve(
                UyaloApplication.getInstance().getChatApi2()
                        .rateApp(rating).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribeWith(new ResponseObserver<CommonRsp>() {
                            @Override
                            public void onSuccess(CommonRsp rsp) {
                                if (rsp.getCode() == 0) {
                                    String msg = getString(R.string.uyalo_string_rate_feedback);
                                    ToastUtils.showToast(msg);
                                }
                            }
                        }));
    }

    /**
     * Creates the listener once and enables it; unregistering disables it and nulls the field, so
     * a later register builds a new one.
     */
    public void registerOrientationChagne() {
        initOrientationListener();
        orientationEventListener.enable();
    }

    public void unRegisterOrientationChagne() {
        if (orientationEventListener != null) {
            orientationEventListener.disable();
            orientationEventListener = null;
        }
    }

    protected void initOrientationListener() {
        if (null == orientationEventListener) {
            orientationEventListener = new OrientationEventListener(this,
                    SensorManager.SENSOR_DELAY_NORMAL) {
                @Override
                public void onOrientationChanged(int orientation) {
                    // -1 means the device is flat and no angle can be read, so the reading is
                    // skipped.
                    if (orientation == -1) {
                        return;
                    }
                    int newOriental = 0;

                    // Readings strictly within 10 degrees of 0, 90, 180 or 270 snap to that angle,
                    // and others are dropped so the last state is kept. Example: 85 becomes 90,
                    // 355 becomes 0, and 45 or exactly 10 change nothing.
                    if (orientation > 350 || orientation < 10) {
                        newOriental = 0;
                    } else if (orientation > 80 && orientation < 100) {
                        newOriental = 90;
                    } else if (orientation > 170 && orientation < 190) {
                        newOriental = 180;
                    } else if (orientation > 260 && orientation < 280) {
                        newOriental = 270;
                    } else {
                        return;
                    }

                    new StringBuilder().append("oriention:").append(newOriental);
                    // An event carries the old and new degrees and is posted only on a change; the
                    // new angle is then stored, so a steady reading does not post again.
                    if (mOldOriental != newOriental) {
                        //旋转变化
                        UyaloApplication.getEventBus().post(new UyaloEventAppScreenOrientation(
                                UyaloEventAppScreenOrientation.Degree.get(mOldOriental),
                                UyaloEventAppScreenOrientation.Degree.get(newOriental)));
                        mOldOriental = newOriental;
                    }
                }
            };
        }
    }

    /**
     * Null disposables are skipped before reaching the base class.
     */
    @Override
    public void addDisposableObserve(Disposable disposable) {
        if (null != disposable) {
            super.addDisposableObserve(disposable);
        }
    }

    /**
     * Runs on the UI thread, where the flag and the response callbacks are also handled. The
     * cached orders are sent as a Gson JSON array of their values. Code 0 with an order list leads
     * to tracking and a pay success event; another code shows the server message or a fallback
     * text.
     */
    public void checkOrderStatus() {
        runOnUiThread(() -> {
            if (isBatchCheckRequest) {
                return;
            }
            // 先获取缓存的充值订单
            PayCheckOrders payCheckOrders = AppPreferences.getPayCheckOrders();
            if (payCheckOrders != null && payCheckOrders.getOrders() != null && !payCheckOrders.getOrders().isEmpty()) {
                Collection<PayCheckOrder> orders = payCheckOrders.getOrders().values();
                if (orders.isEmpty()) {
                    return;
                }
                String cacheOrders = new Gson().toJson(orders);
                isBatchCheckRequest = true;
                addDisposableObserve(UyaloApplication.getInstance().getChatApi2()
                        .checkBatchPayOrders(cacheOrders)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(new ResponseObserver<CommonRsp<BatchPayOrders>>() {
                            @Override
                            public void onSuccess(CommonRsp<BatchPayOrders> rsp) {
                                if (rsp.getCode() == 0) {
                                    List<BatchPayCheckInfo> orders = rsp.getData().getOrders();
                                    if (orders != null) {
                                        sendPayDetailTrackEvent(orders);
                                        UyaloApplication.getEventBus().post(new UyaloEventPaySuccess());
                                    }
                                } else {
                                    String msg = TextUtils.isEmpty(rsp.getMsg()) ? getString(R.string.uyalo_string_recharge_fail) : rsp.getMsg();
                                    ToastUtils.showToast(msg);
                                }
                            }

                            @Override
                            public void onEnd() {
                                super.onEnd();
                                isBatchCheckRequest = false;
                            }

                            @Override
                            public void onFailure(String error) {
                                // A network failure shows the recharge-delayed text instead of a
                                // failure text, since the payment may still settle.
                                super.onFailure(error);
                                ToastUtils.showToast(
                                        getString(R.string.uyalo_string_recharge_delay));
                            }
                        }));

            }
        });
    }

    /**
     * For each order with result 1, user info is synced with a flag for account_type 9 and the
     * cached order is removed. Adjust revenue is tracked only when that removal returned an entry,
     * so an order already removed is not reported again. The order id is added only when positive,
     * and one success toast covers any number of orders.
     */
    private void sendPayDetailTrackEvent(List<BatchPayCheckInfo> orders) {
        if (orders.isEmpty()) {
            return;
        }
        boolean checkResult = false;
        for (BatchPayCheckInfo checkInfo : orders) {
            if (checkInfo.getResult() == 1) {
                checkResult = true;
                PayOrderInfo order = checkInfo.getOrder();
                if (order != null) {
                    UyaloApplication.getApp().syncUserInfo(order.getAccount_type() == 9);
                    PayCheckOrder payOrder = AppPreferences.removeCheckOrder(order.getId());
                    new StringBuilder().append("send Adjust track start ").append(payOrder);
                    if (payOrder != null) {
                        String token = "ADJUST_EVENT_TOKEN";
                        AdjustEvent adjustEvent = new AdjustEvent(token);
                        adjustEvent.setRevenue(order.getBase_total_price(),
                                order.getBase_currency());
                        if (order.getId() > 0) {
                            adjustEvent.setOrderId(String.valueOf(order.getId()));
                        }
                        Adjust.trackEvent(adjustEvent);
                    }
                }
            }
        }
        if (checkResult) {
            ToastUtils.showToastRes(R.string.uyalo_string_recharge_success);
        }
    }

    /**
     * The callback is stored after launching and replaces any earlier one.
     */
    public void startActivityForResult(Intent intent, int requestCode,
                                       ActivityResultCallback onActivityResultCallback) {
        startActivityForResult(intent, requestCode);
        this.startAcForResultCallBack = onActivityResultCallback;
    }

    /**
     * A blocked launch returns silently. After a launch the keyboard is hidden, and any error
     * while hiding is ignored so it cannot break the launch.
     */
    @Override
    public void startActivity(Intent intent) {
        if (!canStartNewActivityNow()) {
            return;
        }
        super.startActivity(intent);
        try {
            ToastUtils.hideSoftInput(this, getWindow().getDecorView());
        } catch (Throwable ignored) {

        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (!canStartNewActivityNow()) {
            return;
        }
        super.startActivityForResult(intent, requestCode);
        try {
            ToastUtils.hideSoftInput(this, getWindow().getDecorView());
        } catch (Throwable ignored) {

        }
    }

    /**
     * Clearing rechargeFromType means a fetch still running will not replay a prompt after this
     * activity is left.
     */
    @Override
    public void finish() {
        rechargeFromType = -1;
        try {
            ToastUtils.hideSoftInput(this, getWindow().getDecorView());
        } catch (Throwable ignored) {

        }
        super.finish();
    }

    @Override
    public boolean isAcFront() {
        return isAcFront;
    }

    /**
     * Leaving with back also drops any pending recharge prompt.
     */
    @Override
    public void onBackPressed() {
        rechargeFromType = -1;
        super.onBackPressed();
    }

    /**
     * Runs for any requestCode before the base handling, and is cleared afterwards so it fires
     * only once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != startAcForResultCallBack) {
            startAcForResultCallBack.onResult(requestCode, resultCode, data);
            startAcForResultCallBack = null;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Logged-out users are skipped. A response with code 0 replaces the shared cache, tells
     * listeners through a cache update event and replays a pending prompt. A failure or a non-zero
     * code leaves the old cache in place.
     */
    public void updatePayOptions() {
        if (!UyaloApplication.getInstance().isLoggedIn()) {
            return;
        }
        addDisposableObserve(UyaloApplication.getInstance()
                .getChatApi2()
                .getAllPayOptions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ResponseObserver<CommonRsp<AllPayOptions>>() {
                    @Override
                    public void onSuccess(CommonRsp<AllPayOptions> rsp) {
                        new StringBuilder().append("updatePayOptions resp:").append(JsonUtils.toJson(rsp));
                        if (rsp.getCode() == 0) {
                            payOptions = rsp.getData();
                            UyaloApplication.getEventBus().post(new UyaloEventPayOptionsCacheUpdate());
                            if (rechargeFromType > 0) {
                                UyaloApplication.getEventBus().post(new UyaloEventPromptRecharge(rechargeFromType));
                                rechargeFromType = -1;
                            }
                        }
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // A prompt still pending here was not fired, so the loading dialog is
                        // closed and the prompt dropped.
                        if (rechargeFromType > 0) {
                            rechargeFromType = -1;
                            dismissLoadingDlg();
                        }
                    }
                }));
    }
}
