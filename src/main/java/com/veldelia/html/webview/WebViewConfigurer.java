/*
 * Configures a BridgeWebView and sends its page events to a Handler as messages: what 1103 with
 * the URL when a page finishes, and what 1105 with no payload when page script calls
 * generateRedPackage. JavaScript and DOM storage are turned on and zoom controls off. The handler
 * must not be null, since both callbacks use it.
 */
package com.veldelia.html.webview;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

import utils.ToastUtils;

import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class WebViewConfigurer {
    public static void setupWebView(final BridgeWebView mWebView, final Handler mHandler) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setDomStorageEnabled(true);
        String webview_ua = mWebView.getSettings().getUserAgentString();
        // The ToastUtils user agent is added after a space to the WebView's own user agent, or
        // used alone when the WebView's is empty.
        String uaTmp = TextUtils.isEmpty(webview_ua)
                ? ToastUtils.getUserAgent()
                : webview_ua + " " + ToastUtils.getUserAgent();
        mWebView.getSettings().setUserAgentString(uaTmp);
        mWebView.setWebViewClient(new BridgeWebViewClient(mWebView) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each finished page posts what 1103 with its URL.
                Message msg = mHandler.obtainMessage();
                msg.what = 1103;
                msg.obj = url;
                mHandler.sendMessage(msg);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean isHandled = super.shouldOverrideUrlLoading(view, url);
                return isHandled;
            }
        });
        mWebView.setDefaultHandler(new DefaultHandler());
        // After posting 1105, the handler answers the script's call with the same data it
        // received.
        mWebView.registerHandler("generateRedPackage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction responseCallback) {
                Message msg = mHandler.obtainMessage();
                msg.what = 1105;
                mHandler.sendMessage(msg);
                responseCallback.onCallBack(data);
            }
        });
    }
}
