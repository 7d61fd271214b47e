/*
 * Keeps the conversation list in step with the local chat database. initFragmentLayout, onResume,
 * pull-to-refresh and three sync or unread events all rerun one query on an io thread and hand its
 * result to the adapter on the main thread. The adapter keeps its own copy of the last result and
 * builds every row from it. Every event handler and query callback checks that the view still
 * exists before touching the binding, since they can run after it is gone.
 */
package com.veldelia.app.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.veldelia.app.PageRouter
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloBindingFragment
import com.veldelia.app.base.UyaloRecyclerAdapter
import com.veldelia.app.base.UyaloViewHolder
import com.veldelia.app.data.ChatBox
import com.veldelia.app.data.event.UyaloEventChatSnapUnreadCountChanged
import com.veldelia.app.databinding.UyaloLayoutFragmentDialogueBinding
import com.veldelia.app.databinding.UyaloLayoutListItemDialogueMessageBinding
import com.veldelia.app.greendao.ChatBoxDao
import com.veldelia.app.socket.SocketStateEvent
import com.veldelia.app.socket.model.ChatBoxSyncDone
import com.veldelia.app.socket.model.SnapSyncDone
import db.ChatDatabase
import image.ImageLoader
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The messages tab: the conversations stored in the local database, newest first, with their
 * unread counts and the socket's connection state. A tap opens the chat.
 */
class DialogueFragment : UyaloBindingFragment<UyaloLayoutFragmentDialogueBinding>() {

    private lateinit var adapter: DialogueAdapter

    override fun initFragmentLayout() {
        adapter = DialogueAdapter(requireContext())
        binding.dialogueListRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.dialogueListRecycler.adapter = adapter
        // Only pull-down refresh is used, since each load reads the whole list and there is no
        // next page.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { loadChatBoxes() }
        // Stays hidden until a SocketStateEvent reports a state other than CONNECTED.
        binding.connectionStatus.visibility = View.GONE
        binding.dialogueNoticeClosed.setOnClickListener { binding.dialogueNoticeLayout.visibility = View.GONE }
        loadChatBoxes()
    }

    override fun onResume() {
        super.onResume()
        // Guards against a missing view; together with the load in initFragmentLayout, the first
        // show can run the query twice.
        if (view != null) loadChatBoxes()
    }

    /** Reads the chat boxes that hold messages, newest conversation first. */
    private fun loadChatBoxes() {
        addDisposableObserve(
            Observable.fromCallable {
                // All boxes are sorted by Update_time descending, then filtered in memory: a
                // showChatBox() of false or null hides a box, so times 300, 200, 100 with the 200
                // box hidden give rows 300, 100.
                ChatDatabase.getInstance().daoSession.chatBoxDao.queryBuilder()
                    .orderDesc(ChatBoxDao.Properties.Update_time).list()
                    .filter { it.showChatBox() == true }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ boxes ->
                    if (view == null) return@subscribe
                    binding.refreshLayout.finishRefresh()
                    // An empty result still goes to the adapter first, so old rows are cleared
                    // before the empty view shows.
                    adapter.setData(boxes)
                    if (boxes.isEmpty()) {
                        showCommonEmptyView(binding.dialogueEmptyView, R.drawable.uyalo_drawable_ic_empty_common, null)
                    } else {
                        hideCommonEmptyView()
                    }
                }, {
                    // A failed read leaves the old rows in place and only stops the spinner.
                    if (view != null) binding.refreshLayout.finishRefresh()
                })
        )
    }

    /**
     * The end of a snap sync rereads the whole list rather than patching single rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SnapSyncDone) {
        if (view != null) loadChatBoxes()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChatBoxSyncDone) {
        if (view != null) loadChatBoxes()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UyaloEventChatSnapUnreadCountChanged) {
        if (view != null) loadChatBoxes()
    }

    /** The state line shows only while the socket is not connected. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SocketStateEvent) {
        if (view == null) return
        // Any state other than the two named here shows the network error text.
        when (event.state) {
            SocketStateEvent.State.CONNECTED -> binding.connectionStatus.visibility = View.GONE
            SocketStateEvent.State.CONNECTING -> {
                binding.connectionStatus.visibility = View.VISIBLE
                binding.connectionStatus.setText(R.string.uyalo_string_connecting)
            }
            else -> {
                binding.connectionStatus.visibility = View.VISIBLE
                binding.connectionStatus.setText(R.string.uyalo_string_network_error)
            }
        }
    }

    private inner class DialogueAdapter(context: android.content.Context) : UyaloRecyclerAdapter(context) {
        private val boxes = ArrayList<ChatBox>()

        /**
         * Each load brings a full fresh result, so the list is swapped whole and every row
         * redrawn.
         */
        fun setData(list: List<ChatBox>) {
            boxes.clear()
            boxes.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = boxes.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UyaloViewHolder {
            return MessageHolder(UyaloLayoutListItemDialogueMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        inner class MessageHolder(val item: UyaloLayoutListItemDialogueMessageBinding) : UyaloViewHolder(item.root) {
            override fun bindData(position: Int) {
                val box = boxes[position]
                // The user from getSingleUser for the app's uid gives the name, avatar and online
                // dot; when it is null the box's name and cover_url stand in and the dot stays
                // hidden.
                val user = box.getSingleUser(UyaloApplication.getApp().uid)
                item.name.text = user?.displayNameOrNickName ?: box.name
                ImageLoader.load(user?.avatar_url ?: box.cover_url, item.head, dp2px(48f), dp2px(48f))
                // Falls back from the last snap's text_content to latestMsg to an empty string, so
                // a last snap without text still shows latestMsg.
                item.text.text = box.loadLastSnapData()?.text_content ?: box.latestMsg ?: ""
                // update_time is read as epoch milliseconds and shown as month-day hour:minute in
                // the device locale; zero or less shows no time.
                item.time.text = if (box.update_time > 0)
                    SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(box.update_time)) else ""
                if (box.unread_count > 0) {
                    item.unreadNumber.visibility = View.VISIBLE
                    item.unreadNumber.text = box.unreadStr
                } else {
                    item.unreadNumber.visibility = View.GONE
                }
                val online = user?.let { UyaloApplication.getApp().getOnlineStatus(it.uid) }
                item.onlineView.visibility = if (online?.isOnline == true) View.VISIBLE else View.GONE
                item.systemNotifyDivider.visibility = View.GONE
                item.touchCover.setOnClickListener { PageRouter.openChatBox(mContext, box) }
                item.root.setOnClickListener { PageRouter.openChatBox(mContext, box) }
            }
        }
    }
}
