/*
 * Shows a user's profile (possibly the viewer's own) and lets the viewer follow, unfollow, block,
 * unblock, report, chat with or call that user. The launching intent carries either a User
 * serialised as JSON or just a uid, and `initData` decides from that whether to render at once or
 * fetch first. All state lives in `mUser` and `userId`: each network callback replaces or changes
 * `mUser` on the main thread and then re-renders through `updateUserInfo` or `updateUserFollow`.
 * EventBus events and the online-status poller trigger re-fetches or status updates. `onCreate`
 * must run `initViews` before `initData`, because `initData` feeds photos into the adapter that
 * `initViews` creates.
 */
package com.veldelia.app.ui.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.ClipboardUtil
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.FollowResp
import com.veldelia.app.data.OnlineStatus
import com.veldelia.app.data.User
import com.veldelia.app.data.UserDiscover
import com.veldelia.app.data.UserDiscoverResp
import com.veldelia.app.data.UserGift
import com.veldelia.app.data.UserProfileMedia
import com.veldelia.app.data.event.UyaloEventBlockSync
import com.veldelia.app.data.event.UyaloEventGetVipRecharge
import com.veldelia.app.data.event.UyaloEventOnlineStatusSync
import com.veldelia.app.data.event.UyaloEventProfileFollowedChanged
import com.veldelia.app.data.event.UyaloEventProfileUserInfoChanged
import com.veldelia.app.databinding.UyaloLayoutActivityProfileDetailBinding
import com.veldelia.app.databinding.UyaloLayoutViewProfileGiftGroupBinding
import com.veldelia.app.socket.OnlineStatusPoller
import com.veldelia.app.ui.UyaloPreviewActivity
import com.veldelia.app.ui.profile.adapter.ProfilePhotoAdapter
import com.veldelia.app.PageRouter
import com.veldelia.base.dlg.FcRCDlg
import com.veldelia.http.model.CommonLoginData
import com.veldelia.http.model.CommonUser
import com.veldelia.http.rsp.CommonRsp
import io.reactivex.schedulers.Schedulers
import dialog.AuthErrorDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.bigkoo.alertview.AlertView
import observer.ResponseObserver
import image.ImageLoader
import json.JsonUtils
import utils.ScreenUtils
import io.reactivex.android.schedulers.AndroidSchedulers

class UyaloProfileDetailActivity : UyaloActivity() {
    private lateinit var binding: UyaloLayoutActivityProfileDetailBinding
    /**
     * Stays 0 until `initData` resolves it. Both fetch methods return early for any value of 0 or
     * below, so a launch without a usable id loads nothing from the server.
     */
    private var userId: Long = 0

    private lateinit var photoManager: LinearLayoutManager
    private lateinit var mPhotosAdapter: ProfilePhotoAdapter
    /**
     * Holds the user being shown. Each successful fetch replaces the whole object, and the action
     * handlers read whatever instance is current when they run.
     */
    private var mUser: User? = null
    /**
     * Built lazily and reused for every block prompt. `onDestroy` cancels it and clears it so the
     * window does not outlive the activity.
     */
    private var blackDialog: AuthErrorDialog? = null

    /**
     * Toggles the block state from the user's current flag. Unblocking runs at once, while
     * blocking first asks for confirmation.
     */
    private fun blockOp(user: User) {
        if (user.isBuddyBlocked) {
            unBlockuser(user.uid)
        } else {
            showBlockOpDlg(user.uid)
        }
    }


    /**
     * Adds the user to the block list. Success is code 0, and only then is the local copy marked
     * blocked and unfollowed. The sync event and `finish()` sit in `onEnd` rather than
     * `onSuccess`, so whenever `onEnd` runs the screen closes, even if the code was not 0.
     */
    private fun blockUser(uid: Long) {
        val disposable = UyaloApplication.getInstance().chatApi2.addToBlackList(uid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : ResponseObserver<CommonRsp<Map<String, Int>>>() {
                override fun onSuccess(commonRsp: CommonRsp<Map<String, Int>>) {
                    if (commonRsp.code == 0) {
                        mUser?.blockManualy(true)
                        mUser?.setFollow(0)
                    }
                }

                override fun onEnd() {
                    super.onEnd()
                    UyaloApplication.getEventBus().post(UyaloEventBlockSync())
                    finish()
                }

                override fun onFailure(msg: String) {
                }
            })
        addDisposableObserve(disposable)
    }

