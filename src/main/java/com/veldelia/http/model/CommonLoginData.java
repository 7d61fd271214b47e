/*
 * A plain holder with a getter and setter for each of its three fields. All fields start null, and
 * nothing here checks them or ties them together.
 */
package com.veldelia.http.model;

/**
 * Login answer: the session, its secret and the user.
 */
public class CommonLoginData {

    private String session;
    private String secret;
    /**
     * The user record comes nested as a full CommonUser rather than as separate fields.
     */
    private CommonUser user;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public CommonUser getUser() {
        return user;
    }

    public void setUser(CommonUser user) {
        this.user = user;
    }

}
