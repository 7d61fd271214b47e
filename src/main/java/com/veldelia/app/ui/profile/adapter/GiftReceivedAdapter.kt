/*
 * Backs a RecyclerView of received gifts, where each row shows the gift icon at 48dp and its total
 * count prefixed with "x". appendData adds to the end and redraws only when something was added,
 * while setRefreshData replaces the whole list and always redraws, so a null or empty refresh
 * clears the grid. A click records the selection in the base adapter, redraws every row, and
 * passes the bound index and gift to the base class's listener.
 */
package com.veldelia.app.ui.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veldelia.app.data.ProfileGift
import com.veldelia.app.databinding.UyaloLayoutListItemGiftReceivedRoomGiftBinding
import com.veldelia.base.rcv.AvcRecylerAdapter
import com.veldelia.base.rcv.AvcViewHolder
import image.ImageLoader

class GiftReceivedAdapter(private val context: Context) : AvcRecylerAdapter() {
    private val gifts = ArrayList<ProfileGift>()
    fun appendData(list: List<ProfileGift>?) {
        // Null or empty input is ignored with no redraw, so an empty last page leaves the list as
        // it was.
        if (list != null && !list.isEmpty()) {
            gifts.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun setRefreshData(list: List<ProfileGift>?) {
        gifts.clear()
        if (list != null && !list.isEmpty()) {
            gifts.addAll(list)
        }
        // The redraw sits outside the check, so an empty result still clears the rows on screen.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return gifts.size
    }

    /**
     * No bounds check: a position outside 0 until getItemCount throws IndexOutOfBoundsException.
     */
    fun getGift(position: Int): ProfileGift {
        return gifts[position]
    }

    override fun onBindViewHolder(holder: AvcViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvcViewHolder {
        val binding =
            UyaloLayoutListItemGiftReceivedRoomGiftBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        return GiftViewHolder(binding)
    }

    inner class GiftViewHolder(private val binding: UyaloLayoutListItemGiftReceivedRoomGiftBinding) :
        AvcViewHolder(binding.root), View.OnClickListener {
        /**
         * mPos and roomGift are set only in bindData; reading roomGift before the first bind
         * throws UninitializedPropertyAccessException.
         */
        var mPos: Int = 0
        lateinit var roomGift: ProfileGift

        init {
            setOnClickListener(this)
        }

        override fun bindData(pos: Int) {
            mPos = pos
            roomGift = gifts[pos]
            ImageLoader.load(
                roomGift.getIcon(),
                binding.giftIcon,
                dp2px(48f),
                dp2px(48f)
            )
            binding.giftCount.text = "x" + roomGift.getTotal_count()
        }

        override fun onClick(v: View?) {
            // adapterPosition is NO_POSITION (-1) when the holder no longer belongs to the
            // adapter, while the callback below uses mPos from the last bind.
            setSelectedIndex(adapterPosition)
            notifyDataSetChanged()
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(mPos, roomGift)
            }
        }
    }
}
