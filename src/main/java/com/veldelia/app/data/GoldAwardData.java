/*
 * Details of a coin reward: the balance before the reward, the coins awarded and a list of users.
 * The fields are plain ints with no checks, so a missing value reads as 0.
 */
package com.veldelia.app.data;

import java.util.List;

public class GoldAwardData {

    private int balance_before;
    private int reward_coins;
    private List<User> users;

    public int getBalance_before() {
        return balance_before;
    }

    public void setBalance_before(int balance_before) {
        this.balance_before = balance_before;
    }

    public int getReward_coins() {
        return reward_coins;
    }

    public void setReward_coins(int reward_coins) {
        this.reward_coins = reward_coins;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

}
