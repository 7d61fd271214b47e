/*
 * Models one call as a Parcelable data class with mutable, defaulted fields, so it can be built
 * empty and filled, or copied from the Club9Call.ChatCall proto. fromProtoObj passes a null proto
 * through as null. The derived checks read the fields on each access: isEnd compares status with
 * 4, and isMeCalling compares from with the uid held by UyaloApplication. Explicit JvmName getters
 * and same-named functions give Java callers both property-style and method-style access.
 */
package com.veldelia.app.data

import android.annotation.SuppressLint
import android.os.Parcelable
import com.auvchat.proto.club9.Club9Call
import com.veldelia.app.UyaloApplication
import kotlinx.parcelize.Parcelize

/**
 * One video/voice call as the socket reports it (status 0..3 ringing/connecting/connected, 4 and up ended).
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ChatCall(
    var id: Long = 0L,
    var chat_id: Long = 0L,
    var from: Long = 0L,
    var to: Long = 0L,
    var subscriber_id: Long = 0L,
    var media: Int = 0,
    var source_type: Int = 0,
    var chat_price: Int = 0,
    var balance: Long = 0L,
    var duration: Int = 0,
    var status: Int = 0,
    var ratingCard: ChatCallRating? = null,
    var bye_reason: Int = 0,
    var cost: Int = 0,
    var deduction_time: Long = 0L,
    @get:JvmName("getIs_induce")
    var is_induce: Boolean = false,
    var induce_video: String? = null,
    var channel_key: String = "",
    var call_type: Int = 0,
) : Parcelable {

    /**
     * ratingCard is built only when the proto has one and is null otherwise; cost is narrowed with
     * toInt, and a null channelKey becomes an empty string.
     */
    constructor(call: Club9Call.ChatCall) : this(
        id = call.id,
        chat_id = call.chatId,
        from = call.from,
        subscriber_id = call.subscriberId,
        media = call.media,
        source_type = call.sourceType,
        chat_price = call.chatPrice,
        balance = call.balance,
        duration = call.duration,
        status = call.status,
        ratingCard = if (call.hasRatingCard()) ChatCallRating(
            call.ratingCard.callId,
            call.ratingCard.snapId,
            call.ratingCard.tagsList.map { ChatCallRating.Tag(it.id, it.tag) }
        ) else null,
        bye_reason = call.byeReason,
        cost = call.cost.toInt(),
        deduction_time = call.deductionTime,
        is_induce = call.isInduce,
        induce_video = call.induceVideo,
        channel_key = call.channelKey ?: "",
        call_type = call.callType,
    )

    /**
     * Evaluated on each read, so a later change to status changes the result: status 3 gives
     * false, while 4 or 7 gives true.
     */
    val isEnd: Boolean
        @JvmName("getIsEnd")
        get() = isEnd(status)

    /**
     * Reads the application's uid on each access; true when from equals it.
     */
    val isMeCalling: Boolean
        @JvmName("getIsMeCalling")
        get() = from == UyaloApplication.getInstance().getUid()

    /**
     * Method-style duplicate of the property for Java, alongside the getIs_induce getter.
     */
    fun is_induce(): Boolean = is_induce

    fun isEnd(): Boolean = isEnd

    fun isMeCalling(): Boolean = isMeCalling

    /** The call comes with an induce video to play. */
    fun hasVideo(): Boolean = !induce_video.isNullOrEmpty()

    /** media 1 is a video call. */
    fun isVoiceCall(): Boolean = media != 1

    /** Induced video call (answered by the AI video type 1). */
    fun aivCall(): Boolean = is_induce && source_type != 2

    /** Induced call from source type 2 (AI type 0). */
    fun aicfCall(): Boolean = is_induce && source_type == 2

    /**
     * isEnd(status) is shared with the isEnd property, so the end threshold is kept in one place.
     */
    companion object {
        @JvmStatic
        fun isEnd(status: Int): Boolean = status >= 4

        /**
         * Returns null for a null proto instead of throwing.
         */
        @JvmStatic
        fun fromProtoObj(call: Club9Call.ChatCall?): ChatCall? = call?.let { ChatCall(it) }
    }
}
