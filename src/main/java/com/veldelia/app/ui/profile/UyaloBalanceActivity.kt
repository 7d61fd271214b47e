/*
 * Shows the user's coin balance, a two-column grid of recharge options and an optional
 * first-recharge banner. On create it shows the balance passed in the launching intent, builds the
 * grid and loads pay options, and each resume refetches the account and overwrites the shown
 * amount. Pay options are kept in a shared payOptions cache that getPayOptions and
 * requestChargeList check first and fill after a successful fetch. Tapping a grid item or the
 * banner hands its CoinChargeData to UyaloPayHandlerActivity.
 */
package com.veldelia.app.ui.profile

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lzf.easyfloat.utils.DisplayUtils
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.AllPayOptions
import com.veldelia.app.data.CoinChargeData
import com.veldelia.app.data.UserAccount
import com.veldelia.app.data.UserAccountResp
import com.veldelia.app.databinding.UyaloLayoutActivityBalanceBinding
import com.veldelia.app.ui.pay.BillingManager
import com.veldelia.app.ui.pay.UyaloPayHandlerActivity
import com.veldelia.app.ui.profile.adapter.BalanceAdapter
import com.veldelia.app.ui.promotion.dialog.PromptRechargeDialog
import com.veldelia.http.rsp.CommonRsp
import io.reactivex.schedulers.Schedulers
import toolbar.ToolbarHelper
import observer.ResponseObserver
import v7.AmountFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale

class UyaloBalanceActivity : UyaloActivity() {

    private var mAccount: UserAccount? = null
    private lateinit var mAdapter: BalanceAdapter
    lateinit var binding: UyaloLayoutActivityBalanceBinding
    private var promptRechargeDialog: PromptRechargeDialog? = null

