/*
 * Parcelable holder for an anchor's id, name, cover image URL and avatar URL list, all defaulting
 * to empty values.
 */
package com.veldelia.app.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class CollectAnchorData(
    var id: Long = 0L,
    var name: String = "",
    var cover_url: String = "",
    var avatar_urls: List<String> = listOf()
) : Parcelable
