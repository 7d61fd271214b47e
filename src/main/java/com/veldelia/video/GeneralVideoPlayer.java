/*
 * Extends the standard JiaoZi player so each overridden state hook first runs the parent's
 * handling and then calls the single listener, if one is set. The listener receives no argument,
 * so it has to query the player itself to learn which state was entered.
 */
package com.veldelia.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The app's video player view: the standard JiaoZi player that tells a listener of every state
 * change and hands out its cover image.
 */
public class GeneralVideoPlayer extends JZVideoPlayerStandard {

    public interface StateChangeListener {
        void onStateChanged();
    }

    /**
     * Only one listener is held. Setting another replaces it, and null stops notifications.
     */
    private StateChangeListener stateChangeListener;

    public GeneralVideoPlayer(Context context) {
        super(context);
    }

    public GeneralVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStateChangeListener(StateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    /**
     * Exposes the parent's inherited thumbImageView field so callers can load a cover image into
     * it.
     */
    public ImageView thumbImageView() {
        return thumbImageView;
    }

    private void notifyStateChanged() {
        if (stateChangeListener != null) {
            stateChangeListener.onStateChanged();
        }
    }

    @Override
    public void onStateNormal() {
        // super runs first in every hook, so the parent's handling of the state is done before the
        // listener hears of it.
        super.onStateNormal();
        notifyStateChanged();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        notifyStateChanged();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        notifyStateChanged();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        notifyStateChanged();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        notifyStateChanged();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        notifyStateChanged();
    }
}
