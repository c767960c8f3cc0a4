/*
 * Configuration fields are final and set once from a Builder, so a built configuration cannot
 * change. The Builder starts from defaults and each setter returns the builder for chaining.
 * UploadManager reads zone and the two timeouts, multiplying the seconds by 1000.
 */
package com.melletix.android.chenssh.qiniu.storage;

import com.melletix.android.chenssh.qiniu.common.Zone;

/**
 * Upload settings, built with Configuration.Builder. Timeouts are in seconds, sizes in bytes.
 */
public final class Configuration {
    public final int chunkSize;
    public final int putThreshold;
    public final int connectTimeout;
    public final int responseTimeout;
    public final Recorder recorder;
    public final KeyGenerator keyGen;
    public final Zone zone;

    /**
     * Copies each builder value at build time; changing the builder afterward does not affect
     * configurations built earlier.
     */
    private Configuration(Builder builder) {
        chunkSize = builder.chunkSize;
        putThreshold = builder.putThreshold;
        connectTimeout = builder.connectTimeout;
        responseTimeout = builder.responseTimeout;
        recorder = builder.recorder;
        keyGen = builder.keyGen;
        zone = builder.zone;
    }

    /**
     * Defaults: chunkSize 262144 bytes (256 KB), putThreshold 524288 bytes (512 KB), connect 10 s,
     * response 60 s, zone zone0, no recorder and no key generator. A builder can be reused; each
     * build snapshots its current values.
     */
    public static class Builder {
        private int chunkSize = 256 * 1024;
        private int putThreshold = 512 * 1024;
        private int connectTimeout = 10;
        private int responseTimeout = 60;
        private Recorder recorder;
        private KeyGenerator keyGen;
        private Zone zone = Zone.zone0;

        public Builder chunkSize(int size) {
            chunkSize = size;
            return this;
        }

        /**
         * Sets putThreshold; the method name is spelled as shown, so callers must use that
         * spelling.
         */
        public Builder putThreshhold(int size) {
            putThreshold = size;
            return this;
        }

        public Builder connectTimeout(int timeout) {
            connectTimeout = timeout;
            return this;
        }

        public Builder responseTimeout(int timeout) {
            responseTimeout = timeout;
            return this;
        }

        /**
         * Sets only the recorder, so any keyGen set by an earlier call is kept.
         */
        public Builder recorder(Recorder recorder) {
            this.recorder = recorder;
            return this;
        }

        /**
         * Sets both at once; passing null for keyGen clears an earlier one.
         */
        public Builder recorder(Recorder recorder, KeyGenerator keyGen) {
            this.recorder = recorder;
            this.keyGen = keyGen;
            return this;
        }

        public Builder zone(Zone zone) {
            this.zone = zone;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
