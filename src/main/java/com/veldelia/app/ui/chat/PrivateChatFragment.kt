/*
 * Runs a one-to-one chat screen: factory methods pack a chat box, plus an optional target snap id,
 * shared JSON message or feed string, into the fragment's arguments. onInitData first wires the
 * chat manager's callbacks for local, finished, failed and deleted snaps into the content adapter,
 * then loads the first page of snaps and fetches the other participant's profile. Pulling to
 * refresh pages in older snaps and merges them, keeping the visible snap in place. moreSnapCount
 * and minMoreSnapId hold the unread counter: loading sets them, and scrolling or showPastInfo
 * lowers or clears them. Event-bus handlers apply synced, cleared and renamed data on the main
 * thread.
 */
package com.veldelia.app.ui.chat

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import db.ChatDatabase
import com.veldelia.app.PageRouter
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.ClipboardUtil
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.ChatBox
import com.veldelia.app.data.ChatImageMessage
import com.veldelia.app.data.ChatJsonMessage
import com.veldelia.app.data.ChatVideoMessage
import com.veldelia.app.data.ChatVoiceMessage
import com.veldelia.app.data.Location
import com.veldelia.app.data.Snap
import com.veldelia.app.data.User
import com.veldelia.app.data.event.UyaloEventChatDisplayNameChanged
import com.veldelia.app.greendao.SnapDao
import com.veldelia.app.socket.model.SnapClearSyncDone
import com.veldelia.app.socket.model.SnapSyncDone
import com.veldelia.app.ui.chat.adapter.ChatContentAdapter
import com.veldelia.http.model.CommonLoginData
import com.veldelia.http.rsp.CommonRsp
import io.reactivex.schedulers.Schedulers
import json.JsonUtils
import observer.ResponseObserver
import image.ImageLoader
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.ThreadMode

/**
 * Whenever a load returns fewer snaps than it asked for, the oldest messages have been reached,
 * and the card built by oppiseUserCradSnap is added to the list.
 */
class PrivateChatFragment : BaseChatFragment() {
    /**
     * Set by setChatInfo and read by the sync handler when it rebuilds the name shown by the host
     * activity.
     */
    private var otherUser: User? = null

    companion object {
        /**
         * Every factory stores the chat box under CHAT_BOX; this one also stores the id of the
         * snap to open at.
         */
        @JvmStatic
        fun newInstance(chatBox: ChatBox, snap: Snap): PrivateChatFragment {
            val privateChatFragment = PrivateChatFragment()
            val bundle = Bundle()
            bundle.putParcelable("CHAT_BOX", chatBox)
            bundle.putLong("TARGET_SNAP_ID", snap.id)
            privateChatFragment.arguments = bundle
            return privateChatFragment
        }

        /**
         * Stores the message to share under SHARE_JSON_DATA alongside the chat box.
         */
        @JvmStatic
        fun newInstance(chatBox: ChatBox, message: ChatJsonMessage): PrivateChatFragment {
            val privateChatFragment = PrivateChatFragment()
            val bundle = Bundle()
            bundle.putParcelable("CHAT_BOX", chatBox)
            bundle.putParcelable("SHARE_JSON_DATA", message)
            privateChatFragment.arguments = bundle
            return privateChatFragment
        }

        /**
         * setArguments has the same effect as assigning arguments in the other factories.
         */
        @JvmStatic
        fun newInstance(chatBox: ChatBox, feedStr: String): PrivateChatFragment {
            val privateChatFragment: PrivateChatFragment = PrivateChatFragment()
            val bundle: Bundle = Bundle()
            bundle.putParcelable("CHAT_BOX", chatBox)
            bundle.putString("SHARE_FEED_STRING_DATA", feedStr)
            privateChatFragment.setArguments(bundle)
            return privateChatFragment
        }


        @JvmStatic
        fun newInstance(chatBox: ChatBox): PrivateChatFragment {
            val privateChatFragment = PrivateChatFragment()
            val bundle = Bundle()
            bundle.putParcelable("CHAT_BOX", chatBox)
            privateChatFragment.arguments = bundle
            return privateChatFragment
        }
    }

