// Stand-in for SVGAPlayer (com.opensource.svgaplayer): playback callbacks of SVGAImageView.
package com.opensource.svgaplayer;

public interface SVGACallback {
    default void onPause() {
    }

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
