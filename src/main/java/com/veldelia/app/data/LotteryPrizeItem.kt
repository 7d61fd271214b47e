package com.veldelia.app.data

/**
 * One prize of the lottery grid; the local types fill the start button and empty cells.
 */
data class LotteryPrizeItem(
    var id: Long = 0L,
    var type: Int = 0,
    var title: String = "",
    var desc: String = "",
    var img_url: String = "",
    var quantity: Int = 0,
    var rank: Int = 0,
) {
    companion object {
        const val TYPE_LOCAL_START = -1
        const val TYPE_LOCAL_EMPTY = -2
        const val TYPE_PRIZE_FREE_CALL = 2
    }
}
