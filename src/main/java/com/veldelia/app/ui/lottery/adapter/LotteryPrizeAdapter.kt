/*
 * Shows lottery prizes as a three-column grid of square cells, sized from gridWidth in init. Items
 * of type TYPE_LOCAL_START get a start-button cell and all other items get a prize cell. Each
 * holder reads allDatas by position when bound and draws the cell at getSelectedIndex() as
 * highlighted. A tap on a prize cell rebinds the grid and reports the item to onItemClickListener.
 * A tap on the start image calls onStartBtnClick.
 */
package com.veldelia.app.ui.lottery.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veldelia.app.R
import com.veldelia.app.data.LotteryPrizeItem
import com.veldelia.app.databinding.UyaloLayoutListItemLotteryPrizeBinding
import com.veldelia.app.databinding.UyaloLayoutListItemLotteryPrizeStartBinding
import com.veldelia.base.rcv.AvcRecylerAdapter
import com.veldelia.base.rcv.AvcViewHolder
import image.ImageLoader
import views.ViewUtils

class LotteryPrizeAdapter(private val context: Context, var gridWidth: Int) : AvcRecylerAdapter() {

    var type = 0
    private val allDatas: ArrayList<LotteryPrizeItem> = ArrayList()
    private var ITEM_VIEW_TYPE_NORMLE = 1
    private var ITEM_VIEW_TYPE_START = 2
    /**
     * This default is replaced in init.
     */
    private var itemSize = dp2px(96.0f)
    private var itemPadding = dp2px(1.0f)
    private var startBtnText = context.getString(R.string.uyalo_string_lottery_start)

    init {
        // Takes 28dp off the grid width and splits the rest over three columns. For example, a
        // 1080 px grid at density 3 gives (1080 - 84) / 3 = 332 px per cell.
        itemSize = ((gridWidth - dp2px(28.0f))/3f).toInt()
    }

