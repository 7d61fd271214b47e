// Stand-in for the Qiniu upload SDK (com.qiniu.android.storage): upload settings (the 7.x builder,
// including useConcurrentResumeUpload/concurrentTaskCount that served 7.5.2 lacks).
package com.qiniu.android.storage;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.Zone;

public final class Configuration {
    final Zone zone;
    final boolean useHttps;
    final int connectTimeout;
    final int responseTimeout;
    final boolean useConcurrentResumeUpload;
    final int concurrentTaskCount;

    private Configuration(Builder builder) {
        this.zone = builder.zone;
        this.useHttps = builder.useHttps;
        this.connectTimeout = builder.connectTimeout;
        this.responseTimeout = builder.responseTimeout;
        this.useConcurrentResumeUpload = builder.useConcurrentResumeUpload;
        this.concurrentTaskCount = builder.concurrentTaskCount;
    }

    public static class Builder {
        /**
         * The real SDK's builder leaves the zone unset and falls back to an AutoZone that picks
         * the region from the upload token, while this stub always starts with the fixed Asia
         * zone.
         */
        private Zone zone = FixedZone.zoneAs0;
        private boolean useHttps = true;
        private int connectTimeout = 10;
        private int responseTimeout = 60;
        private boolean useConcurrentResumeUpload = false;
        private int concurrentTaskCount = 3;

        public Builder zone(Zone zone) {
            this.zone = zone;
            return this;
        }

        public Builder useHttps(boolean useHttps) {
            this.useHttps = useHttps;
            return this;
        }

        public Builder connectTimeout(int seconds) {
            this.connectTimeout = seconds;
            return this;
        }

        public Builder responseTimeout(int seconds) {
            this.responseTimeout = seconds;
            return this;
        }

        public Builder useConcurrentResumeUpload(boolean use) {
            this.useConcurrentResumeUpload = use;
            return this;
        }

        public Builder concurrentTaskCount(int count) {
            this.concurrentTaskCount = count;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
