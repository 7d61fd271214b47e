package com.veldelia.app.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.veldelia.app.ui.UyaloPreviewActivity;
import com.veldelia.app.ui.media.video.VideoPreViewActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.disposables.Disposable;
import me.nereo.multi_image_selector.bean.MIMediaBean;
import views.ViewUtils;

/**
 * Clipboard access and small shared helpers: threads, disposables, date texts, html and media
 * preview.
 */
public final class ClipboardUtil {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private ClipboardUtil() {
    }

    public static void copy(Context context, String text) {
        if (context == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    /** Empties the clipboard. */
    public static void clear() {
        Context context = com.veldelia.base.BaseApplication.getAppContext();
        if (context == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }

    /** Posts the task to the main thread, also when already on it. */
    public static void post(Runnable task) {
        MAIN_HANDLER.post(task);
    }

    /** Runs the task at once on the main thread, else posts it there. */
    /** The task may throw; a checked exception is rethrown unchecked. */
    public static void runOnMainThread(io.reactivex.functions.Action task) {
        Runnable runnable = () -> {
            try {
                task.run();
            } catch (Exception e) {
                throw io.reactivex.exceptions.Exceptions.propagate(e);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static void runOnUiThread(Runnable task) {
        runOnMainThread(task::run);
    }

    public static void runOnBackground(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /** Disposes and swallows any error thrown while disposing. */
    public static void disposeQuietly(Disposable disposable) {
        try {
            dispose(disposable);
        } catch (Throwable ignored) {
        }
    }

    /** The disposable is released with the activity. */
    public static void addDisposable(Activity activity, Disposable disposable) {
        ViewUtils.bindDisposable(activity, disposable);
    }

    public static void autoDispose(Context context, Disposable disposable) {
        ViewUtils.bindDisposable(context, disposable);
    }

    public static boolean isListNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /** yyyy-MM-dd of the given time in milliseconds. */
    public static String formatDate(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(timeMillis));
    }

    /** yyyy-MM-dd of the given time in milliseconds, the local day sent to the server. */
    public static String formatTime(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(timeMillis));
    }

    /** mm:ss of a duration in seconds. */
    public static String formatDuration(long seconds) {
        return ViewUtils.formatDuration(seconds);
    }

    /** Whole days from now until the given time in milliseconds, never below 0. */
    public static int gapDays(long timeMillis) {
        long gap = timeMillis - System.currentTimeMillis();
        if (gap <= 0) {
            return 0;
        }
        return (int) ((gap + DAY_MS - 1) / DAY_MS);
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        String source = html == null ? "" : html;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(source);
    }

    /** Report dialog row 0..4 to the server's report type 1..5. */
    public static int toReportType(int index) {
        return index + 1;
    }

    public static void playVideo(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, VideoPreViewActivity.class);
        intent.putExtra(VideoPreViewActivity.EXTRA_VIDEO_PATH, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void previewImage(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        ArrayList<MIMediaBean> images = new ArrayList<>();
        MIMediaBean bean = new MIMediaBean();
        bean.path = url;
        images.add(bean);
        UyaloPreviewActivity.Companion.start(context, 0, images);
    }
}