    /**
     * Picks the page size and loads the newest snaps (upper bound Long.MAX_VALUE). With a target
     * snap and 35 snaps at or above its id, the page is 35, and with 12 it stays 20. Without a
     * target, 50 unread gives 50 and 5 unread keeps 20.
     */
    private fun refreshSnapList(unreadCount: Int) {
        var snapSize = 20
        if (targetSnapID > 0) {
            // Page size large enough to reach the target snap
            snapSize = ChatDatabase.getInstance().getDaoSession().getSnapDao().queryBuilder().where(
                SnapDao.Properties.Chatbox_id.eq(chatBox.getId()),
                SnapDao.Properties.Id.ge(
                    targetSnapID
                )
            ).buildCount().count().toInt()
            if (snapSize <= 20) {
                snapSize = 20
            }
        } else if (unreadCount > 20) {
            snapSize = unreadCount
        }
        mChatManager.loadSnaps(
            chatBox.getId(), Long.MAX_VALUE
            , snapSize
        ) { snaps ->
            if (snaps != null && !snaps.isEmpty()) {
                // A short page means no older snaps remain, so pull-to-refresh is turned off.
                binding.refreshLayout.setEnableRefresh(snaps.size == snapSize)
                binding.chatNoMsg.visibility = View.GONE
                if (unreadCount > 0) {
                    // resetNewCard compares the first visible snap against this id, the first in
                    // the loaded list.
                    minMoreSnapId = snaps[0].getId()
                    // Once the list has been laid out, update the unread counter after a short delay
                    onLayoutItemsChanged = {
                        showPastInfoObserver = Observable
                            .just(0)
                            .delay(200, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                showPastInfo()
                                // Clearing the callback makes the delayed counter update run only
                                // once per load.
                                onLayoutItemsChanged = {}
                                ClipboardUtil.dispose(showPastInfoObserver)
                                showPastInfoObserver = null
                            }
                    }
                }
                mChatContentAdapter.refreshDataList(snaps)
                if (targetSnapID > 0) {
                    // If the target snap is not in the page, the list keeps its current scroll
                    // position.
                    val index =  snaps.indexOfFirst { it.id == targetSnapID }
                    if (index >= 0) {
                        moveToPosition(index)
                    }
                } else {
                    // With no target, the list opens at the last, newest item.
                    moveToPosition(snaps.size - 1)
                }
                if (snaps.size != snapSize) {
                    mChatContentAdapter.updateOrAppendOppositeUserCard(
                        oppiseUserCradSnap,
                        true
                    )
                }
            } else {
                // An empty chat still hides the empty-state view, and the list then holds only the
                // user card.
                binding.chatNoMsg.visibility = View.GONE
                mChatContentAdapter.clearDataList()
                mChatContentAdapter.updateOrAppendOppositeUserCard(
                    oppiseUserCradSnap,
                    true
                )
            }
        }
    }

    /**
     * Once the user scrolls up to the first unread snap, the counter is cleared. For example, with
     * minMoreSnapId 500, moreSnapCount 7 and a first visible snap id of 498, both values drop to
     * zero.
     */
    private fun resetNewCard() {
        val layoutManager =
            binding.recyclerView.layoutManager as LinearLayoutManager
        val findFirstVisibleItemPosition =
            layoutManager.findFirstVisibleItemPosition()
        if (findFirstVisibleItemPosition < 0) {
            return
        }
        // The cast requires every adapter item at this position to be a Snap.
        val id = (mChatContentAdapter.getDataList()[findFirstVisibleItemPosition] as Snap).id
        if (moreSnapCount > 0 && minMoreSnapId > 0 && id <= minMoreSnapId) {
            moreSnapCount = 0
            minMoreSnapId = 0L
        }
    }

