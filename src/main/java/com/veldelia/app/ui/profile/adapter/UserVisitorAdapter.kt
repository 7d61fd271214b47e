/*
 * Shows a list of profile visitors. setRefreshData replaces the private users list and appendData
 * extends it, and each row is drawn by UserRelationViewHolder.bindData, called from
 * onBindViewHolder. How a row looks depends on whether the current app user is VIP: a non-VIP user
 * sees full info and the call button only on the first row, and later rows show just a sized
 * avatar. Tapping a row reports its position and User through onItemClickListener, while tapping
 * the call area goes straight to PageRouter.callUser.
 */
package com.veldelia.app.ui.profile.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.veldelia.app.PageRouter
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloRecyclerAdapter
import com.veldelia.app.base.UyaloViewHolder
import com.veldelia.app.data.OnlineStatus
import com.veldelia.app.data.User
import com.veldelia.app.data.UserVisitor
import com.veldelia.app.databinding.UyaloLayoutListItemRelationVisitorBinding
import image.ImageLoader
import utils.ScreenUtils

class UserVisitorAdapter(context: Context) : UyaloRecyclerAdapter(context) {

    /**
     * Backing list for getItemCount and bindData. Only appendData and setRefreshData change it,
     * and each change they make is followed by a full notifyDataSetChanged.
     */
    private val users = ArrayList<UserVisitor>()

    /**
     * Null or empty input is ignored without a notify, so an empty page leaves both the list and
     * the view untouched.
     */
    fun appendData(data: List<UserVisitor>?) {
        if (data != null && !data.isEmpty()) {
            users.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return users.size
    }

    /**
     * Unlike appendData, this clears the list and notifies even for null or empty data, so
     * refreshing with nothing empties the list.
     */
    fun setRefreshData(data: List<UserVisitor>?) {
        users.clear()
        if (data != null && !data.isEmpty()) {
            users.addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * 绑定数据时调用
     */
    override fun onBindViewHolder(holder: UyaloViewHolder, position: Int) {
        // super runs first, then the holder fills its views from users[position].
        super.onBindViewHolder(holder, position)
        holder.bindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UyaloViewHolder {
        val binding = UyaloLayoutListItemRelationVisitorBinding.inflate(mInflater, parent, false)
        return UserRelationViewHolder(binding)
    }

    /**
     * Keeps the bound user and position so onClick can report them. The holder is its own click
     * listener, registered once in init.
     */
    inner class UserRelationViewHolder(val binding: UyaloLayoutListItemRelationVisitorBinding) :
            UyaloViewHolder(binding.root), View.OnClickListener {
        private val relWidth: Int
        private var mUser: User? = null
        var mPos: Int = 0

        init {
            val screenWidth = ScreenUtils.getScreenWidth()
            // Half the screen width less dp2px(24F). For example, if the screen is 1080 px and
            // dp2px(24F) gives 72, relWidth is (1080 - 72) / 2 = 504. It is computed once per
            // holder and used as the avatar width.
            relWidth = (screenWidth - dp2px(24F)) / 2
            setOnClickListener(this)
        }

        /**
         * Busy takes precedence, so a user who is both busy and online shows the busy icon.
         */
        private fun setOnlineStatusView(view: ImageView, onlineStatus: OnlineStatus) {
            if (onlineStatus.isBusy) {
                view.setImageResource(R.drawable.uyalo_drawable_adapter_busy_icon)
            } else {
                if (onlineStatus.isOnline) {
                    view.setImageResource(R.drawable.uyalo_drawable_adapter_online_icon)
                } else {
                    view.setImageResource(R.drawable.uyalo_drawable_adapter_offline_icon)
                }

            }

        }

        /**
         * 绑定数据的方法
         */
        override fun bindData(position: Int) {
            // mPos is stored before the user check, so it tracks the latest position even when the
            // visitor has no user.
            this.mPos = position
            val visitor = users[position]
            val user = visitor.user
            // With a null user nothing below runs, so the views and mUser keep whatever an earlier
            // bind set.
            if (user != null) {
                this.mUser = user
                // Position 0 always gets full details. For a non-VIP current user every later row
                // hides infoLay and oncallLay and loads a sized avatar URL at relWidth by
                // dp2px(233F). A VIP user gets the unsized avatar URL with both layouts shown.
                if (!UyaloApplication.app.getCurrentUser().isVip && position != 0) {
                    binding.infoLay.visibility = View.GONE
                    val url = ImageLoader.buildSizedUrl(
                            user.getAvatar_url(),
                            relWidth,
                            dp2px(233F)
                    )
                    ImageLoader.loadImage(
                            url,
                            binding.headView,
                            relWidth,
                            dp2px(233F)
                    )
                    binding.oncallLay.visibility = View.GONE
                } else {
                    binding.infoLay.visibility = View.VISIBLE
                    ImageLoader.loadImage(
                            user.getAvatar_url(),
                            binding.headView,
                            relWidth,
                            dp2px(233F)
                    )
                    binding.oncallLay.visibility = View.VISIBLE
                }
                binding.price.text = user.getChatPrice().toString()
                binding.minUnint.visibility = View.VISIBLE
                binding.unitView.setImageResource(R.drawable.uyalo_drawable_app_unit_icon)
                binding.nickname.text = user.getNick_name()
                // The status the app holds for this uid wins, else the one the user's extended data
                // carries; it is copied onto the user and shown. With neither, onlineView keeps the
                // image it already had.
                val onlineStatus = UyaloApplication.getInstance().getOnlineStatus(user.getUid())
                        ?: user.getExtend()?.getOnline_status()
                if (onlineStatus != null) {
                    user.setOnlineStatus(onlineStatus)
                    setOnlineStatusView(binding.onlineView, onlineStatus)
                }
                // Hidden first so that a recycled holder does not keep the previous row's country
                // when this user has none.
                binding.countryLayout.visibility = View.GONE
                user.getCountry()?.apply {
                    binding.countryLayout.visibility = View.VISIBLE
                    ImageLoader.loadImage(
                            getIcon(),
                            binding.countryView,
                            dp2px(16F),
                            dp2px(16F)
                    )
                    binding.countryText.text = getName()
                }

                // Set on every bind so the call area targets this row's user. The value 1 is
                // passed to PageRouter.callUser as given.
                binding.oncallLay.setOnClickListener { _ ->
                    PageRouter.callUser(
                            mContext as Activity,
                            user,
                            1
                    )
                }
            }
        }

        /**
         * Nothing is reported until a bind with a non-null user has set mUser.
         */
        override fun onClick(v: View) {
            val user = mUser
            if (user != null) {
                onItemClickListener.invoke(mPos, user)
            }
        }
    }
}
