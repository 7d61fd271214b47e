// Stand-in for the Qiniu upload SDK (com.qiniu.android.common): a zone with fixed upload domains.
package com.qiniu.android.common;

/**
 * upHost gives the first unfrozen domain with its scheme, else null.
 */
public final class FixedZone extends Zone {
    public static final Zone zoneAs0 = new FixedZone(new String[]{"upload-as0.qiniup.com", "up-as0.qiniup.com"});

    private final String[] upDomains;

    public FixedZone(String[] upDomains) {
        this.upDomains = upDomains.clone();
    }

    @Override
    public String upHost(String token, boolean useHttps, String frozenDomain) {
        for (String domain : upDomains) {
            if (!domain.equals(frozenDomain)) {
                return (useHttps ? "https://" : "http://") + domain;
            }
        }
        return null;
    }
}
