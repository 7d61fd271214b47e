/*
 * Shows a chat's snaps in a RecyclerView, mapping each snap's type to a view type that picks its
 * row layout. Every row except the card is a chat frame with a content layout inflated inside it.
 * FrameViewHolder binds the frame parts and then hands the snap to the subclass's bindContent. The
 * refresh, append, sync and send-state methods all edit mSnapDataList in place and then notify the
 * adapter; append and sync pull the card out, sort the rest and put the card back at index 0.
 * Voice rows share one MediaPlayer, and host callbacks start as no-op defaults until their setters
 * replace them.
 */
package com.veldelia.app.ui.chat.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.ClipboardUtil
import com.veldelia.app.base.UyaloViewHolder
import com.veldelia.app.data.ChatGiftSnap
import com.veldelia.app.data.Snap
import com.veldelia.app.databinding.UyaloLayoutListItemChatContentImGiftBinding
import com.veldelia.app.ui.chat.dlg.CommonPopup
import com.veldelia.app.databinding.UyaloLayoutListItemChatContentImg1Binding
import com.veldelia.app.databinding.UyaloLayoutListItemChatContentImg2Binding
import com.veldelia.app.databinding.UyaloLayoutListItemChatContentImg3Binding
import com.veldelia.app.databinding.UyaloLayoutListItemChatContentImg4Binding
import com.veldelia.app.databinding.UyaloLayoutListItemChatContentImg5Binding
import com.veldelia.app.databinding.UyaloLayoutListItemChatContentImg6Binding
import com.veldelia.app.databinding.UyaloLayoutListItemChatContentImg7Binding
import com.veldelia.app.databinding.UyaloLayoutListItemChatContentImg8Binding
import com.veldelia.app.databinding.UyaloLayoutListItemChatContentImg9Binding
import com.veldelia.app.databinding.UyaloLayoutListItemChatContentImgBinding
import com.veldelia.app.databinding.UyaloLayoutListItemChatContentLinkBinding
import com.veldelia.app.databinding.UyaloLayoutListItemChatContentStickerBinding
import com.veldelia.app.databinding.UyaloLayoutListItemChatContentTextBinding
import com.veldelia.app.databinding.UyaloLayoutListItemChatContentUnknowBinding
import com.veldelia.app.databinding.UyaloLayoutListItemChatContentVideoBinding
import com.veldelia.app.databinding.UyaloLayoutListItemChatContentVoiceBinding
import com.veldelia.app.databinding.UyaloLayoutListItemChatFrameBinding
import com.veldelia.app.databinding.UyaloLayoutListItemChatOppizeCardBinding
import com.veldelia.pictureservice.view.FCImageView
import image.ImageLoader
import json.JsonUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The message list of a chat. Each snap is shown in the chat frame (head, time, send state) with
 * the content layout of its type inside; the opposite user's card (type -100) stands alone.
 * [type] is the kind of chat, 0 for a private chat.
 */
class ChatContentAdapter(context: Context, private val type: Int) : ChatBaseRecylerAdapter(context) {

    /**
     * Backing list for every row. getDataList hands out this same instance, so any change made
     * through it from outside also needs a notify call.
     */
    @JvmField
    val mSnapDataList: MutableList<Snap> = ArrayList()

    /** Voice urls whose download is running. */
    @JvmField
    val downloadList: MutableList<String> = ArrayList()

    /**
     * The setter gets another JVM name because a generated setOnDeleteSnap would have the same JVM
     * signature as the overridden setOnDeleteSnap method below.
     */
    @set:JvmName("assignOnDeleteSnap")
    var onDeleteSnap: (Snap) -> Unit = NoOpSnapConsumer

