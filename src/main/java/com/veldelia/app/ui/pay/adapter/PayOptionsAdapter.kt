/*
 * Shows a selectable list of payment modes, each with an icon, a name and a price, and tracks
 * which row is selected. setRefreshData replaces the list and may store a product id. bindData
 * gives the selected row a highlighted background. For pay mode 4 with a stored product id,
 * bindData asks BillingManager.PayHelper for product details to set the price. A row click stores
 * that row's position as onIndex and redraws every row, and getOnIndexPayModel hands the selected
 * entry to the caller.
 */
package com.veldelia.app.ui.pay.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.veldelia.app.R
import com.veldelia.app.base.UyaloRecyclerAdapter
import com.veldelia.app.base.UyaloViewHolder
import com.veldelia.app.data.PayModePrice
import com.veldelia.app.databinding.UyaloLayoutDialogPayOptionsItemBinding
import com.veldelia.app.ui.pay.BillingManager
import image.ImageLoader

class PayOptionsAdapter(context: Context) : UyaloRecyclerAdapter(context) {
    private val mPays = ArrayList<PayModePrice>()
    /**
     * Position of the selected row, starting at the first row. Only a row click changes it;
     * setRefreshData leaves it as it was.
     */
    private var onIndex = 0
    /**
     * Stays empty until setRefreshData gets a non-empty id. An empty or null id keeps the
     * previously stored value.
     */
    private var googleProId = ""

    override fun getItemCount(): Int {
        return mPays.size
    }

    //获取。
    fun getOnIndexPayModel():PayModePrice?{
        // An empty list gives null. Otherwise it returns the entry at onIndex; for example, after
        // the third row is clicked it returns mPays[2].
        if(mPays.isEmpty()){
            return null
        }
        return  mPays[onIndex]
    }

    fun setRefreshData(list: List<PayModePrice>?,googleProdId: String) {
        if(!TextUtils.isEmpty(googleProdId)){
            this.googleProId = googleProdId
        }
        // Clearing and refilling keeps the same list object, and a null list leaves it empty.
        mPays.clear()
        list?.let {
            mPays.addAll(list)
        }
        // The whole list is replaced, so its size may have changed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: UyaloViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UyaloViewHolder {
        val binding = UyaloLayoutDialogPayOptionsItemBinding.inflate(mInflater, parent, false)
        return PayOptionsViewHolder(binding)
    }

    inner class PayOptionsViewHolder(val binding: UyaloLayoutDialogPayOptionsItemBinding) :
        UyaloViewHolder(binding.root),
        View.OnClickListener {
        /**
         * Set on every bind so that onClick selects the row this holder currently shows, not the
         * one it was created for.
         */
        var mPos = 0

        init {
            // Passes this holder as the click listener, which routes taps to onClick below.
            setOnClickListener(this)
        }

        override fun bindData(pos: Int) {
            mPos = pos
            val payModePrice = mPays[pos]

            binding.optionLogoView.visibility=View.VISIBLE
            if(mPos==onIndex){
                binding.mainLay.setBackgroundResource(R.drawable.uyalo_dra_corners16dp_ff5391_stroke_4dp_white)
            }else{
                binding.mainLay.setBackgroundResource(R.drawable.uyalo_dra_corners16dp_white)
            }
            ImageLoader.load(payModePrice.icon,binding.optionLogoView,dp2px(40f),dp2px(40f))
            // Pay mode 4 shows the price from the store's SKU details when available
            if(payModePrice.pay_mode==4&&!TextUtils.isEmpty(googleProId)){
                BillingManager.PayHelper.queryProductDetails(googleProId){
                    "PayOptions Adapter  --- $it"
                    // A null result falls back to the list's convertPrice text; otherwise the
                    // price from the product details is shown.
                    if(it==null){
                        binding.optionPriceView.text = payModePrice.convertPrice
                    }else{
                        binding.optionPriceView.text = it.price
                    }
                }
            }else{
                binding.optionPriceView.text = payModePrice.convertPrice
            }
            binding.optionName.text=payModePrice.name
        }

        override fun onClick(v: View?) {
            onIndex = mPos
            // Redraws every row so that both the old and the new selection backgrounds update.
            notifyDataSetChanged()
        }
    }
}