    /**
     * An already-followed user goes through a confirmation dialog and then `unfollowUser`.
     * Otherwise the follow request is sent directly, and the server's returned follow value, not a
     * local guess, is written into `mUser` before the button is redrawn.
     */
    private fun handleFolow(user: User) {
        if (user.isFollowed) {
            showunFollowConfirmDlg(user)
        } else {
            showLoadingDlg()
            val disposable = UyaloApplication.getInstance().chatApi2.follow(user.uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : ResponseObserver<CommonRsp<FollowResp?>>() {
                    override fun onSuccess(commonRsp: CommonRsp<FollowResp?>) {
                        val folloeResp: FollowResp? = commonRsp.data
                        if (commonRsp.code == 0 && folloeResp != null) {
                            mUser?.setFollowed(folloeResp.follow)
                            updateUserFollow()
                            // Asks the application to refresh the signed-in user's data once,
                            // since the follow action has just changed it on the server.
                            UyaloApplication.getApp().syncUserInfoOnce()
                        }
                    }

                    override fun onEnd() {
                        super.onEnd()
                        dismissLoadingDlg()
                    }

                    override fun onFailure(msg: String) {
                    }
                })
            addDisposableObserve(disposable)
        }
    }

    /**
     * Resolves which user to show and wires the click handlers. For example, `launchById(ctx, 42)`
     * passes no JSON, so `mUser` stays null, `userId` becomes 42 and `requestUserDetail` loads
     * everything. A passed User with media is rendered at once, and only its basic info is
     * re-fetched.
     */
    private fun initData() {
        val userJson = intent.getStringExtra(KEY_USER_JSON)
        if (!TextUtils.isEmpty(userJson)) {
            mUser = JsonUtils.fromJson(userJson, User::class.java)
        }
        // This is true only when `mUser` is non-null and has media, so the `!!` uses below cannot
        // throw.
        if (!mUser?.userMedias.isNullOrEmpty()) {
            userId = mUser!!.uid
            val medias = UserDiscover.getUserProfileMediaList(mUser!!.userMedias)
            refreshUserUI(medias)
            if (!medias.isNullOrEmpty()) {
                mPhotosAdapter.setRefreshData(medias)
            }
            // This fetch updates only the text fields, so the photos already taken from the passed
            // JSON stay in place.
            requestUserInfo()
        } else {
            // With no passed user, the uid comes from the `KEY_USER_ID` extra, or 0 if that extra
            // is missing.
            userId = mUser?.uid ?: intent.getLongExtra(KEY_USER_ID, 0L)
            requestUserDetail()
        }
        // On the viewer's own profile the bottom chat/call bar is hidden.
        if (userId == UyaloApplication.getApp().uid) { //if my profile hide chat cell
            binding.bottomLayout.visibility = View.GONE
        }
        binding.chatTo.setOnClickListener {
            // The listener checks `userId` when clicked, so a value resolved later in this method
            // is still used.
            if (userId > 0) {
                PageRouter.startChatWithUser(this@UyaloProfileDetailActivity, userId)
            }
        }
        binding.videoLayout.setOnClickListener {
            if (mUser == null) {
                return@setOnClickListener
            }
            // `mUser` is read at click time, so the call uses the most recently fetched copy of
            // the user.
            PageRouter.callUser(this, mUser!!, 2)
        }

        binding.toolbarBack.setOnClickListener {
            finish()
        }

        // On the viewer's own profile the toolbar button opens the profile editor. For anyone else
        // it opens the block/report action sheet.
        binding.toolbarEdit.setOnClickListener {
            if (userId == UyaloApplication.getApp().uid) {
                UyaloEditProfileActivity.launch(this@UyaloProfileDetailActivity)
            } else {
                showMoreOption()
            }
        }

        binding.giftLayout.setOnClickListener {
            UyaloGiftReceivedActivity.start(this, userId)
        }
    }


