/*
 * Holds a reply to a match wait: a list of avatar strings and a wait count, built from the proto
 * by fromProtoObj.
 */
package com.veldelia.app.data;

import com.auvchat.proto.club9.Club9Call;
import java.util.ArrayList;
import java.util.List;

public class ChatCallMatchRsp {

    private List<String> randomAvatars;
    private int waitCount;

    public List<String> getRandomAvatars() {
        return randomAvatars;
    }

    public void setRandomAvatars(List<String> randomAvatars) {
        this.randomAvatars = randomAvatars;
    }

    public int getWaitCount() {
        return waitCount;
    }

    public void setWaitCount(int waitCount) {
        this.waitCount = waitCount;
    }

    /**
     * Returns null for a null reply. Otherwise it copies the avatars into a new ArrayList, so the
     * result is a list of its own, separate from the proto's.
     */
    public static ChatCallMatchRsp fromProtoObj(Club9Call.ChatCallMatchRsp rsp) {
        if (rsp == null) {
            return null;
        }
        ChatCallMatchRsp matchRsp = new ChatCallMatchRsp();
        matchRsp.randomAvatars = new ArrayList<>(rsp.getRandomAvatarsList());
        matchRsp.waitCount = rsp.getWaitCount();
        return matchRsp;
    }
}
