/*
 * Backs a RecyclerView list of related users, where each row shows an avatar, a name, a gender
 * badge, an age and, depending on sourceType, a follow button or a call button. Rows are held in
 * an adapter-owned list that refresh, append and remove calls edit before redrawing. A follow tap
 * sends a follow request right away, while an unfollow goes through a reused confirmation dialog
 * first. Both requests run on the IO scheduler and report on the main thread, where their
 * callbacks update the user's follow field, redraw the list, post event-bus events and dismiss the
 * loading dialog.
 */
package com.veldelia.app.ui.profile.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.veldelia.app.PageRouter
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.FollowResp
import com.veldelia.app.data.User
import com.veldelia.app.data.event.UyaloEventChatDisplayNameChanged
import com.veldelia.app.data.event.UyaloEventProfileFollowedChanged
import com.veldelia.app.databinding.UyaloLayoutListItemRelationUserBinding
import com.veldelia.base.BaseApplication
import com.veldelia.base.rcv.AvcRecylerAdapter
import com.veldelia.base.rcv.AvcViewHolder
import com.veldelia.http.rsp.CommonRsp

import io.reactivex.schedulers.Schedulers
import dialog.AuthErrorDialog
import utils.DensityUtils
import utils.ToastUtils
import observer.ResponseObserver
import image.ImageLoader
import v7.AmountFormatter
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * sourceType picks the row's action button in bindData: 1 shows follow, 0 shows call, and any
 * other value shows neither.
 */
class UserRelationAdapter(var context: UyaloActivity, private val sourceType: Int) : AvcRecylerAdapter() {
    private val users = ArrayList<User>()
    /**
     * Created on the first unfollow prompt and reused afterwards; UnfollowCallback dismisses it
     * when the request ends.
     */
    var mCancelDlg: AuthErrorDialog? = null

    fun setRefreshData(users: List<User>?) {
        this.users.clear()
        // Null or empty input leaves the list empty after the clear.
        if (users?.isNotEmpty() == true) {
            this.users.addAll(users)
        }
        notifyDataSetChanged()
    }

    /**
     * index must lie in 0 until the current size, or ArrayList.removeAt throws.
     */
    fun removeItem(index: Int) {
        users.removeAt(index)
        notifyDataSetChanged()
    }

    fun appendData(users: List<User>?) {
        // Unlike setRefreshData, a null or empty page skips the redraw entirely.
        if (users?.isNotEmpty() == true) {
            this.users.addAll(users)
            notifyDataSetChanged()
        }
    }

    fun getMember(position: Int): User {
        return users[position]
    }

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvcViewHolder {
        val binding = UyaloLayoutListItemRelationUserBinding.inflate(LayoutInflater.from(context), parent, false)
        return UserRelationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AvcViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bindData(position)
    }

    inner class UserRelationViewHolder(val binding: UyaloLayoutListItemRelationUserBinding) :
        AvcViewHolder(binding.root), View.OnClickListener {

        /**
         * bindData sets user and mPos, and onClick and the button lambdas read them, so they refer
         * to the row last bound to this holder.
         */
        lateinit var user: User
        var mPos = 0

        init {
            setOnClickListener(this)
        }

        override fun bindData(position: Int) {
            mPos = position
            user = users[position]

            ImageLoader.loadImage(user.avatar_url, binding.userHead, dp2px(48f), dp2px(48f))
            binding.name.text = ToastUtils.safeString(user.nick_name)
            // Only gender 1 gets the male icon and the first gradient pair; every other value gets
            // the female icon and the second pair.
            if (user.gender == 1) {
                binding.imgGender.setImageResource(R.drawable.uyalo_drawable_ic_gender_male_white)
                binding.layoutGender.setBackground(
                    AmountFormatter.Companion.createGradientDrawable(
                        GradientDrawable.Orientation.BL_TR,
                        intArrayOf(R.color.uyalo_color_3AEBFF, R.color.uyalo_color_00CCFF),
                        DensityUtils.dp2px(BaseApplication.getAppContext(), 10f)
                    )
                )
            } else {
                binding.imgGender.setImageResource(R.drawable.uyalo_drawable_ic_gender_female_white)
                binding.layoutGender.setBackground(
                    AmountFormatter.Companion.createGradientDrawable(
                        GradientDrawable.Orientation.BL_TR,
                        intArrayOf(R.color.uyalo_color_FF53B4, R.color.uyalo_color_FF4D4D),
                        DensityUtils.dp2px(BaseApplication.getAppContext(), 10f)
                    )
                )
            }

            // If extend, profile or age is null, the field is left empty.
            binding.textAge.text = user.extend?.profile?.age?.toString() ?: ""

            binding.textDate.visibility = View.GONE

            // Holders are recycled, so both buttons are hidden first and only the one matching
            // sourceType is shown again.
            binding.followBtn.visibility = View.GONE
            binding.callBtn.visibility = View.GONE
            if (sourceType == 1) {
                binding.followBtn.visibility = View.VISIBLE
                // The lambda reads the holder's user property at tap time, which is the row bound
                // at that moment.
                binding.followBtn.setOnClickListener { handleFollow(user) }

                // isBuddyOfMe chooses the follow or already-followed styling; a tap on either goes
                // to handleFollow, which branches on the same flag.
                if (!user.isBuddyOfMe) {
                    binding.followBtn.setText(context.getString(R.string.uyalo_string_follow))
                    binding.followBtn.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.followBtn.setBackgroundResource(R.drawable.uyalo_dra_corners24dp_graditen_7a5ada_5a5da)
                } else {
                    binding.followBtn.setText(context.getString(R.string.uyalo_string_followed))
                    binding.followBtn.setTextColor(Color.parseColor("#999999"))
                    binding.followBtn.setBackgroundResource(R.drawable.uyalo_dra_corners24dp_f6f6fa)
                }
            } else if (sourceType == 0) {
                binding.callBtn.visibility = View.VISIBLE
                binding.callBtn.setOnClickListener { handleCall(user) }
            }
        }

        override fun onClick(v: View?) {
            // The selected index comes from the live adapter position, while the listener gets
            // mPos, the position saved when the row was bound.
            setSelectedIndex(getAdapterPosition())
            notifyDataSetChanged()
            onItemClickListener?.onItemClick(mPos, user)
        }
    }

