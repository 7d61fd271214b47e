/*
 * Hosts a one-to-one chat screen. onCreate loads a chat box by the id from the intent, keeps the
 * other participant as `user`, and embeds a PrivateChatFragment, opened at a Snap when one is
 * passed. The toolbar shows that user's name and an online-status label, refreshed on status-sync
 * events. A toolbar action sheet offers follow or unfollow, block or unblock, and report; each
 * calls chatApi2 on the io scheduler and applies the result on the main thread. Unread state is
 * cleared locally, announced on the event bus and sent to the server at create, on back, on swipe
 * close and when new snaps arrive for this box while the screen is in front.
 */
package com.veldelia.app.ui.chat

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import com.lzf.easyfloat.utils.DisplayUtils
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.base.ClipboardUtil
import com.veldelia.app.data.ChatBox
import com.veldelia.app.data.ChatJsonMessage
import com.veldelia.app.data.FollowResp
import com.veldelia.app.data.OnlineStatus
import com.veldelia.app.data.Snap
import com.veldelia.app.data.User
import com.veldelia.app.data.event.UyaloEventChatBoxRemove
import com.veldelia.app.data.event.UyaloEventChatDisplayNameChanged
import com.veldelia.app.data.event.UyaloEventChatSnapUnreadCountChanged
import com.veldelia.app.data.event.UyaloEventOnlineStatusSync
import com.veldelia.app.data.event.UyaloEventProfileFollowedChanged
import com.veldelia.app.databinding.UyaloLayoutActivityPrivateChatBinding
import com.veldelia.app.push.PushNotifications
import com.veldelia.app.socket.ChatRequests
import com.veldelia.app.socket.OnlineStatusPoller
import com.veldelia.app.socket.model.SnapSyncDone
import com.veldelia.app.ui.call.UyaloGiftPlayerActivity
import com.veldelia.base.dlg.FcRCDlg
import com.veldelia.http.rsp.CommonRsp

import dialog.AuthErrorDialog
import toolbar.ToolbarHelper
import utils.EmptySubscriber
import json.JsonUtils
import com.bigkoo.alertview.AlertView
import observer.ResponseObserver
import db.ChatDatabase

import org.greenrobot.eventbus.Subscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.ThreadMode

class UyaloPrivateChatActivity : UyaloActivity() {

    private lateinit var binding: UyaloLayoutActivityPrivateChatBinding

    /**
     * Block confirmation dialog, created on first use by showBlockOpDlg and then reused; onDestroy
     * cancels and clears it.
     */
    private var blackDialog: AuthErrorDialog? = null
    private lateinit var chatBox: ChatBox
    /**
     * Id read from SINGLE_CHATBOX_DATA_KEY in onCreate, and used again in onResume to clear this
     * chat's notifications.
     */
    private var chatBoxId: Long = 0

    private lateinit var fragment: PrivateChatFragment
    /**
     * The other participant. It is null when getSingleUser finds nobody; then the action sheet has
     * only its cancel button and no status label is shown.
     */
    private var user: User? = null

