// Stand-in for BigImageView (com.github.piasy.biv): shows one image from a file, content or http(s) URI; remote images are downloaded to the cache first, and the file shown is kept as the current image file.
package com.github.piasy.biv.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.piasy.biv.indicator.ProgressIndicator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BigImageView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ImageViewFactory imageViewFactory = new ImageViewFactory();
    private ProgressIndicator progressIndicator;
    private View progressView;
    private ImageView mainView;
    private File currentImageFile;
    private Uri currentUri;

    public BigImageView(Context context) {
        super(context);
    }

    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageViewFactory(ImageViewFactory imageViewFactory) {
        this.imageViewFactory = imageViewFactory;
    }

    public void setProgressIndicator(ProgressIndicator progressIndicator) {
        this.progressIndicator = progressIndicator;
    }

    public File getCurrentImageFile() {
        return currentImageFile;
    }

    public void showImage(final Uri uri) {
        currentUri = uri;
        currentImageFile = null;
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            startProgress();
            // This stub fetches remote images itself with HttpURLConnection into the app cache.
            // BigImageView instead hands loading to the ImageLoader set up through
            // BigImageViewer.initialize.
            new Thread(() -> {
                File file = download(uri);
                mainHandler.post(() -> {
                    finishProgress();
                    if (uri.equals(currentUri) && file != null) display(file, Uri.fromFile(file));
                });
            }, "BigImageView").start();
        } else if (scheme == null || "file".equalsIgnoreCase(scheme)) {
            File file = new File(uri.getPath());
            display(file, Uri.fromFile(file));
        } else {
            display(null, uri);
        }
    }

    private void startProgress() {
        if (progressIndicator == null) return;
        if (progressView == null) {
            progressView = progressIndicator.getView(this);
            if (progressView != null && progressView.getParent() == null) addView(progressView);
        }
        progressIndicator.onStart();
    }

    private void finishProgress() {
        if (progressIndicator == null) return;
        progressIndicator.onFinish();
        if (progressView != null) {
            removeView(progressView);
            progressView = null;
        }
    }

    private File download(Uri uri) {
        File dir = new File(getContext().getCacheDir(), "big_image");
        dir.mkdirs();
        File file = new File(dir, Integer.toHexString(uri.toString().hashCode()));
        if (file.exists()) return file;
        File temp = new File(file.getPath() + ".tmp");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            long length = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buf = new byte[8192];
                long total = 0;
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    total += n;
                    if (length > 0 && progressIndicator != null) {
                        final int progress = (int) (total * 100 / length);
                        mainHandler.post(() -> progressIndicator.onProgress(progress));
                    }
                }
            } finally {
                connection.disconnect();
            }
            return temp.renameTo(file) ? file : null;
        } catch (Exception e) {
            temp.delete();
            return null;
        }
    }

    private void display(File file, Uri uri) {
        Bitmap bitmap = null;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            // This stub decodes the whole image into one Bitmap in a plain ImageView. BigImageView
            // shows still images through SubsamplingScaleImageView, which decodes large images in
            // tiles.
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception ignored) {
        }
        if (bitmap == null) return;
        currentImageFile = file;
        if (mainView == null) {
            mainView = imageViewFactory.createMainView(getContext());
            addView(mainView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mainView.setImageBitmap(bitmap);
    }
}
