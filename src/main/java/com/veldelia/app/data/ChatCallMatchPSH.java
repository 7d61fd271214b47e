/*
 * Holds a random-call match: the ChatCall and the matched User.
 */
package com.veldelia.app.data;

import com.auvchat.proto.club9.Club9Call;

/**
 * A match found for a random call (push 2063).
 */
public class ChatCallMatchPSH {

    private ChatCall call;
    private User match_user;

    public ChatCall getCall() {
        return call;
    }

    public void setCall(ChatCall call) {
        this.call = call;
    }

    public User getMatch_user() {
        return match_user;
    }

    public void setMatch_user(User match_user) {
        this.match_user = match_user;
    }

    public ChatCallMatchPSH() {
    }

    /**
     * The matched user is rebuilt from just its uid, nickname and avatar URL, so the other User
     * fields keep their defaults.
     */
    public ChatCallMatchPSH(Club9Call.ChatCallMatchPSH psh) {
        this.call = ChatCall.fromProtoObj(psh.getCall());
        User user = new User(psh.getMatchUser().getUid());
        user.setNick_name(psh.getMatchUser().getNickName());
        user.setAvatar_url(psh.getMatchUser().getAvatarUrl());
        this.match_user = user;
    }
}
