/*
 * Lists blocked users with avatar, name, gender badge, age and country, and lets each row be
 * unblocked or clicked. The adapter owns the users list: appendData and setRefreshData fill it,
 * and removeItem drops one row. Each BlockUserViewHolder reads its row from users by position in
 * bindData. The unblock button forwards to the OnRemoveListener set through setRemoveListener,
 * while a tap on the row itself goes to the base class's onItemClickListener.
 */
package com.veldelia.app.ui.profile.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veldelia.app.R
import com.veldelia.app.data.User
import com.veldelia.app.data.UserCountry
import com.veldelia.app.databinding.UyaloLayoutListItemBlockedUserBinding
import com.veldelia.base.BaseApplication
import com.veldelia.base.rcv.AvcRecylerAdapter
import com.veldelia.base.rcv.AvcViewHolder
import utils.DensityUtils
import utils.ToastUtils
import image.ImageLoader
import v7.AmountFormatter

class BlockListUserAdapter(private val context: Context) : AvcRecylerAdapter() {

    private var onRemoveListener: OnRemoveListener? = null
    private val users = ArrayList<User>()

    /**
     * Null or empty input is ignored and causes no rebind, unlike setRefreshData, which always
     * notifies.
     */
    fun appendData(list: List<User>?) {
        if (list != null && list.isNotEmpty()) {
            users.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return users.size
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    fun getMember(position: Int): User {
        return users[position]
    }

    /**
     * Rebinds every row afterwards, so the positions captured by each row's unblock handler and
     * mPos are refreshed for the rows that shift up.
     */
    fun removeItem(position: Int) {
        users.removeAt(position)
        notifyDataSetChanged()
    }

    fun setRefreshData(list: List<User>?) {
        users.clear()
        if (list != null && list.isNotEmpty()) {
            users.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setRemoveListener(listener: OnRemoveListener) {
        this.onRemoveListener = listener
    }

    override fun onBindViewHolder(holder: AvcViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): AvcViewHolder {
        return BlockUserViewHolder(
            UyaloLayoutListItemBlockedUserBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    interface OnRemoveListener {
        fun onRemove(position: Int, member: User)
    }

    inner class BlockUserViewHolder(val binding: UyaloLayoutListItemBlockedUserBinding) :
        AvcViewHolder(
            binding.root
        ), View.OnClickListener {
        var mPos: Int = 0
        lateinit var user: User
        init {
            setOnClickListener(this)
        }

        /**
         * The user is stored in the holder's property so the click handlers report the row that
         * was last bound.
         */
        override fun bindData(position: Int) {
            mPos = position
            val user = users[position]
            this.user = user
            ImageLoader.loadImage(
                user.avatar_url,
                binding.userHead,
                dp2px(48.0f),
                dp2px(48.0f)
            )
            binding.name.text = ToastUtils.formatName(this.user.nick_name)
            // The handler is replaced on every bind and captures this bind's position and user. A
            // click does nothing while no remove listener is set.
            binding.unblock.setOnClickListener {
                if (this@BlockListUserAdapter.onRemoveListener != null) {
                    this@BlockListUserAdapter.onRemoveListener?.onRemove(position, this.user)
                }
            }
            // Gender 1 gets the male icon and its own gradient colours. Any other value, including
            // an unset one, gets the female icon and the other gradient.
            if (this.user.gender == 1) {
                binding.imgGender.setImageResource(R.drawable.uyalo_drawable_ic_gender_male_white)
                binding.layoutGender.background = AmountFormatter.createGradientDrawable(
                    GradientDrawable.Orientation.BL_TR,
                    intArrayOf(R.color.uyalo_color_3AEBFF, R.color.uyalo_color_00CCFF),
                    DensityUtils.dp2px(BaseApplication.getContext(), 10.0f)
                )
            } else {
                binding.imgGender.setImageResource(R.drawable.uyalo_drawable_ic_gender_female_white)
                binding.layoutGender.background = AmountFormatter.createGradientDrawable(
                    GradientDrawable.Orientation.BL_TR,
                    intArrayOf(R.color.uyalo_color_FF53B4, R.color.uyalo_color_FF4D4D),
                    DensityUtils.dp2px(BaseApplication.getContext(), 10.0f)
                )
            }
            // Shows empty text when extend, profile or age is missing.
            binding.textAge.text = this.user.extend?.profile?.age?.toString() ?: ""
            val region: UserCountry? = this.user.extend?.profile?.country_region
            if (region != null) {
                ImageLoader.loadImage(
                    region.icon,
                    binding.imgCountry,
                    dp2px(48.0f),
                    dp2px(48.0f)
                )
                binding.textCountry.text = region.name
            } else {
                // Cleared explicitly so a reused holder does not keep the previous user's country
                // image and name.
                binding.imgCountry.setImageDrawable(null)
                binding.textCountry.text = ""
            }
        }

        override fun onClick(v: View?) {
            // adapterPosition goes to the base class's selection, but mPos, saved at bind time,
            // goes to the click listener. The full rebind then redraws every row.
            setSelectedIndex(adapterPosition)
            notifyDataSetChanged()
            if (onItemClickListener != null) {
                onItemClickListener?.onItemClick(mPos, user)
            }
        }
    }

}
