/*
 * Lists purchase options, drawing each CoinChargeData with one of four holders. The holder is
 * chosen on two axes: the adapter's style (DIALOG_TYPE or any other value) and whether the item's
 * value equals SUPER_COUNT. getItemViewType makes the super/main split per position, and
 * onCreateViewHolder combines it with style to pick the layout. Every holder takes its price from
 * BillingManager.queryProductDetails when the item has a google_prod_id, falling back to
 * convertPrice. Each holder reports clicks with its position and item through onItemClickListener,
 * and the two main holders also show a head, unit, tips and a discount badge.
 */
package com.veldelia.app.ui.profile.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.veldelia.app.base.UyaloRecyclerAdapter
import com.veldelia.app.base.UyaloViewHolder
import com.veldelia.app.data.CoinChargeData
import com.veldelia.app.databinding.UyaloLayoutListItemDialogVipSuperBinding
import com.veldelia.app.databinding.UyaloLayoutListItemVipDetailBinding
import com.veldelia.app.databinding.UyaloLayoutListItemVipDetailDialogBinding
import com.veldelia.app.databinding.UyaloLayoutListItemVipSuperBinding
import com.veldelia.app.ui.pay.BillingManager

/**
 * style is read only in onCreateViewHolder. Changing it affects only holders created afterwards,
 * and holders already created keep their old layout.
 */
