/*
 * Response carrying the full gift list and the list of gift tabs; both stay null until they are
 * set.
 */
package com.veldelia.app.data;

import java.util.List;

public class GiftsResp {

    private List<Gift> gifts;
    private List<GiftType> types;

    public List<Gift> getGifts() {
        return gifts;
    }

    public void setGifts(List<Gift> gifts) {
        this.gifts = gifts;
    }

    public List<GiftType> getTypes() {
        return types;
    }

    public void setTypes(List<GiftType> types) {
        this.types = types;
    }

}
