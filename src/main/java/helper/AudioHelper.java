package helper;

import android.content.Context;

import views.ViewUtils;

/** The ringing sound of an incoming call. */
public final class AudioHelper {
    private AudioHelper() {
    }

    public static void start(Context context) {
        ViewUtils.playRingtone(context);
    }

    public static void stop(Context context) {
        ViewUtils.stopRingtone(context);
    }
}
