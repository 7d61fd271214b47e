/*
 * Turns call actions into protobuf requests and sends them over the socket. Each method fills one
 * Club9Call message from its arguments, wraps it with PacketBuilder.buildPacket using 3 and a
 * request number of its own, and returns the Observable of SocketRsp from
 * SocketRequests.sendRequest. The methods keep no state between calls, and only sendChatCallReq
 * checks an argument before sending.
 */
package com.veldelia.app.socket

import com.auvchat.proto.club9.Club9Call
import com.veldelia.app.socket.rsp.SocketRsp
import config.NetworkConfig
import packet.PacketBuilder
import io.reactivex.Observable

/**
 * 通话 Protobuf 请求构造器。
 *
 * 覆盖功能：
 * - 发起/应答通话：sendChatCallReq、sendAiCallReq
 * - 匹配流程：sendChatCallMatchReq、sendCancelMatchReq
 * - 礼物赠送：sendChatCallGift
 * - 评价：sendRateChatCallReq
 * - 通话检查：sendCheckCallReq
 */
class ChatCallApi private constructor() {

    companion object {

        /**
         * callType is sent as the message type and mediaTime as its duration. opt goes through
         * ChatCallReq.Opt.forNumber, which gives null for a number with no enum entry, and the
         * protobuf builder throws a NullPointerException on a null enum.
         */
        fun sendAiCallReq(id: Long, chatId: Long, callType: Int, opt: Int, rejectReason: Int, mediaTime: Int): Observable<SocketRsp> {
            return SocketRequests.sendRequest(
                PacketBuilder.buildPacket(
                    3, 2071,
                    Club9Call.AiCallReq.newBuilder().setId(id).setChatId(chatId).setType(callType).setOpt(Club9Call.ChatCallReq.Opt.forNumber(opt)).setRejectReason(rejectReason).setDuration(mediaTime).build()
                )
            )
        }

        fun sendCancelMatchReq(): Observable<SocketRsp> = SocketRequests.sendRequest(
            PacketBuilder.buildPacket(3, 2064, Club9Call.CancelChatCallMatchReq.newBuilder().build())
        )

        /**
         * id is sent as callId and msgId as begId; the other arguments map to fields of the same
         * meaning.
         */
        fun sendChatCallGift(id: Long, giftId: Long, giftQuantity: Int, toUid: Long, msgId: Long): Observable<SocketRsp> {
            return SocketRequests.sendRequest(
                PacketBuilder.buildPacket(
                    3, 2056,
                    Club9Call.SendChatCallGiftReq.newBuilder().setCallId(id).setGiftId(giftId).setQuantity(giftQuantity).setToUid(toUid).setBegId(msgId).build()
                )
            )
        }

        fun sendChatCallMatchReq(gender: Int): Observable<SocketRsp> = SocketRequests.sendRequest(
            PacketBuilder.buildPacket(3, 2061, Club9Call.ChatCallMatchReq.newBuilder().setGender(gender).build())
        )

        /**
         * sourceType, sourceId and quality default to 0, so callers may leave them out and zeros
         * are sent.
         */
        fun sendChatCallReq(id: Long, chatId: Long, media: Int, opt: Int, subscriberId: Long, sourceType: Int = 0, sourceId: Long = 0, quality: Int = 0): Observable<SocketRsp> {
            var safeQuality = quality
            "sendChatCallReq id:$id chat_id:$chatId opt:$opt quality:$quality"
            // A quality not listed by NetworkConfig.getQualities() is sent as 0, through
            // setQualityValue as a raw value. For example, with qualities {1, 2}, quality 3 goes
            // out as 0 while 2 goes out unchanged.
            if (!NetworkConfig.getQualities().contains(quality)) {
                safeQuality = 0
            }
            return SocketRequests.sendRequest(
                PacketBuilder.buildPacket(
                    3, 2036,
                    Club9Call.ChatCallReq.newBuilder().setId(id).setChatId(chatId).setMedia(media).setOpt(Club9Call.ChatCallReq.Opt.forNumber(opt))
                        .setSubscriberId(subscriberId).setSourceType(sourceType).setSourceId(sourceId).setQualityValue(safeQuality).build()
                )
            )
        }

        fun sendCheckCallReq(userId: Long): Observable<SocketRsp> = SocketRequests.sendRequest(
            PacketBuilder.buildPacket(3, 2059, Club9Call.CheckCallReq.newBuilder().setToUid(userId).build())
        )

        /**
         * Every entry of tagIds is appended, so an empty list sends the rating with no tags.
         */
        fun sendRateChatCallReq(callId: Long, snapId: Long, rating: Int, tagIds: List<Int>): Observable<SocketRsp> {
            return SocketRequests.sendRequest(
                PacketBuilder.buildPacket(
                    3, 2058,
                    Club9Call.RateChatCallReq.newBuilder().setCallId(callId).setSnapId(snapId).setRating(rating).addAllTagIds(tagIds).build()
                )
            )
        }
    }
}
