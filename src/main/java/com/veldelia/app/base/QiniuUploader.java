/*
 * Uploads image, video and voice files through the Qiniu SDK and reports progress and the final
 * URL as DownloadEvent streams. Each upload method reuses the per-type token stored in
 * AppPreferences while the stored expiry time is still ahead. Otherwise it fetches new tokens from
 * the chat API on the io scheduler, saves them, and then starts the upload. Nothing runs until
 * subscription. Images are compressed first. The SDK's progress callback emits progress events,
 * and its completion callback either emits a final event with the URL and completes, or signals an
 * error.
 */
package com.veldelia.app.base;

import io.reactivex.functions.Function;

import android.text.TextUtils;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.veldelia.app.UyaloApplication;
import com.veldelia.app.data.QiNiuToken;
import com.veldelia.app.data.UploadJsonResp;
import com.veldelia.http.rsp.CommonRsp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import json.JsonUtils;

import org.json.JSONObject;

import image.ImageCompressor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import transfer.DownloadEvent;
import io.reactivex.schedulers.Schedulers;

/**
 * 上传文件的接口
 */
public class QiniuUploader {
    /**
     * One manager serves all uploads; it is built once with 90-second connect and response
     * timeouts, HTTPS, concurrent resumable upload on 3 threads, and the fixed zoneAs0 zone.
     */
    private static final UploadManager uploadManager;

    static {
        Configuration testConfig = new Configuration.Builder().connectTimeout(90) // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .useConcurrentResumeUpload(true) // 使用并发上传
                .concurrentTaskCount(3)      // 并发上传线程数量为3
                .responseTimeout(90)         // 服务器响应超时
                .zone(FixedZone.zoneAs0).build();
        uploadManager = new UploadManager(testConfig);
    }

    /**
     * 先请求获取七牛的token
     *
     * @param type     类型1图片 2视频 3语音
     */
    public static Function<CommonRsp<QiNiuToken>, Observable<DownloadEvent>> tokenToUpload(final String filePath, final int type) {
        // When the response code is non-zero or its data is null, the stored tokens stay as they
        // were and the stored token for the type is used anyway. Type 2 selects video, 3 voice,
        // and any other value image.
        return token -> {
            if (token.getCode() == 0) {
                QiNiuToken qiNiuToken = token.getData();
                if (qiNiuToken != null) {
                    AppPreferences.setUploadImgToken(qiNiuToken.getImage_token());
                    AppPreferences.setUploadVideoToken(qiNiuToken.getVideo_token());
                    AppPreferences.setUploadVoiceToken(qiNiuToken.getVoice_token());
                    AppPreferences.setUploadTokenExpireTime(qiNiuToken.getExpire_time());
                }
            }
            if (type == 2) {
                return startUpload(filePath, AppPreferences.getUploadVideoToken(), type);
            } else if (type == 3) {
                return startUpload(filePath, AppPreferences.getUploadVoiceToken(), type);
            } else {
                return startUpload(filePath, AppPreferences.getUploadImgToken(), type);
            }
        };
    }

    public static Observable<DownloadEvent> startUpload(final String filePath, final String token, final int type) {
        // Observable.create defers the work, so every subscription starts a separate upload of the
        // same file.
        return Observable.create(emitter -> uploadFile(filePath, type, token, emitter));
    }

    //上传图片：压缩->上传
    public static Observable<DownloadEvent> uploadImage(final String filePath) {
        // The stored expiry is compared with currentTimeMillis, so it must be in epoch
        // milliseconds; an empty image token forces a refresh even before expiry.
        if (System.currentTimeMillis() < AppPreferences.getUploadTokenExpireTime()
                && !TextUtils.isEmpty(AppPreferences.getUploadImgToken())) {
            return startUpload(filePath, AppPreferences.getUploadImgToken(), 1);
        } else {
            Observable<DownloadEvent> observable = UyaloApplication.getInstance().getChatApi2().getQiniuToken().flatMap(tokenToUpload(filePath, 1)).subscribeOn(
                    Schedulers.io());
            return observable;
        }
    }

    public static Observable<DownloadEvent> uploadImages(List<String> paths) {
        List<Observable<DownloadEvent>> observables = new ArrayList<>();
        for (String path : paths) {
            observables.add(uploadImage(path));
        }
        // Uploads run concurrently and their events interleave; the merged stream ends with an
        // error as soon as any single upload fails, and an empty list completes at once.
        return Observable.merge(observables);
    }