    /**
     * Finds the participant whose uid differs from the current user's, gives it to the host
     * activity and shows its avatar at 120dp. Tapping the avatar opens that user's profile. If no
     * such user exists, nothing changes.
     */
    private fun setChatInfo() {
        val otherUser =
            chatBox.getSingleUser(UyaloApplication.getInstance().getCurrentUser().getUid())
        this.otherUser = otherUser
        otherUser?.let {
            if (context is UyaloPrivateChatActivity) {
                (context as UyaloPrivateChatActivity).setChatInfo(it)
            }
            ImageLoader.load(
                it.getAvatar_url(), binding.chatNoMsgHead, dp2px(
                    120.0f
                ), dp2px(120.0f)
            )
            binding.chatNoMsgHead.setOnClickListener { _ ->
                PageRouter.openProfileDetail(
                    activity, it.getUid()
                )
            }
        }

    }

    fun sendChatJsonMessage(json: String) {
        // Type 6 goes with the raw JSON string as payload.
        mChatManager.sendSnap(chatBox.getId(), 6, null, json)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(snapSyncDone: SnapSyncDone) {
        val addList = snapSyncDone.getAddList(chatBox.getId())
        val updateList = snapSyncDone.getUpdateList(chatBox.getId())
        val deleteList: MutableList<Snap> = snapSyncDone.getDeleteList(chatBox.getId())
        val deleteId = deleteList.map { it.id }.toSet()
        val updateNicknameCache: Boolean =
            updateNicknameCache(addList, updateList)
        if (updateNicknameCache) {
            otherUser?.let {
                val activity = context as UyaloPrivateChatActivity
                val user2 = User()
                user2.setNick_name(
                    getNewestNickname(
                        it.getUid(),
                        it.getDisplayNameOrNickName()
                    )
                )
                activity.setChatInfo(user2)
            }
        }
        binding.chatNoMsg.visibility = View.GONE
        mChatContentAdapter.syncList(
            addList,
            updateList,
            deleteId,
            updateNicknameCache
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
     fun onEventMainThread(snapSyncDone: SnapClearSyncDone?) {
        if (snapSyncDone == null) {
            return
        }
        // Reloads the first page with no unread count, so the delayed counter update is not
        // scheduled.
        refreshSnapList(0)
    }

    // Placeholder snap that carries the opposite user's card
    val oppiseUserCradSnap: Snap
        get() {
            // Builds a new snap on every read, with type -100 and the user from oppiseUserSafely,
            // so the card picks up oppiziteUser once loadUser has stored it.
            val snap = Snap()
            snap.type = -100
            snap.oppizeUser = oppiseUserSafely
            return snap
        }

    private fun loadMoreSnap() {
        // Pages 20 snaps older than the adapter's first snap time, or from the newest when the
        // adapter has none.
        val currentSnaps = mChatContentAdapter.getFirstSnapTime() ?: Long.MAX_VALUE
        mChatManager.loadSnaps(
            chatBox.getId(),
            currentSnaps,
            20
        ) { snaps ->
            snaps?.let {
                binding.refreshLayout.setEnableRefresh(it.size == 20)
                val list = mChatContentAdapter.getDataList()
                // Remembers the first snap shown before merging, so the view can scroll back to it
                // afterwards.
                val id = list[findFirstSnapPosition()].id
                val list2 =
                    mergeSnaps(list, snaps)
                mChatContentAdapter.refreshDataList(list2)
                if (id > 0) {
                    val index = mChatContentAdapter.getDataList().indexOfFirst { snap -> snap.id == id }
                    moveToPosition(index)
                }
                if (it.size != 20) {
                    mChatContentAdapter.updateOrAppendOppositeUserCard(
                        oppiseUserCradSnap,
                        true
                    )
                }
            }
            // Stops the refresh spinner even when the load returned null.
            binding.refreshLayout.finishRefresh()
        }
    }

    override fun sendTextMessage(text: String) {
        resetShowShareUI()
        // Type 1 goes with the plain text as payload.
        mChatManager.sendSnap(chatBox.getId(), 1, null, text)
        resetShowShareFeed()
    }

    private fun resetShowShareUI() {
    }

    private fun resetShowShareFeed() {
    }

    override fun sendImageMessage(imgPaths: ArrayList<String>) {
        resetShowShareUI()
        mChatManager.sendImages(ChatImageMessage(chatBox.getId(), imgPaths))
        resetShowShareFeed()
    }

    override fun sendVideoMessage(videoPath: String) {
        resetShowShareUI()
        mChatManager.sendVideoMessage(ChatVideoMessage(chatBox.getId(), videoPath))
        resetShowShareFeed()
    }

    override fun sendLocationMessage(location: Location) {
        resetShowShareUI()
        // Type 10 goes with the Location object as payload.
        mChatManager.sendSnap(chatBox.getId(), 10, null, location)
        resetShowShareFeed()
    }

    override fun sendVoiceMessage(snap: Snap) {
        // Sends a snap already made by createVoiceTempMessage, which let it appear before sending.
        mChatManager.sendVoiceMessage(snap)
    }

    override fun createVoiceTempMessage(voicePath: String): Snap {
        resetShowShareUI()
        val createVoiceSnap:Snap =
            mChatManager.createVoiceSnap(ChatVoiceMessage(chatBox.getId(), voicePath))
        resetShowShareFeed()
        return createVoiceSnap
    }

    override fun initChatAdapter() {
        mChatContentAdapter =
            ChatContentAdapter(requireActivity(), 0)
    }

    override fun onInitData() {
        // The pending share is sent once and then cleared, so running this again does not send it
        // twice.
        sendShareChatMessage?.let{
            sendChatJsonMessage(JsonUtils.bean2Json(it))
            sendShareChatMessage = null
        }
        // The callbacks are set before refreshSnapList, so snaps created during loading still
        // reach the adapter.
        mChatManager.setCreateLocalSnap { snap ->
            mChatContentAdapter.addSendingSnap(snap)
            binding.chatNoMsg.visibility = View.GONE
            moveToPosition(mChatContentAdapter.itemCount - 1)
        }
        // After the adapter updates the snap id, a notice dialog keyed "cne_send_msg" shows only
        // if the activity is a UyaloActivity that is not finishing.
        mChatManager.setCreateSnapFinished { i, i2, i3 ->
            mChatContentAdapter.updateSnapId(i2.toLong(), i3.toLong())
            val requireActivity = requireActivity()
            if (requireActivity is UyaloActivity && !requireActivity.isFinishing) {
                requireActivity.showNoticeDialog("cne_send_msg")
            }
        }
        mChatManager.setCreateSnapFail { i, i2 ->
            mChatContentAdapter.updateFailSnapId(i2.toLong())
        }
        mChatManager.setDeleteLocalSnap { snap ->
            mChatContentAdapter.deleteSnap(
                snap
            )
        }
        mChatContentAdapter.setOnShowNewMsg {
            moveToBottom()
        }
        // Only the pull-down refresh is used, and it loads older snaps.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { loadMoreSnap() }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, i: Int, i2: Int) {
                super.onScrolled(recyclerView, i, i2)
                binding.newMsgNumCard.visibility
                resetNewCard()
            }
        })
        binding.newMsgNumCard.visibility = View.GONE
        setChatInfo()
        // Set before refreshSnapList so the delayed showPastInfo subtracts from the chat box's
        // unread count.
        moreSnapCount = chatBox.getUnread_count()
        refreshSnapList(chatBox.getUnread_count())
        loadUser()
    }