    /**
     * This callback and the ones below keep their default until the host installs one through the
     * matching set or onGet method.
     */
    private var sendErrorListener: (Snap) -> Unit = NoOpSnapConsumer
    private var onCallPhone: () -> Unit = NoOpAction
    private var onShowNewMsg: () -> Unit = NoOpAction
    private var onMoveToPosition: (Int) -> Unit = NoOpIntConsumer
    /**
     * Frame and card binds pass the sender uid and the value stored on the snap through these
     * providers and show whatever they return.
     */
    private var newestHeadUrl: (Long, String) -> String = NewestHeadUrlProvider
    private var newestNickname: (Long, String) -> String = NewestNicknameProvider
    private var newestRoleType: (Long, Int) -> Int = NewestRoleTypeProvider
    /**
     * At most one player exists at a time; playingUrl records which voice url it belongs to, so a
     * second tap on the same voice stops it.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var playingUrl: String? = null
    /**
     * Rebuilt by mediaUrls after every full list change.
     */
    private val imageUrls = ArrayList<String>()

    override fun getItemCount(): Int = mSnapDataList.size

    /**
     * Maps snap.type to a view type; card rows keep -100. Snap type 8 with 3 images gives 103,
     * with null multi_images 101, and with 12 images 109 because of the clamp.
     */
    override fun getItemViewType(position: Int): Int {
        val snap = mSnapDataList[position]
        return when (snap.type) {
            CARD -> CARD
            1 -> TYPE_TEXT
            2 -> TYPE_IMAGE
            9 -> TYPE_STICKER
            0 -> TYPE_VIDEO
            5 -> TYPE_VOICE
            10 -> TYPE_LINK
            // A type-6 snap becomes a gift row only when its JSON parses as a category-8 gift;
            // otherwise it is shown as a link. The JSON is parsed again on every call.
            6 -> if (giftOf(snap) != null) TYPE_GIFT else TYPE_LINK
            8 -> TYPE_IMAGES + (snap.multi_images?.size ?: 1).coerceIn(1, 9)
            else -> TYPE_UNKNOWN
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UyaloViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The card row has no chat frame around it.
        if (viewType == CARD) {
            return CardViewHolder(UyaloLayoutListItemChatOppizeCardBinding.inflate(inflater, parent, false))
        }
        // The frame is inflated with attachToRoot false, because the RecyclerView attaches the row
        // itself. Each content layout below is inflated with attachToRoot true, so it sits inside
        // itemFrame.
        val frame = UyaloLayoutListItemChatFrameBinding.inflate(inflater, parent, false)
        val itemFrame = frame.itemFrame
        return when (viewType) {
            TYPE_TEXT -> TextViewHolder(frame, UyaloLayoutListItemChatContentTextBinding.inflate(inflater, itemFrame, true))
            TYPE_IMAGE -> ImageViewHolder(frame, UyaloLayoutListItemChatContentImgBinding.inflate(inflater, itemFrame, true))
            TYPE_STICKER -> StickerViewHolder(frame, UyaloLayoutListItemChatContentStickerBinding.inflate(inflater, itemFrame, true))
            TYPE_VIDEO -> VideoViewHolder(frame, UyaloLayoutListItemChatContentVideoBinding.inflate(inflater, itemFrame, true))
            TYPE_VOICE -> ChatRoomVoiceViewHolder(frame, UyaloLayoutListItemChatContentVoiceBinding.inflate(inflater, itemFrame, true))
            TYPE_GIFT -> GiftViewHolder(frame, UyaloLayoutListItemChatContentImGiftBinding.inflate(inflater, itemFrame, true))
            TYPE_LINK -> LinkViewHolder(frame, UyaloLayoutListItemChatContentLinkBinding.inflate(inflater, itemFrame, true))
            // Each grid's views are listed in order, so multi_images[i] is bound to chatPic(i+1).
            TYPE_IMAGES + 1 -> imagesHolder(frame, UyaloLayoutListItemChatContentImg1Binding.inflate(inflater, itemFrame, true).let { listOf(it.chatPic1) })
            TYPE_IMAGES + 2 -> imagesHolder(frame, UyaloLayoutListItemChatContentImg2Binding.inflate(inflater, itemFrame, true).let { listOf(it.chatPic1, it.chatPic2) })
            TYPE_IMAGES + 3 -> imagesHolder(frame, UyaloLayoutListItemChatContentImg3Binding.inflate(inflater, itemFrame, true).let { listOf(it.chatPic1, it.chatPic2, it.chatPic3) })
            TYPE_IMAGES + 4 -> imagesHolder(frame, UyaloLayoutListItemChatContentImg4Binding.inflate(inflater, itemFrame, true).let { listOf(it.chatPic1, it.chatPic2, it.chatPic3, it.chatPic4) })
            TYPE_IMAGES + 5 -> imagesHolder(frame, UyaloLayoutListItemChatContentImg5Binding.inflate(inflater, itemFrame, true).let { listOf(it.chatPic1, it.chatPic2, it.chatPic3, it.chatPic4, it.chatPic5) })
            TYPE_IMAGES + 6 -> imagesHolder(frame, UyaloLayoutListItemChatContentImg6Binding.inflate(inflater, itemFrame, true).let { listOf(it.chatPic1, it.chatPic2, it.chatPic3, it.chatPic4, it.chatPic5, it.chatPic6) })
            TYPE_IMAGES + 7 -> imagesHolder(frame, UyaloLayoutListItemChatContentImg7Binding.inflate(inflater, itemFrame, true).let { listOf(it.chatPic1, it.chatPic2, it.chatPic3, it.chatPic4, it.chatPic5, it.chatPic6, it.chatPic7) })
            TYPE_IMAGES + 8 -> imagesHolder(frame, UyaloLayoutListItemChatContentImg8Binding.inflate(inflater, itemFrame, true).let { listOf(it.chatPic1, it.chatPic2, it.chatPic3, it.chatPic4, it.chatPic5, it.chatPic6, it.chatPic7, it.chatPic8) })
            TYPE_IMAGES + 9 -> imagesHolder(frame, UyaloLayoutListItemChatContentImg9Binding.inflate(inflater, itemFrame, true).let { listOf(it.chatPic1, it.chatPic2, it.chatPic3, it.chatPic4, it.chatPic5, it.chatPic6, it.chatPic7, it.chatPic8, it.chatPic9) })
            else -> UnknownViewHolder(frame, UyaloLayoutListItemChatContentUnknowBinding.inflate(inflater, itemFrame, true))
        }
    }

    private fun imagesHolder(frame: UyaloLayoutListItemChatFrameBinding, pics: List<FCImageView>) =
        ImagesViewHolder(frame, pics)

    /**
     * Returns null when json_content is null, when parsing throws, or when the category is not 8.
     * That null makes both getItemViewType and GiftViewHolder fall back.
     */
    private fun giftOf(snap: Snap): ChatGiftSnap? {
        val json = snap.json_content ?: return null
        return try {
            JsonUtils.fromJson(json, ChatGiftSnap::class.java)?.takeIf { it.category == 8 }
        } catch (e: Exception) {
            null
        }
    }

    fun copyMessage(context: Context, text: String) {
        // The cast is nullable, so a missing clipboard service skips the copy without throwing.
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        cm?.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    /**
     * Skips the card. The value is null when the list is empty or holds only the card.
     */
    val firstSnapId: Long?
        get() = mSnapDataList.firstOrNull { it.type != CARD }?.id

    val lastSnapId: Long?
        get() = mSnapDataList.lastOrNull { it.type != CARD }?.id

    /**
     * Replaces the list as given: unlike append and sync, it does not move the card or sort.
     */
    override fun refreshDataList(list: List<Snap>) {
        mSnapDataList.clear()
        mSnapDataList.addAll(list)
        mediaUrls()
        notifyDataSetChanged()
    }

    /** Adds older snaps, skipping ids already shown, and keeps the list in time order. */
    fun appendDataList(list: List<Snap>) {
        // Duplicates are checked only against ids already in the list, not within the incoming
        // list itself.
        val ids = mSnapDataList.map { it.id }.toHashSet()
        mSnapDataList.addAll(list.filter { !ids.contains(it.id) })
        // Steps 176 to 179 keep the card first: it is removed, the rest is sorted with
        // CreateTimeComparator, and it is reinserted at index 0.
        val card = mSnapDataList.filter { it.type == CARD }
        mSnapDataList.removeAll(card)
        mSnapDataList.sortWith(CreateTimeComparator())
        mSnapDataList.addAll(0, card)
        mediaUrls()
        notifyDataSetChanged()
    }

    override fun getDataList(): MutableList<Snap> = mSnapDataList

    /**
     * Finds the row by local_id or id equal to the temporary id, stores the server id, and sets
     * status 0, which hides both the progress bar and the error state in bindData.
     */
    override fun updateSnapId(fakeId: Long, snapId: Long) {
        val index = mSnapDataList.indexOfFirst { it.local_id == fakeId || it.id == fakeId }
        if (index < 0) return
        val snap = mSnapDataList[index]
        snap.id = snapId
        snap.snap_send_status = 0
        notifyItemChanged(index)
    }

    override fun updateSnapAndNotify(snap: Snap) {
        // Because && binds tighter than ||, a row matches on an equal non-zero local_id or on an
        // equal id. Snaps whose local_id is 0 therefore never match each other by local_id. When
        // nothing matches, the snap is added as a new sending row.
        val index = mSnapDataList.indexOfFirst { it.local_id == snap.local_id && it.local_id != 0L || it.id == snap.id }
        if (index < 0) {
            addSendingSnap(snap)
            return
        }
        mSnapDataList[index] = snap
        notifyItemChanged(index)
    }

    override fun updateFailSnapId(snapId: Long) {
        val index = mSnapDataList.indexOfFirst { it.local_id == snapId || it.id == snapId }
        if (index < 0) return
        mSnapDataList[index].snap_send_status = 2
        notifyItemChanged(index)
    }

    override fun addSendingSnap(snap: Snap) {
        // This hands off to updateSnapAndNotify only when some row has the same id. That method
        // then finds the row by id, so the two methods never call each other in a loop.
        if (mSnapDataList.any { it.id == snap.id }) {
            updateSnapAndNotify(snap)
            return
        }
        mSnapDataList.add(snap)
        notifyItemInserted(mSnapDataList.size - 1)
    }

    override fun stopAudioPlayer() {
        mediaPlayer?.let {
            try {
                // stop can throw when the player is not yet prepared; the exception is swallowed
                // so release still runs.
                it.stop()
            } catch (e: Exception) {
            }
            it.release()
        }
        // Clearing both fields lets the next playVoice call start fresh even on the same url.
        mediaPlayer = null
        playingUrl = null
    }

    override fun deleteSnap(snap: Snap) {
        // Matches by id only; a row known only by its local_id is not found, and nothing happens.
        val index = mSnapDataList.indexOfFirst { it.id == snap.id }
        if (index < 0) return
        mSnapDataList.removeAt(index)
        notifyItemRemoved(index)
    }

    /**
     * The adapter does not remove the row itself when delete is chosen; the host's callback
     * decides, and can call deleteSnap.
     */
    override fun setOnDeleteSnap(onDeleteSnap: (Snap) -> Unit) {
        this.onDeleteSnap = onDeleteSnap
    }

    override fun setOnCallPhone(onCallPhone: () -> Unit) {
        this.onCallPhone = onCallPhone
    }

    override fun setOnShowNewMsg(onShowNewMsg: () -> Unit) {
        this.onShowNewMsg = onShowNewMsg
    }

    override fun setOnMoveToPosition(onMoveToPosition: (Int) -> Unit) {
        this.onMoveToPosition = onMoveToPosition
    }

    override fun clearDataList() {
        mSnapDataList.clear()
        notifyDataSetChanged()
    }

    override fun setSendErrorListener(listener: (Snap) -> Unit) {
        sendErrorListener = listener
    }

    /**
     * Same selection as firstSnapId, returning create_time instead.
     */
    override fun getFirstSnapTime(): Long? = mSnapDataList.firstOrNull { it.type != CARD }?.create_time

    /** Collects the image urls of the list, for browsing them. */
    override fun mediaUrls() {
        imageUrls.clear()
        mSnapDataList.forEach { snap ->
            when (snap.type) {
                // Image and sticker snaps add img_original_url, multi-image snaps add each
                // img_url, and null urls are skipped.
                2, 9 -> snap.img_original_url?.let { imageUrls.add(it) }
                8 -> snap.multi_images?.forEach { image -> image.img_url?.let { imageUrls.add(it) } }
            }
        }
    }

    /**
     * Merges a sync: new and changed snaps replace shown ones by id, deleted ids go. New snaps
     * from the other user show the new-message tip.
     */
    override fun syncList(dataList: List<Snap>, newList: List<Snap>, receivedSnapIds: Set<Long>, delete: Boolean) {
        // The current user's uid, used to tell own snaps from the other user's.
        val uid = UyaloApplication.getApp().uid
        var hasNewFromOther = false
        // Rows whose ids are in receivedSnapIds are dropped first. If such a snap also appears in
        // dataList or newList, it is appended again below as a new row and can set
        // hasNewFromOther.
        mSnapDataList.removeAll { receivedSnapIds.contains(it.id) }
        (dataList + newList).forEach { snap ->
            val index = mSnapDataList.indexOfFirst { it.id == snap.id || (snap.local_id != 0L && it.local_id == snap.local_id) }
            // A match by id, or by equal non-zero local_id, replaces the row in place. Otherwise
            // the snap is appended, and a snap owned by someone else flags the tip.
            if (index >= 0) {
                mSnapDataList[index] = snap
            } else {
                mSnapDataList.add(snap)
                if (snap.ownerId != uid) hasNewFromOther = true
            }
        }
        // Moves the card back to the front after sorting, the same way as in appendDataList.
        val card = mSnapDataList.filter { it.type == CARD }
        mSnapDataList.removeAll(card)
        mSnapDataList.sortWith(CreateTimeComparator())
        mSnapDataList.addAll(0, card)
        mediaUrls()
        notifyDataSetChanged()
        // The tip callback runs after the notify, so the host sees the updated list.
        if (hasNewFromOther) onShowNewMsg()
    }

    /** The card goes first in the list; [isHistory] adds it when missing, else only refreshes it. */
    override fun updateOrAppendOppositeUserCard(snap: Snap, isHistory: Boolean) {
        // An existing card is always replaced wherever it is; a missing card is inserted at index
        // 0 only when isHistory is true.
        val index = mSnapDataList.indexOfFirst { it.type == CARD }
        if (index >= 0) {
            mSnapDataList[index] = snap
            notifyItemChanged(index)
        } else if (isHistory) {
            mSnapDataList.add(0, snap)
            notifyItemInserted(0)
        }
    }

    override fun onGetNewestHeadUrl(callback: (uid: Long, headUrl: String) -> String) {
        newestHeadUrl = callback
    }

    override fun onGetNewestNickname(callback: (uid: Long, nickname: String) -> String) {
        newestNickname = callback
    }

    override fun onGetNewestHighestRoleType(callback: (uid: Long, type: Int) -> Int) {
        newestRoleType = callback
    }

    /**
     * Releases the shared player and forgets running voice downloads.
     */
    override fun onDestroy() {
        stopAudioPlayer()
        downloadList.clear()
    }

    private fun playVoice(snap: Snap) {
        val url = snap.voice_url ?: return
        // Tapping the voice that is already playing stops it instead of restarting it.
        if (TextUtils.equals(url, playingUrl)) {
            stopAudioPlayer()
            return
        }
        stopAudioPlayer()
        try {
            // The player is stored before setDataSource, so if a later step throws, the catch's
            // stopAudioPlayer releases it.
            val player = MediaPlayer()
            mediaPlayer = player
            player.setDataSource(url)
            // When playback ends, both fields are reset, so the next tap on this voice plays it
            // again.
            player.setOnCompletionListener { stopAudioPlayer() }
            player.prepareAsync()
            player.setOnPreparedListener { it.start() }
            mediaPlayer = player
            playingUrl = url
        } catch (e: Exception) {
            stopAudioPlayer()
        }
    }

    /** Head, time and send state around the content. */
    abstract inner class FrameViewHolder(val frame: UyaloLayoutListItemChatFrameBinding) : UyaloViewHolder(frame.root) {
        /**
         * Set on every bind, so it always holds the snap most recently shown in this holder.
         */
        lateinit var snapModel: Snap

        override fun bindData(position: Int) {
            val snap = mSnapDataList[position]
            snapModel = snap
            // Position 0 has no previous snap, and a card before the snap counts as none. With
            // prev at 10:00:00 and the snap at 10:04:59 the gap is 299000 ms, so the date line is
            // hidden; at 10:05:00 it shows.
            val prev = if (position > 0) mSnapDataList[position - 1] else null
            // The date line shows when five minutes or more lie between two messages.
            if (prev == null || prev.type == CARD || snap.create_time - prev.create_time >= 5 * 60 * 1000L) {
                frame.chatDateTime.visibility = View.VISIBLE
                // A new formatter is made on each bind, using the device's default locale.
                frame.chatDateTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(snap.create_time))
            } else {
                frame.chatDateTime.visibility = View.GONE
            }
            frame.chatFrameTime.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(snap.create_time))
            frame.chatFrameHead.visibility = View.VISIBLE
            // A null owner_head is passed to the provider as an empty string, and the head is
            // loaded at 40dp by 40dp.
            ImageLoader.load(newestHeadUrl(snap.ownerId, snap.owner_head ?: ""), frame.chatFrameHead, dp2px(40f), dp2px(40f))
            // The VIP mark shows only for a role type above 0, as returned by the provider.
            frame.chatVipView.visibility = if (newestRoleType(snap.ownerId, snap.highest_role_type) > 0) View.VISIBLE else View.GONE
            frame.newMsgTag.visibility = View.GONE
            frame.chatDiscussFeedGroup.visibility = View.GONE
            // Status 1 shows the progress bar and the state layout. Status 2 shows the state
            // layout and the error image. Any other status hides all three.
            frame.progressBar.visibility = if (snap.snap_send_status == 1) View.VISIBLE else View.GONE
            frame.errorText.visibility = View.GONE
            frame.stateLayout.visibility = if (snap.snap_send_status == 1 || snap.snap_send_status == 2) View.VISIBLE else View.GONE
            // Only holders that override errorImage have an error image; tapping it hands the snap
            // to sendErrorListener.
            errorImage()?.let { error ->
                error.visibility = if (snap.snap_send_status == 2) View.VISIBLE else View.GONE
                error.setOnClickListener { sendErrorListener(snap) }
            }
            frame.highlightArea.setOnLongClickListener {
                showMenu(frame.highlightArea, snap)
                true
            }
            bindContent(snap)
        }

        /** The long-press menu over the message: copy where the content offers it, and delete. */
        fun showMenu(anchor: View, snap: Snap) {
            // The copy item appears only when copyAction returns non-null, which among these
            // holders is the text row; delete is always offered.
            val popup = CommonPopup(mContext)
            copyAction()?.let { popup.addItem(mContext.getString(R.string.uyalo_string_copy), it) }
            popup.addItem(mContext.getString(R.string.uyalo_string_delete)) { onDeleteSnap(snap) }
            popup.showAbove(anchor)
        }

        open fun copyAction(): (() -> Unit)? = null

        open fun errorImage(): View? = null

        abstract fun bindContent(snap: Snap)
    }

