/*
 * Hosts an H5 page in a bridge-enabled WebView on top of VideoEnableWebViewAc, and routes the
 * page's navigations, downloads and bridge calls to native actions. onCreate restyles the
 * inherited toolbar and installs a BridgeWebViewClient. That client lets bridge-prefixed URLs
 * through to the library and sends other URLs to shouldOverrideUrlLoadingInner. onCreate then
 * registers the native_close handler and subscribes to the event bus, which onDestroy undoes.
 * After each page load, onPageLoaded enables the right button and calls the page's
 * show_native_android handler; a right-button tap asks the page for share data, which is parsed
 * into h5ShareInfo.
 */
package com.veldelia.app.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.github.lzyzsd.jsbridge.DefaultHandler;
import bridge.H5Config;

import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.veldelia.app.R;
import com.veldelia.app.UyaloApplication;
import com.veldelia.app.data.ChatCall;
import com.veldelia.app.data.H5ShareInfo;
import com.veldelia.app.data.event.UyaloEventAppBackToMainPage;
import com.veldelia.app.data.event.UyaloEventH5Close;
import com.veldelia.app.data.event.UyaloEventRestartAc;
import com.veldelia.app.data.event.UyaloEventWebClosed;
import com.veldelia.app.data.event.UyaloEventYandexLoginInfo;
import com.veldelia.app.ui.call.CallHelper;
import com.veldelia.html.webview.VideoEnableWebViewAc;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import statusbar.StatusBarUtils;
import util.ConfigUtils;
import json.JsonUtils;
import util.UrlUtils;

public class H5PageAc extends VideoEnableWebViewAc {
    private static final String TAG = "H5";

    /**
     * Schemes that shouldOverrideUrlLoadingInner lets the WebView load itself; the match against
     * Uri.getScheme() is exact and case-sensitive.
     */
    private List<String> HTTP_SCHEMES = Arrays.asList("http", "https");

    /**
     * Prefix of URLs handed straight to BridgeWebViewClient; being static, a value read from
     * H5Config in onCreate also applies to every later instance.
     */
    private static String YY_OVERRIDE_SCHEMA = "yy://";

    /**
     * Last share data received from the page; only a non-empty reply ever sets it.
     */
    private H5ShareInfo h5ShareInfo;

