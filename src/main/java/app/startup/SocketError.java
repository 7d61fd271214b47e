package app.startup;

import android.text.TextUtils;

/** Picks a value: the primary one when set, else the secondary one. */
final class SocketError {
    private SocketError() {
    }

    static String resolve(String primary, String secondary) {
        return !TextUtils.isEmpty(primary) ? primary : secondary;
    }
}
