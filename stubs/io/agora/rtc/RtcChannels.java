// Stand-in for Agora RTC 3 (io.agora.rtc): not a class of the real SDK. Keeps who is in each channel,
// standing in for the RTC service. The call's other side enters a channel by
// RtcChannels.peerJoined(channel, uid) (e.g. from the stand-in server or a test in the same process)
// and leaves by peerLeft(channel, uid). A channel key of the form "peer:<uid>" given to joinChannel
// also says that <uid> is already in the channel.
package io.agora.rtc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RtcChannels {
    private static final Map<String, Set<Integer>> PEERS = new HashMap<>();
    private static final List<RtcEngineImpl> ENGINES = new ArrayList<>();

    private RtcChannels() {
    }

    public static void peerJoined(String channel, int uid) {
        List<RtcEngineImpl> engines;
        synchronized (RtcChannels.class) {
            if (!PEERS.computeIfAbsent(channel, c -> new LinkedHashSet<>()).add(uid)) {
                return;
            }
            engines = new ArrayList<>(ENGINES);
        }
        for (RtcEngineImpl engine : engines) {
            engine.onPeerJoined(channel, uid);
        }
    }

    public static void peerLeft(String channel, int uid) {
        List<RtcEngineImpl> engines;
        synchronized (RtcChannels.class) {
            Set<Integer> peers = PEERS.get(channel);
            if (peers == null || !peers.remove(uid)) {
                return;
            }
            if (peers.isEmpty()) {
                PEERS.remove(channel);
            }
            engines = new ArrayList<>(ENGINES);
        }
        for (RtcEngineImpl engine : engines) {
            engine.onPeerLeft(channel, uid);
        }
    }

    static synchronized List<Integer> peersOf(String channel) {
        Set<Integer> peers = PEERS.get(channel);
        return peers == null ? new ArrayList<>() : new ArrayList<>(peers);
    }

    static synchronized void register(RtcEngineImpl engine) {
        ENGINES.add(engine);
    }

    static synchronized void unregister(RtcEngineImpl engine) {
        ENGINES.remove(engine);
    }
}
