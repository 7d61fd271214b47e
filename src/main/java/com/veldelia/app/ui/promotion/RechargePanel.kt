/*
 * Panel that lists coin recharge options from the pay-options API in a three-column grid. When the
 * charge button is tapped, it launches the pay handler activity for the selected option. Layout
 * setup and the options request both run inside the initContentView callback, in that order.
 * refreshBalance is called separately: it fetches the account, hands it to the caller, then shows
 * its balance.
 */
package com.veldelia.app.ui.promotion

import android.app.Activity
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lzf.easyfloat.utils.DisplayUtils
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.BasePanel
import com.veldelia.app.data.CoinChargeData
import com.veldelia.app.data.UserAccount
import com.veldelia.app.data.UserAccountResp
import com.veldelia.app.databinding.UyaloLayoutPanelChageCoinBinding
import com.veldelia.app.ui.pay.UyaloPayHandlerActivity
import com.veldelia.app.ui.promotion.adapter.CoinReChargeAdapter
import com.veldelia.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import observer.ResponseObserver
import views.ViewUtils

/**
 * sourceType is passed unchanged to UyaloPayHandlerActivity.launch and defaults to 0.
 */
class RechargePanel(
    val activity: Activity,
    val sourceType: Int = 0
) : BasePanel(activity) {

    private val binding: UyaloLayoutPanelChageCoinBinding =
        UyaloLayoutPanelChageCoinBinding.inflate(activity.layoutInflater)

    override fun self(): RechargePanel {
        return super.self() as RechargePanel
    }

    init {
        initContentView(binding.root) { _, panel ->
            initLayout()
            // initLayout must run first because it creates the adapter this cast reads. Without it
            // the adapter is null and the cast throws.
            loadOptions(panel, binding.chargeList.adapter as CoinReChargeAdapter)
        }
    }

    private fun initLayout() {
        ViewUtils.setCornerRadius(
            binding.chargeBtn,
            DisplayUtils.dp2px(activity, 24f)
        )
        binding.chargeList.layoutManager = GridLayoutManager(activity, 3)
        val adapter = CoinReChargeAdapter(activity)
        binding.chargeList.adapter = adapter
        binding.chargeList.addItemDecoration(ItemOffsetDecoration(this))

        // A tapped option has its account_type set to 2. Tracking which option is selected is left
        // to the adapter.
        adapter.setOnItemClickListener { _, data ->
            (data as CoinChargeData).account_type = 2

        }

        binding.chargeBtn.setOnClickListener {
            // With nothing selected, the tap does nothing.
            adapter.getSelectedItem()?.let {
                UyaloPayHandlerActivity.launch(activity, it, sourceType)
            }
        }
    }

    private class ItemOffsetDecoration(
        private val panel: RechargePanel

    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Each grid cell gets only a 14dp bottom gap, and no side offsets are set.
            outRect.bottom = DisplayUtils.dp2px(panel.activity, 14F)
        }
    }


    private fun loadOptions(panel: BasePanel, adapter: CoinReChargeAdapter) {
        // The request runs on the IO scheduler and its result arrives on the main thread. The
        // subscription is registered through addDisposable with the activity.
        addDisposable(
            activity,
            UyaloApplication.instance.chatApi2
                .getPayOptions(1, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object :
                    ResponseObserver<CommonRsp<MutableMap<String, List<CoinChargeData>>>>() {
                    override fun onResponse(resp: CommonRsp<MutableMap<String, List<CoinChargeData>>>) {
                        // A response that arrives after the panel is detached is dropped so its
                        // views are not touched.
                        if (!panel.isAttached()) {
                            return
                        }
                        if (resp.code == 0) {
                            // Only the options key of the data map is read. A missing key, like a
                            // nonzero code, leaves the adapter's list unchanged.
                            resp.data["options"]?.let {
                                adapter.setRefreshData(it)
                            }
                        }
                    }
                })
        )
    }

    private fun showBalance(balance: String) {
        binding.chargePanelYue.text = activity.getString(R.string.uyalo_string_yu_e_x, balance)
    }

    fun refreshBalance(onResp: (UserAccount) -> Unit) {
        addDisposable(
            activity,
            UyaloApplication.instance.chatApi2
                .getAccount(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : ResponseObserver<CommonRsp<UserAccountResp>>() {
                    override fun onResponse(rsp: CommonRsp<UserAccountResp>?) {
                        // A null, failed or data-less response returns without calling onResp, so
                        // the caller gets no callback in those cases.
                        if (!isAttached() || rsp == null || rsp.code != 0 || rsp.data == null) {
                            return
                        }
                        val account = rsp.data.account
                        // The caller receives the account before the balance text is updated from
                        // its formatAmount string.
                        onResp(account)
                        showBalance(account.formatAmount)
                    }
                })
        )
    }

}