    inner class TextViewHolder(frame: UyaloLayoutListItemChatFrameBinding, val binding: UyaloLayoutListItemChatContentTextBinding) : FrameViewHolder(frame) {
        override fun errorImage(): View = binding.chatTextErrorImage
        override fun bindContent(snap: Snap) {
            binding.chatText.text = snap.text_content
            // A long press on the text bubble opens the same menu as one on the frame's highlight
            // area.
            binding.chatText.setOnLongClickListener {
                showMenu(binding.chatText, snap)
                true
            }
        }

        /**
         * The copy item runs an action built from this adapter and the text view.
         */
        override fun copyAction(): () -> Unit = CopyMessageAction(this@ChatContentAdapter, binding.chatText)
    }

    inner class ImageViewHolder(frame: UyaloLayoutListItemChatFrameBinding, val binding: UyaloLayoutListItemChatContentImgBinding) : FrameViewHolder(frame) {
        override fun errorImage(): View = binding.chatImgErrorImage
        override fun bindContent(snap: Snap) {
            // The pair from adjustWH sets the view's width and height and is also used as the load
            // size, so image and view match.
            val wh = adjustWH(snap.img_width, snap.img_height)
            val lp = binding.chatImage.layoutParams
            lp.width = wh.first
            lp.height = wh.second
            binding.chatImage.layoutParams = lp
            ImageLoader.load(snap.img_original_url, binding.chatImage, wh.first, wh.second)
            // A tap previews the original image url.
            binding.chatImage.setOnClickListener { ClipboardUtil.previewImage(mContext, snap.img_original_url) }
        }
    }

