/*
 * Response holding the reward details plus its own reward_coins count; nothing here keeps that
 * count in step with the one inside GoldAwardData.
 */
package com.veldelia.app.data;

public class GoldAwardResp {

    private GoldAwardData reward;
    private int reward_coins;

    public GoldAwardData getReward() {
        return reward;
    }

    public void setReward(GoldAwardData reward) {
        this.reward = reward;
    }

    public int getReward_coins() {
        return reward_coins;
    }

    public void setReward_coins(int reward_coins) {
        this.reward_coins = reward_coins;
    }

}
