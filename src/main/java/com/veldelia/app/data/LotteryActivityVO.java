/*
 * Describes a lottery activity. It holds an id, the total and remaining draw counts, whether the
 * user has taken part, the prize items and a payment option. It also holds a remaining display
 * time and the results already won. The class is a plain holder: it does no arithmetic on these
 * values, and each one reads as 0, false or null until it is set.
 */
package com.veldelia.app.data;

import java.util.List;

public class LotteryActivityVO {

    private long id;
    private int draw_number;
    /**
     * Stored apart from draw_number; nothing here checks that the remaining count stays within the
     * total.
     */
    private int draw_number_remain;
    private boolean participated;
    private List<LotteryPrizeItem> items;
    /**
     * Payment option offered with the lottery. It is the same CoinChargeData type that the
     * first-charge offer uses for its option.
     */
    private CoinChargeData payment_option_vo;
    private long remainDisplayTime;
    private List<LotteryUserResultVO> won_items;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getDraw_number() {
        return draw_number;
    }

    public void setDraw_number(int draw_number) {
        this.draw_number = draw_number;
    }

    public int getDraw_number_remain() {
        return draw_number_remain;
    }

    public void setDraw_number_remain(int draw_number_remain) {
        this.draw_number_remain = draw_number_remain;
    }

    public boolean getParticipated() {
        return participated;
    }

    public void setParticipated(boolean participated) {
        this.participated = participated;
    }

    public List<LotteryPrizeItem> getItems() {
        return items;
    }

    public void setItems(List<LotteryPrizeItem> items) {
        this.items = items;
    }

    public CoinChargeData getPayment_option_vo() {
        return payment_option_vo;
    }

    public void setPayment_option_vo(CoinChargeData payment_option_vo) {
        this.payment_option_vo = payment_option_vo;
    }

    public long getRemainDisplayTime() {
        return remainDisplayTime;
    }

    public void setRemainDisplayTime(long remainDisplayTime) {
        this.remainDisplayTime = remainDisplayTime;
    }

    public List<LotteryUserResultVO> getWon_items() {
        return won_items;
    }

    public void setWon_items(List<LotteryUserResultVO> won_items) {
        this.won_items = won_items;
    }

}
