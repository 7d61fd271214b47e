// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin): signs a local account in.
// getSignInIntent() gives an intent (action ACTION_SIGN_IN) that carries the local account's email in
// EXTRA_EMAIL (system property "uyalo.google.email", default "local.user@example.com"); the sign-in
// screen itself is not rebuilt. The app starts it for a result; when that intent comes back as the
// result data (a test: shadowOf(activity).receiveResult(started, RESULT_OK, started)),
// getSignedInAccountFromIntent gives the account with id token "google:<email>" (only when an id
// token was requested). Without the account in the data the task fails with ApiException 12501
// (sign-in cancelled), as the real service answers a cancelled sign-in.
// Token form for the stand-in server: "google:<email>".
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_EMAIL = "com.google.android.gms.auth.EMAIL";
    public static final String EXTRA_ID_TOKEN_REQUESTED = "com.google.android.gms.auth.ID_TOKEN_REQUESTED";
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (email == null || email.isEmpty()) {
            return Tasks.forException(new ApiException(SIGN_IN_CANCELLED, "Sign in cancelled"));
        }
        boolean idToken = data.getBooleanExtra(EXTRA_ID_TOKEN_REQUESTED, false);
        return Tasks.forResult(new GoogleSignInAccount(email, idToken ? "google:" + email : null));
    }
}
