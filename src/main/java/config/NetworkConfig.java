/*
 * Collects the numeric values of the ChatCallReq.Quality constants once, when the class loads, in
 * enum declaration order, into a read-only list that getQualities returns every time.
 */
package config;

import com.auvchat.proto.club9.Club9Call;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Socket call settings.
 */
public final class NetworkConfig {

    private static final List<Integer> QUALITIES;

    static {
        List<Integer> qualities = new ArrayList<>();
        for (Club9Call.ChatCallReq.Quality quality : Club9Call.ChatCallReq.Quality.values()) {
            // Skips UNRECOGNIZED, the generated placeholder for values outside the enum, so only
            // declared qualities appear.
            if (quality != Club9Call.ChatCallReq.Quality.UNRECOGNIZED) {
                qualities.add(quality.getNumber());
            }
        }
        // All callers share this one list, and any add, remove or set on it throws
        // UnsupportedOperationException.
        QUALITIES = Collections.unmodifiableList(qualities);
    }

    private NetworkConfig() {
    }

    /**
     * The call quality values ChatCallReq.quality accepts.
     */
    public static List<Integer> getQualities() {
        return QUALITIES;
    }
}
