/*
 * Shows a list of coin charge offers and picks a layout for each row from its price: rows whose
 * price equals the list maximum get a highlighted view type, and all other rows get the normal
 * one. The rows live in mUsers, which setRefreshData replaces and appendData extends, and each of
 * these triggers a full rebind. getItemViewType feeds onCreateViewHolder, and onBindViewHolder
 * then asks the holder to read its row from mUsers by position. Each holder shows a discount
 * badge, the name and a price, and reports clicks with the row position and data through
 * onItemClickListener.
 */
package com.veldelia.app.ui.profile.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloRecyclerAdapter
import com.veldelia.app.base.UyaloViewHolder
import com.veldelia.app.data.CoinChargeData
import com.veldelia.app.databinding.UyaloLayoutListItemChargeBestvalueBinding
import com.veldelia.app.databinding.UyaloLayoutListItemChargeLinearlayoutBinding
import com.veldelia.app.databinding.UyaloLayoutListItemChargeMeBinding
import com.veldelia.app.ui.pay.BillingManager

class BalanceAdapter(context: Context) : UyaloRecyclerAdapter(context) {
    /**
     * Backing list for every row. Holders index it directly by adapter position, so each change
     * here is followed by notifyDataSetChanged to keep those positions in range.
     */
    private val mUsers = ArrayList<CoinChargeData>()

    /**
     * Scans the whole list on every call, and getItemViewType calls it once per row. For example,
     * prices 0.99, 4.99 and 9.99 give 9.99. An empty list returns 0, but with no rows there is
     * nothing to compare it against.
     */
    private fun getShowMaxPrice(): Float {
        if (mUsers.isEmpty()) {
            return 0.0f
        }
        return mUsers.maxOf { it.price }
    }

