/*
 * Wraps a list of UserAccount; the getter returns the stored list itself, which is null until
 * setAccounts runs.
 */
package com.veldelia.app.data;

import java.util.List;

public class UserAccountList {

    private List<UserAccount> accounts;

    public List<UserAccount> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<UserAccount> accounts) {
        this.accounts = accounts;
    }

}
