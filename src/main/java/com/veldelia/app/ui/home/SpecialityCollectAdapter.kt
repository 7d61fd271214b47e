/*
 * Lists users in rows showing avatar, name, chat price, country, age with a gender badge, and an
 * online status icon. The list is replaced through setRefreshData or extended through appendData,
 * and each bind reads the user at its position from that shared list. For a user who is not VIP,
 * the last row is covered by an overlay. Tapping the overlay or the row sends the row's position
 * and user to the item click listener, while the call button starts a call to that user directly.
 */
package com.veldelia.app.ui.home

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.veldelia.app.PageRouter
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloRecyclerAdapter
import com.veldelia.app.base.UyaloViewHolder
import com.veldelia.app.data.User
import com.veldelia.app.databinding.UyaloLayoutListItemSpecialityCollectBinding
import image.ImageLoader

class SpecialityCollectAdapter(context: Activity) : UyaloRecyclerAdapter(context) {
    private var mUsers = ArrayList<User>()

    @SuppressLint("NotifyDataSetChanged")
    fun appendData(data: List<User>?) {
        // A null page appends nothing but still redraws.
        if (null != data) {
            mUsers.addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mUsers.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setRefreshData(data: List<User>?) {
        mUsers.clear()
        // Null clears the list; a non-null page replaces it entirely.
        if (null != data) {
            mUsers.addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: UyaloViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UyaloViewHolder {
        val viewBinding = UyaloLayoutListItemSpecialityCollectBinding.inflate(
            mInflater,
            parent,
            false
        )
        return SpecialityCollectViewHolder(viewBinding)
    }

    inner class SpecialityCollectViewHolder(val binding: UyaloLayoutListItemSpecialityCollectBinding) :
        UyaloViewHolder(binding.root), View.OnClickListener {
        var mPos = 0
        lateinit var mData: User
        override fun bindData(position: Int) {
            // Position and user are stored so that the click handlers report the user bound at the
            // moment of the tap.
            mPos = position
            this.mData = mUsers[position];
            ImageLoader.loadImage(
                mData.avatar_url,
                binding.headView,
                dp2px(100f),
                dp2px(100f)
            )

            binding.name.text = mData.nick_name

            binding.price.text = mData.chatPrice.toString()
            val country = mData.country
            // Rows without a country hide the whole country block. Visibility is set in both
            // branches because a recycled view keeps the previous row's state.
            if (country != null) {
                binding.countryLayout.visibility = View.VISIBLE
                ImageLoader.loadImage(
                    country.icon,
                    binding.countryView,
                    dp2px(16f),
                    dp2px(16f)
                )
                binding.countryText.text = country.name
            } else {
                binding.countryLayout.visibility = View.GONE
            }

            binding.genderLayout.setText(mData.age.toString())
            // Male users get the male gradient and icon, and every other user gets the female
            // ones.
            if (mData.isMale) {
                binding.genderLayout.setBackgroundResource(R.drawable.uyalo_dra_gradient_gender_male)
            } else {
                binding.genderLayout.setBackgroundResource(R.drawable.uyalo_dra_gradient_gender_female)
            }
            if (mData.isMale) {
                binding.genderLayout.setIcon(R.drawable.uyalo_drawable_ic_gender_male_white)
            } else {
                binding.genderLayout.setIcon(R.drawable.uyalo_drawable_ic_gender_female_white)
            }
            // The overlay is hidden first because a recycled view may still show it. It is then
            // shown only on the final row, for example row 19 of 20, when the current user is not
            // VIP.
            binding.coverBg.visibility = View.GONE
            if (position == itemCount - 1) {
                if (!UyaloApplication.getInstance().getCurrentUser().isVip) {
                    binding.coverBg.visibility = View.VISIBLE
                }
            }
            // The overlay reuses the row's click handler, so tapping it reports the same position
            // and user as tapping the row.
            binding.coverBg.setOnClickListener(this)
            binding.oncallView.setOnClickListener {
                PageRouter.callUser(mContext as Activity,  mData, 0)
            }
            val onlineStatus = mData.onlineStatus
            // Busy takes precedence over online. When there is no status object, the icon is not
            // changed.
            if (onlineStatus != null) {
                if (onlineStatus.isOn_call) {
                    binding.statusView.setImageResource(R.drawable.uyalo_drawable_adapter_busy_icon)
                } else {
                    if (onlineStatus.isOnline) {
                        binding.statusView.setImageResource(R.drawable.uyalo_drawable_adapter_online_icon)
                    } else {
                        binding.statusView.setImageResource(R.drawable.uyalo_drawable_adapter_offline_icon)
                    }
                }
            }
        }

        init {
            setOnClickListener(this)
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onClick(v: View?) {
            notifyDataSetChanged()
            onItemClickListener.invoke(mPos, mData)
        }
    }

}