    /**
     * Shows at most four received gifts in a row of equal width. Each width is the screen width
     * minus 56dp, divided by 4. For example, a 1080px screen with `dp2px(56f)` = 168 gives (1080 −
     * 168) / 4 = 228px per item, each with an 8dp end margin.
     */
    private fun initGiftLayout(list: List<UserGift>) {
        // Clearing first matters because `updateUserInfo` calls this on every refresh, and without
        // it the gift cells would pile up.
        binding.giftGroup.removeAllViews()
        val size = if (list.size > 4) 4 else list.size
        val w: Int = (ScreenUtils.getScreenWidth() - dp2px(56f)) / 4
        // One LayoutParams instance is shared by every gift cell added in the loop.
        val params = LinearLayout.LayoutParams(w, dp2px(105f))
        params.setMarginEnd(dp2px(8f))
        for (i in 0..<size) {
            val singleItem: UyaloLayoutViewProfileGiftGroupBinding =
                UyaloLayoutViewProfileGiftGroupBinding.inflate(
                    getLayoutInflater(), binding.giftGroup, false
                )
            val item: UserGift = list[i]
            ImageLoader.load(
                item.icon,
                singleItem.giftIcon,
                dp2px(56f), dp2px(56f)
            )
            singleItem.giftCount.text = getString(R.string.uyalo_string_x_count, item.total_count)
            singleItem.root.layoutParams = params
            binding.giftGroup.addView(singleItem.root)
        }
    }

    /**
     * Sets up the follow button and a horizontal photo strip. Taps on the strip open the
     * full-screen preview.
     */
    private fun initViews() {
        binding.followLayout.setOnClickListener {
            mUser?.let { handleFolow(it) }
        }
        photoManager = LinearLayoutManager(this)
        photoManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        binding.photosGroup.setLayoutManager(photoManager)
        // A cache size of 0 sends off-screen photo views straight to the recycled pool, so they
        // are re-bound each time they scroll back in.
        binding.photosGroup.setItemViewCacheSize(0)
        mPhotosAdapter = ProfilePhotoAdapter(this, userId)
        binding.photosGroup.setAdapter(mPhotosAdapter)

        mPhotosAdapter.onItemClickListener = { position: Int, item: Any ->
            this.onMediaHead(
                position, item
            )
        }

        if (userId == UyaloApplication.getApp().uid) { //if my profile hide chat cell
            binding.bottomLayout.visibility = View.GONE
        }
    }

    /**
     * Opens the preview at the tapped index over the adapter's whole media list. The tapped item
     * itself is not used, and nothing opens when the list is empty.
     */
    private fun onMediaHead(position: Int, item: Any) {
        val pathList = mPhotosAdapter.getMediaData()
        if (!pathList.isEmpty()) {
            UyaloPreviewActivity.start(this, position, pathList)
        }
    }


