/*
 * Offers stateless static entry points that move the user between screens: profiles, login or
 * main, web pages, media capture, video calls and private chats. Chat helpers first look up a
 * local chat box through ChatDatabase. Only on a miss do they send a socket request on the io
 * scheduler and handle the reply on the main thread. A reply code of 0 counts as success; any
 * other code shows a toast. Request subscriptions are handed to the calling activity
 * (addDisposableObserve or ClipboardUtil.addDisposable) when one is available. Most launches go
 * through startActivitySafely, which adds FLAG_ACTIVITY_NEW_TASK for non-Activity contexts and
 * swallows start failures.
 */
package com.veldelia.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import db.ChatDatabase;

import com.auvchat.proto.club9.Club9Call;
import com.auvchat.proto.im.AuvChatbox;
import com.auvchat.proto.im.ImObject;
import com.veldelia.app.base.ClipboardUtil;
import com.veldelia.app.base.H5PageAc;
import com.veldelia.app.base.UyaloActivity;
import com.veldelia.app.data.ChatBox;
import com.veldelia.app.data.CheckCallRsp;
import com.veldelia.app.data.OnlineStatus;
import com.veldelia.app.data.User;
import com.veldelia.app.socket.ChatRequests;
import com.veldelia.app.socket.ChatCallApi;
import com.veldelia.app.socket.ChatboxConverter;
import com.veldelia.app.socket.rsp.SocketCommonObserver;
import com.veldelia.app.socket.rsp.SocketRsp;
import com.veldelia.app.ui.call.UyaloPhoneCallActivity;
import com.veldelia.app.ui.chat.UyaloPrivateChatActivity;
import com.veldelia.app.ui.login.UyaloLoginActivity;
import com.veldelia.app.ui.media.UyaloMediaCaptureActivity;
import com.veldelia.app.ui.profile.UyaloEditProfileActivity;
import com.veldelia.app.ui.profile.UyaloProfileDetailActivity;
import com.veldelia.app.ui.promotion.UyaloPromptRechargeActivity;
import com.veldelia.base.ui.BaseActivity;

import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import utils.ToastUtils;
import util.PermissionUtils;

