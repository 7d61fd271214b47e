/*
 * App configuration response made of a list of socket addresses and an Extensions block of feature
 * settings. Extensions has no setters, so its values come only from deserialization. Its lookup
 * helpers return false when the map or list is missing.
 */
package com.veldelia.app.data;

import com.veldelia.http.model.SocketUrl;
import java.util.List;
import java.util.Map;

/**
 * The app config: socket addresses and extensions.
 */
public class ConfigRsp {

    private Extensions extensions;

    public Extensions getExtensions() {
        return extensions;
    }

    public void setExtensions(Extensions extensions) {
        this.extensions = extensions;
    }

    public List<SocketUrl> socket_addresses;

    public List<SocketUrl> getSocket_addresses() {
        return socket_addresses;
    }

    public static class Extensions {

        private boolean adsAwardShow;

        private String contact_number;

        private String faq;

        private Map<String, Boolean> ads_banner_show;

        private List<String> ngc_skus;

        public boolean getAdsAwardShow() {
            return adsAwardShow;
        }

        public String getContact_number() {
            return contact_number;
        }

        public String getFaq() {
            return faq;
        }

        /**
         * Returns true only when the map exists and holds Boolean.TRUE for the key. A missing key,
         * a null value or a null map all give false.
         */
        public boolean getAdsBannerShow(String key) {
            return ads_banner_show != null && Boolean.TRUE.equals(ads_banner_show.get(key));
        }

        public boolean hasNgc(String sku) {
            return ngc_skus != null && ngc_skus.contains(sku);
        }
    }
}
