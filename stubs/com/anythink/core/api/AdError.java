// Stand-in for AnyThink ads (com.anythink.core.api): why an ad failed.
package com.anythink.core.api;

/**
 * Holds a failure's code and description as given; toString joins both.
 */
public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return "code[ " + code + " ],desc[ " + desc + " ]";
    }
}
