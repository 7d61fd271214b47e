package com.veldelia.app.ui.chat

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.provider.Browser
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.auvchat.proto.club9.Club9Object
import com.google.gson.Gson
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.AppPreferences
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.RspRecordsParams
import com.veldelia.app.data.Snap
import com.veldelia.app.data.UserSysnotify
import com.veldelia.app.data.event.UyaloEventChatSnapUnreadCountChanged
import com.veldelia.app.databinding.UyaloLayoutActivitySystemNotificationBinding
import com.veldelia.app.push.PushNotifications
import com.veldelia.app.ui.chat.adapter.ChatContentAdapter
import com.veldelia.http.rsp.CommonRsp
import io.reactivex.schedulers.Schedulers
import keyboard.KeyboardObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import observer.ResponseObserver
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * @description function: 系统通知消息页面
 */
class UyaloSystemNotificationActivity : UyaloActivity() {

    private lateinit var binding: UyaloLayoutActivitySystemNotificationBinding
    private var funMoreFlag = 0
    protected var onLayoutItemsChanged: (RecyclerView) -> Unit = {}

    lateinit var mChatManager: SnapSender

    lateinit var mChatContentAdapter: ChatContentAdapter

    /**
     * Empty input returns an empty list; otherwise there is one Snap per record, in the same
     * order.
     */
    private fun convertSnaps(data: List<UserSysnotify>): List<Snap> {
        val snaps = mutableListOf<Snap>()
        if (data.isEmpty()) return snaps
        data.mapTo(snaps) {
            it.toSnap()
        }
        return snaps
    }

    private fun deleteMessage(snap: Snap) {
        mChatManager.syncSystemChat(snap)
    }

    private fun emojiMode() {
        if (binding.voiceTitle.visibility == View.VISIBLE) {
            keyboardMode(false)
        }
        hideKeyboard(binding.editInput.windowToken)

        // Opens the panel from 0 to 160dp over 200ms. For example, at density 3.0 the target is
        // 480px. The callback fires only on the frame whose value equals that target.
        val animator = ValueAnimator.ofInt(0, dp2px(160f))
        animator.duration = 200
        animator.addUpdateListener { animation ->
            val height = animation.animatedValue as Int
            binding.funcLayoutMoreLayout.layoutParams.height = height
            binding.funcLayoutMoreLayout.requestLayout()
            if (height == dp2px(160f)) {
                onEmojiMode()
            }
        }
        animator.start()
    }

    private fun emojiOrKeyboard(needFocus: Boolean) {
        // funMoreFlag selects the panel state: 0 opens the panel with animation, and 1 and 2
        // switch between keyboard and panel. It starts at 0.
        when (funMoreFlag) {
            0 -> emojiMode()
            1 -> keyboardMode(needFocus)
            2 -> onEmojiMode()
        }
    }

    private fun initAreEditor() {
        binding.editInput.run {
            textSize = 16f
            setTextColor(getColour(R.color.uyalo_color_1A1A1A))
            setHintTextColor(getColour(R.color.uyalo_color_B7B7B7))
            setPadding(0, 0, 0, 0)
            setBackgroundResource(0)
            isCursorVisible = true
        }
    }