    /**
     * Returns true when at least one activity matching toCall under MATCH_DEFAULT_ONLY belongs to
     * pkName; an empty query result gives false.
     */
    public static boolean hasActivity(Context context, Intent toCall, String pkName) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(
                toCall, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo r : resolveInfos) {
            if (r.activityInfo.packageName.equals(pkName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The right button is disabled until onPageLoaded, so this request only reaches a loaded page.
     */
    private void onRightMenuClick() {
        getShareInfo();
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Prefers the WebView's current URL, which follows in-page navigation, and falls back to
     * mWebUrl when the WebView reports null or empty.
     */
    public String getCurrUrl() {
        if (!TextUtils.isEmpty(webView.getUrl())) {
            return webView.getUrl();
        }
        return mWebUrl;
    }

    protected void getShareInfo() {
        // The reply arrives in the callback and is parsed with overwrite true, so any non-empty
        // reply replaces earlier share info.
        webView.callHandler("share_info", "eee", data -> {
            new StringBuilder().append("getShareInfo:").append(data);
            parseShareInforFromH5(true, data);
        });
    }

    protected void h5ShowShare() {
        // Hidden again on every page load; within this class the button is only ever hidden.
        right.setVisibility(View.INVISIBLE);
        // The reply is handled on the UI thread and ignored once the activity is finishing.
        webView.callHandler("show_native_android", "", data -> runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }

            new StringBuilder().append("show_native_android:").append(data);
        }));
    }

    /**
     * Delivered on the main thread, so finish() is called directly; receiving this closes the
     * page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UyaloEventAppBackToMainPage s) {
        finish();
    }

    /**
     * Same handling as the event above: the page closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UyaloEventWebClosed s) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UyaloEventRestartAc event) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first; the inherited views used below (webView, left, right, close)
        // are referenced only after it.
        super.onCreate(savedInstanceState);
        findViewById(R.id.root_view).setBackgroundResource(R.color.colorPrimary);
        close.setBackgroundResource(0);
        left.setBackground(null);
        left.setImageResource(R.drawable.uyalo_drawable_ic_page_back);
        left.setOnClickListener(view -> finish());
        right.setVisibility(View.INVISIBLE);
        right.setOnClickListener(view -> onRightMenuClick());
        // Stays disabled until onPageLoaded so a tap cannot request share info from a page that
        // has not finished loading.
        right.setEnabled(false);
        // DefaultHandler answers bridge messages from the page that name no registered handler.
        webView.setDefaultHandler(new DefaultHandler());
        String userAgentString = webView.getSettings()
                .getUserAgentString();

        new StringBuilder().append("userAgentString:").append(userAgentString);
        // The bridge's URL scheme may be overridden by a static field read at runtime
        Object configYYSchema = ConfigUtils.getStaticFieldValue(H5Config.class.getName(), "YY_OVERRIDE_SCHEMA");
        // Only a String result replaces the default prefix; null or any other type leaves it
        // unchanged.
        if (configYYSchema instanceof String) {
            YY_OVERRIDE_SCHEMA = (String) configYYSchema;
            new StringBuilder().append("YY_OVERRIDE_SCHEMA:").append(YY_OVERRIDE_SCHEMA);
        }
        // Replaces any WebViewClient set earlier; page completion posts what=1101 to the inherited
        // mHandler and only then calls onPageLoaded.
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Message msgEndLoading = mHandler.obtainMessage();
                msgEndLoading.what = 1101;
                mHandler.sendMessage(msgEndLoading);
                onPageLoaded(url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                new StringBuilder().append("shouldOverrideUrlLoading -> ").append(url);

                if (!TextUtils.isEmpty(url) && !url.toLowerCase().startsWith("http")) {
                    if (url.startsWith(YY_OVERRIDE_SCHEMA)) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                }

                // Every other URL, http(s) included, goes through the custom routing first;
                // BridgeWebViewClient decides only when that returns false.
                if (shouldOverrideUrlLoadingInner(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // Any non-empty download URL closes this page and is handed to an external ACTION_VIEW
        // activity with the BROWSABLE category; an empty URL is ignored and the page stays open.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            new StringBuilder().append("url").append(url);
            if (TextUtils.isEmpty(url)) {
                return;
            }
            finish();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        });

        // Compatibility mode lets an https page load some http subresources.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // The cast requires RelativeLayout params; any failure, such as another parent type or
        // null params, is swallowed and the margin stays as it was.
        try {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
            layoutParams.topMargin = 0;
            webView.setLayoutParams(layoutParams);
        } catch (Throwable ignored) {
        }

        webView.getSettings().setUseWideViewPort(true);
        StatusBarUtils.transparentStatusBar(this);
        StatusBarUtils.setStatusBarLightMode(this, true);
        // Registration comes last; the event-bus subscription is undone in onDestroy.
        registerBridgeHandler();
        UyaloApplication.getInstance().registerEventBus(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UyaloApplication.getInstance().unregisterEventBus(this);
    }

    /**
     * Runs for each finished load, so the button is re-enabled and h5ShowShare is called again on
     * every navigation.
     */
    @Override
    public void onPageLoaded(String url) {
        super.onPageLoaded(url);
        right.setEnabled(true);
        h5ShowShare();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * With overwrite false, only a first value is stored; with overwrite true any non-empty reply
     * replaces it. Empty data never clears it: (true, "") keeps the old object.
     */
    protected void parseShareInforFromH5(boolean overwrite, String data) {
        if (overwrite || this.h5ShareInfo == null) {
            if (!TextUtils.isEmpty(data)) {
                h5ShareInfo = JsonUtils.fromJson(data, H5ShareInfo.class);
            }
        }
    }

    protected void registerBridgeHandler() {
        // The page's JSON becomes a UyaloEventH5Close that is posted before the page finishes on
        // the UI thread; callBackFunction is not called, so the page gets no reply.
        webView.registerHandler("native_close", (data, callBackFunction) -> {
            new StringBuilder().append("native_close:").append(data);
            UyaloEventH5Close eventH5Close = JsonUtils.fromJson(data, UyaloEventH5Close.class);
            UyaloApplication.getInstance().postEvent(eventH5Close);
            runOnUiThread(this::finish);
        });
    }

    /**
     * Returns true when it has taken over the URL, false to let the bridge client continue. Checks
     * run in order: intent: URIs, the login-callback marker, non-http(s) schemes, then
     * umobile-redirect; the first match wins.
     */
    private boolean shouldOverrideUrlLoadingInner(WebView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                new StringBuilder().append("shouldOverrideUrlLoading getScheme -> ").append(uri.getScheme());

                // Clearing component and selector and adding BROWSABLE makes the intent resolve
                // like an implicit browser link. If nothing resolves, browser_fallback_url is
                // used. If there is no fallback, or parsing throws, control falls through, and
                // because "intent" is not http(s) the raw URL goes to startUrl.
                if ("intent".equals(uri.getScheme())) {
                    try {
                        Intent intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
                        if (intent != null) {
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            if (getPackageManager().resolveActivity(intent,
                                    PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                startActivity(intent);
                                return true;
                            }
                            String jumpUrl = intent.getStringExtra(
                                    "browser_fallback_url");
                            if (!TextUtils.isEmpty(jumpUrl)) {
                                if (jumpUrl.startsWith("market://")) {
                                    H5PageAc.startAppMarketWithUrl(this, jumpUrl, false);
                                } else {
                                    view.loadUrl(jumpUrl);
                                }
                                return true;
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                // Any URL containing this marker, whatever its scheme, is treated as the login
                // redirect: the result is posted as an event and the page closes.
                if (url.contains("yxYOUR_YANDEX_CLIENT_ID")) {
                    parseYandexLogin(url);
                    finish();
                    return true;
                }
                // Any scheme but exact lowercase http or https, including a null scheme from a
                // relative URL, is opened by the system in a new task instead of in the WebView.
                if (!HTTP_SCHEMES.contains(uri.getScheme())) {
                    H5PageAc.startUrl(this, url, true);
                    return true;
                }
                // http(s) URLs containing umobile-redirect open in an external browser instead of
                // this WebView.
                if (url.contains("umobile-redirect")) {
                    startSystemBrowser(this, url);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A null context or empty URL does nothing; launch exceptions are swallowed. NEW_TASK lets a
     * non-activity context start it.
     */
    private static void startSystemBrowser(Context context, String url) {
        if (context != null && !TextUtils.isEmpty(url)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Without access_token, errorCode is 2 for error=access_denied and 1 otherwise. For example,
     * ?error=access_denied&error_description=x gives (2, empty token, "access_denied", "x"). With
     * a token, the code is 0 and the error fields are empty strings.
     */
    private void parseYandexLogin(String url) {
        String token = UrlUtils.getQueryParam(url, "access_token");
        if (TextUtils.isEmpty(token)) {
            String errorDesp = UrlUtils.getQueryParam(url, "error_description");
            String errorResult = UrlUtils.getQueryParam(url, "error");
            int errorCode = "access_denied".equals(errorResult) ? 2 : 1;
            UyaloEventYandexLoginInfo yandexLoginInfo = new UyaloEventYandexLoginInfo(errorCode, token, errorResult, errorDesp);
            UyaloApplication.getInstance().postEvent(yandexLoginInfo);
        } else {
            UyaloEventYandexLoginInfo yandexLoginInfo = new UyaloEventYandexLoginInfo(0, token, "", "");
            UyaloApplication.getInstance().postEvent(yandexLoginInfo);
        }
    }

    /**
     * Pins the intent to com.android.vending when forceGooglePlay is true or that package resolves
     * the URL. If the launch throws, it retries as a plain ACTION_VIEW through startUrl.
     */
    public static void startAppMarketWithUrl(Context context, String url, boolean forceGooglePlay) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            boolean hasGp = forceGooglePlay || H5PageAc.hasActivity(context, intent, "com.android.vending");
            if (hasGp) {
                intent.setPackage("com.android.vending");
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ex) {
            try {
                H5PageAc.startUrl(context, url, true);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Parses url as an intent: URI and starts it in a new task; if parsing or launching throws, it
     * retries as a plain ACTION_VIEW URL through startUrl.
     */
    public static void startAppRoot(Context context, String url) {
        if (context != null && !TextUtils.isEmpty(url)) {
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                H5PageAc.startUrl(context, url, true);
                e.printStackTrace();
            }
        }
    }

    /**
     * A null context or empty url is a no-op; launch failures are swallowed, so callers get no
     * signal of failure.
     */
    public static void startUrl(Context context, String url, boolean newTask) {
        if (context != null && !TextUtils.isEmpty(url)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (newTask) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected void syncCookie() {
        super.syncCookie();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatCall chatCall) {
        // Calls are handed to CallHelper only while isAcFront is set; otherwise this page ignores
        // the event.
        if (isAcFront) {
            CallHelper.handleCall(chatCall, this);
        }
    }
}
