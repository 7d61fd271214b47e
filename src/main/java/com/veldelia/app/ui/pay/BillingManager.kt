/*
 * Wraps Google Play Billing for one-time in-app products. It connects a single shared
 * BillingClient, looks up product details, starts the purchase flow tagged with the user id and a
 * server order id, and reports each resulting purchase to the app server. init must run first,
 * because it builds the purchase listener and the client that most methods here read. Purchases
 * arrive through the listener, or through a purchase query after connecting or on
 * ITEM_ALREADY_OWNED. Each path uploads receipts and then asks the server to check the PURCHASED
 * ones. A positive check posts pay events, tracks revenue with Adjust and consumes the purchase.
 */
package com.veldelia.app.ui.pay

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.ClipboardUtil
import com.veldelia.app.data.PayOrderInfo
import com.veldelia.app.data.ThirdPayInfo
import com.veldelia.app.data.event.UyaloEventPaySuccess
import com.veldelia.app.data.event.UyaloEventVIPSuccess
import com.veldelia.http.rsp.CommonRsp
import extensions.bindTo
import extensions.encodeBody
import extensions.encodeParam
import observer.ResponseObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import utils.EmptySubscriber
import json.JsonUtils
import utils.ToastUtils

/**
 * Has no instance members; all state and behaviour live in the companion, so callers use
 * BillingManager.init and related calls statically.
 */
class BillingManager {

    companion object PayHelper {
        /**
         * Assigned only in init, before initBillingClient reads it; calling initBillingClient
         * first throws UninitializedPropertyAccessException.
         */
        private lateinit var purchasesUpdatedListener: PurchasesUpdatedListener
        /**
         * Replaced on every initBillingClient call; isInitialized guards reads before the first
         * assignment.
         */
        private lateinit var billingClient: BillingClient

        @JvmStatic
        fun init(context: Context) {
            // The listener captures the context passed to init, so later purchase checks and
            // toasts use that same context.
            purchasesUpdatedListener =
                PurchasesUpdatedListener { billingResult: BillingResult, purchases: MutableList<Purchase>? ->
                    "PurchasesUpdatedListener purchases : ${purchases}  billingResult.responseCode:${billingResult.responseCode}".log()
                    // Receipts are uploaded before the response code is inspected. On a cancel or
                    // error, purchases are usually null, and the upload returns at once.
                    uploadGoogleReceipt(context, purchases)
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            if (purchases != null && purchases.isNotEmpty()) {
                                for (purchase in purchases) {
                                    // PENDING purchases are uploaded above but not checked or
                                    // consumed here. They are picked up later by a purchase query
                                    // once they become PURCHASED.
                                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                        checkGooglePayStatus(context, purchase)
                                    }
                                }
                            }
                        }

                        // nothing to do when the user canceled or the item is unavailable
                        BillingClient.BillingResponseCode.USER_CANCELED, BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                        }

