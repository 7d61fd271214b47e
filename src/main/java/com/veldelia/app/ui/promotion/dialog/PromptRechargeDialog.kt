/*
 * A dialog that lists recharge options. Picking one records a tracking event and opens the pay
 * handler activity with the item and the entry source. show registers the dialog on the app event
 * bus, and the dismiss listener unregisters it. While it is registered, a pay-options cache update
 * swaps in the cached popup list. dismiss also finishes or notifies the host activity, depending
 * on its type. The nested adapter picks one of two row layouts by the item's group id, and each
 * row fills its price from billing product details when it has a product id.
 */
package com.veldelia.app.ui.promotion.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.CoinChargeData
import com.veldelia.app.data.event.UyaloEventPayOptionsCacheUpdate
import com.veldelia.app.databinding.UyaloLayoutDialogPromptRechargeBinding
import com.veldelia.app.databinding.UyaloLayoutListItemPromptBinding
import com.veldelia.app.databinding.UyaloLayoutListItemPromptFirstBinding
import com.veldelia.app.ui.call.UyaloPhoneCallActivity
import com.veldelia.app.ui.pay.BillingManager
import com.veldelia.app.ui.pay.UyaloPayHandlerActivity
import com.veldelia.app.ui.promotion.UyaloPromptRechargeActivity
import com.veldelia.base.dlg.FcCommonDlg
import com.veldelia.base.rcv.AvcRecylerAdapter
import com.veldelia.base.rcv.AvcViewHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 充值商品选择弹窗
 */