    /**
     * Uses the cached options only when they include a popup list; otherwise it fetches all pay
     * options on the io scheduler and handles the reply on the main thread. A code 0 reply with
     * non-null data is stored in payOptions before onLoaded runs, and any other reply leaves
     * onLoaded uncalled.
     */
    private fun getPayOptions(onLoaded: (AllPayOptions) -> Unit) {
        val options = payOptions
        if (options != null && options.popup != null) {
            onLoaded(options)
            return
        }
        val disposable = UyaloApplication.getInstance().chatApi2.getAllPayOptions()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : ResponseObserver<CommonRsp<AllPayOptions>>() {
                override fun onResponse(rsp: CommonRsp<AllPayOptions>?) {
                    if (rsp != null && rsp.code == 0) {
                        val data = rsp.data
                        if (data != null) {
                            payOptions = data
                            onLoaded(data)
                        }
                    }
                }

                override fun onEnd() {
                    super.onEnd()
                }
            })
        addDisposableObserve(disposable)
    }

    /**
     * The banner starts hidden and becomes visible only if the popup list has an entry whose
     * group_id equals CoinChargeData.GROUP_FIRST. The first such entry is the one shown.
     */
    private fun initFirstRechargeView() {
        binding.rechargeLay.visibility = View.GONE
        getPayOptions { options ->
            options.popup?.let { popupList ->
                if (popupList.isNotEmpty()) {
                    val el = popupList.find {
                        TextUtils.equals(it.group_id, CoinChargeData.GROUP_FIRST)
                    }
                    el?.let { data ->
                        binding.rechargeLay.visibility = View.VISIBLE
                        // With a Google product id, the price comes from BillingManager's product
                        // details, and convertPrice is used when that lookup returns null. Without
                        // an id, convertPrice is shown directly.
                        if (!TextUtils.isEmpty(data.google_prod_id)) {
                            BillingManager.queryProductDetails(data.google_prod_id) {
                                if (it == null) {
                                    binding.firstPrice.text = data.convertPrice
                                } else {
                                    binding.firstPrice.text = it.price
                                }
                            }
                        } else {
                            binding.firstPrice.text = data.convertPrice
                        }
                        binding.firstName.text = data.name
                        binding.rechargeLay.setOnClickListener {
                            UyaloApplication.getInstance().trackEvent("click_on_balance_first_recharge_item", 1)
                            UyaloPayHandlerActivity.launch(this@UyaloBalanceActivity, data)
                        }
                    }
                }
            }
        }
    }

    private fun initViews() {
        // Shows the amount handed over by start at once, or 0 when the extra is missing, until
        // requestAccount replaces it.
        updateAccountUI(intent.getFloatExtra("balance_user_account", 0f))
        ToolbarHelper.setup(this, binding.toolbar)
        setStatsBarLightMode()
        // Adds the navigation bar height to the money layout's bottom margin so the bar does not
        // cover it.
        if (DisplayUtils.hasNavigationBar(this)) {
            val height = DisplayUtils.getNavigationBarHeight(this)
            val lp = binding.moneyLayout.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin += height
        }
        mAdapter = BalanceAdapter(this)
        binding.chargeRecyclerview.layoutManager = GridLayoutManager(this, 2)
        binding.chargeRecyclerview.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val lp = view.layoutParams as GridLayoutManager.LayoutParams
                // Splits a 12dp gap between the two columns, half on the inner side of each item.
                // For example, if dp2px(12f) returns 36, each item gets 18 and the gap between
                // columns is 36.
                if (lp.spanIndex % 2 == 0) {
                    // For an Arabic locale the sides are swapped, so the first span's inner side
                    // is its left.
                    if (Locale.getDefault().language == "ar") {
                        outRect.left = dp2px(12f) / 2
                    } else {
                        outRect.right = dp2px(12f) / 2
                    }
                } else {
                    if (Locale.getDefault().language == "ar") {
                        outRect.right = dp2px(12f) / 2
                    } else {
                        outRect.left = dp2px(12f) / 2
                    }
                }
                // Every item, in either column, gets the full 12dp below it.
                outRect.bottom = dp2px(12f)
            }
        })
        binding.chargeRecyclerview.adapter = mAdapter
        // Items that are not CoinChargeData are ignored by onChargeEvent.
        mAdapter.onItemClickListener = { _, data ->
            onChargeEvent(data)
        }
        binding.back.setOnClickListener {
            finish()
        }
        binding.moreTrans.setOnClickListener {
            TransactionsActivity.start(this)
        }
        initFirstRechargeView()
    }

    private fun onChargeEvent(data: Any?) {
        if (data is CoinChargeData) {
            UyaloPayHandlerActivity.launch(this, data, 10)
        }
    }

    /**
     * Called from onResume, so the balance is re-read each time the screen comes back to the
     * foreground. Only a code 0 reply with a non-null account updates mAccount and the shown
     * amount.
     */
    private fun requestAccount() {
        val disposable = UyaloApplication.getInstance().chatApi2.getAccount(1).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : ResponseObserver<CommonRsp<UserAccountResp>>() {
                override fun onResponse(resp: CommonRsp<UserAccountResp>) {
                    if (resp.code == 0) {
                        val data = resp.data
                        val account = data?.account
                        if (account != null) {
                            mAccount = account
                            updateAccountUI(account.amount)
                        }
                    }
                }
            })
        addDisposableObserve(disposable)
    }

    /**
     * Stores a code 0 reply's non-null data in UyaloActivity.payOptions before calling the
     * callback. Any other reply does nothing.
     */
    private class ChargeOptionsFetchCallback(private val callback: (AllPayOptions) -> Unit) :
        ResponseObserver<CommonRsp<AllPayOptions>>() {
        override fun onResponse(resp: CommonRsp<AllPayOptions>) {
            if (resp.code == 0) {
                resp.data?.let { allCoins ->
                    UyaloActivity.payOptions = allCoins
                    callback(allCoins)
                }
            }
        }
    }

    /**
     * Unlike getPayOptions, this cache check needs only the common list, so it returns cached
     * options even when their popup list is null.
     */
    private fun requestChargeList(onLoaded: (AllPayOptions) -> Unit) {
        val options = UyaloActivity.payOptions
        if (options?.common != null) {
            onLoaded(options)
            return
        }
        val disposable = UyaloApplication.getInstance().chatApi2.getAllPayOptions().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(ChargeOptionsFetchCallback(onLoaded))
        addDisposableObserve(disposable)
    }

    private fun updateAccountUI(amount: Float) {
        binding.account.text = AmountFormatter.format(amount)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UyaloLayoutActivityBalanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        // When nothing is cached yet, this call and the one from initFirstRechargeView each start
        // their own request. A null common list leaves the grid empty.
        requestChargeList {
            it.common?.let { dataList ->
                mAdapter.setRefreshData(dataList)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        requestAccount()
    }

    companion object Launcher {
        /**
         * Puts the amount under the same key that initViews reads.
         */
        fun start(context: Context, amount: Float) {
            val intent = Intent(context, UyaloBalanceActivity::class.java)
            intent.putExtra("balance_user_account", amount)
            context.startActivity(intent)
        }
    }
}