    inner class StickerViewHolder(frame: UyaloLayoutListItemChatFrameBinding, val binding: UyaloLayoutListItemChatContentStickerBinding) : FrameViewHolder(frame) {
        override fun bindContent(snap: Snap) {
            // Stickers are loaded at a fixed 120dp square.
            ImageLoader.load(snap.img_original_url, binding.chatSticker, dp2px(120f), dp2px(120f))
        }
    }

    /**
     * The number of views is fixed by the view type, 1 to 9. Views beyond the snap's image count
     * are hidden on every bind, because holders of the same type are reused. Images beyond the
     * view count are not shown.
     */
    inner class ImagesViewHolder(frame: UyaloLayoutListItemChatFrameBinding, private val pics: List<FCImageView>) : FrameViewHolder(frame) {
        override fun bindContent(snap: Snap) {
            val images = snap.multi_images ?: emptyList()
            pics.forEachIndexed { i, view ->
                val image = images.getOrNull(i)
                view.visibility = if (image == null) View.GONE else View.VISIBLE
                if (image != null) {
                    ImageLoader.load(image.img_url, view, dp2px(80f), dp2px(80f))
                    view.setOnClickListener { ClipboardUtil.previewImage(mContext, image.img_url) }
                }
            }
        }
    }

    inner class VideoViewHolder(frame: UyaloLayoutListItemChatFrameBinding, val binding: UyaloLayoutListItemChatContentVideoBinding) : FrameViewHolder(frame) {
        override fun errorImage(): View = binding.chatVideoErrorImage
        override fun bindContent(snap: Snap) {
            // The cover loads at 160dp square, and a tap plays play_url.
            ImageLoader.load(snap.cover_url, binding.chatVideoCover, dp2px(160f), dp2px(160f))
            binding.chatVideoLayout.setOnClickListener { ClipboardUtil.playVideo(mContext, snap.play_url) }
        }
    }

