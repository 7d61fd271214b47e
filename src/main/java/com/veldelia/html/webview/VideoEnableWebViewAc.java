/*
 * Hosts a BridgeWebView with a title, a progress bar and a close button, loading the URL and title
 * passed in the intent. A SocketError chrome client, built from the video and non-video layouts,
 * reports progress, titles and fullscreen changes. Page events reach the activity as messages on
 * PageHandler: what 1100 updates the title, and 1103 (posted by WebViewConfigurer when a page
 * finishes) runs onPageLoaded. Back presses go first to the chrome client, then to the WebView
 * history, and only then to the activity.
 */
package com.veldelia.html.webview;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.veldelia.base.ui.BaseActivity;
import com.veldelia.app.R;

import java.lang.ref.WeakReference;

public class VideoEnableWebViewAc extends BaseActivity {
    protected String mTitle, mWebUrl;
    protected BridgeWebView webView;
    protected ImageView left;
    protected ImageView right;
    protected TextView titleView;
    protected ProgressBar progressBar;
    protected View close;
    protected String sessioin = "";
    protected SocketError webChromeClient;

    /**
     * titleView must be bound before this runs, because a non-empty title is shown at once.
     */
    private void initData() {
        if (getIntent() != null) {
            mWebUrl = getIntent().getStringExtra("webview_url_common_key");
            mTitle = getIntent().getStringExtra("webview_url_common_title");
            if (!TextUtils.isEmpty(mTitle)) {
                titleView.setText(mTitle);
            }
        }
    }

    /**
     * The handler is built before setupWebView, which hands it to the WebViewClient and the bridge
     * handler. The URL is loaded only if one was passed.
     */
    private void initWebWork() {
        syncCookie();
        mHandler = new PageHandler(this);
        WebViewConfigurer.setupWebView(webView, mHandler);
        if (!TextUtils.isEmpty(mWebUrl))
            webView.loadUrl(mWebUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_enable_webview);
        sessioin = getIntentStringExtra("webview_url_session");
        left = findViewById(R.id.left);
        right = findViewById(R.id.right);
        close = findViewById(R.id.close);
        progressBar = findViewById(R.id.progressBar);

        left.setOnClickListener(v -> onBackPressed());
        findViewById(R.id.close).setOnClickListener(v -> finish());

        webView = findViewById(R.id.webView);
        titleView = findViewById(R.id.title);
        initData();

        View nonVideoLayout = findViewById(R.id.nonVideoLayout);
        ViewGroup videoLayout = findViewById(R.id.videoLayout);
        View loadingVideoView = getLayoutInflater().inflate(R.layout.view_loading_video, null);
        // The chrome client is set before initWebWork creates mHandler, and onDestroy clears
        // mHandler, so onReceivedTitle checks it for null before posting.
        webChromeClient = new SocketError(nonVideoLayout, videoLayout, loadingVideoView, webView) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At progress 100 the bar is hidden; any lower value shows the bar with that
                // value.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title) && mHandler != null) {
                    Message msg = mHandler.obtainMessage();
                    msg.what = 1100;
                    msg.obj = title;
                    mHandler.sendMessage(msg);
                }
            }
        };
        // Entering fullscreen hides the status bar and keeps the screen on. Leaving clears both
        // flags, restores the system UI and reloads the page.
        webChromeClient.setOnToggledFullscreen((enterFullscreen) -> {
            if (enterFullscreen) {
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                getWindow().setAttributes(attrs);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            } else {
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                getWindow().setAttributes(attrs);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                if (webView != null) webView.reload();
            }
        });
        webView.setWebChromeClient(webChromeClient);
        initWebWork();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages and clears the handler, so title callbacks that arrive late skip
        // posting.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        try {
            if (webView != null) {
                webView.removeAllViews();
                webView.destroy();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // When the chrome client takes the back press, the page reloads instead of navigating.
        // Otherwise back walks the WebView history and leaves the activity only when none is left.
        // The close button is hidden once there is no history.
        if (webChromeClient.handleBackPress()) {
            webView.reload();
            if (!webView.canGoBack()) {
                close.setVisibility(View.GONE);
            }
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
                if (!webView.canGoBack()) {
                    close.setVisibility(View.GONE);
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * An empty hook that runs before the WebView is configured and the first URL loads; subclasses
     * may override it.
     */
    protected void syncCookie() {

    }

    protected PageHandler mHandler;

    /**
     * Runs on the main looper and holds the activity weakly, so queued messages do not keep the
     * activity alive. Messages that arrive once it is finishing are dropped, and so are unknown
     * what codes.
     */
    public static class PageHandler extends Handler {
        private WeakReference<VideoEnableWebViewAc> activityRef;

        public PageHandler(VideoEnableWebViewAc activity) {
            super(Looper.getMainLooper());
            activityRef = new WeakReference<VideoEnableWebViewAc>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            VideoEnableWebViewAc activity = activityRef.get();
            if (activityRef == null || activity == null || activity.isFinishing()) {
                return;
            }
            switch (message.what) {
                case 1100: {
                    String title = (String) message.obj;
                    if (activity.titleView != null && !TextUtils.isEmpty(title))
                        activity.titleView.setText(title);
                    break;
                }
                case 1103:
                    if (message.obj instanceof String)
                        activity.onPageLoaded((String) message.obj);
                    break;
            }
        }
    }

    /**
     * The close button shows only when there is history to go back over.
     */
    public void onPageLoaded(String url) {
        if (webView.canGoBack()) {
            close.setVisibility(View.VISIBLE);
        } else {
            close.setVisibility(View.GONE);
        }
    }

    void outEvent() {
        finish();
    }
}
