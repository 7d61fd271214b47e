package util;

import utils.ToastUtils;

/** URL helpers. */
public final class UrlUtils {
    private UrlUtils() {
    }

    /** The value of the query parameter, or null. */
    public static String getQueryParam(String url, String key) {
        return ToastUtils.getUrlParam(url, key);
    }
}
