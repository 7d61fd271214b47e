/*
 * Shows one purchasable coin or VIP item, loads its payment options, creates an order for the
 * option the user picks and hands it to Google billing or to a web or in-app payment page. The
 * launch helpers pass a CoinChargeData and a source type as extras. onCreate reads them in
 * initView, which calls loadPayModel; the server reply reaches refreshViews, which stores payMode
 * and fills the adapter. Tapping pay goes through onPayEvent, payOrder, gotoThirdPay and then
 * BillingManager or payWithCommon. payMode, payPrice and isRequest are shared between these steps,
 * and onResume calls checkOrderStatus every time the screen comes back.
 */
package com.veldelia.app.ui.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.veldelia.app.PageRouter
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.AppPreferences
import com.veldelia.app.base.H5PageAc
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.CoinChargeData
import com.veldelia.app.data.PayDetailResp
import com.veldelia.app.data.PayMode
import com.veldelia.app.data.PayModePrice
import com.veldelia.app.data.ThirdPayInfo
import com.veldelia.app.data.User
import com.veldelia.app.data.event.UyaloEventH5Close
import com.veldelia.app.data.event.UyaloEventRestartAc
import com.veldelia.app.databinding.UyaloLayoutActivityPayHandlerBinding
import com.veldelia.app.ui.pay.adapter.PayOptionsAdapter
import com.veldelia.app.ui.pay.dialog.PayOptionsDialog
import com.veldelia.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import json.JsonUtils
import utils.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import observer.ResponseObserver
import v7.AmountFormatter

class UyaloPayHandlerActivity : UyaloActivity() {

    lateinit var user: User

    /**
     * 第三方支付信息
     */
    private var payInfo: ThirdPayInfo = ThirdPayInfo()

    companion object {
        // Compared with PayModePrice.source_mode in payWithCommon to pick PageRouter.openUrl over
        // openWebPage when jump_type is neither "1" nor "2".
        const val PAY_WAY_SOURCE_FFPAY: Int = 19

        const val COIN_TYPE_SHANZUAN = 2 //闪钻
        const val COIN_TYPE_KUAISHAN = 1 //快闪
        // pay_mode value that routes to BillingManager in gotoThirdPay; refreshViews filters the
        // same value as the literal 4.
        const val PAY_MODE_GOOGLE_PAY = 4

        //来源类型（1：首页视频通话2：他人主页视频通话3：资料栏相册4.im视频无免费次数5.im礼物6.im视频通话 7.接听电话,8,开通会员，9.某人喜欢过你，开通会员，10 充值金币，11，发现地区付费
        const val FROM_HOME_VIDEO_CALL = 1
        // The FROM_* values are passed to launch as fromType and sent unchanged to the server as
        // source_type when an order is created.
        const val FROM_PROFILE_VIDEO_CALL = 2
        const val FROM_PROFILE_ALBUM = 3

        const val FROM_IM_NO_MORE_FREE_MSG = 4
        const val FROM_IM_SEND_GIFT = 5
        const val FROM_IM_VIDEO_CALL = 6


        const val FROM_PICK_UP_CALL = 7
        const val FROM_ME_GET_VIP = 8
        const val FROM_ME_WHO_LIKE_ME_BECOME_VIP = 9
        const val FROM_ME_COINS = 10
        const val FROM_REGION = 11


        const val FROM_INDUCE_VIDEO = 12
        const val FROM_MATCHING = 13

        const val FROM_CHAT_CALL_40 = 14 //im 发消息跳转

        const val FROM_CHAT_CALL_END = 15 //im 发消息跳转

        const val FROM_HOME_BANNER = 16  //Banner来源

        const val FROM_LOTTERY_ACTIVITY = 17  //转盘来源

        const val FROM_FIRST_CHARGE_FLOAT = 19  //首充浮窗

        const val FROM_AWARD_CHARGE_FLOAT = 20  //转盘浮窗

        // fromType defaults to 0 when no source is given. The slide-in animation is applied only
        // when context is an Activity; finish plays the matching slide-out.
        fun launch(context: Context, coinChargeData: CoinChargeData, fromType: Int = 0) {
            val intent = Intent(context, UyaloPayHandlerActivity::class.java)
            intent.putExtra("coinChargeData", coinChargeData)
            intent.putExtra("fromType", fromType)
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(R.anim.uyalo_anim_slide_in_bottom, R.anim.uyalo_anim_slide_out_bottom)
            }
        }