    inner class ChatRoomVoiceViewHolder(frame: UyaloLayoutListItemChatFrameBinding, val binding: UyaloLayoutListItemChatContentVoiceBinding) : FrameViewHolder(frame) {
        override fun errorImage(): View = binding.chatVoiceErrorImage
        override fun bindContent(snap: Snap) {
            // The label is voice_duration followed by a double-quote sign.
            binding.chatVoiceTimeLength.text = "${snap.voice_duration}\""
            binding.chatVoiceTips.visibility = View.GONE
            ShowVoiceTipsAction(this).invoke()
            binding.chatVoiceLayout.setOnClickListener {
                // The unread flag is cleared only on the in-memory snap before playback toggles;
                // the tips view is hidden at the same time.
                if (snap.unread == 1) {
                    snap.unread = 0
                    binding.chatVoiceTips.visibility = View.GONE
                }
                playVoice(snap)
            }
        }
    }

    inner class GiftViewHolder(frame: UyaloLayoutListItemChatFrameBinding, val binding: UyaloLayoutListItemChatContentImGiftBinding) : FrameViewHolder(frame) {
        override fun errorImage(): View = binding.chatImErrorImage
        override fun bindContent(snap: Snap) {
            // The gift JSON is parsed again here. If it is not a category-8 gift, nothing in the
            // content is bound.
            val gift = giftOf(snap) ?: return
            binding.chatImGiftTitle.text = gift.name
            binding.chatImGiftCost.text = gift.price.toString()
            // The gift icon loads at 60dp square, next to its name and price.
            ImageLoader.load(gift.icon, binding.chatImGiftIcon, dp2px(60f), dp2px(60f))
        }
    }

