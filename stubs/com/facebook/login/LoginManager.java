// Stand-in for Facebook Login 12 (com.facebook.login): logs a local account in.
// logInWithReadPermissions starts the login screen for a result, as the real SDK does, with
// request code 64206 (CallbackManagerImpl.RequestCodeOffset.Login); the screen itself is not rebuilt.
// The started intent carries the local account in the extra EXTRA_USER_ID (from the system property
// "uyalo.facebook.id", default "1000000001"). When that intent comes back as the result data with
// RESULT_OK (a test: shadowOf(activity).receiveResult(started, RESULT_OK, started)), the activity's
// CallbackManager.onActivityResult makes AccessToken "fb:<user id>" current and calls onSuccess;
// RESULT_CANCELED calls onCancel; RESULT_OK without the account calls onError.
// Token form for the stand-in server: "fb:<user id>".
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LoginManager {
    public static final String ACTION_LOGIN = "com.facebook.login.STAND_IN_LOGIN";
    public static final String EXTRA_USER_ID = "com.facebook.login.USER_ID";
    public static final String EXTRA_PERMISSIONS = "com.facebook.login.PERMISSIONS";

    private static final LoginManager INSTANCE = new LoginManager();

    LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        ((CallbackManagerImpl) callbackManager).registerCallback(
                CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
                (resultCode, data) -> onActivityResult(resultCode, data, callback));
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN);
        intent.setPackage(activity.getPackageName());
        intent.putExtra(EXTRA_USER_ID, System.getProperty("uyalo.facebook.id", "1000000001"));
        intent.putStringArrayListExtra(EXTRA_PERMISSIONS,
                new ArrayList<>(permissions == null ? Collections.<String>emptyList() : permissions));
        activity.startActivityForResult(intent, CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (resultCode == Activity.RESULT_CANCELED) {
            if (callback != null) {
                callback.onCancel();
            }
            return true;
        }
        String userId = data == null ? null : data.getStringExtra(EXTRA_USER_ID);
        if (resultCode != Activity.RESULT_OK || userId == null || userId.isEmpty()) {
            if (callback != null) {
                callback.onError(new FacebookException("Unexpected call to LoginManager.onActivityResult"));
            }
            return true;
        }
        ArrayList<String> asked = data.getStringArrayListExtra(EXTRA_PERMISSIONS);
        Set<String> granted = asked == null ? new HashSet<>() : new HashSet<>(asked);
        AccessToken token = new AccessToken("fb:" + userId, null, userId, granted, null);
        AccessToken.setCurrentAccessToken(token);
        if (callback != null) {
            callback.onSuccess(new LoginResult(token, granted, new HashSet<>()));
        }
        return true;
    }
}
