/*
 * Response that wraps the list of banners to show; the list is null, not empty, until it is set.
 */
package com.veldelia.app.data;

import java.util.List;

public class ConfigsBannerResp {

    private List<BannerDetailData> bannerList;

    public List<BannerDetailData> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerDetailData> bannerList) {
        this.bannerList = bannerList;
    }

}
