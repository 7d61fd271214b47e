/*
 * Shows the coin recharge packages as a list with one selectable row. setRefreshData replaces the
 * rows. Each bind colours the row by whether it is the selected one, shows its tips badge and coin
 * count, and fills in the price. The price comes from billing product details when a
 * google_prod_id is set, and from convertPrice otherwise. A click moves the selection, redraws the
 * old and new rows and forwards the position and item to the item click listener; getSelectedItem
 * reads the same index.
 */
package com.veldelia.app.ui.promotion.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veldelia.app.R
import com.veldelia.app.data.CoinChargeData
import com.veldelia.app.databinding.UyaloLayoutListItemCoinChargeBinding
import com.veldelia.app.ui.pay.BillingManager
import com.veldelia.base.rcv.AvcRecylerAdapter
import com.veldelia.base.rcv.AvcViewHolder
import views.ViewUtils

/**
 * 充值金币展示列表数据适配器
 */
class CoinReChargeAdapter(val context: Context) : AvcRecylerAdapter() {
    /**
     * Starts at 0, so the first row is selected by default. setRefreshData does not reset it, so
     * it can point past the end of a shorter list.
     */
    private var mSeleted = 0
    /**
     * The adapter owns this list; callers only change it through setRefreshData.
     */
    private val dataList: MutableList<CoinChargeData> = ArrayList()

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Returns null when the index is out of range. For example, with an empty list and mSeleted 0,
     * the check 0 < 0 fails and null comes back.
     */
    fun getSelectedItem(): CoinChargeData? {
        if (mSeleted > -1 && mSeleted < dataList.size) {
            return dataList[mSeleted]
        }
        return null
    }

    /**
     * The given rows are copied into dataList rather than held, and every row is redrawn, whether
     * or not the new list is empty.
     */
    fun setRefreshData(list: List<CoinChargeData>) {
        dataList.clear()
        if (!list.isEmpty()) {
            dataList.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AvcViewHolder, i: Int) {
        super.onBindViewHolder(holder, i)
        holder.bindData(i)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): AvcViewHolder {
        return ReChargeViewHolder(UyaloLayoutListItemCoinChargeBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    inner class ReChargeViewHolder(val binding: UyaloLayoutListItemCoinChargeBinding) : AvcViewHolder(binding.root), View.OnClickListener {
        lateinit var itemData: CoinChargeData
        var mPos = 0
        /**
         * mPos and itemData are saved here so that onClick reports the row this holder last
         * showed.
         */
        override fun bindData(position: Int) {
            mPos = position
            itemData = dataList[position]
            if (mSeleted == position) {
                binding.coinLay.setBackgroundResource(R.color.uyalo_color_5A5ADA)
                binding.coin.setTextColor(getColor(R.color.white))
                binding.price.setTextColor(getColor(R.color.white_60p))
            } else {
                binding.coinLay.setBackgroundResource(R.color.uyalo_color_F6F6FA)
                binding.coin.setTextColor(getColor(R.color.b1))
                binding.price.setTextColor(getColor(R.color.b3))
            }
            if (TextUtils.isEmpty(itemData.tips)) {
                binding.extra.visibility = View.GONE
            } else {
                binding.extra.visibility = View.VISIBLE
                binding.extra.text = itemData.tips
            }
            //设置金币数量
            binding.coin.text = itemData.value.toInt().toString()
            //根据产品id查询,加载google商品数据
            if (!TextUtils.isEmpty(itemData.google_prod_id)) {
                // The price is set inside the callback. If no product details come back, it falls
                // back to the server-side convertPrice.
                BillingManager.PayHelper.queryProductDetails(
                    itemData.google_prod_id
                ) { skuDetails ->
                    if (skuDetails == null) {
                        binding.price.text = itemData.convertPrice
                    } else {
                        binding.price.text = skuDetails.price
                    }
                }
            } else {
                binding.price.text = itemData.convertPrice
            }
        }

        /**
         * Runs once per holder, so the click listener and the rounded corners are set up a single
         * time, not on every bind.
         */
        init {
            setOnClickListener(this)
            ViewUtils.setCornerRadius(binding.coinLay, dp2px(8f))
            ViewUtils.setCornerRadius(binding.extra, dp2px(10f))
        }

        /**
         * The old index is saved before it is overwritten, so both the old and the new row are
         * redrawn. Clicking the already selected row just redraws that row twice.
         */
        override fun onClick(v: View?) {
            val mLastPos = mSeleted
            mSeleted = mPos
            notifyItemChanged(mLastPos)
            notifyItemChanged(mSeleted)
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(mPos, itemData)
            }
        }
    }
}
