/*
 * Holds a gift panel tab's id, name and gift list, and splits that list into pages of PAGE_SIZE
 * gifts. getPageCount and getPageData both work from PAGE_SIZE, so they agree on where each page
 * starts and ends.
 */
package com.veldelia.app.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab of the gift panel; its gifts are shown PAGE_SIZE to a page.
 */
public class GiftType {

    private String id;
    private String name;
    private List<Gift> gifts;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Gift> getGifts() {
        return gifts;
    }

    public void setGifts(List<Gift> gifts) {
        this.gifts = gifts;
    }

    public static final int PAGE_SIZE = 8;

    public int getPageCount() {
        if (gifts == null || gifts.isEmpty()) {
            return 0;
        }
        // Ceiling division: 17 gifts give (17 + 7) / 8 = 3 pages, and the last page holds one
        // gift.
        return (gifts.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    public List<Gift> getPageData(int page) {
        List<Gift> pageData = new ArrayList<>();
        if (gifts == null) {
            return pageData;
        }
        // A page beyond the end returns an empty list. For 17 gifts, page 2 starts at index 16 and
        // yields only that one gift.
        int start = page * PAGE_SIZE;
        for (int i = start; i < gifts.size() && i < start + PAGE_SIZE; i++) {
            pageData.add(gifts.get(i));
        }
        return pageData;
    }
}
