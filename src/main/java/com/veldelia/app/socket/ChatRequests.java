package com.veldelia.app.socket;

import com.auvchat.proto.club9.Club9Common;
import com.auvchat.proto.im.AuvChatbox;
import com.auvchat.proto.im.ImObject;
import com.veldelia.app.data.Snap;
import com.veldelia.app.socket.rsp.SocketRsp;

import java.util.List;

import io.reactivex.Observable;
import packet.PacketBuilder;

/**
 * IM requests: chat boxes (category 1, beside sync) and users' online times (category 3, beside
 * the call requests). Each is answered by a response with its seqno.
 */
public class ChatRequests {

    /**
     * Answered by AuvChatbox.GetChatboxInfoRsp.
     */
    public static Observable<SocketRsp> getChatboxInfo(long uid) {
        return SocketRequests.sendRequest(PacketBuilder.buildPacket(1, 710,
                AuvChatbox.GetChatboxInfoReq.newBuilder().setUid(uid).build()));
    }

    /**
     * Answered by AuvChatbox.CreateChatboxRsp. A null name or text is sent as empty.
     */
    public static Observable<SocketRsp> createChatbox(long chatboxId, String name, List<Long> uids,
                                                      AuvChatbox.CreateChatboxReq.SourceType sourceType, long sourceId,
                                                      boolean isPublic, String coverUrl, String description) {
        return SocketRequests.sendRequest(PacketBuilder.buildPacket(1, 711,
                AuvChatbox.CreateChatboxReq.newBuilder().setChatboxId(chatboxId).setName(name == null ? "" : name)
                        .addAllUids(uids).setSourceType(sourceType).setSourceId(sourceId).setIsPublic(isPublic)
                        .setCoverUrl(coverUrl == null ? "" : coverUrl)
                        .setDescription(description == null ? "" : description).build()));
    }

    /**
     * Answered by AuvCommon.CommonRsp.
     */
    public static Observable<SocketRsp> markRead(long chatboxId) {
        return SocketRequests.sendRequest(PacketBuilder.buildPacket(1, 712,
                AuvChatbox.MarkReadReq.newBuilder().setChatboxId(chatboxId).build()));
    }

    /**
     * Sends one message to its chat box. Answered by AuvChatbox.SendSnapRsp, which carries the
     * stored snap (its id, create time and the local id it was sent with). A null text or url is
     * sent as empty.
     */
    public static Observable<SocketRsp> sendSnap(Snap snap) {
        return SocketRequests.sendRequest(PacketBuilder.buildPacket(1, 713,
                AuvChatbox.SendSnapReq.newBuilder().setSnap(ImObject.Snap.newBuilder()
                        .setChatboxId(snap.getChatbox_id()).setType(snap.getType())
                        .setTextContent(snap.getText_content() == null ? "" : snap.getText_content())
                        .setImgOriginalUrl(snap.getImg_original_url() == null ? "" : snap.getImg_original_url())
                        .setImgId(snap.getImg_id()).setImgWidth(snap.getImg_width()).setImgHeight(snap.getImg_height())
                        .setPlayUrl(snap.getPlay_url() == null ? "" : snap.getPlay_url())
                        .setCoverUrl(snap.getCover_url() == null ? "" : snap.getCover_url())
                        .setVoiceUrl(snap.getVoice_url() == null ? "" : snap.getVoice_url())
                        .setVoiceDuration(snap.getVoice_duration()).setLocalId(snap.getLocal_id())
                        .setJsonContent(snap.getJson_content() == null ? "" : snap.getJson_content())
                        .build()).build()));
    }

    /**
     * Answered by Club9Common.GetUserOnlineTimeRsp.
     */
    public static Observable<SocketRsp> getOnlineStatus(List<Long> uids) {
        return SocketRequests.sendRequest(PacketBuilder.buildPacket(3, 2080,
                Club9Common.GetUserOnlineTimeReq.newBuilder().addAllUids(uids).build()));
    }

    /**
     * The same request as getOnlineStatus, made by the poller.
     */
    public static Observable<SocketRsp> fetchOnlineStatus(List<Long> uids) {
        return getOnlineStatus(uids);
    }
}
