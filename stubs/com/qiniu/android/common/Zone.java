// Stand-in for the Qiniu upload SDK (com.qiniu.android.common): where uploads go.
package com.qiniu.android.common;

public abstract class Zone {
    /** The upload host of this zone, with the scheme asked for. */
    public abstract String upHost(String token, boolean useHttps, String frozenDomain);
}