    /**
     * Status last picked by updateUserOnlineStatus, either from the app-wide cache or from the
     * user object; read through getLastUserOnlineStatus and may be null.
     */
    private var lastStatus: OnlineStatus? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UyaloLayoutActivityPrivateChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.commonToolbarLeft.setOnClickListener { onBackPressed() }
        initView()
        chatBoxId = intent.getLongExtra(SINGLE_CHATBOX_DATA_KEY, 0L)
        // Finishes and returns early when no chat box is stored for the id, including the default
        // 0 used when the extra is absent. The fragment, toolbar listeners and read marking below
        // are then never set up.
        val box = ChatDatabase.instance.findChatBox(chatBoxId) ?: run {
            finish()
            return
        }
        this.chatBox = box
        // Passes the current account's uid to getSingleUser to pick the user this screen is about.
        this.user = box.getSingleUser(UyaloApplication.instance.uid)
        val snap = intent.getParcelableExtra<Snap>(SINGLE_TOSNAP_DATA_KEY)
        // With a Snap extra the fragment is built to open at that snap; otherwise it gets only the
        // chat box.
        this.fragment = if (null == snap) {
            PrivateChatFragment.newInstance(this.chatBox)
        } else {
            PrivateChatFragment.newInstance(this.chatBox, snap)
        }
        // Any failure of the transaction is swallowed, so the activity keeps running without the
        // chat fragment.
        try {
            supportFragmentManager.beginTransaction().replace(R.id.frame, fragment).commit()
        } catch (th: Throwable) {
        }
        // Title taps are consumed without any action.
        binding.commonToolbarTitle.setOnClickListener { }
        binding.commonToolbarRightView.setOnClickListener { showMoreOption() }
        // Shows status from whatever is cached now; later changes arrive through the
        // UyaloEventOnlineStatusSync handler.
        updateUserOnlineStatus()
        setChatboxRead()
        ToolbarHelper.setup(this, binding.toolbar)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Key events go to the fragment first; the default handling runs only when the fragment
        // returns false.
        return fragment.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onSwipeBackSScrollToClose() {
        super.onSwipeBackSScrollToClose()
        // Marks the chat read when a swipe-back closes the screen, as onBackPressed does.
        setChatboxRead()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setChatboxRead()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the banner ad while the screen is not visible; onResume resumes it or loads it.
        binding.bannerView.pauseAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this.blackDialog != null) {
            // Cancelling rather than only dismissing, then clearing the field, so the destroyed
            // activity leaves no dialog showing.
            this.blackDialog!!.cancel()
            this.blackDialog = null
        }
    }

    override fun onResume() {
        super.onResume()
        if (user != null) {
            val lazyInstance = OnlineStatusPoller.instance
            // Registers the user with the shared poller each time the screen resumes, so status
            // updates keep coming for this uid.
            lazyInstance.addWatchedUser(this.user!!.uid)
        }
        // Clears pushed notifications for this chat box id, so they do not linger while the chat
        // is open.
        PushNotifications.clearNotifications(2, chatBoxId)
        binding.bannerView.resumeOrLoad()
    }

    fun getLastUserOnlineStatus(): OnlineStatus? {
        return this.lastStatus
    }

    private fun initView() {
        if (DisplayUtils.hasNavigationBar(this)) {
            val navigationBarHeight = DisplayUtils.getNavigationBarHeight(this)
            val layoutParams = binding.root.getLayoutParams() as ViewGroup.MarginLayoutParams
            // The navigation bar height is added to the existing bottom margin, e.g. 0 plus a 48
            // px bar gives 48. Calling this again would add the height again, which is why it runs
            // only once, from onCreate.
            layoutParams.bottomMargin += navigationBarHeight
        }
    }

    private fun showMoreOption() {
        // Labels and click actions are kept in step: each label is added and then its action
        // stored under size - 1. With a user this gives 0 for follow, 1 for block and 2 for
        // report.
        val arrayList = ArrayList<String>()
        val hashMap: HashMap<Int, View.OnClickListener> = HashMap()
        val user = this.user
        if (null != user) {
            arrayList.add(
                getString(
                    if (user.isBuddyOfMe) R.string.uyalo_string_un_follow else R.string.uyalo_string_follow
                )
            )
            hashMap.put(
                arrayList.size - 1, View.OnClickListener {
                    handleFollow(user)
                })
            arrayList.add(
                getString(
                    if (user.isBuddyBlocked) R.string.uyalo_string_move_out_black_list else R.string.uyalo_string_block
                )
            )
            hashMap.put(
                arrayList.size - 1, View.OnClickListener {
                    blockOp(user)
                })
            arrayList.add(getString(R.string.uyalo_string_report))
            hashMap.put(
                arrayList.size - 1, View.OnClickListener {
                    showReportDlg(user.uid)
                })
        }
        // The sheet reports the tapped index. Only indexes found in the map run an action; any
        // other index does nothing.
        val actionSheetDialog = AlertView(
            null, null, getString(R.string.uyalo_string_cancel), arrayList.toTypedArray<String>(),
            null, this,
            AlertView.Style.ActionSheet
        ) { dialogInterface, i ->
            if (hashMap.containsKey(i)) {
                hashMap.get(i)?.onClick(null)
            }
        }
        actionSheetDialog.show()
    }

    private fun handleFollow(user: User) {
        // Unfollowing first asks for confirmation; following is sent at once.
        if (user.isBuddyOfMe) {
            showunFollowConfirmDlg(user)
        } else {
            addDisposableObserve(UyaloApplication.instance.chatApi2!!.follow(user.uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : ResponseObserver<CommonRsp<FollowResp>>() {
                    override fun onFailure(str: String) {}
                    override fun onSuccess(commonRsp: CommonRsp<FollowResp>) {
                        // Applies the follow state only when the server returns code 0 and data.
                        // Failures and other codes leave the state unchanged and show nothing.
                        if (commonRsp.code == 0 && commonRsp.data != null) {
                            this@UyaloPrivateChatActivity.user?.setFollowed(
                                commonRsp.data!!.follow
                            )
                            // Refreshes the user info, tells other screens the follow state
                            // changed, then shows the notice dialog keyed "cne_follow".
                            UyaloApplication.app.syncUserInfoOnce()
                            UyaloApplication.eventBus.post(UyaloEventProfileFollowedChanged())
                            showNoticeDialog("cne_follow")
                        }
                    }

                    override fun onEnd() {
                        super.onEnd()
                    }
                })
            )
        }
    }

    fun blockOp(user: User) {
        // Unblocking is sent at once; blocking goes through the confirmation dialog first.
        if (user.isBuddyBlocked) {
            unBlockuser(user.uid)
        } else {
            showBlockOpDlg(user.uid)
        }
    }

    private fun unfollowUser(user: User, authErrorDialog: AuthErrorDialog?) {
        // Sends unfollow with the confirmation dialog still open. onEnd closes the dialog whether
        // the request succeeds or fails.
        addDisposableObserve(UyaloApplication.instance.chatApi2!!.unfollow(user.uid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : ResponseObserver<CommonRsp<FollowResp>>() {
                override fun onSuccess(commonRsp: CommonRsp<FollowResp>) {
                    if (commonRsp.code == 0 && commonRsp.data != null) {
                        this@UyaloPrivateChatActivity.user?.setFollowed(commonRsp.data!!.follow)
                        UyaloApplication.eventBus.post(UyaloEventProfileFollowedChanged())
                    }
                }

                override fun onFailure(str: String) {}
                override fun onEnd() {
                    super.onEnd()
                    authErrorDialog?.dismiss()
                }
            })
        )
    }

    private fun blockUser(uid: Long) {
        // The chat box removal is posted before the request, so the chat leaves the list even if
        // the block call fails.
        UyaloApplication.eventBus.post(UyaloEventChatBoxRemove(this.chatBox))
        addDisposableObserve(UyaloApplication.instance.chatApi2!!.addToBlackList(uid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : ResponseObserver<CommonRsp<Map<String, Int>>>() {
                override fun onSuccess(commonRsp: CommonRsp<Map<String, Int>>) {
                    if (commonRsp.code == 0) {
                        // On code 0 the user is marked as manually blocked and the follow flag is
                        // set to 0.
                        user?.blockManualy(true)
                        user?.setFollowed(0)
                    }
                }

                override fun onFailure(str: String) {}
                override fun onEnd() {
                    super.onEnd()
                    // The screen closes once the block request ends, whatever its result.
                    finish()
                }
            })
        )
    }

    private fun realReport(uid: Long, reportIndex: Int, desc: String) {
        // Reporting also posts the chat box removal. onEnd then calls blockUser whatever the
        // report result, so every report ends with a block request, a second removal event and the
        // screen closing.
        UyaloApplication.eventBus.post(UyaloEventChatBoxRemove(this.chatBox))
        addDisposableObserve(UyaloApplication.instance.chatApi2!!.reportSpam(
            uid,
            ClipboardUtil.toReportType(reportIndex), desc
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResponseObserver<CommonRsp<*>>() {
                override fun onSuccess(commonRsp: CommonRsp<*>) {
                    handleResponse(commonRsp)
                }

                override fun onEnd() {
                    super.onEnd()
                    blockUser(uid)
                }
            })
        )
    }

    private fun unBlockuser(uid: Long) {
        addDisposableObserve(UyaloApplication.instance.chatApi2!!.unblockUserStatus(uid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : ResponseObserver<CommonRsp<Map<String, Int>>>() {
                override fun onSuccess(commonRsp: CommonRsp<Map<String, Int>>) {
                    if (commonRsp.code == 0) {
                        // Only the block flag is cleared; the follow state stays as it was.
                        user?.blockManualy(false)
                    }
                }

                override fun onFailure(str: String) {}
                override fun onEnd() {
                    super.onEnd()
                }
            })
        )
    }

    private fun showBlockOpDlg(uid: Long) {
        // One dialog is reused across calls, but its message, button text and OK listener are set
        // again each time, so it always blocks the current uid.
        if (blackDialog == null) {
            blackDialog = AuthErrorDialog(this)
        }
        blackDialog!!.message = getString(R.string.uyalo_string_block_confirm)
        blackDialog!!.setOkText(getString(R.string.uyalo_string_ok))
        blackDialog!!.setOkClickListener(View.OnClickListener {
            blackDialog!!.dismiss()
            blockUser(uid)
        })
        blackDialog!!.show()
    }

    /**
     * Five reasons with indexes 0 to 4. Indexes 0 to 3 report at once with an empty description; 4
     * ("other") asks for a written reason first.
     */
    private fun showReportDlg(uid: Long) {
        AlertView(
            null, null, getString(R.string.uyalo_string_cancel),
            arrayOf<String?>(
                getString(R.string.uyalo_string_report_saorao),
                getString(R.string.uyalo_string_report_cheat),
                getString(R.string.uyalo_string_report_sex),
                getString(R.string.uyalo_string_report_iligal),
                getString(R.string.uyalo_string_report_other)
            ), null, this,
            AlertView.Style.ActionSheet
        ) { dialogInterface, i ->
            if (i >= 0 && i < 4) {
                realReport(uid, i, "")
            } else if (i == 4) {
                showReportOtherDlg(uid)
            }
        }.show()
    }

    private fun showReportOtherDlg(uid: Long) {
        val fcRCDlg = FcRCDlg(this)
        fcRCDlg.setTitleText(getString(R.string.uyalo_string_report_reason))
        fcRCDlg.setInputVisible(true)
        fcRCDlg.setOkButton(getString(R.string.uyalo_string_submit), View.OnClickListener {
            val inputText = fcRCDlg.inputText
            // An empty reason keeps the dialog open and sends nothing; a non-empty one is reported
            // under index 4.
            if (!TextUtils.isEmpty(inputText)) {
                fcRCDlg.dismiss()
                realReport(uid, 4, inputText)
            }
        })
        fcRCDlg.show()
    }

    /**
     * Sets the toolbar title to the user's display name, or the nickname when there is none.
     */
    fun setChatInfo(user: User) {
        binding.commonToolbarTitle.setText(user.displayNameOrNickName)
    }

    private fun showunFollowConfirmDlg(user: User) {
        // A new dialog is made on each call; unfollowUser closes it when its request ends.
        val authErrorDialog = AuthErrorDialog(this)
        authErrorDialog.message = getString(R.string.uyalo_string_confirm_unfollow)
        authErrorDialog.setOkText(getString(R.string.uyalo_string_ok))
        authErrorDialog.setOkClickListener(View.OnClickListener {
            unfollowUser(user, authErrorDialog)
        })
        authErrorDialog.show()
    }

    fun updateUser(updateUser: User) {
        // Replaces the user object and redraws its status right away.
        this.user = updateUser
        updateUserOnlineStatus()
    }

    private fun updateUserOnlineStatus() {
        val user = this.user
        if (null != user) {
            // The app-wide status cache takes precedence; the status stored on the user object is
            // used only when the cache has nothing for this uid.
            var status = UyaloApplication.app.getOnlineStatus(user.uid)
            if (status == null) {
                status = user.onlineStatus
                lastStatus = status
            } else {
                lastStatus = status
            }
            // With no status from either source the label is hidden.
            if (null == status) {
                binding.onlineStatus.setVisibility(View.GONE)
                return
            }
            binding.onlineStatus.setVisibility(View.VISIBLE)
            if (status != null) {
                // Busy is checked before online, so a status that is both shows "busy".
                if (status.isBusy) {
                    binding.onlineStatus.setText(R.string.uyalo_string_busy)
                    binding.onlineStatus.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.uyalo_drawable_ic_chat_detail_status_busy, 0, 0, 0
                    )
                } else if (status.isOnline) {
                    binding.onlineStatus.setText(R.string.uyalo_string_online)
                    binding.onlineStatus.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.uyalo_drawable_ic_chat_detail_status_online,
                        0,
                        0,
                        0
                    )
                } else {
                    // Offline hides the label. The offline icon and text are still set, though
                    // they are not visible while the label stays hidden.
                    binding.onlineStatus.setVisibility(View.GONE)
                    binding.onlineStatus.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.uyalo_drawable_ic_chat_detail_status_offline,
                        0,
                        0,
                        0
                    )
                    binding.onlineStatus.setText(R.string.uyalo_string_off_line)
                }
            }
        }
    }

    fun setChatboxRead() {
        // The unread count is zeroed in the local database first and listeners are told, so lists
        // update without waiting for the server. markRead then runs on io; its result is discarded
        // by EmptySubscriber.
        ChatDatabase.instance.updateUnreadCount(chatBox.id, 0)
        UyaloApplication.eventBus.post(UyaloEventChatSnapUnreadCountChanged())
        addDisposableObserve(ChatRequests.markRead(
            chatBox.id
        )
            .subscribeOn(Schedulers.io())
            .subscribeWith(EmptySubscriber()))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UyaloEventChatDisplayNameChanged) {
        val user = this.user
        // Only changes for this user's uid with changeType 0 update the title; all other changes
        // are ignored.
        if (user != null && user.uid == event.uid
            && event.changeType == 0
        ) {
            user.setDisplay_name(event.newDisplayName)
            binding.commonToolbarTitle.setText(user.displayNameOrNickName)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(snapSyncDone: SnapSyncDone) {
        // Runs only while this screen is in front, and only for snaps added to this chat box.
        // Arrivals then count as read at once.
        if (isAcFront) {
            val addList: List<Snap> = snapSyncDone.getAddList(chatBox.id)
            if (addList.isNotEmpty()) {
                setChatboxRead()
                val it = addList.iterator()
                while (it.hasNext()) {
                    val next = it.next()
                    // Type 6 snaps carry JSON content. Category 8 with a non-empty animation_url
                    // starts the gift player, once for each such snap in the batch.
                    if (next.getType() == 6) {
                        val parse = JsonUtils.parse(
                            next.getJson_content(),
                            ChatJsonMessage::class.java
                        )
                        if (parse.category == 8
                            && !TextUtils.isEmpty(parse.animation_url)
                        ) {
                            UyaloGiftPlayerActivity.startGiftPlayerAc(this, parse.animation_url)
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(sync: UyaloEventOnlineStatusSync?) {
        // Skips redrawing once the activity is finishing.
        if (!isFinishing) {
            updateUserOnlineStatus()
        }
    }

    companion object {
        /**
         * Intent extra keys. SINGLE_CHATBOX_DATA_KEY carries the chat box id as a Long;
         * SINGLE_TOSNAP_DATA_KEY carries a Parcelable Snap for the fragment to open at.
         */
        const val SINGLE_CHATBOX_DATA_KEY: String = "get_chatbox_key"
        const val SINGLE_CHATBOX_OBJECT_DATA_ACTION_KEY: String = "get_object_action_key"
        const val SINGLE_CHATBOX_OBJECT_DATA_TYPE_KEY: String = "get_object_type_key"
        const val SINGLE_TOSNAP_DATA_KEY: String = "goto_snap_key"
    }
}