import v7.AmountFormatter;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PageRouter {

    /**
     * A null user or missing online status returns silently. Only an online user who is not on a
     * call gets a direct video call. A user on a call, or offline, goes through
     * checkCallAndPrompt, which shows a toast or a recharge prompt instead.
     */
    public static void callUser(Activity activity, User user, int source) {
        if (user == null || user.getOnlineStatus() == null) {
            return;
        }

        OnlineStatus onlineStatus = user.getOnlineStatus();
        if (onlineStatus.isOn_call()) {
            checkCallAndPrompt(activity, user, onlineStatus);
        } else {
            if (onlineStatus.isOnline()) {
                UyaloPhoneCallActivity.CallParam callParam = new UyaloPhoneCallActivity.CallParam(user, true, source);
                UyaloPhoneCallActivity.Companion.videoCall(activity, callParam, PageRouter::getNullCallback);
            } else {
                checkCallAndPrompt(activity, user, onlineStatus);
            }
        }
    }

    /**
     * With permissions granted, it opens the capture screen with SELECTED_TYPE_PARAM 1 and returns
     * the result to the activity under requestCode. Otherwise it requests permissions and
     * re-enters through onActivityPermissionResult.
     */
    public static void captureMediaWithPermission(Activity activity, int requestCode) {
        if (PermissionUtils.hasPermissions(activity)) {
            Intent intent = new Intent(activity, UyaloMediaCaptureActivity.class);
            intent.putExtra("SELECTED_TYPE_PARAM", 1);
            activity.startActivityForResult(intent, requestCode);
        } else {
            PermissionUtils.requestPermissions(activity, requestCode, (permissions, grantResults) -> onActivityPermissionResult(activity, requestCode, permissions, grantResults));
        }
    }

    /**
     * This is the Fragment twin of captureMediaWithPermission. Permission checks use the host
     * activity, but the result is delivered to the fragment's onActivityResult.
     */
    public static void captureMediaFromFragment(Fragment fragment, int requestCode) {
        if (PermissionUtils.hasPermissions(fragment.getActivity())) {
            Intent intent = new Intent(fragment.getActivity(), UyaloMediaCaptureActivity.class);
            intent.putExtra("SELECTED_TYPE_PARAM", 1);
            fragment.startActivityForResult(intent, requestCode);
        } else {
            PermissionUtils.requestPermissions(fragment.getActivity(), requestCode, (permissions, grantResults) -> onFragmentPermissionResult(fragment, requestCode, permissions, grantResults));
        }
    }

    /**
     * filerId and playId pass through unchanged as extras. Callers that go through createChatbox
     * send -1 for both.
     */
    private static void openPrivateChat(Context context, long chatboxId, int filerId, int playId) {
        Intent intent = new Intent(context, UyaloPrivateChatActivity.class);
        intent.putExtra("get_chatbox_key", chatboxId);
        intent.putExtra("get_object_action_key", filerId);
        intent.putExtra("get_object_type_key", playId);
        startActivitySafely(context, intent);
    }

    /**
     * Permissions are re-checked instead of reading grantResults. The capture call runs again only
     * when they are now held, so a denial ends the flow with no retry loop.
     */
    private static void onActivityPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (PermissionUtils.hasPermissions(activity)) {
            captureMediaWithPermission(activity, requestCode);
        }
    }

    private static void onFragmentPermissionResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        if (PermissionUtils.hasPermissions(fragment.getActivity())) {
            captureMediaFromFragment(fragment, requestCode);
        }
    }

    /**
     * Serves as the no-op completion callback that videoCall expects in callUser.
     */
    private static Unit getNullCallback() {
        return null;
    }

    /**
     * A locally cached chat box opens at once. Otherwise the box info is fetched from the server.
     * Only a BaseActivity context shows and hides the loading dialog and keeps the subscription,
     * so it is disposed with that activity.
     */
    public static void openChatByUid(Context context, long uid) {
        ChatBox chatbox = ChatDatabase.getInstance().findChatBox(uid);
        if (chatbox == null) {
            boolean isBaseActivity = context instanceof BaseActivity;
            Disposable disposable = ChatRequests.getChatboxInfo(uid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SocketCommonObserver<SocketRsp>() {
                        @Override
                        public void onEnd() {
                            super.onEnd();
                            if (isBaseActivity)
                                ((BaseActivity) context).dismissLoadingDlg();
                        }

                        @Override
                        protected void onStart() {
                            super.onStart();
                            if (isBaseActivity)
                                ((BaseActivity) context).showLoadingDlg();

                        }

                        @Override
                        public void onSuccess(SocketRsp rsp) {
                            AuvChatbox.GetChatboxInfoRsp getChatboxInfoRsp = rsp.getRsp(AuvChatbox.GetChatboxInfoRsp.class);
                            if (getChatboxInfoRsp == null || !(getChatboxInfoRsp.getCode() == 0)) {
                                // The server's message is used when a reply exists. A null reply
                                // falls back to the generic failure string.
                                ToastUtils.show(getChatboxInfoRsp != null ? getChatboxInfoRsp.getMsg() : context.getString(R.string.uyalo_string_operate_failure));
                                return;
                            }

                            ImObject.Chatbox chatboxInfo = getChatboxInfoRsp.getChatboxInfo();
                            // The converted box goes through openChatBox, so a reply whose type is
                            // not single opens nothing.
                            openChatBox(context, ChatboxConverter.convert(chatboxInfo));
                        }
                    });
            if (isBaseActivity) {
                ((BaseActivity) context).addDisposableObserve(disposable);
            }

        } else {
            openChatBox(context, chatbox);
        }
    }

    /**
     * A null box or any type other than ChatBox.SINGLE_VALUE is ignored. Only single chats get a
     * screen, keyed by the box id.
     */
    public static void openChatBox(Context context, ChatBox chatbox) {
        if (chatbox == null)
            return;
        if (chatbox.getType() == ChatBox.SINGLE_VALUE) {
            Intent intent = new Intent(context, UyaloPrivateChatActivity.class);
            intent.putExtra("get_chatbox_key", chatbox.getId());
            startActivitySafely(context, intent);
        }
    }

    /**
     * Delegates with -1 for both filerId and playId, meaning no extra object is attached to the
     * opened chat.
     */
    public static void createChatbox(Context context, long uid, AuvChatbox.CreateChatboxReq.SourceType sourceType) {
        createChatboxAndOpen(context, uid, sourceType, -1, -1);
    }

    /**
     * Unlike openChatByUid, the lookup uses findPrivateChatBox. On a miss it asks the server to
     * create a box whose member list is the target uid followed by the current user's uid. Either
     * way the chat opens by box id with filerId and playId as extras.
     */
    @SuppressLint("CheckResult")
    public static void createChatboxAndOpen(Context context, long uid, AuvChatbox.CreateChatboxReq.SourceType sourceType, int filerId, int playId) {
        ChatBox chatbox = ChatDatabase.getInstance().findPrivateChatBox(uid);
        if (chatbox == null) {
            List<Long> userList = new ArrayList<>();
            userList.add(uid);
            userList.add(UyaloApplication.getInstance().getUid());
            if (context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                // In the BaseActivity branch a loading dialog wraps the request, and the
                // Disposable is registered with the activity.
                Disposable disposable = ChatRequests.createChatbox(0L, null, userList, sourceType, 0L, false, "", "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new SocketCommonObserver<SocketRsp>() {
                            @Override
                            public void onEnd() {
                                super.onEnd();
                                baseActivity.dismissLoadingDlg();
                            }

                            @Override
                            protected void onStart() {
                                super.onStart();
                                baseActivity.showLoadingDlg();
                            }

                            @Override
                            public void onSuccess(SocketRsp rsp) {
                                AuvChatbox.CreateChatboxRsp createChatboxRsp = rsp.getRsp(AuvChatbox.CreateChatboxRsp.class);
                                if (createChatboxRsp == null || !(createChatboxRsp.getCode() == 0)) {
                                    ToastUtils.show(createChatboxRsp != null ? createChatboxRsp.getMsg() : baseActivity.getString(R.string.uyalo_string_operate_failure));
                                    return;
                                }

                                ImObject.Chatbox chatboxInfo = createChatboxRsp.getChatbox();
                                ChatboxConverter.convert(chatboxInfo);
                                openPrivateChat(baseActivity, chatboxInfo.getId(), filerId, playId);
                            }
                        });
                baseActivity.addDisposableObserve(disposable);
            } else {
                // For non-BaseActivity contexts, no loading dialog is shown and the returned
                // Disposable is not stored. The request therefore runs until it completes,
                // whatever the caller's lifecycle.
                ChatRequests.createChatbox(0L, null, userList, sourceType, 0L, false, "", "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new SocketCommonObserver<SocketRsp>() {

                            @Override
                            public void onSuccess(SocketRsp rsp) {
                                AuvChatbox.CreateChatboxRsp createChatboxRsp = rsp.getRsp(AuvChatbox.CreateChatboxRsp.class);
                                if (createChatboxRsp == null || !(createChatboxRsp.getCode() == 0)) {
                                    ToastUtils.show(createChatboxRsp != null ? createChatboxRsp.getMsg() : context.getString(R.string.uyalo_string_operate_failure));
                                    return;
                                }

                                ImObject.Chatbox chatboxInfo = createChatboxRsp.getChatbox();
                                ChatboxConverter.convert(chatboxInfo);
                                openPrivateChat(context, chatboxInfo.getId(), filerId, playId);
                            }
                        });
            }
        } else {
            openPrivateChat(context, chatbox.getId(), filerId, playId);
        }
    }

    public static void startChatWithUser(UyaloActivity context, long receiverId) {
        // Opens or creates the private chat with FROM_UNKNOWN as the source type.
        createChatbox(context, receiverId, AuvChatbox.CreateChatboxReq.SourceType.FROM_UNKNOWN);
    }

    public static void openChat(UyaloActivity context, long receiverId) {
        // Only opens an existing or fetchable chat box and never creates one.
        openChatByUid(context, receiverId);
    }

    /**
     * When the uid is the logged-in user's own, the edit screen opens; any other uid gets the
     * read-only detail screen.
     */
    public static void openProfileOrEdit(Context context, long uid) {
        if (UyaloApplication.getInstance().getUid() == uid) {
            UyaloEditProfileActivity.Companion.launch(context);
        } else {
            UyaloProfileDetailActivity.Companion.launchById(context, uid);
        }
    }

    public static void openProfileDetail(Context context, long uid) {
        UyaloProfileDetailActivity.Companion.launchById(context, uid);
    }

    /**
     * Asks the server whether a call is affordable, then tells the user why the call cannot start
     * now. With a code-0 reply, balance at or above the chat price, or an experience card, shows a
     * busy toast (on call) or an offline toast. Otherwise it launches the recharge prompt with
     * source 1. Example: balance 50 and price 60 with no card opens recharge, while balance 60
     * shows the toast. A null reply or a non-zero code does nothing.
     */
    private static void checkCallAndPrompt(Activity activity, User user, OnlineStatus onlineStatus) {

        if (activity == null || user == null || onlineStatus == null) {
            return;
        }

        // Under RxJava, subscribeOn acts wherever it sits in the chain. The request is still sent
        // on the io scheduler, and the reply is still handled on the main thread.
        Disposable observer = ChatCallApi.Companion.sendCheckCallReq(user.getUid())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new SocketCommonObserver<SocketRsp>() {
                    @Override
                    public void onSuccess(SocketRsp rsp) {
                        Club9Call.CheckCallRsp _checkCallRsp = rsp.getRsp(Club9Call.CheckCallRsp.class);
                        if (_checkCallRsp != null && _checkCallRsp.getCode() == 0) {
                            CheckCallRsp checkCallRsp = CheckCallRsp.Companion.fromProtoObj(_checkCallRsp);
                            boolean isCheckCall = (checkCallRsp != null && (
                                    checkCallRsp.getBalance() >= checkCallRsp.getChatPrice() ||
                                            checkCallRsp.hasChatCallExperienceCard()));
                            if (isCheckCall) {
                                if (onlineStatus.isOn_call()) {
                                    AmountFormatter.INSTANCE.showToast(R.string.uyalo_string_the_user_is_busy);
                                } else {
                                    AmountFormatter.INSTANCE.showToast(R.string.uyalo_string_the_girl_is_offline_now);
                                }
                            } else {
                                UyaloPromptRechargeActivity.Launcher.start(activity, user.getUid(), 1);
                            }
                        }
                    }
                });
        // Ties the subscription to the activity so it can be disposed along with it.
        ClipboardUtil.addDisposable(activity, observer);
    }

    /**
     * A non-Activity context has no task to join, so FLAG_ACTIVITY_NEW_TASK is needed or
     * startActivity throws.
     */
    public static void startActivityOfClass(Context context, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * An empty or null class name returns without doing anything. An unknown class or any failure
     * to start is caught and printed. overridePendingTransition(0, 0) suppresses the transition
     * animation when launched from an Activity.
     */
    public static void startActivityByClassName(Context context, String className) {
        if (TextUtils.isEmpty(className)) return;
        try {
            Intent intent = new Intent();
            ComponentName cn = new ComponentName(context, className);
            intent.setComponent(cn);
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(0, 0);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Exceptions are printed and not rethrown, so callers get no signal that the screen failed to
     * open.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        try {
            if (!(context instanceof Activity))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Without a valid session the login screen opens instead of the main screen.
     */
    public static void startMainActivity(Context context) {
        boolean userSessionValid = UyaloApplication.getApp().hasValidSession();
        if (!userSessionValid) {
            startActivitySafely(context, new Intent(context, UyaloLoginActivity.class));
        } else {
            startActivitySafely(context, new Intent(context, UyaloMainActivity.class));
        }
    }

    /**
     * NEW_TASK is added whatever the context is. Any exception, such as ActivityNotFoundException
     * when no app handles the link, is swallowed.
     */
    public static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            // failures to open the URL are ignored
        }
    }

    public static void openUserProfile(Context context, User user) {
        UyaloProfileDetailActivity.Companion.launchWithUser(context, user);
    }

    /**
     * Unlike startActivitySafely, this adds no NEW_TASK flag and catches nothing, so any exception
     * thrown by startActivity reaches the caller.
     */
    public static void openWebPage(Context context, String url) {
        Intent in = new Intent(context, H5PageAc.class);
        in.putExtra("webview_url_common_key", url);
        in.putExtra("webview_url_common_from", 0);
        context.startActivity(in);
    }
}