        // Static entry point for Java callers, where fromType has no default and must be passed.
        @JvmStatic
        fun startPayHandlerAc(context: Context, data: CoinChargeData, fromType: Int) {
            launch(context, data, fromType)
        }

    }

    private var fromType = 0
    private lateinit var binding: UyaloLayoutActivityPayHandlerBinding
    private lateinit var mAdapter: PayOptionsAdapter
    private var payOptionDialog: PayOptionsDialog? = null

    private var orderId = ""
    /**
     * Null until refreshViews runs, and payOrder does nothing while it is null, so tapping pay
     * before the options load does nothing.
     */
    private var payMode: PayMode? = null
    /**
     * Set by onPayEvent. gotoThirdPay needs it to be non-null, and payWithCommon reads its
     * source_mode.
     */
    private var payPrice: PayModePrice? = null
    /**
     * Set before createPayOrder and cleared in onEnd, so repeated taps while a request is running
     * cannot create a second order.
     */
    private var isRequest = false

    private fun initData() {}
    private fun initView() {
        // Without the coinChargeData extra, nothing after this line runs: no listeners are set,
        // the adapter is not created and no options are loaded.
        val chargeData = intent.getParcelableExtra<CoinChargeData>("coinChargeData") ?: return
        fromType = intent.getIntExtra("fromType", 0)
        mAdapter = PayOptionsAdapter(this@UyaloPayHandlerActivity)
        binding.rechargeRecyclerview.layoutManager = LinearLayoutManager(this@UyaloPayHandlerActivity)
        binding.rechargeRecyclerview.adapter = mAdapter
        binding.payLay.setOnClickListener {
            // The adapter's currently selected option, if any, is what gets paid; with no
            // selection the tap does nothing.
            mAdapter.getOnIndexPayModel()?.let { it1 -> onPayEvent(it1) }
        }
        binding.payBack.setOnClickListener {
            finish()
        }
        if (chargeData.isVip) {
            binding.mainLay.setBackgroundResource(R.drawable.uyalo_dra_corners24dp_ff4f12)
            binding.itemIcon.setImageResource(R.drawable.uyalo_drawable_pay_vip_icon)
            binding.itemDesc.text = "VIP"
        }
        binding.itemName.text = chargeData.name
        // An extra_value of zero or below hides the bonus label; a positive value is shown through
        // AmountFormatter inside the plus-count string.
        if (chargeData.extra_value <= 0) {
            binding.itemExtra.visibility = View.GONE
        } else {
            binding.itemExtra.visibility = View.VISIBLE
            binding.itemExtra.text = UyaloApplication.getApp().getString(R.string.uyalo_string_plus_count2, AmountFormatter.format(chargeData.extra_value))
        }
        loadPayModel(chargeData.id)
    }

    private fun loadPayModel(goodsId: Int) {
        addDisposableObserve(UyaloApplication.getInstance().chatApi2.getPayOptionDetail(goodsId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : ResponseObserver<CommonRsp<PayDetailResp>>() {
                override fun onSuccess(response: CommonRsp<PayDetailResp>?) {
                    dismissLoadingDlg()
                    // Both a null response and any non-zero code close the screen. The server
                    // message is shown when a response exists, otherwise the generic
                    // recharge-failure text.
                    if (response == null || response.code != 0) {
                        ToastUtils.show(if (response != null) response.msg else getString(R.string.uyalo_string_recharge_fail))
                        finish()
                        return
                    }
                    // A successful reply with no option leaves the list empty and the screen open.
                    val payOption = response.data?.option ?: return
                    refreshViews(payOption)
                }

                override fun onFailure(msg: String?) {
                    super.onFailure(msg)
                    ToastUtils.show(msg)
                    finish()
                }
            })
        )
    }

    private fun onPayEvent(payOption: PayModePrice) {
        // Stored before the order is created because gotoThirdPay and payWithCommon read it after
        // the server replies.
        payPrice = payOption
        if (payPrice?.pay_mode == PAY_MODE_GOOGLE_PAY) {
            payOrder(payOption)
        } else {
            payOrder(payOption)
        }
    }

    private fun payOrder(payOption: PayModePrice) {
        if (isRequest) {
            return
        }
        if (payMode == null) {
            return
        }
        isRequest = true
        val params: MutableMap<String, String> = HashMap()
        // The only order parameter built here is the source type, serialized to JSON, for example
        // {"source_type":"10"} when opened from FROM_ME_COINS.
        params["source_type"] = fromType.toString()
        showLoadingDlg()
        addDisposableObserve(
            UyaloApplication.getInstance().chatApi2.createPayOrder(payOption.pay_mode, payMode!!.id, JsonUtils.toJson(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : ResponseObserver<CommonRsp<Map<String, ThirdPayInfo>>>() {
                    override fun onSuccess(response: CommonRsp<Map<String, ThirdPayInfo>>?) {
                        if (response == null || response.code != 0) {
                            ToastUtils.show(response?.msg.toString())
                            dismissLoadingDlg()
                            return
                        }

                        val resultData = response.data
                        // The order details sit under the "order" key of the response map; if that
                        // key is missing, the reply is dropped without a message.
                        val payInfo = resultData["order"] ?: return
                        if (!TextUtils.isEmpty(payInfo.order_id)) {
                            // The same order id is written to the app-wide lastSessionTag, to the
                            // current PayMode and to this screen's orderId.
                            UyaloApplication.lastSessionTag = payInfo.order_id
                            payMode?.orderId = payInfo.order_id
                            orderId = payInfo.order_id
                            gotoThirdPay(payInfo, payOption.pay_mode)
                        } else {
                            ToastUtils.show(getString(R.string.uyalo_string_recharge_fail))
                        }
                    }

                    override fun onEnd() {
                        super.onEnd()
                        dismissLoadingDlg()
                        isRequest = false
                    }
                }))
    }

    /**
     * 第三方支付
     */
    private fun gotoThirdPay(payInfo: ThirdPayInfo, thirdPay: Int) {
        this.payInfo = payInfo
        // Repeats the order-id and selection checks, so no payment flow starts if payMode or
        // payPrice has been cleared.
        if (TextUtils.isEmpty(this.payInfo.order_id)) {
            return
        }
        if (payMode == null || payPrice == null) {
            return
        }
        if (thirdPay == PAY_MODE_GOOGLE_PAY) {//Google支付
            BillingManager.purchaseProduct(payInfo, this@UyaloPayHandlerActivity)
        } else {
            payWithCommon(payInfo, thirdPay)
        }
    }

    private fun payWithCommon(payInfo: ThirdPayInfo, pay_mode: Int) {
        if (TextUtils.isEmpty(payInfo.order_id)) {
            return
        }
        // Records the order with its pay mode before any page opens. order_id must be numeric,
        // because toLong throws NumberFormatException otherwise.
        AppPreferences.addCheckOrder(payInfo.order_id.toLong(), pay_mode)
        // An empty check_page_url records the order but opens no page. jump_type "1" opens
        // H5PageAc as an app root and "2" uses PageRouter.openUrl; any other value depends on
        // source_mode.
        if (payInfo.check_page_url.isNotEmpty()) {
            if (payInfo.jump_type.equals("1", ignoreCase = true)) {
                H5PageAc.startAppRoot(this, payInfo.check_page_url)
            } else if (payInfo.jump_type.equals("2", ignoreCase = true)) {
                PageRouter.openUrl(this@UyaloPayHandlerActivity, payInfo.check_page_url)
            } else {
                if (payPrice?.source_mode == PAY_WAY_SOURCE_FFPAY) {
                    PageRouter.openUrl(this@UyaloPayHandlerActivity, payInfo.check_page_url)
                } else {
                    PageRouter.openWebPage(this@UyaloPayHandlerActivity, payInfo.check_page_url)
                }
            }
        }
    }

    private fun refreshViews(result: PayMode) {
        if (result.isVip) {
            binding.itemIcon.setImageResource(R.drawable.uyalo_drawable_pay_vip_icon)
            binding.itemDesc.text = "VIP"
        }
        binding.itemName.text = result.name
        // Stored here so a pay tap works even before the asynchronous product-details callback
        // returns.
        payMode = result
        if (!TextUtils.isEmpty(result.google_prod_id)) {
            // Payment options are shown only after Google product details are queried. An empty
            // price list returns from the callback and leaves the adapter unchanged.
            BillingManager.queryProductDetails(result.google_prod_id) { details ->
                payMode = result
                result.pay_mode_prices?.let {
                    if (it.isEmpty()) {
                        return@queryProductDetails
                    }
                    val mList = it.toMutableList()
                    val sku = details?.sku ?: ""
                    val isGpb =
                        UyaloApplication.getApp().getConfigRsp()?.extensions?.hasNgc(sku) ?: false
                    "UyaloPayHandlerActivity >>>>>>>>>>>>>>>>>........${details?.sku}  --- $isGpb"
                    // If no product details come back, or the config extensions report hasNgc for
                    // the sku, Google Pay entries are removed. For example, prices with modes [4,
                    // 2] become [2], and only the copy is filtered.
                    if (details == null || isGpb) {
                        // 不支持Google支付时移除Google支付选项
                        val it = mList.iterator()
                        while (it.hasNext()) {
                            if (it.next().pay_mode == 4) {
                                it.remove()
                            }
                        }
                        mAdapter.setRefreshData(mList, result.google_prod_id)
                    } else {
                        mAdapter.setRefreshData(it, result.google_prod_id)
                    }
                }
            }
        } else {
            payMode = result
            // Without a Google product id, the server list is shown as is, but only when it has at
            // least one entry.
            if (result.pay_mode_prices != null && result.pay_mode_prices.size > 0) {
                mAdapter.setRefreshData(result.pay_mode_prices, result.google_prod_id)
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UyaloEventH5Close?) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: UyaloEventRestartAc?) {
    }

    /**
     * Pairs with the slide-in in launch; the screen exits by sliding down, with no enter animation
     * for the screen below.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.uyalo_anim_slide_out_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set before initView, which reads binding and the intent
        // extras.
        binding = UyaloLayoutActivityPayHandlerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
        // The billing client is set up only if it is not already initialized, so it is ready for
        // both queryProductDetails and purchaseProduct.
        if (!BillingManager.isInitialized()) {
            BillingManager.initBillingClient(this@UyaloPayHandlerActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissLoadingDlg()
    }

    override fun onResume() {
        super.onResume()
        "onResume + $payMode"
        // Also runs on the first start and each time the user returns from a payment page opened
        // by payWithCommon.
        checkOrderStatus()
    }

    private fun startWebViewActivity(context: Context, url: String?) {
        val intent = Intent(context, H5PageAc::class.java)
        intent.putExtra("webview_url_common_key", url)
        intent.putExtra("webview_url_common_from", 0)
        context.startActivity(intent)
    }
}