    public static Observable<DownloadEvent> uploadVideo(final String filePath) {
        if (System.currentTimeMillis() < AppPreferences.getUploadTokenExpireTime()
                && !TextUtils.isEmpty(AppPreferences.getUploadVideoToken())) {
            return startUpload(filePath, AppPreferences.getUploadVideoToken(), 2);
        } else {
            Observable<DownloadEvent> observable = UyaloApplication.getInstance().getChatApi2().getQiniuToken().flatMap(tokenToUpload(filePath, 2)).subscribeOn(
                    Schedulers.io());
            return observable;
        }
    }

    public static Observable<DownloadEvent> uploadVoice(final String filePath) {
        //是否使用缓存，没过期，就使用缓存
        if (System.currentTimeMillis() < AppPreferences.getUploadTokenExpireTime()
                && !TextUtils.isEmpty(AppPreferences.getUploadVoiceToken())) {
            return startUpload(filePath, AppPreferences.getUploadVoiceToken(), 3);
        } else {
            Observable<DownloadEvent> observable = UyaloApplication.getInstance().getChatApi2().getQiniuToken().flatMap(tokenToUpload(filePath, 3)).subscribeOn(
                    Schedulers.io());
            return observable;
        }
    }

    private static void uploadFile(final String filePath, final int type, final String token, final ObservableEmitter<DownloadEvent> emitter) throws Exception {
        // Only type 1 is compressed; the compressed path is uploaded, but the completion event
        // reports the caller's original filePath.
        String compressPath = compressIfNeeded(filePath, type);
        (new StringBuilder()).append("compress file:").append(filePath).append(">>>").append(compressPath);
        File file = new File(compressPath);
        final UploadOptions options = buildUploadOptions(emitter);
        // A null key is passed, so the object key is not chosen here; completion is handled on the
        // SDK's callback rather than on the subscriber's thread.
        uploadManager.put(file, null, token, (key, info, jsondata) -> onUploadComplete(compressPath, filePath, emitter, key, info, jsondata), options);
    }

    private static String compressIfNeeded(final String filePath, final int type) {
        if (type == 1) {
            return ImageCompressor.compress(filePath);
        }
        return filePath;
    }

    private static UploadOptions buildUploadOptions(final ObservableEmitter<DownloadEvent> emitter) {
        // Only the progress handler is supplied; the other option slots are null, and CRC checking
        // is turned off.
        return new UploadOptions(null, null, false,
                (key, percent) -> reportProgress(emitter, key, percent), null);
    }

    private static void reportProgress(final ObservableEmitter<DownloadEvent> emitter, String key, double percent) {
        if (!emitter.isDisposed()) {
            // The SDK's fraction is scaled and truncated, so 0.5 becomes 50 and 0.999 becomes 99.
            DownloadEvent downloadEvent = DownloadEvent.progress((int) (percent * 100));
            emitter.onNext(downloadEvent);
        }
        (new StringBuilder()).append("percent:").append(percent);
    }

    private static void onUploadComplete(String compressPath, String filePath, ObservableEmitter<DownloadEvent> emitter, String key, ResponseInfo info, JSONObject jsondata) {
        // Success needs both an OK response and a non-null body; the URL is always taken from
        // data.img, for videos and voice files as well.
        if (info.isOK() && jsondata != null) {
            (new StringBuilder()).append("jsondata:").append(jsondata).append(",filePath=").append(compressPath);
            UploadJsonResp uploadRsp = JsonUtils.fromJson(jsondata.toString(), UploadJsonResp.class);
            DownloadEvent downloadEvent = new DownloadEvent(2);
            downloadEvent.setUrl(uploadRsp.getData().getImg());
            downloadEvent.setFilePath(filePath);
            // When the subscriber has already disposed, the result is dropped and neither onNext
            // nor onComplete is sent.
            if (!emitter.isDisposed()) {
                emitter.onNext(downloadEvent);
                emitter.onComplete();
            }
        } else if (!emitter.isDisposed()) {
            // The error message comes from the SDK's ResponseInfo.error text.
            emitter.onError(new Throwable(info.error));
        }

    }
}
