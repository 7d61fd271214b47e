// Stand-in for the Qiniu upload SDK (com.qiniu.android.storage): uploads a file to the stand-in server.
// Contract with the stand-in server: put() POSTs multipart/form-data to "<base>/upload" with the
// parts "token" (the upload token, as the app gives it), "key" (only when not null), any params of
// the UploadOptions, and "file" (the file's bytes, its file name, the options' MIME type). The server
// answers HTTP 200 with a JSON object, at least {"key": ..., "url": ...}; the whole object is handed
// to the UpCompletionHandler as its response (the app's QiniuUploader reads "data.img" from it, so
// the server also sends {"code":0, "data": {"id": ..., "img": {"id": ..., "url": <url>}, "url": <url>}}). Any other
// status, or a body that is not a JSON object, ends the upload with ResponseInfo.isOK() false.
// <base> is the system property "uyalo.upload.url" when set, else the configured zone's upload host
// (FixedZone.zoneAs0 with useHttps(true): https://upload-as0.qiniup.com).
// Progress (1.0) and completion are reported on the main thread, as the real SDK does.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class UploadManager {
    public static final String UPLOAD_URL_PROPERTY = "uyalo.upload.url";

    private static final ExecutorService UPLOADS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "UploadManager");
        t.setDaemon(true);
        return t;
    });

    private final Configuration config;
    private final OkHttpClient client;
    private final Handler main = new Handler(Looper.getMainLooper());

    public UploadManager(Configuration config) {
        this.config = config;
        this.client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .writeTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .build();
    }

    public void put(File file, String key, String token, UpCompletionHandler completionHandler, UploadOptions options) {
        final UploadOptions opts = options != null ? options : new UploadOptions(null, null, false, null, null);
        if (file == null || !file.isFile()) {
            finish(completionHandler, key, new ResponseInfo(ResponseInfo.InvalidFile, "file not exist", null), null);
            return;
        }
        UPLOADS.execute(() -> upload(file, key, token, completionHandler, opts));
    }

    private void upload(File file, String key, String token, UpCompletionHandler completionHandler, UploadOptions options) {
        if (options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
            finish(completionHandler, key, new ResponseInfo(ResponseInfo.Cancelled, "cancelled by user", null), null);
            return;
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token == null ? "" : token);
        if (key != null) {
            body.addFormDataPart("key", key);
        }
        for (Map.Entry<String, String> param : options.params.entrySet()) {
            body.addFormDataPart(param.getKey(), param.getValue());
        }
        body.addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse(options.mimeType)));
        Request request = new Request.Builder().url(baseUrl(token) + "/upload").post(body.build()).build();

        ResponseInfo info;
        JSONObject json = null;
        String answeredKey = key;
        try (Response response = client.newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            String text = responseBody == null ? "" : responseBody.string();
            try {
                json = new JSONObject(text);
            } catch (JSONException e) {
                json = null;
            }
            if (response.code() == 200 && json != null) {
                info = new ResponseInfo(200, null, json);
                answeredKey = json.optString("key", key);
            } else {
                String error = json != null ? json.optString("error", response.message()) : response.message();
                info = new ResponseInfo(response.code(), error == null || error.isEmpty() ? "upload failed" : error, json);
            }
        } catch (IOException e) {
            info = new ResponseInfo(ResponseInfo.NetworkError, String.valueOf(e.getMessage()), null);
        }
        if (info.isOK() && options.progressHandler != null) {
            final String progressKey = answeredKey;
            main.post(() -> options.progressHandler.progress(progressKey, 1.0));
        }
        finish(completionHandler, answeredKey, info, info.isOK() ? json : null);
    }

    private String baseUrl(String token) {
        String url = System.getProperty(UPLOAD_URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            url = config.zone.upHost(token, config.useHttps, null);
        }
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    private void finish(UpCompletionHandler handler, String key, ResponseInfo info, JSONObject response) {
        main.post(() -> handler.complete(key, info, response));
    }
}
