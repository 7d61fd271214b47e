/*
 * One lottery result of the user: its own id and the id of the lottery item won, both 0 until set.
 */
package com.veldelia.app.data;

public class LotteryUserResultVO {

    private long id;
    private long won_lottery_item_id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getWon_lottery_item_id() {
        return won_lottery_item_id;
    }

    public void setWon_lottery_item_id(long won_lottery_item_id) {
        this.won_lottery_item_id = won_lottery_item_id;
    }

}
