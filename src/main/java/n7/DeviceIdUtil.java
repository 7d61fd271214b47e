package n7;

import android.content.Context;

import utils.ToastUtils;

/** The device id sent to the server. */
public final class DeviceIdUtil {
    private DeviceIdUtil() {
    }

    public static String getDeviceId(Context context) {
        return ToastUtils.getDeviceId(context);
    }
}