    /**
     * Sends a spam report, with `type` mapped through `ClipboardUtil.toReportType`. When the
     * request reaches `onEnd`, the current `mUser` is blocked whatever the report's result, and
     * that block in turn closes the screen.
     */
    private fun realReport(uid: Long, type: Int, desc: String?) {
        val disposable = UyaloApplication.getInstance().chatApi2.reportSpam(uid, ClipboardUtil.toReportType(type), desc)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResponseObserver<CommonRsp<*>>() {
                override fun onSuccess(commonRsp: CommonRsp<*>) {
                }

                override fun onEnd() {
                    super.onEnd()
                    if (mUser != null) {
                        blockUser(mUser!!.uid)
                    }
                }
            })
        addDisposableObserve(disposable)
    }


    /**
     * Renders the text fields, then uses the first media entry's image for the header at
     * 343×327dp. Nothing is loaded for the header if that entry has no image.
     */
    private fun refreshUserUI(photoInfos: List<UserProfileMedia>?) {
        updateUserInfo()
        if (photoInfos != null && !photoInfos.isEmpty()) {
            val image = photoInfos[0].getImage()
            if (image != null) {
                ImageLoader.load(image.img_url, binding.headView, dp2px(343f), dp2px(327f))
            }
        }
    }

    /**
     * Fetches the discover detail, which carries both the user and the photo/video list. A missing
     * `discover_detail` is ignored. An empty list leaves the current photos and header untouched,
     * so only non-empty data replaces what is shown.
     */
    private fun requestUserDetail() {
        if (userId <= 0) {
            return
        }
        val disposable = UyaloApplication.getInstance().chatApi2.getDiscoverDetail(userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : ResponseObserver<CommonRsp<UserDiscoverResp>>() {
                override fun onSuccess(commonRsp: CommonRsp<UserDiscoverResp>) {
                    if (commonRsp.code == 0) {
                        val userDiscoverResp: UserDiscoverResp = commonRsp.data
                        val userDiscover: UserDiscover? = userDiscoverResp.discover_detail
                        if (userDiscover == null) {
                            return
                        }
                        mUser = userDiscover.user
                        updateUserInfo()
                        val list = userDiscover.pic_video_list
                        if (list != null && !list.isEmpty()) {
                            updateHead(list[0])
                            mPhotosAdapter.setRefreshData(list)
                        }
                    }
                }
            })
        addDisposableObserve(disposable)
    }

    /**
     * Fetches only the account data, wraps the returned CommonUser in a new User and re-renders
     * the text fields. The photo strip and the header image are not touched.
     */
    private fun requestUserInfo() {
        if (userId <= 0) {
            return
        }
        val disposable = UyaloApplication.getInstance().apiService.getUserInfo(userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : ResponseObserver<CommonRsp<CommonLoginData?>>() {
                override fun onSuccess(commonRsp: CommonRsp<CommonLoginData?>) {
                    if (commonRsp.code == 0) {
                        val commonLoginData: CommonLoginData? = commonRsp.data
                        if (commonLoginData == null) {
                            return
                        }
                        val user: CommonUser? = commonLoginData.user
                        if (user == null) {
                            return
                        }
                        mUser = User(user)
                        updateUserInfo()
                    }
                }
            })
        addDisposableObserve(disposable)
    }


    /**
     * The single dialog gets a fresh OK listener each time, so it always blocks the uid from the
     * latest call. The dialog is dismissed before the request starts.
     */
    private fun showBlockOpDlg(uid: Long) {
        if (blackDialog == null) {
            blackDialog = AuthErrorDialog(this)
        }
        blackDialog!!.setMessage(getString(R.string.uyalo_string_block_confirm))
        blackDialog!!.setOkText(getString(R.string.uyalo_string_ok))
        blackDialog!!.setOkClickListener {
            blackDialog!!.dismiss()
            blockUser(uid)
        }
        blackDialog!!.show()
    }

    /**
     * Builds the action sheet. `clickMap` is keyed by each entry's index in `types`, so the
     * `which` index the sheet reports finds the matching listener. With a loaded user, "block" or
     * "remove from block list" is at 0 and "report" is at 1. With no user, the sheet has only its
     * cancel button, and an index with no mapping does nothing.
     */
    private fun showMoreOption() {
        val types: MutableList<String> = ArrayList()
        val clickMap: MutableMap<Int?, View.OnClickListener?> = HashMap<Int?, View.OnClickListener?>()
        val realUser = mUser
        if (realUser != null) {
            types.add(
                getString(
                    if (realUser.isBuddyBlocked) R.string.uyalo_string_move_out_black_list else R.string.uyalo_string_block
                )
            )
            // The label and the action both come from `isBuddyBlocked` as it was when the sheet
            // opened.
            clickMap.put(types.size - 1, View.OnClickListener { v: View? -> blockOp(realUser) })
            types.add(getString(R.string.uyalo_string_report))
            clickMap.put(
                types.size - 1,
                View.OnClickListener { v: View? -> showReportDlg(realUser.uid) }
            )
        }

        val dialog: AlertView = AlertView(
            null,
            null,
            getString(R.string.uyalo_string_cancel),
            types.toTypedArray<String>(),
            null,
            this,
            AlertView.Style.ActionSheet
        ) { item: Any?, which: Int ->
            val listener = clickMap.get(which)
            listener?.onClick(null)
        }
        dialog.show()
    }

    /**
     * The five labels are added in a fixed order, so each label's position is the report type
     * passed to `realReport`. Index 4 needs a typed reason and goes to `showReportOtherDlg`
     * instead.
     */
    private fun showReportDlg(uid: Long) {
        val types: MutableList<String> = ArrayList<String>()
        types.add(getString(R.string.uyalo_string_report_saorao))
        types.add(getString(R.string.uyalo_string_report_cheat))
        types.add(getString(R.string.uyalo_string_report_sex))
        types.add(getString(R.string.uyalo_string_report_iligal))
        types.add(getString(R.string.uyalo_string_report_other))

        val dialog: AlertView = AlertView(
            null,
            null,
            getString(R.string.uyalo_string_cancel),
            types.toTypedArray<String>(),
            null,
            this,
            AlertView.Style.ActionSheet
        ) { item: Any?, which: Int ->
            // the first four entries are preset reasons, the last one asks for a typed reason
            if (which >= 0 && which < 4) {
                realReport(uid, which, "")
            } else if (which == 4) {
                showReportOtherDlg(uid)
            }
        }
        dialog.show()
    }


    /**
     * Asks for a free-text reason. An empty input keeps the dialog open and sends nothing.
     * Otherwise the report is sent with type 4 and the typed text.
     */
    private fun showReportOtherDlg(uid: Long) {
        val dlg = FcRCDlg(this)
        dlg.setTitleText(getString(R.string.uyalo_string_report_reason))
        dlg.setInputVisible(true)
        dlg.setOkButton(
            getString(R.string.uyalo_string_submit)
        ) {
            val input = dlg.getInputText()
            if (TextUtils.isEmpty(input)) {
                return@setOkButton
            }
            dlg.dismiss()
            realReport(uid, 4, input)
        }
        dlg.show()
    }


    /**
     * A new dialog is made for each prompt and handed to `unfollowUser`, which closes it only
     * after the request finishes.
     */
    private fun showunFollowConfirmDlg(user: User) {
        val confirmDlg = AuthErrorDialog(this)
        confirmDlg.setMessage(getString(R.string.uyalo_string_confirm_unfollow))
        confirmDlg.setOkText(getString(R.string.uyalo_string_ok))
        confirmDlg.setOkClickListener {
            unfollowUser(
                user,
                confirmDlg
            )
        }
        confirmDlg.show()
    }

    private fun unBlockuser(uid: Long) {
        showLoadingDlg()
        val disposable = UyaloApplication.getInstance().chatApi2.unblockUserStatus(uid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : ResponseObserver<CommonRsp<Map<String, Int>>>() {
                override fun onSuccess(commonRsp: CommonRsp<Map<String, Int>>) {
                    if (commonRsp.code == 0) {
                        if (mUser != null) {
                            mUser!!.blockManualy(false)
                        }
                    }
                }

                override fun onEnd() {
                    super.onEnd()
                    dismissLoadingDlg()
                }

                override fun onFailure(msg: String) {
                }
            })
        addDisposableObserve(disposable)
    }


    /**
     * Sends the unfollow request with a loading dialog shown. On code 0 with data, the server's
     * follow value is applied, the button is redrawn, the signed-in user is re-synced and a notice
     * is shown. `onEnd` dismisses both the loading dialog and the confirmation dialog passed in.
     */
    private fun unfollowUser(user: User, dialog: AuthErrorDialog?) {
        showLoadingDlg()

        val disposable = UyaloApplication.getInstance().chatApi2.unfollow(user.uid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : ResponseObserver<CommonRsp<FollowResp?>>() {
                override fun onSuccess(commonRsp: CommonRsp<FollowResp?>) {
                    val resp: FollowResp? = commonRsp.data
                    if (commonRsp.code == 0 && resp != null) {
                        mUser?.setFollowed(resp.follow)
                        updateUserFollow()
                        UyaloApplication.getApp().syncUserInfoOnce()
                        showNoticeDialog("cne_follow")
                    }
                }

                override fun onEnd() {
                    super.onEnd()
                    dismissLoadingDlg()
                    dialog!!.dismiss()
                }

                override fun onFailure(msg: String) {
                }
            })
        addDisposableObserve(disposable)
    }


    /**
     * Loads the header only when the entry is an image, sized to the screen width by 343dp. A
     * video entry leaves the previous header in place.
     */
    private fun updateHead(photoInfo: UserProfileMedia) {
        if (photoInfo.isImage) {
            val url = photoInfo.getImage()?.img_url
            ImageLoader.load(url, binding.headView, ScreenUtils.getScreenWidth(), dp2px(343f))
        }
        // For a VIP viewer the photo wall title is hidden.
        if (isMyVip()) {
            binding.photoWallTitle.setVisibility(View.GONE)
        }
    }


    /**
     * Switches between the followed and not-followed looks of the follow button. The count is
     * shown only when it is above 0.
     */
    private fun updateUserFollow() {
        if (mUser != null) {
            if (mUser!!.isFollowed) {
                binding.followView.setImageResource(R.drawable.uyalo_drawable_profile_followed_icon)
                binding.followLayout.setBackgroundResource(R.drawable.uyalo_dra_corners32dp_followed_shape)
                binding.followCount.setTextColor(getColor(R.color.white))
                binding.followTitle.setTextColor(getColor(R.color.white))
            } else {
                binding.followView.setImageResource(R.drawable.uyalo_drawable_profile_follow_icon)
                binding.followLayout.setBackgroundResource(R.drawable.uyalo_dra_corners32dp_white)
                binding.followCount.setTextColor(getColor(R.color.uyalo_color_061715))
                binding.followTitle.setTextColor(getColor(R.color.uyalo_color_061715_80p))
            }
            if (mUser!!.folloedCount > 0) {
                binding.followCount.setVisibility(View.VISIBLE)
                binding.followCount.setText(mUser!!.folloedCount.toString())
            } else {
                binding.followCount.setVisibility(View.GONE)
            }
        }
    }


    /**
     * Re-renders every profile field from `mUser` and does nothing while it is null. Each optional
     * block is hidden when its data is missing, so a refresh with less data clears what an earlier
     * render showed.
     */
    private fun updateUserInfo() {
        if (mUser != null) {
            binding.toolbarTitle.setText(mUser!!.nick_name)
            if (mUser!!.getOnlineStatus() != null) {
                updateUserStatus(mUser!!.getOnlineStatus()!!)
            }
            // Height and weight appear only when both are non-zero. For example, a height of 170
            // with a weight of 0 hides the line entirely.
            if (mUser!!.height != 0 && mUser!!.weight != 0) {
                binding.hegihtWeightView.setVisibility(View.VISIBLE)
                binding.hegihtWeightView.setText(getString(R.string.uyalo_string_height_weight_plus,mUser!!.height, mUser!!.weight))
            } else {
                binding.hegihtWeightView.setVisibility(View.GONE)
            }
            binding.ucodeView.setText(getString(R.string.uyalo_string_ucode_str,mUser!!.ucode))
            if (mUser!!.getOnlineStatus() != null) {
                binding.onlineView.setStatus(mUser!!.getOnlineStatus())
            }
            // The country row is hidden first and shown again only when a country exists, so a
            // user without one does not keep the previous user's flag.
            binding.countryLay.setVisibility(View.GONE)
            if (mUser!!.getCountry() != null) {
                binding.countryLay.setVisibility(View.VISIBLE)
                val userCountry = mUser!!.getCountry()
                ImageLoader.load(userCountry!!.getIcon(), binding.countryView, dp2px(16f), dp2px(16f))
                if (TextUtils.isEmpty(userCountry.getName())) {
                    binding.countryText.setVisibility(View.GONE)
                } else {
                    binding.countryText.setVisibility(View.VISIBLE)
                    binding.countryText.setText(userCountry.getName())
                }
            }
            if (TextUtils.isEmpty(mUser!!.signature)) {
                binding.signatureView.setVisibility(View.GONE)
            } else {
                binding.signatureView.setVisibility(View.VISIBLE)
                binding.signatureView.setText(mUser!!.signature)
            }

            val list = mUser!!.getGifts()
            if (list != null && !list.isEmpty()) {
                binding.giftLayout.setVisibility(View.VISIBLE)
                this.initGiftLayout(list)
            } else {
                binding.giftLayout.setVisibility(View.GONE)
            }
            updateUserFollow()
            binding.price.setText(mUser!!.chatPrice.toString())
        }
    }


    /**
     * The status is also written back into `mUser`, so a later `updateUserInfo` redraws the same
     * status.
     */
    private fun updateUserStatus(status: OnlineStatus) {
        mUser?.setOnlineStatus(status)
        binding.onlineView.setStatus(status)
    }

    /**
     * Compares the viewed id with the signed-in uid.
     */
    fun isMe(): Boolean {
        return this.userId == UyaloApplication.getApp().uid
    }


    fun isMyVip(): Boolean {
        return UyaloApplication.getApp().getCurrentUser().isVip
    }

    /**
     * `initViews` has to run first: `initData` calls `mPhotosAdapter.setRefreshData`, and the
     * lateinit adapter would throw if it were not yet set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UyaloLayoutActivityProfileDetailBinding.inflate(getLayoutInflater())
        setContentView(binding.root)

        initViews()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (blackDialog != null) {
            blackDialog!!.cancel()
            blackDialog = null
        }
    }

    /**
     * After a VIP recharge event, every photo item in the strip is re-bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(payment: UyaloEventGetVipRecharge?) {
        mPhotosAdapter.notifyDataSetChanged()
    }

    /**
     * Registers the viewed uid with the shared status poller on each resume. Updates come back
     * through `UyaloEventOnlineStatusSync`.
     */
    override fun onResume() {
        super.onResume()
        val poller: OnlineStatusPoller = OnlineStatusPoller.instance
        poller.addWatchedUser(userId)
    }

    /**
     * A profile-info change reloads the full detail, photos included.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(evt: UyaloEventProfileUserInfoChanged?) {
        requestUserDetail()
    }

    /**
     * A follow change made elsewhere reloads the full detail, so the follow state and count match
     * the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(evt: UyaloEventProfileFollowedChanged?) {
        requestUserDetail()
    }

    /**
     * Reads the status cached in the application for `userId` after a sync event. The handler
     * skips the update while finishing, and a null status leaves the display as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(sync: UyaloEventOnlineStatusSync?) {
        if (isFinishing()) {
            return
        }
        val status: OnlineStatus? = UyaloApplication.getApp().getOnlineStatus(this.userId)
        if (status != null) {
            updateUserStatus(status)
        }
    }

    /**
     * Two launch paths exist. `launchById` passes only the uid, so everything is loaded from the
     * server. `launchWithUser` passes the whole User as JSON so it can render at once. Both switch
     * off the transition animation when started from an Activity.
     */
    companion object {
        private const val KEY_USER_ID = "profile_user_id"
        private const val KEY_USER_JSON = "profile_user_json"

        fun launchById(context: Context, uid: Long) {
            val intent = Intent(context, UyaloProfileDetailActivity::class.java)
            intent.putExtra(KEY_USER_ID, uid)
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(0, 0)
            }
        }

        fun launchWithUser(context: Context, data: User) {
            val intent = Intent(context, UyaloProfileDetailActivity::class.java)
            val json: String? = JsonUtils.toJson(data)
            intent.putExtra(KEY_USER_JSON, json)
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(0, 0)
            }
        }
    }
}
