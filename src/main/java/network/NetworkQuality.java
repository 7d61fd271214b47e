/*
 * Ranks the active network using the capabilities from the application context's
 * ConnectivityManager. The checks run from best to worst, so a network that reports both Wi-Fi and
 * cellular transports scores 2.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.veldelia.base.BaseApplication;

/** The call quality the current network allows: 2 on Wi-Fi or Ethernet, 1 on mobile data, 0 otherwise. */
public final class NetworkQuality {
    private NetworkQuality() {
    }

    public static int current() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service means no network can be judged, so the score is 0.
        if (cm == null) {
            return 0;
        }
        // With no active network, getActiveNetwork gives null and the capabilities lookup yields
        // null, which scores 0 below.
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (caps == null) {
            return 0;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return 2;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return 1;
        }
        // Any other transport scores the same as no network.
        return 0;
    }
}