    /**
     * Requests the other user's profile on the io scheduler and handles it on the main thread. On
     * code 0 it stores the user, updates the card and activity, and saves the user to the
     * database. Failures are ignored, so the chat box's copy stays in use.
     */
    fun loadUser() {
        val chatUser =
            chatBox.getSingleUser(UyaloApplication.getApp().getUid())
        chatUser?.let {
            addDisposableObserve(UyaloApplication.getApp().getApiService()
                .getUserInfo(it.getUid()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                    Schedulers.io()).subscribeWith(object : ResponseObserver<CommonRsp<CommonLoginData>>() {
                    override fun onSuccess(resp: CommonRsp<CommonLoginData>) {
                        if (resp.code == 0) {
                            oppiziteUser = User(resp.data.user)
                            bindOppiziteUser()
                            ChatDatabase.getInstance().saveUser(oppiziteUser)
                        }
                    }

                    override fun onFailure(msg: String) {

                    }

                })
            )
        }

    }

    /**
     * Uses the user fetched by loadUser when present, otherwise the chat box's other participant.
     */
    val oppiseUserSafely: User?
        get() = if (oppiziteUser != null) oppiziteUser else chatBox.getSingleUser(
            UyaloApplication.getApp().getUid()
        )

    fun addOppositeCardToAdapter() {}
    /**
     * Counts the items from the first visible one to the end of the list and takes them off
     * moreSnapCount. With 30 items and the first visible at 10, that count is 20, so an unread
     * count of 25 becomes 5. A negative position counts the whole list.
     */
    private fun showPastInfo() {
        val layoutManager =
            binding.recyclerView.layoutManager as LinearLayoutManager
        var findFirstVisibleItemPosition =
            layoutManager.findFirstVisibleItemPosition()
        if (findFirstVisibleItemPosition < 0) {
            findFirstVisibleItemPosition = 0
        }
        val itemsFromFirstVisible = mChatContentAdapter.getDataList().size - findFirstVisibleItemPosition
        // Adds the negative of itemsFromFirstVisible, so in that example the counter drops by 20.
        moreSnapCount = moreSnapCount +- itemsFromFirstVisible
    }

