/*
 * Declares what a chat-list adapter must provide: refreshing and syncing the snap list, send-state
 * updates, deletion, listener setters, lookups for the newest profile data, and teardown. It also
 * supplies one shared helper, adjustWH, which maps a media width and height to a bubble size in
 * pixels. Subclasses implement every list operation. The base class only converts dp to pixels
 * through DensityUtils using the application context.
 */
package com.veldelia.app.ui.chat.adapter

import android.content.Context
import com.veldelia.app.base.UyaloRecyclerAdapter
import com.veldelia.app.data.Snap
import com.veldelia.base.BaseApplication
import utils.DensityUtils

/**
 * 聊天室类型的视图RecylerVIewAdapter基类
 */
abstract class ChatBaseRecylerAdapter(context: Context) : UyaloRecyclerAdapter(context) {

    abstract fun refreshDataList(list: List<Snap>)
    abstract fun getDataList(): MutableList<Snap>
    abstract fun updateSnapId(fakeId: Long, snapId: Long)
    abstract fun updateSnapAndNotify(snap: Snap)
    abstract fun updateFailSnapId(snapId: Long)
    abstract fun addSendingSnap(snap: Snap)
    abstract fun stopAudioPlayer()
    abstract fun deleteSnap(snap: Snap)
    abstract fun setOnDeleteSnap(onDeleteSnap: (Snap) -> Unit)
    abstract fun setOnCallPhone(onCallPhone: () -> Unit)
    abstract fun setOnShowNewMsg(onShowNewMsg: () -> Unit)
    abstract fun setOnMoveToPosition(onMoveToPosition: (Int) -> Unit)
    abstract fun clearDataList()
    abstract fun setSendErrorListener(listener: (Snap) -> Unit)
    abstract fun getFirstSnapTime(): Long?
    abstract fun mediaUrls()
    abstract fun syncList(
        dataList: List<Snap>,
        newList: List<Snap>,
        receivedSnapIds: Set<Long>,
        delete: Boolean
    )

    abstract fun updateOrAppendOppositeUserCard(snap: Snap, isHistory: Boolean)
    abstract fun onGetNewestHeadUrl(callback: (uid: Long, headUrl: String) -> String)
    abstract fun onGetNewestNickname(callback: (uid: Long, nickname: String) -> String)
    abstract fun onGetNewestHighestRoleType(callback: (uid: Long, type: Int) -> Int)

    abstract fun onDestroy()

    /**
     * Chooses a display size from the aspect ratio (width/height). Below 0.4 the size is a fixed
     * 102x205 dp. From 0.4 to 0.5 the width is 102 dp and the height is scaled. Above 0.5 and
     * below 1 the height is 203 dp. From 1 to below 2 the width is 203 dp. From 2 to below 2.5 the
     * height is 102 dp and the width is scaled. At 2.5 and above the size is a fixed 205x102 dp.
     * Example: 300x200 gives a ratio of 1.5, so the width is 203 dp and the height is 203/1.5 ≈
     * 135 dp, both truncated to Int pixels.
     */
    fun adjustWH(w: Int, h: Int): Pair<Int, Int> {
        var width = w.toFloat()
        var height = h.toFloat()
        return try {
            // A zero or negative side gives no usable ratio, so it becomes a 73 dp square, whose
            // ratio of 1.0 then yields 203x203 dp.
            if (width <= 0 || height <= 0) {
                width = dp2pxFloat(73f)
                height = dp2pxFloat(73f)
            }
            val aspectRatio = width / height
            if (aspectRatio < 0.4) {
                width = dp2pxFloat(102f)
                height = dp2pxFloat(205f)
            } else if (0.4 <= aspectRatio && aspectRatio <= 0.5) {
                width = dp2pxFloat(102f)
                height = dp2pxFloat(102f) / aspectRatio
            } else if (aspectRatio > 0.5 && aspectRatio < 1.0) {
                width = dp2pxFloat(203f) * aspectRatio
                height = dp2pxFloat(203f)
            } else if (aspectRatio >= 1.0 && aspectRatio < 2.0) {
                height = 1 / aspectRatio * dp2pxFloat(203f)
                width = dp2pxFloat(203f)
            } else if (aspectRatio >= 2.0 && aspectRatio < 2.5) {
                height = dp2pxFloat(102f)
                width = dp2pxFloat(102f) / (1 / aspectRatio)
            } else if (aspectRatio >= 2.5) {
                height = dp2pxFloat(102f)
                width = dp2pxFloat(205f)
            }
            Pair(first = width.toInt(), second = height.toInt())
        } catch (e: Exception) {
            e.printStackTrace()
            width = dp2pxFloat(73f)
            height = dp2pxFloat(73f)
            Pair(first = width.toInt(), second = height.toInt())
        }
    }

    private fun dp2pxFloat(dp: Float): Float {
        return DensityUtils.dp2px(BaseApplication.getAppContext(), dp).toFloat()
    }
}