    private fun initChatGifViews() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding.chatEmojiLayout.layoutManager = layoutManager
    }

    private fun initChatList() {
        binding.recyclerView.layoutManager = ChatLinearLayoutManager(this)
        mChatContentAdapter = ChatContentAdapter(this, 0)
        mChatContentAdapter.setSendErrorListener {
            resendMessage(it)
        }
        // The snap is removed from the adapter first, then deleteMessage hands it to mChatManager.
        mChatContentAdapter.onDeleteSnap = {
            mChatContentAdapter.deleteSnap(it)
            deleteMessage(it)
        }
        binding.recyclerView.adapter = mChatContentAdapter
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the last adapter position gets a 20dp bottom gap, so the newest message
                // keeps clear of the input bar.
                if (parent.getChildAdapterPosition(view) == mChatContentAdapter.itemCount - 1) {
                    outRect.bottom = dp2px(20f)
                }
            }
        })

        // Bottom load-more is disabled, so older pages come only from the pull-down gesture.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            loadMoreDatas()
        }

        initAreEditor()

        binding.funcLayoutVoice.setOnClickListener {
            voiceOrKeyboard(true)
        }
        // Progress is reset to 0 each time voice mode is shown in voiceOrKeyboard.
        binding.voiceProgressbar.max = 60

        binding.funcLayoutEmoji.setOnClickListener {
            emojiOrKeyboard(true)
        }

        binding.funcLayoutMoreImage.setOnClickListener {
            moreOrKeyboard(true)
        }
        binding.editingCover.setOnClickListener {
            if (funMoreFlag != 0) {
                keyboardMode(false)
            } else {
                hideKeyboard(binding.editInput.windowToken)
            }
        }

        // While the soft keyboard is up the list jumps to the newest item, and editingCover is
        // shown so a tap outside the input can dismiss it.
        KeyboardObserver.observe(this) { boolean ->
            if (boolean) {
                moveToBottom()
                binding.editingCover.visibility = View.VISIBLE
            } else {
                binding.editingCover.visibility = View.GONE
            }
        }

        initChatGifViews()
    }

    private fun initListener() {
        mChatManager.run {
            // A locally created snap is shown and scrolled to right away. The finished and fail
            // callbacks later update that same entry by id.
            setCreateLocalSnapCallback {
                mChatContentAdapter.addSendingSnap(it)
                moveToPosition(mChatContentAdapter.itemCount - 1)
            }

            setCreateSnapFinishedCallback { _, sid, cid ->
                mChatContentAdapter.updateSnapId(sid, cid)
            }

            setCreateSnapFailCallback { _, id ->
                mChatContentAdapter.updateFailSnapId(id)
            }

            setDeleteLocalSnapCallback {
                mChatContentAdapter.deleteSnap(it)
            }

            setSnapSentCallback {
                mChatContentAdapter.updateSnapAndNotify(it)
            }
        }
    }

    private fun initViews() {
        initAreEditor()
        initListener()
    }

    private fun keyboardMode(needFocus: Boolean) {}

    private fun loadData() {
        addDisposableObserve(
            UyaloApplication.getInstance().chatApi2.getSysNotificationsPage(
                FIRST_PAGE,
                PAGE_SIZE
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResponseObserver<CommonRsp<RspRecordsParams<UserSysnotify>>>() {
                    override fun onSuccess(rsp: CommonRsp<RspRecordsParams<UserSysnotify>>) {
                        rsp.data.records?.let {
                            val matchSnap = convertSnaps(it)
                            mChatContentAdapter.refreshDataList(matchSnap)
                        }
                        // The server's has_more flag turns pull-to-refresh on or off, so it stops
                        // once the oldest page is reached.
                        binding.refreshLayout.setEnableRefresh(rsp.data.has_more)
                    }

                    override fun onEnd() {
                        super.onEnd()
                        binding.refreshLayout.finishLoadMore()
                        dismissLoadingDlg()
                        if (mChatContentAdapter.itemCount == 0) {
                            showCommonEmptyView(
                                binding.noDataFrame,
                                R.drawable.uyalo_drawable_ic_empty_common,
                                getString(R.string.uyalo_string_no_notify)
                            )
                        } else {
                            moveToBottom()
                        }
                    }
                })
        )
    }

    /**
     * Pull-to-refresh loads older notifications, keyed on the adapter's first snap id. The empty
     * check returns first so the first id is never read from an empty adapter.
     */
    private fun loadMoreDatas() {
        if (mChatContentAdapter.isEmpty()) {
            binding.refreshLayout.finishRefresh()
            return
        }
        val firstSnapId = mChatContentAdapter.firstSnapId
        addDisposableObserve(
            UyaloApplication.getInstance().chatApi2.getSysNotifications(
                firstSnapId!!,
                PAGE_SIZE
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResponseObserver<CommonRsp<RspRecordsParams<UserSysnotify>>>() {
                    override fun onSuccess(rsp: CommonRsp<RspRecordsParams<UserSysnotify>>) {
                        rsp.data.records?.let {
                            val matchSnap = convertSnaps(it)
                            mChatContentAdapter.appendDataList(matchSnap)
                            // Taken after the append, so it is the previous first snap's new index. -1
                            // when not found; index 0 is skipped below.
                            val targetIndex = mChatContentAdapter.getDataList().indexOfFirst {
                                it.id == firstSnapId
                            }
                            if (targetIndex > 0) {
                                moveToPosition(targetIndex)
                            }
                        }
                        binding.refreshLayout.setEnableRefresh(rsp.data.has_more)
                    }

                    override fun onEnd() {
                        super.onEnd()
                        binding.refreshLayout.finishRefresh()
                        dismissLoadingDlg()
                    }
                })
        )
    }

    /**
     * With nothing loaded there is no last id to fetch after, so the first page is loaded instead.
     */
    private fun loadNewsData() {
        if (mChatContentAdapter.isEmpty()) {
            loadData()
            return
        }
        val lastSnapId = mChatContentAdapter.lastSnapId!!
        addDisposableObserve(
            UyaloApplication.getInstance().chatApi2.getSysNotificationsBefore(lastSnapId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResponseObserver<CommonRsp<RspRecordsParams<UserSysnotify>>>() {
                    override fun onSuccess(rsp: CommonRsp<RspRecordsParams<UserSysnotify>>) {
                        rsp.data.records?.let {
                            val matchSnap = convertSnaps(it)
                            mChatContentAdapter.appendDataList(matchSnap)
                        }
                    }

                    override fun onEnd() {
                        super.onEnd()
                        binding.refreshLayout.finishLoadMore()
                        dismissLoadingDlg()
                        if (mChatContentAdapter.itemCount == 0) {
                            showCommonEmptyView(
                                binding.noDataFrame,
                                R.drawable.uyalo_drawable_ic_empty_common,
                                getString(R.string.uyalo_string_no_notify)
                            )
                        } else {
                            moveToBottom()
                        }
                    }
                })
        )
    }

    private fun moreMode() {
        if (binding.voiceTitle.visibility == View.VISIBLE) {
            keyboardMode(false)
        }
        hideKeyboard(binding.editInput.windowToken)

        // Same 0 to 160dp, 200ms opening as emojiMode, ending in onMoreMode instead of
        // onEmojiMode.
        val animator = ValueAnimator.ofInt(0, dp2px(160f))
        animator.duration = 200
        animator.addUpdateListener { animation ->
            val height = animation.animatedValue as Int
            binding.funcLayoutMoreLayout.layoutParams.height = height
            binding.funcLayoutMoreLayout.requestLayout()
            if (height == dp2px(160f)) {
                onMoreMode()
            }
        }
        animator.start()
    }

    private fun moreOrKeyboard(needFocus: Boolean) {
        when (funMoreFlag) {
            0 -> moreMode()
            1 -> onMoreMode()
            2 -> keyboardMode(needFocus)
        }
    }

    /**
     * With an empty adapter this would scroll to -1. The onEnd handlers call it only after
     * checking that itemCount is not 0.
     */
    fun moveToBottom() {
        val layoutManager = binding.recyclerView.layoutManager
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            mChatContentAdapter.itemCount - 1,
            0
        )
    }

    fun moveToPosition(position: Int) {
        val layoutManager = binding.recyclerView.layoutManager
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UyaloLayoutActivitySystemNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must exist before initViews, since initListener registers callbacks on it. Those
        // callbacks use mChatContentAdapter, which initChatList creates before loadData runs.
        mChatManager = SnapSender()

        initViews()
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        initChatList()
        loadData()
    }

    open fun onEmojiMode() {

    }

    private fun onMoreMode() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(sysNotify: Club9Object.SysNotify) {
        StringBuilder().append("NovaObject.SysNotify:").append(Gson().toJson(sysNotify))
        loadNewsData()
    }

    /**
     * Runs on every resume, so system notifications posted while the screen was hidden are cleared
     * when the user returns.
     */
    override fun onResume() {
        super.onResume()
        PushNotifications.clearNotifications(4)
    }

    private fun resendMessage(snap: Snap) {
        mChatManager.uploadAndSend(snap)
    }

    private fun sendTextMessage(text: String) {
        mChatManager.createAndSend(1, text)
    }

    /**
     * Link taps in message text arrive here as ACTION_VIEW intents tagged with this app's package
     * in Browser.EXTRA_APPLICATION_ID. Of those, only intents with no data or with host
     * "user-profile" are started; every other such link is silently dropped. Intents without that
     * tag pass through unchanged.
     */
    override fun startActivity(intent: Intent?) {
        if (intent == null) {
            return
        }
        if (Intent.ACTION_VIEW == intent.action
            && TextUtils.equals(
                intent.getStringExtra(Browser.EXTRA_APPLICATION_ID),
                packageName
            )
        ) {
            val data = intent.data
            if (data == null || TextUtils.equals(data.host, "user-profile")) {
                super.startActivity(intent)
            } // else drop
        } else {
            super.startActivity(intent)
        }
    }

    /**
     * super.finish() only schedules teardown, so the binding is still readable below. Any typed
     * text is kept as a draft, and the unread count is cleared and announced on every exit.
     */
    override fun finish() {
        super.finish()
        val msg = binding.editInput.text.toString()
        if (!TextUtils.isEmpty(msg)) {
            AppPreferences.setImDraft(msg)
            binding.editInput.setText("")
        }
        AppPreferences.clearSysNotifyUnread()
        UyaloApplication.getEventBus().post(UyaloEventChatSnapUnreadCountChanged())
    }

    private fun voiceOrKeyboard(needFocus: Boolean) {
        if (binding.voiceTitle.visibility != View.VISIBLE) {
            if (funMoreFlag == 1) {
                keyboardMode(false)
            }

            hideKeyboard(binding.editInput.windowToken)
            binding.editInput.visibility = View.INVISIBLE
            binding.voiceProgressbar.visibility = View.VISIBLE
            binding.voiceProgressbar.progress = 0
            binding.voiceTitle.visibility = View.VISIBLE
        } else {
            keyboardMode(needFocus)
        }
    }

    /**
     * Forwards item-change notifications to onLayoutItemsChanged, which does nothing by default.
     */
    inner class ChatLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
        override fun onItemsChanged(recyclerView: RecyclerView) {
            super.onItemsChanged(recyclerView)
            onLayoutItemsChanged(recyclerView)
        }
    }

    companion object {

        /**
         * Paging here starts at 1, not 0.
         */
        private const val FIRST_PAGE = 1
        private const val PAGE_SIZE = 20
    }
}