    override fun deleteMessage(snap: Snap) {
        mChatManager.removeSnap(snap)
    }

    /**
     * Does nothing until loadUser has set oppiziteUser; after that it replaces the card and pushes
     * the user to the host activity.
     */
    fun bindOppiziteUser() {
        oppiziteUser?.let {
            mChatContentAdapter.updateOrAppendOppositeUserCard(
                oppiseUserCradSnap,
                false
            )
            val fragmentActivity = getActivity()
            if (fragmentActivity != null && fragmentActivity is UyaloPrivateChatActivity) {
                fragmentActivity.updateUser(it)
            }
        }

    }

    override fun sendDraftMessage(text: String) {
        // Drafts go through sendDraftSnap with type 1 and the text.
        mChatManager.sendDraftSnap(chatBox.getId(), 1, text)
    }

    override fun sendSpaceInviteMessage(json: ChatJsonMessage) {
        // Builds the snap directly with type 6 and the JSON string spread as the single vararg,
        // then asks the manager to create it.
        mChatManager.requestCreateSnap(SnapHelper.buildSnap(
            chatBox.getId(),
            6,
            *arrayOf<Any?>(JsonUtils.bean2Json(json))
        ))
    }

    override fun resendMessage(snap: Snap) {
        // Retrying goes through uploadSnapMedia with the same snap.
        mChatManager.uploadSnapMedia(snap)
    }

    override fun removeVoiceTempMessage(snap: Snap) {
        mChatManager.cleanVoiceTemp(snap)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UyaloEventChatDisplayNameChanged?) {
        if (event == null) return
        // Reruns setChatInfo so the activity and avatar show the renamed user.
        setChatInfo()
    }

    override fun onDestroyView() {
        // Disposing here stops a pending delayed showPastInfo from running after the view is gone.
        if (showPastInfoObserver != null) {
            ClipboardUtil.dispose(showPastInfoObserver)
        }
        super.onDestroyView()
    }
}
