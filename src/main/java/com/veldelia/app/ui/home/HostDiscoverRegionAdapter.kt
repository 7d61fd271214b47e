/*
 * Shows a selectable list of regions, one row each, highlighting the row at the stored index and
 * marking VIP-only regions with an icon for users who are not VIP. Callers fill the list through
 * setRefreshData and move the highlight through setCurrentIndex, and each of these calls redraws
 * every row. A row tap redraws and passes the row's position and region to the item click
 * listener, but the tap does not change which row is highlighted.
 */
package com.veldelia.app.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.data.RegionVO
import com.veldelia.app.databinding.UyaloLayoutViewRegionItemBinding
import com.veldelia.base.rcv.AvcRecylerAdapter
import com.veldelia.base.rcv.AvcViewHolder
import utils.ToastUtils

class HostDiscoverRegionAdapter(private var context: Context) : AvcRecylerAdapter() {
    private var regions: ArrayList<RegionVO> = ArrayList()
    /**
     * Index of the highlighted row, starting at the first row.
     */
    private var onSeleted = 0

    override fun getItemCount(): Int {
        return regions.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCurrentIndex(region: RegionVO) {
        // A region that is not in the list makes indexOf return -1, so the highlight falls back to
        // row 0. For example, with three regions and an unknown one, row 0 is marked.
        val index = regions.indexOf(region)
        onSeleted = if (index <= -1) {
            0
        } else {
            index
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setRefreshData(data: List<RegionVO>?) {
        regions.clear()
        // Null or empty input leaves the list empty, and the view still redraws.
        if (!data.isNullOrEmpty()) {
            regions.addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AvcViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvcViewHolder {
        val viewBinding: UyaloLayoutViewRegionItemBinding =
            UyaloLayoutViewRegionItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return RegionViewHolder(viewBinding)
    }

    inner class RegionViewHolder(val binding: UyaloLayoutViewRegionItemBinding) : AvcViewHolder(binding.root),
        View.OnClickListener {
        var mPos: Int = 0
        lateinit var region: RegionVO
        override fun bindData(pos: Int) {
            mPos = pos
            // Position and region are kept on the holder so that onClick reports the row that was
            // bound when the tap happened.
            region = regions[pos];
            binding.textTitle.text = ToastUtils.formatTitle(region.name)
            if (onSeleted == pos) {
                binding.rootLayout.setBackgroundResource(R.drawable.uyalo_dra_corners24dp_common_shape)
                binding.textTitle.isSelected = true
            } else {
                binding.rootLayout.setBackgroundResource(R.color.transparent)
                binding.textTitle.isSelected = false
            }
            // The icon starts visible and is hidden unless the region is VIP-only and the current
            // user is not VIP.
            binding.vipIcon.visibility = View.VISIBLE
            if (!region.isVipOnly || UyaloApplication.getInstance().getCurrentUser().isVip) {
                binding.vipIcon.visibility = View.GONE
            }

        }

        init {
            setOnClickListener(this)
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onClick(v: View?) {
            notifyDataSetChanged()
            val onItemClickListener = this.onItemClickListener
            onItemClickListener?.onItemClick(mPos, region)
        }
    }
}