    /**
     * Adds after the existing rows. A null list adds nothing but still triggers a full rebind.
     */
    fun appendData(list: List<CoinChargeData>?) {
        if (list != null) {
            mUsers.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mUsers.size
    }

    // The highest-priced item gets its own type; in the "ME" region it is marked as ME_TYPE instead
    override fun getItemViewType(position: Int): Int {
        val coinChargeData = mUsers[position]
        // Exact float equality works here because the maximum is taken from these same stored
        // values. With prices 4.99, 9.99 and 9.99, both 9.99 rows get the highlighted type.
        return if (coinChargeData.price == getShowMaxPrice()) {
            // The region is read from the current user on every call, so a region change shows up
            // on the next rebind.
            if (UyaloApplication.getApp().currentUser.regionCode == "ME") {
                ME_TYPE
            } else {
                MAX_TYPE
            }
        } else {
            NORMAL_TYPE
        }
    }

    /**
     * Replaces the whole list. A null list just clears it and rebinds with no rows.
     */
    fun setRefreshData(list: List<CoinChargeData>?) {
        mUsers.clear()
        if (list != null) {
            mUsers.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: UyaloViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // bindData reads mUsers at this position, so it relies on the list matching what the last
        // notify reported.
        holder.bindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UyaloViewHolder {
        // Only MAX_TYPE gets the best-value layout. ME_TYPE and NORMAL_TYPE both fall through to
        // AnchorViewHolder.
        return if (viewType == MAX_TYPE) {
            BestValueViewHolder(
                UyaloLayoutListItemChargeBestvalueBinding.inflate(
                    mInflater,
                    parent,
                    false
                )
            )
        } else {
            AnchorViewHolder(
                UyaloLayoutListItemChargeLinearlayoutBinding.inflate(
                    mInflater,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Binds a row into the ME layout: the discount badge, the name, convertPrice as the price and
     * the tips area. Unlike the other two holders, it never asks BillingManager for a price.
     */
    inner class MECoinViewHolder(val binding: UyaloLayoutListItemChargeMeBinding) :
        UyaloViewHolder(binding.root), View.OnClickListener {
        /**
         * Assigned in bindData and handed to the click listener, so the holder has to be bound
         * before it is clicked.
         */
        lateinit var mData: CoinChargeData
        var mPos: Int = 0

        init {
            setOnClickListener(this)
        }

        override fun bindData(pos: Int) {
            mPos = pos
            mData = mUsers[pos]
            // Best offer takes priority over a discount: a row with both shows "Best Offer", and
            // its discountStr is not shown.
            if (mData.isBestOffer) {
                binding.discountLay.visibility = View.VISIBLE
                binding.discountText.text = "Best"
                binding.discountDesc.text = "Offer"
            } else if (mData.showDiscount()) {
                var discount = mData.discountStr
                binding.discountLay.visibility = View.VISIBLE
                binding.discountText.text = discount
                binding.discountDesc.text = "off"
            } else {
                binding.discountLay.visibility = View.GONE
            }
            binding.chargeName.text = mData.name
            binding.priceText.text = mData.convertPrice
            // Empty or null tips hide the whole bottom area instead of leaving a blank line. The
            // branches set visibility both ways because holders are reused for other rows.
            if (TextUtils.isEmpty(mData.tips)) {
                binding.btLay.visibility = View.GONE
            } else {
                binding.btLay.visibility = View.VISIBLE
                binding.priceDesc.text = mData.tips
            }
        }

        override fun onClick(v: View?) {
            onItemClickListener.invoke(mPos, mData)
        }
    }

    inner class BestValueViewHolder(val binding: UyaloLayoutListItemChargeBestvalueBinding) :
        UyaloViewHolder(binding.root), View.OnClickListener {
        lateinit var mData: CoinChargeData
        var mPos: Int = 0

        init {
            setOnClickListener(this)
        }

        override fun bindData(pos: Int) {
            mPos = pos
            mData = mUsers[pos]
            // Tips are hidden when empty. Both branches set visibility so a reused holder does not
            // keep the previous row's state.
            if (TextUtils.isEmpty(mData.tips)) {
                binding.chargeTips.setVisibility(View.GONE)
            } else {
                binding.chargeTips.setVisibility(View.VISIBLE)
                binding.chargeTips.setText(mData.tips)
            }
            if (mData.isBestOffer) {
                binding.discountLay.visibility = View.VISIBLE
                binding.discountText.text = "Best"
                binding.discountDesc.text = "Offer"
            } else if (mData.showDiscount()) {
                var discount = mData.discountStr
                binding.discountLay.visibility = View.VISIBLE
                binding.discountText.text = discount
                binding.discountDesc.text = "off"
            } else {
                binding.discountLay.visibility = View.GONE
            }
            binding.chargeName.text = mData.name
            // With a store product id, the price stays hidden until BillingManager calls back. A
            // null result falls back to the server's convertPrice; otherwise the price from the
            // product details is shown.
            if (!TextUtils.isEmpty(mData.google_prod_id)) {
                binding.priceText.visibility = View.GONE
                BillingManager.queryProductDetails(mData.google_prod_id) {
                    binding.priceText.visibility = View.VISIBLE
                    if (it == null) {
                        binding.priceText.text = mData.convertPrice
                    } else {
                        binding.priceText.text = it.price
                    }

                }
            } else {
                // Without a product id, the server price is shown at once. Setting VISIBLE undoes
                // a GONE left by an earlier row in this reused holder.
                binding.priceText.visibility = View.VISIBLE
                binding.priceText.text = mData.convertPrice
            }
        }

        override fun onClick(v: View?) {
            onItemClickListener.invoke(mPos, mData)
        }
    }

    inner class AnchorViewHolder(val binding: UyaloLayoutListItemChargeLinearlayoutBinding) :
        UyaloViewHolder(binding.root), View.OnClickListener {
        lateinit var mData: CoinChargeData
        var mPos: Int = 0

        init {
            super.setOnClickListener(this)
        }

        /**
         * Maps an index to a coin drawable: 0 gives the base icon, 1 to 4 give icon1 to icon4, and
         * 5 or any other value, negatives included, gives icon5. A null view is ignored.
         */
        private fun setDiamondsIcon(v: ImageView?, index: Int) {
            if (v == null) {
                return
            }
            v.setVisibility(View.VISIBLE)
            if (index != 0) {
                if (index == 1) {
                    v.setImageResource(R.drawable.uyalo_drawable_charge_coins_icon1)
                } else if (index == 2) {
                    v.setImageResource(R.drawable.uyalo_drawable_charge_coins_icon2)
                } else if (index == 3) {
                    v.setImageResource(R.drawable.uyalo_drawable_charge_coins_icon3)
                } else if (index != 4) {
                    if (index != 5) {
                        v.setImageResource(R.drawable.uyalo_drawable_charge_coins_icon5)
                    } else {
                        v.setImageResource(R.drawable.uyalo_drawable_charge_coins_icon5)
                    }
                } else {
                    v.setImageResource(R.drawable.uyalo_drawable_charge_coins_icon4)
                }
            } else {
                v.setImageResource(R.drawable.uyalo_drawable_charge_coins_icon)
            }
        }

        override fun bindData(pos: Int) {
            mPos = pos
            mData = mUsers[pos]
            if (TextUtils.isEmpty(mData.tips)) {
                binding.chargeTips.setVisibility(View.GONE)
            } else {
                binding.chargeTips.setVisibility(View.VISIBLE)
                binding.chargeTips.text = mData.tips
            }
            // Same badge rule as the other holders: best offer first, then a discount string with
            // "off", otherwise the badge is hidden.
            if (mData.isBestOffer) {
                binding.discountLay.visibility = View.VISIBLE
                binding.discountText.text = "Best"
                binding.discountDesc.text = "Offer"
            } else {
                if (mData.showDiscount()) {
                    var discount = mData.discountStr
                    binding.discountLay.visibility = View.VISIBLE
                    binding.discountText.text = discount
                    binding.discountDesc.text = "off"
                } else {
                    binding.discountLay.visibility = View.GONE
                }
            }
            binding.chargeName.text = mData.name
            // Same price flow as BestValueViewHolder: the price is hidden while the billing query
            // runs, and convertPrice is used when no product details come back.
            if (!TextUtils.isEmpty(mData.google_prod_id)) {
                binding.priceText.visibility = View.GONE
                BillingManager.queryProductDetails(mData.google_prod_id) {
                    binding.priceText.visibility = View.VISIBLE
                    if (it == null) {
                        binding.priceText.text = mData.convertPrice
                    } else {
                        binding.priceText.text = it.price
                    }
                }
            } else {
                binding.priceText.visibility = View.VISIBLE
                binding.priceText.text = mData.convertPrice
            }
            "BalanceAdapter getShowMaxPrice() : " + getShowMaxPrice()
        }

        /**
         * Reports the position saved at bind time, not the holder's current adapter position.
         */
        override fun onClick(v: View?) {
            onItemClickListener.invoke(mPos, mData)
        }

    }

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    companion object {
        const val MAX_TYPE: Int = 1

        const val ME_TYPE: Int = 2

        const val NORMAL_TYPE: Int = 0
    }
}
