/*
 * Pages a list of GiftType groups, with one GiftPageView per page. setRefreshData stores the types
 * and flattens their gifts into gifts. The item count and every position lookup sum each type's
 * pageCount in order, so position p belongs to the first type whose running total exceeds p.
 * Tapping a gift clears selected on every entry of gifts, marks the tapped one and rebinds all
 * pages.
 */
package com.veldelia.app.ui.call.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.veldelia.app.data.Gift
import com.veldelia.app.data.GiftType
import com.veldelia.app.ui.call.view.GiftPageView
import com.veldelia.base.rcv.AvcRecylerAdapter
import com.veldelia.base.rcv.AvcViewHolder
import views.ViewUtils

class GiftAdapter(private val context: Context) : AvcRecylerAdapter() {
    private var types: List<GiftType> = arrayListOf()
    val gifts = arrayListOf<Gift>()
    override fun getItemCount(): Int {
        var count = 0
        for (type in types) {
            count += type.pageCount
        }
        return count
    }

    /**
     * With page counts [2, 3], position 3 is not below 2 but is below 5, so the result is 1.
     * Positions past the total fall back to 0.
     */
    fun getTypeIndexForPosition(position: Int): Int {
        var count = 0
        for (i in types.indices) {
            count += types[i].pageCount
            if (position < count) return i
        }
        return 0
    }

    /**
     * Here the argument is a type index. With [2, 3], index 1 returns 2, the first adapter page of
     * that type.
     */
    fun getTypeStartPage(position: Int): Int {
        var count = 0
        for (i in 0 until position) {
            count += types[i].pageCount
        }
        return count
    }

    /**
     * Keeps the caller's list itself. Types whose gifts are null add nothing to gifts.
     */
    fun setRefreshData(list: List<GiftType>) {
        types = list
        gifts.clear()
        for (type in types) type.gifts?.let { gifts.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AvcViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvcViewHolder {
        return GiftPageViewHolder(GiftPageView(context))
    }

    inner class GiftPageViewHolder(contentView: View) : AvcViewHolder(contentView), View.OnClickListener {
        var pageView: GiftPageView
        var mPos = 0
        override fun onClick(v: View?) {
            notifyDataSetChanged()
        }

        override fun bindData(position: Int) {
            pageView!!.onClickItemLayout = {
                for (gift in gifts) gift.selected = false
                it.selected = true
                notifyDataSetChanged()
            }
            val screenWidth = context.resources.displayMetrics.widthPixels
            ViewUtils.setViewWidth(itemView, screenWidth)
            mPos = position
            var count = 0
            for (type in types) {
                count += type.pageCount
                if (position < count) {
                    // Converts the adapter position to a page within the type. With [2, 3] and
                    // position 3, count is 5, so the page is 3 - 5 + 3 = 1.
                    pageView!!.showGifts(type.getPageData(position - count + type.pageCount))
                    break
                }
            }
        }

        init {
            pageView = itemView as GiftPageView
            ViewUtils.setViewWidth(itemView, context.resources.displayMetrics.widthPixels)
            setOnClickListener(this)
        }
    }
}
