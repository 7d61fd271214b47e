/*
 * Lists selectable regions in a RecyclerView, where each row shows a formatted name, a 36dp icon
 * and the region's code. appendData ignores null or empty input, while setRefreshData always
 * clears and redraws. getPositionForSection lets an alphabet index jump to the first region for a
 * letter. Popular regions get white names and the others get back the colours the name view had
 * when the holder was created, which matters because holders are recycled. Clicks set the base
 * adapter's selection, redraw, and report the bound position and region.
 */
package com.veldelia.app.ui.profile.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veldelia.app.data.ProfileRegion
import com.veldelia.app.databinding.UyaloLayoutListItemRegionBinding
import com.veldelia.base.rcv.AvcRecylerAdapter
import com.veldelia.base.rcv.AvcViewHolder
import java.util.Locale
import utils.ToastUtils
import image.ImageLoader

class RegionAdapter(private val context: Context) : AvcRecylerAdapter() {
    private val regions = ArrayList<ProfileRegion>()
    fun appendData(list: List<ProfileRegion>?) {
        // Null or empty input is dropped with no redraw.
        if (list != null && !list.isEmpty()) {
            regions.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun setRefreshData(list: List<ProfileRegion>?) {
        regions.clear()
        if (list != null && !list.isEmpty()) {
            regions.addAll(list)
        }
        // Redraws even when nothing was added, so an empty refresh clears the list.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return regions.size
    }

    /**
     * Linear scan that returns the first region whose letter, uppercased in the default locale,
     * equals section, or -1 if none matches. section must already be uppercase to match. A region
     * with a null letter is passed over.
     */
    fun getPositionForSection(section: String): Int {
        // itemCount is regions.size through getItemCount, so the scan covers every loaded region,
        // in list order.
        for (i in 0 until itemCount) {
            val sortStr: String = (regions[i].getLetter() ?: continue).uppercase(Locale.getDefault())
            if (sortStr == section) {
                return i
            }
        }
        return -1
    }

    override fun onBindViewHolder(holder: AvcViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvcViewHolder {
        val binding =
            UyaloLayoutListItemRegionBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        return RegionViewHolder(binding)
    }

    inner class RegionViewHolder(val binding: UyaloLayoutListItemRegionBinding) :
        AvcViewHolder(binding.root), View.OnClickListener {
        var mPos: Int = 0
        lateinit var region: ProfileRegion
        /**
         * Captured once when the holder is created, before any bind changes the colour, so it
         * holds the layout's own ColorStateList.
         */
        private val defaultNameColors = binding.regionName.textColors

        init {
            setOnClickListener(this)
        }

        override fun bindData(pos: Int) {
            mPos = pos
            region = regions[pos]
            binding.regionName.text =
                ToastUtils.formatName(region.getName())
            // Both branches set a colour because a recycled holder last bound to a popular region
            // would otherwise keep the white text.
            if (region.getPopular()) {
                binding.regionName.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                binding.regionName.setTextColor(defaultNameColors)
            }
            ImageLoader.load(
                region.getIcon(),
                binding.regionHead,
                dp2px(36f),
                dp2px(36f)
            )
            binding.regionNumber.text = region.getCode()
        }

        override fun onClick(v: View?) {
            // adapterPosition is NO_POSITION (-1) when the holder no longer belongs to the
            // adapter; the callback below still gets mPos from the last bind.
            setSelectedIndex(adapterPosition)
            notifyDataSetChanged()
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(mPos, region)
            }
        }
    }
}