                        // An unconsumed earlier purchase blocks buying the same product again.
                        // Re-querying owned INAPP purchases sends it through verification and
                        // consumption so the product can be bought again.
                        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                            billingClient.queryPurchasesAsync(
                                BillingClient.SkuType.INAPP,
                            ) { billingResult, list ->
                                onQueryPurchases(context, billingResult, list)
                            }
                        }

                        else -> {
                            "PurchasesUpdatedListener purchases : ${billingResult.responseCode}".log()
                        }
                    }
                }
            // Must follow the listener assignment, because the builder passes
            // purchasesUpdatedListener to setListener.
            initBillingClient(context)
        }

        /**
         * Builds a client with pending purchases enabled and starts connecting. Setup completes
         * asynchronously in BillingSetupListener.
         */
        fun initBillingClient(context: Context) {
            //NOTE: Setup BillingClient with purchase event handler
            billingClient = BillingClient.newBuilder(context)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build()
            //setConnection Callback
            billingClient.startConnection(BillingSetupListener(context))
        }

        /**
         * Looks up a single product and reports the first match, or null when nothing matches, on
         * the UI thread. The billing result code is not inspected, so an error and an unknown id
         * both yield null.
         */
        fun queryProductDetails(googleProId: String, getGoogleProduct: (SkuDetails?) -> Unit) {
            val params = SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.INAPP)
                .setSkusList(listOf(googleProId))

            billingClient.querySkuDetailsAsync(params.build()) { _, list ->
                ClipboardUtil.runOnUiThread {
                    if (list != null && list.isNotEmpty()) {
                        getGoogleProduct(list.firstOrNull())
                    } else {
                        getGoogleProduct(null)
                    }
                }

            }
        }

        /**
         * Reacts to connection setup. On success it queries owned INAPP purchases, so purchases
         * completed while the app was closed are still verified.
         */
        class BillingSetupListener constructor(private val context: Context) : BillingClientStateListener {
            /**
             * Called when the connection setup to Google Play Billing has finished.
             *
             * @param billingResult The response of connect to Google Play Billing.
             */
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                "startConnection : onBillingSetupFinished ${billingResult.responseCode}".log()
                // On a failed setup nothing is queried or retried here.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The Google Play Billing Library is successfully initialized.
                    // Purchases can be queried here.
                    billingClient.queryPurchasesAsync(
                        BillingClient.SkuType.INAPP,
                    ) { billingResult, list ->
                        onQueryPurchases(context, billingResult, list)
                    }
                }
            }

            /**
             * Called when the connection to Google Play Billing is lost.
             */
            override fun onBillingServiceDisconnected() {

            }

        }

        /**
         * Lets callers avoid touching billingClient before init has run, which would throw.
         */
        fun isInitialized(): Boolean = ::billingClient.isInitialized

        /**
         * CONNECTING also counts as available, so a call made now may still run before setup
         * finishes.
         */
        fun isBillingAvailable(): Boolean {
            return (billingClient.connectionState == BillingClient.ConnectionState.CONNECTED
                    || billingClient.connectionState == BillingClient.ConnectionState.CONNECTING)
        }

        /**
         * Looks up the product named by google_prod_id, trimmed of surrounding whitespace, and
         * launches the purchase flow for the first match. An empty result shows the recharge-delay
         * toast instead.
         */
        fun purchaseProduct(payInfo: ThirdPayInfo, activity: Activity) {
            val productList: MutableList<String> = ArrayList()
            productList.add(payInfo.google_prod_id.trim())
            val params = SkuDetailsParams.newBuilder()
            params.setSkusList(productList)
                .setType(BillingClient.SkuType.INAPP)
            "skuList ${productList}".log()
            // The result code is ignored; only whether any details came back decides between
            // launching and the toast.
            billingClient.querySkuDetailsAsync(params.build()) { _, skuDetailsList ->
                if (skuDetailsList != null && skuDetailsList.isNotEmpty()) {
                    skuDetailsList.firstOrNull()?.let {
                        launchBillingFlow(activity, it, payInfo.order_id)
                    } ?: run {
                        ToastUtils.show(R.string.uyalo_string_recharge_delay)
                    }
                } else {
                    ToastUtils.show(R.string.uyalo_string_recharge_delay)
                }
            }

        }

        private fun launchBillingFlow(
            activity: Activity,
            details: SkuDetails,
            oid: String
        ) {
            val obfuscatedAccountId: String =
                UyaloApplication.app.currentUser.uid.toString()
            val obfuscatedProfileId = oid
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setObfuscatedAccountId(obfuscatedAccountId)
                .setObfuscatedProfileId(obfuscatedProfileId)
                .setSkuDetails(details)
                .build()
            // Launch the billing flow
            val responseCode =
                billingClient.launchBillingFlow(activity, billingFlowParams).responseCode
            // Only launch failures are reported here; the purchase outcome arrives later through
            // purchasesUpdatedListener.
            if (responseCode != BillingClient.BillingResponseCode.OK) {
                ToastUtils.show(R.string.uyalo_string_recharge_delay)
            }

            "purchase responseCode: ${responseCode}".log()
        }


        /**
         * Sends one updatePayReceipt request per purchase, carrying the payment id and the
         * purchase's raw JSON. The requests are merged and their responses passed to
         * EmptySubscriber, so nothing here reacts to the result.
         */
        private fun uploadGoogleReceipt(
            context: Context,
            purchases: List<Purchase>?
        ) {
            "uploadGoogleReceipt purchases Size: ${purchases?.size}".log()
            if (purchases == null || purchases.isEmpty())
                return
            val rspObservableList = mutableListOf<Observable<CommonRsp<*>>>()
            val chatApi2 = UyaloApplication.instance.getChatApi2()
            for (purchase in purchases) {
                // Purchases without account identifiers carry no order id to report, so they are
                // skipped.
                if (purchase.accountIdentifiers == null) {
                    continue
                }
                val paymentId = purchase.accountIdentifiers?.obfuscatedProfileId ?: ""
                val googleReceipt = purchase.originalJson
                val rspObservable = chatApi2.updatePayReceipt(
                    4,
                    paymentId.encodeParam(),
                    googleReceipt.encodeBody()
                )
                rspObservableList.add(rspObservable)
            }
            if (rspObservableList.isNotEmpty()) {
                // merge subscribes to all requests at once. Under RxJava rules, an error from any
                // one of them terminates the merged stream.
                val combine = Observable.merge(rspObservableList)
                context.bindTo(
                    combine.subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribeWith(EmptySubscriber())
                )
            }
        }

        /**
         * Shared handler for both purchase queries: after connection setup and after
         * ITEM_ALREADY_OWNED. A non-OK result or an empty list does nothing.
         */
        private fun onQueryPurchases(
            context: Context,
            billingResult: BillingResult,
            list: List<Purchase>
        ) {
            "onQueryPurchases  BillingResult status :${billingResult.responseCode}".log()
            "onQueryPurchases PurchasesResult purchasesList: $list".log()
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                && list.isNotEmpty()
            ) {
                // Every queried purchase's receipt is uploaded, but only PURCHASED ones go on to
                // verification below.
                uploadGoogleReceipt(context, list)
                for (purchase in list) {
                    "onQueryPurchases  purchase status :${purchase.purchaseState} ".log()
                    // Only purchased items are verified
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        checkGooglePayStatus(context, purchase)
                    }
                }
            }
        }

        private fun checkGooglePayStatus(
            context: Context,
            it: Purchase
        ) {
            "checkGooglePayStatus purchase: ${it.skus}  ".log()
            // Without identifiers there is no order id, so the purchase is neither verified nor
            // consumed here.
            if (it.accountIdentifiers == null) {
                return
            }
            val paymentId = it.accountIdentifiers?.obfuscatedProfileId
            val googleReceipt = it.originalJson
            "checkGooglePayStatus  receiptInfo: $googleReceipt".log()
            val rspObservable = UyaloApplication.app.getChatApi2().checkPayment(
                4,
                paymentId.encodeParam(),
                googleReceipt.encodeBody()
            )
            context.bindTo(
                rspObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(
                        PurchaseCheckCallback(
                            it,
                            context
                        )
                    )
            )
        }


        /**
         * Interprets the server's verification reply. rsp.code 0 with data["result"] equal to "1"
         * counts as success. Only that case tracks revenue, consumes the purchase and posts
         * UyaloEventPaySuccess; other replies only show a toast.
         */
        class PurchaseCheckCallback constructor(val purchase: Purchase, val context: Context) :
            ResponseObserver<CommonRsp<Map<String, String>>>() {
            override fun onCheckResult(rsp: CommonRsp<Map<String, String>>?) {
                if (rsp != null && rsp.code == 0) {
                    val result: String? = rsp.data["result"]
                    val obj = rsp.data["order"]
                    "Check purchase result: $result order:$obj".log()
                    // A reply with code 0 but any other result value, or a missing result, shows
                    // the failure toast and leaves the purchase unconsumed.
                    if ("1" == result) {
                        // The order JSON is optional. If it is empty or does not parse, Adjust
                        // tracking is skipped, but the purchase is still consumed below.
                        if (!TextUtils.isEmpty(obj)) {
                            val payOrderBean: PayOrderInfo? =
                                JsonUtils.fromJson<PayOrderInfo>(obj, PayOrderInfo::class.java)
                            payOrderBean?.also {
                                trackAdjustEvent(it)
                            }
                        }
                        // Consumption happens only after the server confirms, so an unverified
                        // purchase stays owned and is re-checked on the next query.
                        acknowledge(purchase)
                        ToastUtils.show(R.string.uyalo_string_recharge_success)
                        UyaloApplication.eventBus.post(UyaloEventPaySuccess())
                    } else {
                        ToastUtils.show(R.string.uyalo_string_recharge_fail)
                    }
                } else {
                    // A non-zero code or a null reply shows the server's message, or the generic
                    // failure text when that message is empty.
                    val msg =
                        if (TextUtils.isEmpty(rsp?.msg)) context.getString(R.string.uyalo_string_recharge_fail) else rsp?.msg
                    ToastUtils.showMessage(msg)
                }

            }

            /**
             * Transport or response failures fall back to the recharge-delay text when no message
             * is given.
             */
            override fun onFailure(msg: String?) {
                ToastUtils.showMessage(if (TextUtils.isEmpty(msg)) context.getString(R.string.uyalo_string_recharge_delay) else msg)
            }
        }


        /**
         * Posts UyaloEventVIPSuccess when account_type is 9. It also reports revenue to Adjust
         * using the order's base price and currency.
         */
        private fun trackAdjustEvent(payOrderBean: PayOrderInfo) {
            if (payOrderBean.account_type == 9) {
                UyaloApplication.eventBus.post(UyaloEventVIPSuccess())
            }
            val adjustEvent = AdjustEvent("qwehsb")
            adjustEvent.setRevenue(
                payOrderBean.base_total_price,
                payOrderBean.base_currency
            )
            // An order id is attached only when it is positive; an id of zero adds no order id to
            // the event.
            if (payOrderBean.id > 0) {
                adjustEvent.setOrderId(payOrderBean.id.toString())
            }
            Adjust.trackEvent(adjustEvent)
        }

        // Consumes the verified purchase so it can be bought again
        private fun acknowledge(purchase: Purchase) {
            // Consuming by purchase token frees the product for another purchase; the consume
            // callback's result is not acted on.
            val params = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken).build()
            billingClient.consumeAsync(params, (ConsumeResponseListener { billingResult, purchaseToken ->
                billingResult.responseCode == BillingClient.BillingResponseCode.OK
            }))
        }
    }
}
