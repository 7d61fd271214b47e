// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin): the signed-in account.
// Its id token has the form "google:<email>", which the stand-in server accepts as a Google id token.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String email;
    private final String idToken;

    GoogleSignInAccount(String email, String idToken) {
        this.email = email;
        this.idToken = idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getIdToken() {
        return idToken;
    }
}
