/*
 * Feeds a list of discover entries, each showing a user's avatar, nickname, chat price, country
 * flag and online state. The adapter keeps one mutable list: setRefreshData replaces it,
 * appendData extends it, and each holder reads its row from it by position. The iCanSee flag,
 * settable through refreshICanSee, decides for every row whether a call button or a membership
 * prompt is shown. Each of these changes rebinds every row.
 */
package com.veldelia.app.ui.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.veldelia.app.PageRouter
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloRecyclerAdapter
import com.veldelia.app.base.UyaloViewHolder
import com.veldelia.app.data.DiscoverData
import com.veldelia.app.data.User
import com.veldelia.app.databinding.UyaloLayoutListItemAnchorBinding
import com.veldelia.app.ui.profile.GetMemberShipDialogActivity
import image.ImageLoader
import utils.ScreenUtils

class AnchorAdapter(context: Activity, var iCanSee: Boolean) : UyaloRecyclerAdapter(context) {
    private var dataList = mutableListOf<DiscoverData>()

    fun appendData(datas: List<DiscoverData>?) {
        datas?.let { dataList.addAll(it) }
        notifyDataSetChanged()
    }

    fun getAnchorDatas(): List<DiscoverData> {
        // Returns the adapter's own backing list, so later appends and refreshes show through it.
        return dataList
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position makes every row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position
    }

    fun refreshICanSee(iCanSee: Boolean) {
        this.iCanSee = iCanSee
        notifyDataSetChanged()
    }

    fun setRefreshData(datas: List<DiscoverData>?) {
        dataList.clear()
        datas?.let { dataList.addAll(it) }
        "AnchorAdaptger setRefreshData ${dataList.size}"
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: UyaloViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UyaloViewHolder {
        val binding = UyaloLayoutListItemAnchorBinding.inflate(mInflater, parent, false)
        return AnchorViewHolder(binding)
    }

    inner class AnchorViewHolder(private val binding: UyaloLayoutListItemAnchorBinding) : UyaloViewHolder(binding.root), View.OnClickListener {
        /**
         * Half the screen width minus 24dp, used as the avatar load width. A 1080px screen at
         * density 3 gives (1080 - 72) / 2 = 504px.
         */
        private val relWidth: Int = (ScreenUtils.getScreenWidth() - dp2px(24f)) / 2
        var mPos: Int = 0
        var mUser: User? = null

        init {
            setOnClickListener(this)
        }

        override fun bindData(position: Int) {
            mPos = position
            // When the entry has no user, nothing is rebound, and the holder keeps its earlier
            // views and mUser.
            dataList[position].getDiscoverUser()?.let {
                mUser = it
                binding.price.text = it.getChatPrice().toString()
                binding.minUnint.visibility = View.VISIBLE
                binding.unitView.setImageResource(R.drawable.uyalo_drawable_app_unit_icon)
                ImageLoader.load(it.getAvatar_url(), binding.headView, relWidth, dp2px(227f))
                binding.nickname.text = it.getNick_name()
                if (iCanSee) {
                    binding.functionVipBg.visibility = View.GONE
                    binding.oncallLay.visibility = View.VISIBLE
                } else {
                    binding.functionVipBg.visibility = View.VISIBLE
                    binding.oncallLay.visibility = View.GONE
                }
                // The application-wide status for this uid comes first. The status carried in the
                // user's extend data is used only when that one is null.
                var status = UyaloApplication.getInstance().getOnlineStatus(it.getUid())
                if (status == null) {
                    status = it.getExtend()?.getOnline_status()
                }
                // The chosen status is written back onto the user. When no status is found, the
                // online view keeps whatever visibility it had.
                status?.let { st ->
                    it.setOnlineStatus(st)
                    if (st.isOn_call() || st.isOnline()) {
                        binding.onlineView.visibility = View.VISIBLE
                        binding.onlineView.setStatus(st)
                    } else {
                        binding.onlineView.visibility = View.GONE
                    }
                }
                // Hidden first, so a rebind for a user without a country does not keep an earlier
                // flag.
                binding.countryLayout.visibility = View.GONE
                it.getCountry()?.let { country ->
                    binding.countryLayout.visibility = View.VISIBLE
                    ImageLoader.load(country.getIcon(), binding.countryView, dp2px(16f), dp2px(16f))
                }
                binding.oncallLay.setOnClickListener { _ ->
                    PageRouter.callUser(mContext as Activity, it, 1)
                }
                binding.functionVipBg.setOnClickListener {
                    GetMemberShipDialogActivity.startForResult(mContext as Activity, 11, 3)
                }
            }
        }

        override fun onClick(v: View) {
            // Rebinds every row before reporting the click. The listener only fires when a user
            // was bound to this holder.
            notifyDataSetChanged()
            mUser?.let { onItemClickListener.invoke(mPos, it) }
        }
    }
}