    /**
     * A null item is ignored. Otherwise the whole list is rebound.
     */
    fun addOne(item: LotteryPrizeItem?) {
        item?.let {
            allDatas.add(it)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return allDatas.size
    }

    /**
     * The view type comes only from the item's type, so onCreateViewHolder picks the matching
     * binding.
     */
    override fun getItemViewType(position: Int): Int {
         return if (allDatas[position].type == LotteryPrizeItem.TYPE_LOCAL_START) ITEM_VIEW_TYPE_START else ITEM_VIEW_TYPE_NORMLE
    }

    fun getSelectedItem(): LotteryPrizeItem? {
        // Returns null when getSelectedIndex() is -1 or lower.
        return if (getSelectedIndex() > -1) allDatas[getSelectedIndex()] else null
    }

    /**
     * A null list leaves the grid empty.
     */
    fun setRefreshData(list: List<LotteryPrizeItem>?) {
        allDatas.clear()
        list?.let {
            allDatas.addAll(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Rebinds every cell so the start cell picks up the new text.
     */
    fun setStartBtnText(text: String) {
        startBtnText = text
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AvcViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvcViewHolder {
        return if (viewType == ITEM_VIEW_TYPE_START) {
            val lotteryPrizeStartBinding = UyaloLayoutListItemLotteryPrizeStartBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            LotteryPrizeStartViewHolder(lotteryPrizeStartBinding)
        } else {
            val lotteryPrizeItemBinding = UyaloLayoutListItemLotteryPrizeBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            LotteryPrizeViewHolder(lotteryPrizeItemBinding)
        }
    }

    inner class LotteryPrizeViewHolder(
        private val binding: UyaloLayoutListItemLotteryPrizeBinding,
    ) : AvcViewHolder(binding.root), View.OnClickListener {

        /**
         * Records the last bound position and item so onClick can report them.
         */
        var mPos = 0
        lateinit var itemBean: LotteryPrizeItem

        init {
            setOnClickListener(this)
            // Forces the cell to the square itemSize worked out in init.
            ViewUtils.setSize(binding.lotteryPrizeItemRoot, itemSize, itemSize)
        }

        override fun bindData(position: Int) {
            mPos = position
            itemBean = allDatas[position]
            binding.lotteryPrizeItemName.setText(itemBean.title)
            // Pads only the second and third columns by itemPadding on the left. For example,
            // position 4 gives 4 % 3 = 1, so it is padded, while position 3 is not.
            if (position % 3 > 0) {
                binding.root.setPadding(itemPadding, 0, 0, 0)
            } else {
                binding.root.setPadding(0, 0, 0, 0)
            }

            val type = itemBean.type
            // Empty slots hide the name, the free-call block and the image, leaving only the cell
            // background.
            if (type == LotteryPrizeItem.TYPE_LOCAL_EMPTY) {
                binding.lotteryPrizeItemName.visibility = View.GONE
                binding.lotteryPrizeItemFreeCall.visibility = View.GONE
                binding.lotteryPrizeItemImg.visibility = View.GONE
            } else if (type == LotteryPrizeItem.TYPE_PRIZE_FREE_CALL) {
                binding.lotteryPrizeItemName.visibility = View.VISIBLE
                binding.lotteryPrizeItemFreeCall.visibility = View.VISIBLE
                binding.lotteryPrizeItemImg.visibility = View.GONE
                ImageLoader.load(
                    itemBean.img_url,
                    binding.lotteryPrizeItemFreeCallImg,
                    dp2px(48.0f),
                    dp2px(48.0f)
                )
                binding.lotteryPrizeItemFreeCallContentText.text = itemBean.desc
                // A free-call prize with quantity 5 gets the selected phone background and any
                // other quantity gets the normal one.
                if (itemBean.quantity == 5) {
                    binding.lotteryPrizeItemFreeCallContentLay.setBackgroundResource(R.drawable.uyalo_drawable_lottery_prize_phone_bg_selected)
                } else {
                    binding.lotteryPrizeItemFreeCallContentLay.setBackgroundResource(R.drawable.uyalo_drawable_lottery_prize_phone_bg_normle)
                }
            } else {
                binding.lotteryPrizeItemName.visibility = View.VISIBLE
                binding.lotteryPrizeItemFreeCall.visibility = View.GONE
                binding.lotteryPrizeItemImg.visibility = View.VISIBLE
                ImageLoader.load(
                    itemBean.img_url,
                    binding.lotteryPrizeItemImg,
                    dp2px(56.0f),
                    dp2px(56.0f)
                )
            }
            // The highlight follows the adapter's selected index, not this item's own data.
            if (getSelectedIndex() == position) {
                binding.lotteryPrizeItemRoot.setBackgroundResource(R.drawable.uyalo_drawable_lottery_prize_item_bg_selected)
            } else {
                binding.lotteryPrizeItemRoot.setBackgroundResource(R.drawable.uyalo_drawable_lottery_prize_item_bg)
            }
        }

        override fun onClick(v: View) {
            // Rebinds all cells, then hands the position and item to onItemClickListener if one is
            // set.
            notifyDataSetChanged()
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(mPos, itemBean)
            }
        }
    }

    inner class LotteryPrizeStartViewHolder(private val binding: UyaloLayoutListItemLotteryPrizeStartBinding) : AvcViewHolder(binding.root), View.OnClickListener {

        var mPos = 0
        lateinit var itemBean: LotteryPrizeItem

        init {
            // The start cell is forced to the same square size as the prize cells, so the grid
            // stays even.
            ViewUtils.setSize(binding.lotteryPrizeStartRoot, itemSize, itemSize)
        }

        override fun bindData(position: Int) {
            mPos = position
            if (position % 3 > 0) {
                binding.root.setPadding(itemPadding, 0, 0, 0)
            } else {
                binding.root.setPadding(0, 0, 0, 0)
            }
            itemBean = allDatas[position]
            binding.lotteryPrizeStartText.text = startBtnText
            // Only the image reacts to taps. The listener is set again on each bind and calls
            // whatever onStartBtnClick holds at that moment.
            binding.lotteryPrizeStartImg.setOnClickListener {
                onStartBtnClick()
            }
        }

        override fun onClick(v: View) {

        }

    }
    /**
     * Does nothing by default. The owner assigns it to start the draw.
     */
    var onStartBtnClick: (() -> Unit) = {
    }

}