    inner class LinkViewHolder(frame: UyaloLayoutListItemChatFrameBinding, val binding: UyaloLayoutListItemChatContentLinkBinding) : FrameViewHolder(frame) {
        override fun bindContent(snap: Snap) {
            val location = snap.location
            // Location snaps (type 10) with a location show its name and address. Type-6 snaps
            // that are not gifts, and type-10 snaps without a location, show text_content and the
            // raw json_content.
            if (snap.type == 10 && location != null) {
                binding.chatShareLinkTitle.text = location.name
                binding.chatShareLinkDesc.text = location.address
            } else {
                binding.chatShareLinkTitle.text = snap.text_content
                binding.chatShareLinkDesc.text = snap.json_content
            }
        }
    }

    /**
     * Only the frame is bound; the content layout stays as inflated.
     */
    inner class UnknownViewHolder(frame: UyaloLayoutListItemChatFrameBinding, val binding: ViewBinding) : FrameViewHolder(frame) {
        override fun bindContent(snap: Snap) {}
    }

    /** The opposite user's card at the start of the chat; its head calls the user. */
    inner class CardViewHolder(val binding: UyaloLayoutListItemChatOppizeCardBinding) : UyaloViewHolder(binding.root) {
        override fun bindData(position: Int) {
            // A card snap without oppizeUser leaves the row unbound.
            val user = mSnapDataList[position].oppizeUser ?: return
            // A null display name is passed to the nickname provider as an empty string.
            binding.chatOppozeCardName.text = newestNickname(user.uid, user.displayNameOrNickName ?: "")
            binding.chatOppozeCardSignature.text = user.signature
            binding.chatOppozeCardVip.visibility = if (user.isVip) View.VISIBLE else View.GONE
            // The avatar is requested at 300dp square, and a tap on it runs onCallPhone.
            ImageLoader.load(user.avatar_url, binding.chatOppozeCardHead, dp2px(300f), dp2px(300f))
            binding.chatOppozeCardHead.setOnClickListener { onCallPhone() }
        }
    }

    /**
     * CARD is used both as snap.type and as a view type. The other view types are 1 to 8, and
     * TYPE_IMAGES+1 to TYPE_IMAGES+9 (101 to 109) select the grids, so no two ranges overlap.
     */
    companion object {
        const val CARD = -100
        const val TYPE_TEXT = 1
        const val TYPE_IMAGE = 2
        const val TYPE_STICKER = 3
        const val TYPE_VIDEO = 4
        const val TYPE_VOICE = 5
        const val TYPE_GIFT = 6
        const val TYPE_LINK = 7
        const val TYPE_UNKNOWN = 8
        const val TYPE_IMAGES = 100
    }
}
