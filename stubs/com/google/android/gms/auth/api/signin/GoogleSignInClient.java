// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin): gives the sign-in intent.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The intent's email comes from a system property with a fixed fallback, and signOut returns a
 * task that is already finished.
 */
public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(GoogleSignIn.ACTION_SIGN_IN);
        intent.setPackage(context.getPackageName());
        intent.putExtra(GoogleSignIn.EXTRA_EMAIL, System.getProperty("uyalo.google.email", "local.user@example.com"));
        intent.putExtra(GoogleSignIn.EXTRA_ID_TOKEN_REQUESTED, options.isIdTokenRequested());
        return intent;
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