    private fun handleCall(user: User) {
        PageRouter.callUser(context, user, 1)
    }

    /**
     * A user not yet followed is followed at once behind a loading dialog, and a followed user
     * gets a confirmation prompt first. subscribeOn runs the request on the IO scheduler, and
     * observeOn delivers the result on the main thread, where the callback touches views.
     */
    fun handleFollow(user: User) {
        if (!user.isBuddyOfMe) {
            showLoadingDlg(context)
            addDisposableObserve(
                context,
                UyaloApplication.getInstance().getChatApi2().follow(user.uid)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(FollowCallback(user, this))
            )
        } else {
            showUnfollowConfirmDlg(user)
        }
    }

    private fun showUnfollowConfirmDlg(user: User) {
        // The dialog is created once, but its text and confirm listener are set again on every
        // call, so confirming acts on the user passed this time.
        if (mCancelDlg == null) {
            mCancelDlg = AuthErrorDialog(context)
        }

        mCancelDlg?.setContentText(context.getString(R.string.uyalo_string_confirm_unfollow))
        mCancelDlg?.setConfirmText(context.getString(R.string.uyalo_string_ok))
        mCancelDlg?.setOnConfirmListener { unfollowUser(user) }
        mCancelDlg?.show()
    }

    private fun unfollowUser(user: User) {
        showLoadingDlg(context)
        addDisposableObserve(
            context,
            UyaloApplication.getInstance().getChatApi2().unfollow(user.uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(UnfollowCallback(user, this))
        )
    }

    class FollowCallback(private val user: User, private val adapter: UserRelationAdapter) : ResponseObserver<CommonRsp<FollowResp?>>() {
        override fun onSuccess(resp: CommonRsp<FollowResp?>) {
            val body = resp.data
            // Only a zero code with a non-null body updates the user; any other response leaves
            // the user and the list unchanged.
            if (resp.code == 0 && body != null) {
                user.follow = body.follow
                adapter.notifyDataSetChanged()
                // Posts the new follow value with the uid on the app event bus.
                UyaloApplication.getEventBus().post(UyaloEventChatDisplayNameChanged(user.follow, user.uid))
                adapter.context.showNoticeDialog("cne_follow")
            }
        }

        override fun onEnd() {
            super.onEnd()
            // Closes the loading dialog opened by handleFollow.
            adapter.dismissLoadingDlg(adapter.context)
        }

        override fun onFailure(msg: String) {
        }
    }

    class UnfollowCallback(private val user: User, private val adapter: UserRelationAdapter) : ResponseObserver<CommonRsp<FollowResp?>>() {
        override fun onSuccess(resp: CommonRsp<FollowResp?>) {
            val body = resp.data
            // A non-zero code or a missing body leaves the user unchanged and posts no events.
            if (resp.code != 0 || body == null) {
                return
            }
            user.follow = body.follow
            adapter.notifyDataSetChanged()
            // A successful unfollow posts two events: a general followed-list change and the
            // per-user follow value.
            UyaloApplication.getEventBus().post(UyaloEventProfileFollowedChanged())
            UyaloApplication.getEventBus().post(UyaloEventChatDisplayNameChanged(user.follow, user.uid))
        }

        override fun onEnd() {
            super.onEnd()
            adapter.dismissLoadingDlg(adapter.context)
            // The confirmation dialog is closed together with the loading dialog once the unfollow
            // request ends.
            if (adapter.mCancelDlg != null) {
                adapter.mCancelDlg?.dismiss()
            }
        }

        override fun onFailure(msg: String) {
        }
    }
}
