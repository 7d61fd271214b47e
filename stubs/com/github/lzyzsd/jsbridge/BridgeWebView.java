// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): a WebView that exchanges JSON messages with the page; native calls go out by javascript: URLs, page calls come in through yy:// URLs, and each side's handlers answer by callback id.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    static final String YY_OVERRIDE_SCHEMA = "yy://";
    private static final String YY_RETURN_DATA = YY_OVERRIDE_SCHEMA + "return/";
    private static final String FETCH_QUEUE = YY_RETURN_DATA + "_fetchQueue/";

    /** The page's side: a queue it fills and a frame whose yy:// address tells the app to fetch it. */
    private static final String BRIDGE_JS = "javascript:(function(){if(window.WebViewJavascriptBridge)return;"
            + "var q=[],h={},cb={},n=0,f=document.createElement('iframe');f.style.display='none';document.documentElement.appendChild(f);"
            + "function send(m,c){if(c){var id='cb_'+(n++)+'_'+Date.now();cb[id]=c;m.callbackId=id;}q.push(m);f.src='yy://__QUEUE_MESSAGE__/';}"
            + "window.WebViewJavascriptBridge={registerHandler:function(a,b){h[a]=b;},"
            + "callHandler:function(a,d,c){send({handlerName:a,data:d},c);},send:function(d,c){send({data:d},c);},"
            + "_fetchQueue:function(){var s=JSON.stringify(q);q=[];f.src='yy://return/_fetchQueue/'+encodeURIComponent(s);},"
            + "_handleMessageFromNative:function(s){var m=JSON.parse(s),r;if(m.responseId){r=cb[m.responseId];if(r){r(m.responseData);delete cb[m.responseId];}return;}"
            + "var c=m.callbackId?function(d){send({responseId:m.callbackId,responseData:d});}:function(){};"
            + "r=m.handlerName?h[m.handlerName]:null;if(r)r(m.data,c);else if(window.WebViewJavascriptBridge._messageHandler)window.WebViewJavascriptBridge._messageHandler(m.data,c);},"
            + "init:function(d){window.WebViewJavascriptBridge._messageHandler=d;}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private List<JSONObject> startupMessages = new ArrayList<>();
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) messageHandlers.put(handlerName, handler);
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            if (data != null) message.put("data", data);
            if (callBack != null) {
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException ignored) {
        }
        queueMessage(message);
    }

    private void queueMessage(JSONObject message) {
        if (startupMessages != null) startupMessages.add(message);
        else dispatchMessage(message);
    }

    private void dispatchMessage(JSONObject message) {
        String json = message.toString().replace("\\", "\\\\").replace("'", "\\'")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
        final String url = "javascript:WebViewJavascriptBridge._handleMessageFromNative('" + json + "');";
        // Off the main thread this stub posts the call to the view's queue. JsBridge's own
        // dispatchMessage loads the URL only when it runs on the main thread, and otherwise the
        // message is never sent.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) loadUrl(url);
        else post(() -> loadUrl(url));
    }

    void onBridgePageFinished() {
        loadUrl(BRIDGE_JS);
        if (startupMessages != null) {
            List<JSONObject> pending = startupMessages;
            startupMessages = null;
            for (JSONObject message : pending) dispatchMessage(message);
        }
    }

    boolean handleBridgeUrl(String url) {
        if (url == null || !url.startsWith(YY_OVERRIDE_SCHEMA)) return false;
        if (url.startsWith(FETCH_QUEUE)) {
            handleQueue(Uri.decode(url.substring(FETCH_QUEUE.length())));
        } else if (!url.startsWith(YY_RETURN_DATA)) {
            loadUrl("javascript:WebViewJavascriptBridge._fetchQueue();");
        }
        return true;
    }

    private void handleQueue(String queue) {
        JSONArray messages;
        try {
            messages = new JSONArray(queue);
        } catch (JSONException e) {
            return;
        }
        for (int i = 0; i < messages.length(); i++) {
            JSONObject m = messages.optJSONObject(i);
            if (m == null) continue;
            String responseId = m.optString("responseId", null);
            if (responseId != null) {
                CallBackFunction function = responseCallbacks.remove(responseId);
                if (function != null) function.onCallBack(m.optString("responseData", null));
                continue;
            }
            final String callbackId = m.optString("callbackId", null);
            CallBackFunction responseFunction = data -> {
                if (callbackId == null) return;
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    if (data != null) response.put("responseData", data);
                } catch (JSONException ignored) {
                }
                queueMessage(response);
            };
            String handlerName = m.optString("handlerName", null);
            // A name with no registered handler falls back to the default handler here. In
            // JsBridge a message that has a handler name looks only among the registered handlers,
            // and the message goes unhandled when none matches.
            BridgeHandler handler = handlerName != null && messageHandlers.containsKey(handlerName)
                    ? messageHandlers.get(handlerName) : defaultHandler;
            if (handler != null) handler.handler(m.optString("data", null), responseFunction);
        }
    }
}
