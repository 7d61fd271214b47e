/*
 * Wraps a single UserAccount, which stays null until setAccount is called.
 */
package com.veldelia.app.data;

public class UserAccountResp {

    private UserAccount account;

    public UserAccount getAccount() {
        return account;
    }

    public void setAccount(UserAccount account) {
        this.account = account;
    }

}