class VipDetailAdapter(context: Context, var style: Int = ACTIVITY_TYPE) :
    UyaloRecyclerAdapter(context) {
    private val mDatas = ArrayList<CoinChargeData>()

    /**
     * Null input still triggers notifyDataSetChanged. Non-null input is appended as is, through a
     * cast to a collection of non-null items.
     */
    fun appendData(datas: MutableList<CoinChargeData?>?) {
        if (datas != null) {
            mDatas.addAll(datas as Collection<CoinChargeData>)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * Exact float comparison with SUPER_COUNT. An item whose value is 999999.0 gets SUPER_TYPE,
     * and every other value gets MAIN_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        val data = mDatas[position]
        if (data.value == SUPER_COUNT) {
            return SUPER_TYPE
        }
        return MAIN_TYPE
    }

    /**
     * Always clears and notifies, so null input empties the list.
     */
    fun setRefreshData(datas: List<CoinChargeData?>?) {
        mDatas.clear()
        if (datas != null) {
            mDatas.addAll(datas as Collection<CoinChargeData>)
        }
        notifyDataSetChanged()
    }

    /**
     * 绑定数据时调用
     */
    override fun onBindViewHolder(holder: UyaloViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bindData(position)
    }

    /**
     * Four layouts are possible. SUPER_TYPE with DIALOG_TYPE style gives DialogSuperViewHolder,
     * and SUPER_TYPE with any other style gives SuperViewHolder. MAIN_TYPE with DIALOG_TYPE gives
     * DialogViewHolder, and any other combination gives ActivityViewHolder. For example, style 100
     * with an item value of 999999.0 yields SuperViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UyaloViewHolder {
        if (viewType == SUPER_TYPE) {
            if (style == DIALOG_TYPE) {
                val binding = UyaloLayoutListItemDialogVipSuperBinding.inflate(mInflater, parent, false)
                return DialogSuperViewHolder(binding)
            } else {
                val binding = UyaloLayoutListItemVipSuperBinding.inflate(mInflater, parent, false)
                return SuperViewHolder(binding)
            }
        } else {
            if (style == DIALOG_TYPE) {
                val binding = UyaloLayoutListItemVipDetailDialogBinding.inflate(
                        mInflater,
                        parent,
                        false
                )
                return DialogViewHolder(binding)
            } else {
                val binding = UyaloLayoutListItemVipDetailBinding.inflate(mInflater, parent, false)
                return ActivityViewHolder(binding)
            }

        }
    }

    /**
     * Shows only a price, for a super item in dialog style. onClick needs bindData to have run
     * first, because data is lateinit.
     */
    inner class DialogSuperViewHolder(val binding: UyaloLayoutListItemDialogVipSuperBinding) :
        UyaloViewHolder(binding.root), View.OnClickListener {
        var mPos: Int = 0
        lateinit var data: CoinChargeData

        init {
            setOnClickListener(this)
        }

        /**
         * 绑定数据的方法
         */
        override fun bindData(position: Int) {
            mPos = position
            data = mDatas[position]
            // A store price takes precedence. With an empty product id, or a null result from the
            // query, convertPrice is shown instead.
            if (!TextUtils.isEmpty(data.google_prod_id)) {
                BillingManager.queryProductDetails(
                    data.google_prod_id
                ) { skuDetails ->
                    "VipDetailAdapter Adapter  --- $skuDetails"
                    if (skuDetails == null) {
                        binding.price.text = data.convertPrice
                    } else {
                        binding.price.text = skuDetails.price
                    }
                }
            } else {
                binding.price.text = data.convertPrice
            }
        }

        /**
         * Reports the position and item from the latest bind.
         */
        override fun onClick(view: View) {
            onItemClickListener.invoke(mPos, data)
        }
    }

    /**
     * Non-dialog counterpart of DialogSuperViewHolder, with the same price and click logic on a
     * different layout.
     */
    inner class SuperViewHolder(val binding: UyaloLayoutListItemVipSuperBinding) :
        UyaloViewHolder(binding.root), View.OnClickListener {

        var mPos: Int = 0
        lateinit var data: CoinChargeData

        init {
            setOnClickListener(this)
        }

        /**
         * 绑定数据的方法
         */
        override fun bindData(position: Int) {
            mPos = position
            data = mDatas[position]
            if (!TextUtils.isEmpty(data.google_prod_id)) {
                BillingManager.queryProductDetails(
                    data.google_prod_id
                ) { skuDetails ->
                    "VipDetailAdapter Adapter --- $skuDetails"
                    if (skuDetails == null) {
                        binding.price.text = data.convertPrice
                    } else {
                        binding.price.text = skuDetails.price
                    }
                }
            } else {
                binding.price.text = data.convertPrice
            }
        }

        override fun onClick(view: View) {
            onItemClickListener.invoke(mPos, data)
        }
    }

    /**
     * Dialog-style row for a main item. On top of the price, it shows head, unit, tips and a
     * discount badge.
     */
    inner class DialogViewHolder(val binding: UyaloLayoutListItemVipDetailDialogBinding) :
        UyaloViewHolder(binding.root), View.OnClickListener {
        var mPos: Int = 0
        lateinit var data: CoinChargeData

        init {
            setOnClickListener(this)
        }

        /**
         * 绑定数据的方法
         */
        override fun bindData(position: Int) {
            mPos = position
            // data is replaced on each bind, so onClick and the price fallback inside the query
            // callback both read the item currently bound.
            data = mDatas[position]

            binding.timeTitle.text = data.convertHead
            binding.timeUnit.text = data.convertUnit
            // INVISIBLE rather than GONE keeps the space the tips occupy even when there are no
            // tips.
            binding.giveExtra.visibility = if (TextUtils.isEmpty(data.tips)) View.INVISIBLE else View.VISIBLE
            binding.giveExtra.text = data.tips
            // Best offer wins over a discount: an item that is both shows Best Offer. A discounted
            // item shows discountStr followed by off. Otherwise the badge is hidden, which also
            // clears a badge left over from a recycled row.
            if (data.isBestOffer) {
                binding.discountLay.visibility = View.VISIBLE
                binding.discountText.text = "Best"
                binding.discountDesc.text = "Offer"
            } else if (data.showDiscount()) {
                val discountStr = data.discountStr
                binding.discountLay.visibility = View.VISIBLE
                binding.discountText.text = discountStr
                binding.discountDesc.text = "off"
            } else {
                binding.discountLay.visibility = View.GONE
            }

            // Same price rule as the super holders: the store price when the query returns
            // details, convertPrice otherwise.
            if (!TextUtils.isEmpty(data.google_prod_id)) {
                BillingManager.queryProductDetails(
                    data.google_prod_id
                ) { skuDetails ->
                    "VipDetailAdapter Adapter --- $skuDetails"
                    if (skuDetails == null) {
                        binding.price.text = data.convertPrice
                    } else {
                        binding.price.text = skuDetails.price
                    }
                }
            } else {
                binding.price.text = data.convertPrice
            }
        }

        override fun onClick(view: View) {
            onItemClickListener.invoke(mPos, data)
        }
    }

    /**
     * Non-dialog counterpart of DialogViewHolder. Its bindData follows the same steps on the
     * activity layout.
     */
    inner class ActivityViewHolder(val binding: UyaloLayoutListItemVipDetailBinding) :
        UyaloViewHolder(binding.root), View.OnClickListener {
        var mPos: Int = 0
        lateinit var data: CoinChargeData

        init {
            setOnClickListener(this)
        }

        /**
         * 绑定数据的方法
         */
        override fun bindData(position: Int) {
            mPos = position
            data = mDatas[position]
            binding.timeTitle.text = data.convertHead
            binding.timeUnit.text = data.convertUnit
            binding.giveExtra.visibility = if (TextUtils.isEmpty(data.tips)) View.INVISIBLE else View.VISIBLE
            binding.giveExtra.text = data.tips
            // Same precedence as the dialog row: best offer first, then a discount, otherwise the
            // badge is hidden.
            if (data.isBestOffer) {
                binding.discountLay.visibility = View.VISIBLE
                binding.discountText.text = "Best"
                binding.discountDesc.text = "Offer"
            } else if (data.showDiscount()) {
                val discountStr = data.discountStr
                binding.discountLay.visibility = View.VISIBLE
                binding.discountText.text = discountStr
                binding.discountDesc.text = "off"
            } else {
                binding.discountLay.visibility = View.GONE
            }

            // Store price when available; convertPrice when there is no product id or the query
            // yields null.
            if (!TextUtils.isEmpty(data.google_prod_id)) {
                BillingManager.queryProductDetails(
                    data.google_prod_id
                ) { skuDetails ->
                    "VipDetailAdapter Adapter --- $skuDetails"
                    if (skuDetails == null) {
                        binding.price.text = data.convertPrice
                    } else {
                        binding.price.text = skuDetails.price
                    }
                }
            } else {
                binding.price.text = data.convertPrice
            }
        }

        override fun onClick(view: View) {
            onItemClickListener.invoke(mPos, data)
        }
    }

    /**
     * MAIN_TYPE and SUPER_TYPE are the view types returned by getItemViewType. ACTIVITY_TYPE and
     * DIALOG_TYPE are style values, and since only DIALOG_TYPE is tested, any other style picks
     * the activity layouts. SUPER_COUNT is the item value that marks a super item.
     */
    companion object {
        const val MAIN_TYPE = 1
        const val SUPER_TYPE = 2
        const val ACTIVITY_TYPE = 100
        const val DIALOG_TYPE = 200
        const val SUPER_COUNT = 999999.0f

    }
}
