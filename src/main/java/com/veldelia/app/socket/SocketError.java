package com.veldelia.app.socket;

import android.content.Context;

import com.veldelia.app.R;

/**
 * Failure of a socket request, handed to the request's observer.
 */
public class SocketError extends Exception {

    public enum Code {
        STATUS_UNKONWN,
        STATUS_TIMEOUT,
        STATUS_NO_CONNECTION,
        STATUS_NOT_AUTH
    }

    private final Code code;

    public SocketError(Code code) {
        super(code.name());
        this.code = code;
    }

    /**
     * Text for a toast: no connection reads as a network error, a timeout as timed out, anything
     * else as a failed operation.
     */
    public String getToastString(Context context) {
        switch (code) {
            case STATUS_NO_CONNECTION:
                return context.getString(R.string.uyalo_string_network_error);
            case STATUS_TIMEOUT:
                return context.getString(R.string.uyalo_string_connecting_timeout);
            default:
                return context.getString(R.string.uyalo_string_operate_failure);
        }
    }
}
