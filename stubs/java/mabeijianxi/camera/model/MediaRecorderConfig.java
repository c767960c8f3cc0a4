// Stand-in for small-video-record (mabeijianxi): the recorder's settings, built with its Buidler and passed in the Intent.
package mabeijianxi.camera.model;

import java.io.Serializable;

/**
 * Unlike the library's config, this one has no getters. The values set through the Buidler are
 * kept, but nothing reads them.
 */
public class MediaRecorderConfig implements Serializable {
    private boolean h264Compress;
    private int smallVideoWidth;
    private int smallVideoHeight;
    private int recordTimeMax;
    private int recordTimeMin;
    private int maxFrameRate;
    private int minFrameRate;
    private int captureThumbnailsTime;

    private MediaRecorderConfig() {
    }

    public static class Buidler {
        private final MediaRecorderConfig config = new MediaRecorderConfig();

        public Buidler doH264Compress(boolean compress) {
            config.h264Compress = compress;
            return this;
        }

        public Buidler smallVideoWidth(int width) {
            config.smallVideoWidth = width;
            return this;
        }

        public Buidler smallVideoHeight(int height) {
            config.smallVideoHeight = height;
            return this;
        }

        public Buidler recordTimeMax(int max) {
            config.recordTimeMax = max;
            return this;
        }

        public Buidler recordTimeMin(int min) {
            config.recordTimeMin = min;
            return this;
        }

        public Buidler maxFrameRate(int rate) {
            config.maxFrameRate = rate;
            return this;
        }

        public Buidler minFrameRate(int rate) {
            config.minFrameRate = rate;
            return this;
        }

        public Buidler captureThumbnailsTime(int time) {
            config.captureThumbnailsTime = time;
            return this;
        }

        public MediaRecorderConfig build() {
            return config;
        }
    }
}
