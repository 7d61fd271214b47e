package com.veldelia.app.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A region of the host list; vip_only 1 shows it to VIP users only.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class RegionVO(
    var region_code: String = "",
    var name: String = "",
    var icon: String = "",
    var desc: String = "",
    var vip_only: Int = 0,
) : Parcelable {
    val isVipOnly: Boolean
        get() = vip_only == 1
}
