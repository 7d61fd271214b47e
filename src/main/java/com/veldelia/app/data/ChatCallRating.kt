package com.veldelia.app.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Rating card of an ended call: the tags offered for rating it.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ChatCallRating(
    var call_id: Long = 0L,
    var snap_id: Long = 0L,
    var tags: List<Tag> = listOf(),
) : Parcelable {

    @SuppressLint("ParcelCreator")
    @Parcelize
    data class Tag(
        var id: Long = 0L,
        var tag: String = "",
    ) : Parcelable
}