class PromptRechargeDialog(private val activity: Activity, private val list: List<CoinChargeData>, private val payEntrySource: Int) :
    FcCommonDlg(activity) {
    /**
     * Assigned in initView during construction, so it is always set before show registers for
     * events that reassign its data.
     */
    lateinit var adapter: PromptRechargeAdapter
    private lateinit var binding: UyaloLayoutDialogPromptRechargeBinding

    /**
     * initView must run here because binding and adapter are lateinit and are used by show and by
     * the event handler.
     */
    init {
        initView()
        // Touching outside does not close the dialog; only the close button or a dismiss call
        // does.
        setCanceledOnTouchOutside(false)
    }

    private fun initView() {
        binding = UyaloLayoutDialogPromptRechargeBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // This calls the overridden dismiss, so the host activity reacts just as it does for any
        // other dismissal.
        binding.rechargeClosed.setOnClickListener { dismiss() }
        binding.rechargeRecyclerview.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        adapter = PromptRechargeAdapter(activity, list)
        // The position is ignored. The item is cast to CoinChargeData before it is handed to the
        // pay handler together with payEntrySource.
        adapter.setOnItemClickListener { position, item ->
            //首充内购统计
            UyaloApplication.getInstance().trackEvent("click_on_first_recharge_item", 1)
            UyaloPayHandlerActivity.launch(activity, item as CoinChargeData, payEntrySource)
        }
        binding.rechargeRecyclerview.adapter = adapter
        // Unregistering on dismiss pairs with the register call in show; each show registers
        // again.
        setOnDismissListener { dialog: DialogInterface? -> UyaloApplication.getEventBus().unregister(this@PromptRechargeDialog) }
    }

    /**
     * After the dialog closes, a UyaloPromptRechargeActivity host is finished and a
     * UyaloPhoneCallActivity host is told through rechargeDialogDismiss. Other hosts are left as
     * they are.
     */
    override fun dismiss() {
        super.dismiss()
        if (activity is UyaloPromptRechargeActivity) {
            activity.finish()
        } else if (activity is UyaloPhoneCallActivity) {
            activity.rechargeDialogDismiss()
        }
    }

    fun onTimeChanged(time: Long) {
    }

    /**
     * Delivered on the main thread, so the adapter can be updated directly. The list is replaced
     * only when both payOptions and its popup list are non-null; otherwise the rows stay as they
     * are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UyaloEventPayOptionsCacheUpdate) {
        val payOptions = UyaloActivity.payOptions
        if (payOptions != null) {
            val popup = payOptions.popup
            if (popup != null) {
                // The popup list is assigned by reference, not copied.
                adapter.dataList = popup
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The dialog registers before it appears, so cache updates that arrive while it is showing are
     * not missed.
     */
    override fun show() {
        UyaloApplication.getEventBus().register(this)
        super.show()
    }

    companion object {
        /**
         * Declared in the companion, so it holds no reference to the dialog. dataList is a var
         * that the dialog swaps out, and the next notify redraws from the new list.
         */
        class PromptRechargeAdapter(val context: Context, var dataList: List<CoinChargeData>) : AvcRecylerAdapter() {
            override fun getItemCount(): Int {
                return dataList.size
            }

            /**
             * A row whose group_id equals CoinChargeData.GROUP_FIRST gets TYPE_FIRST and the
             * first-recharge layout; all others get TYPE_NORMAL. TextUtils.equals also handles a
             * null group_id.
             */
            override fun getItemViewType(position: Int): Int {
                return if (TextUtils.equals(dataList[position].group_id, CoinChargeData.GROUP_FIRST)) TYPE_FIRST else TYPE_NORMAL
            }

            override fun onBindViewHolder(holder: AvcViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                holder.bindData(position)
            }

            /**
             * viewType is the value returned by getItemViewType for that row.
             */
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvcViewHolder {
                return if (viewType == TYPE_FIRST) FirstHolder(
                    UyaloLayoutListItemPromptFirstBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), parent, false
                    )
                ) else CommonHolder(
                    UyaloLayoutListItemPromptBinding.inflate(LayoutInflater.from(context), parent, false)
                )
            }

            inner class FirstHolder(val binding: UyaloLayoutListItemPromptFirstBinding) : AvcViewHolder(binding.root), View.OnClickListener {
                lateinit var itemData: CoinChargeData
                var mPos = 0
                /**
                 * The first-recharge row shows only the price and the name; it has no tips badge.
                 */
                override fun bindData(position: Int) {
                    mPos = position
                    itemData = dataList[position]
                    // Without a product id, or when the lookup returns nothing, the price falls
                    // back to convertPrice.
                    if (!TextUtils.isEmpty(itemData.google_prod_id)) {
                        BillingManager.PayHelper.queryProductDetails(itemData.google_prod_id) { skuDetails ->
                            "PromptRechargeAdapter Adapter thread:" + Thread.currentThread().name + " --- " + skuDetails
                            if (skuDetails == null) {
                                binding.firstPrice.text = itemData.convertPrice
                            } else {
                                binding.firstPrice.text = skuDetails.price
                            }
                        }
                    } else {
                        binding.firstPrice.text = itemData.convertPrice
                    }
                    binding.firstName.text = itemData.name
                    // The click listener is set again on every bind.
                    setOnClickListener(this)
                }

                override fun onClick(v: View?) {
                    // setSelectedIndex gets the holder's current adapter position, while the
                    // listener gets mPos, the position recorded at the last bind.
                    setSelectedIndex(adapterPosition)
                    if (onItemClickListener != null) {
                        onItemClickListener!!.onItemClick(mPos, itemData)
                    }
                }
            }

            inner class CommonHolder(val binding: UyaloLayoutListItemPromptBinding) : AvcViewHolder(binding.root), View.OnClickListener {
                lateinit var itemData: CoinChargeData
                var mPos = 0
                /**
                 * A normal row shows an optional tips badge, the name and the price.
                 */
                override fun bindData(position: Int) {
                    mPos = position
                    itemData = dataList[position]
                    if (TextUtils.isEmpty(itemData.tips)) {
                        binding.commonRechargeExtra.visibility = View.GONE
                    } else {
                        binding.commonRechargeExtra.visibility = View.VISIBLE
                        binding.commonRechargeExtra.text = itemData.tips
                    }

                    //设置充值描述
                    binding.commonRechargeName.text = itemData.name
                    //设置充值价格
                    binding.commonRechargePrice.text = itemData.convertPrice
                    //根据产品id查询,加载google商品数据
                    if (!TextUtils.isEmpty(itemData.google_prod_id)) {
                        // convertPrice has already been shown above and is replaced here if the
                        // billing lookup returns details.
                        BillingManager.PayHelper.queryProductDetails(itemData.google_prod_id) { skuDetails ->
                            "PromptRechargeAdapter Adapter  --- $skuDetails"
                            if (skuDetails == null) {
                                binding.commonRechargePrice.text = itemData.convertPrice
                            } else {
                                binding.commonRechargePrice.text = skuDetails.price
                            }
                        }
                    } else {
                        binding.commonRechargePrice.text = itemData.convertPrice
                    }
                    setOnClickListener(this)
                }

                /**
                 * Handles clicks the same way as FirstHolder.
                 */
                override fun onClick(v: View?) {
                    setSelectedIndex(adapterPosition)
                    if (onItemClickListener != null) {
                        onItemClickListener!!.onItemClick(mPos, itemData)
                    }
                }
            }

            companion object {
                /**
                 * These values are only compared against each other inside this adapter.
                 */
                const val TYPE_FIRST = 1
                const val TYPE_NORMAL = 0
            }
        }
    }
}
