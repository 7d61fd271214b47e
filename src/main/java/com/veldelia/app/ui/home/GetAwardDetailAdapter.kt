/*
 * Lists coin charge offers, limited to the first two entries, each showing a name, optional tip
 * text and a price. Holders bind their row from list by position. On a click they report that
 * position and the bound CoinChargeData through onItemClickListener.
 */
package com.veldelia.app.ui.home

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veldelia.app.base.UyaloRecyclerAdapter
import com.veldelia.app.base.UyaloViewHolder
import com.veldelia.app.data.CoinChargeData
import com.veldelia.app.databinding.UyaloLayoutListItemAwardBinding
import com.veldelia.app.ui.pay.BillingManager

class GetAwardDetailAdapter(var context: Context, var list: List<CoinChargeData> = emptyList()) : UyaloRecyclerAdapter(context) {
    // Shows at most two items
    override fun getItemCount(): Int {
        return if (list.size <= 2) list.size else 2
    }

    override fun onBindViewHolder(holder: UyaloViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UyaloViewHolder {
        val binding = UyaloLayoutListItemAwardBinding.inflate(LayoutInflater.from(context), parent, false)
        return CommonHolder(binding)
    }

    inner class CommonHolder(val binding: UyaloLayoutListItemAwardBinding) : UyaloViewHolder(binding.root), View.OnClickListener {
        var mPos = 0
        lateinit var itemData: CoinChargeData

        override fun bindData(position: Int) {
            mPos = position
            itemData = list[position]
            // Rows with empty or null tips hide the whole description block rather than showing
            // blank text.
            if (TextUtils.isEmpty(itemData.getTips())) {
                binding.awardDescLay.visibility = View.GONE
            } else {
                binding.awardDescLay.visibility = View.VISIBLE
                binding.awardGiveExtra.text = itemData.getTips()
            }
            binding.awardName.text = itemData.name
            // Offers with a store product id show the price returned by BillingManager. If that
            // lookup gives null, or there is no id, the locally converted price is shown.
            if (!TextUtils.isEmpty(itemData.google_prod_id)) {
                BillingManager.queryProductDetails(itemData.google_prod_id
                ) { skuDetails ->
                    "GetAwardDetailAdapter Adapter thread:${Thread.currentThread().name} --- $skuDetails"
                    if (skuDetails == null) {
                        binding.awardPrice.text = itemData.getConvertPrice()
                    } else {
                        binding.awardPrice.text = skuDetails.price
                    }
                }
            } else {
                binding.awardPrice.text = itemData.getConvertPrice()
            }
            // The listener is registered after itemData is set, so onClick never reads the
            // lateinit field before bindData has run.
            setOnClickListener(this)
        }

        override fun onClick(v: View) {
            onItemClickListener.invoke(mPos, itemData)
        }
    }
}
