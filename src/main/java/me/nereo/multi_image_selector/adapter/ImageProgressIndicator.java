/*
 * Gives BigImageView a white, centred percentage label and keeps it current through the loader's
 * callbacks. getView builds the label, onStart resets it to "0%" and shows it, onProgress rewrites
 * it, and onFinish hides it. Each callback checks for a null label, so a callback that arrives
 * before getView does nothing.
 */
package me.nereo.multi_image_selector.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.piasy.biv.indicator.ProgressIndicator;
import com.github.piasy.biv.view.BigImageView;

/**
 * Shows the download progress of a big image as a centred "n%" text while it loads.
 */
public class ImageProgressIndicator implements ProgressIndicator {
    /**
     * Created only in getView. Every later call updates this same view.
     */
    private TextView progressText;

    @Override
    public View getView(BigImageView parent) {
        progressText = new TextView(parent.getContext());
        progressText.setTextColor(Color.WHITE);
        progressText.setTextSize(14);
        progressText.setGravity(Gravity.CENTER);
        progressText.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return progressText;
    }

    @Override
    public void onStart() {
        if (progressText != null) {
            progressText.setText("0%");
            progressText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onProgress(int progress) {
        // Values outside 0 to 100 are dropped, so the label keeps the last valid percent rather
        // than showing, say, "-1%".
        if (progressText != null && progress >= 0 && progress <= 100) {
            progressText.setText(progress + "%");
        }
    }

    @Override
    public void onFinish() {
        if (progressText != null) {
            progressText.setVisibility(View.GONE);
        }
    }
}
