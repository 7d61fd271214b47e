/*
 * Shows VIP purchase options in a list and sends a tapped option to payment, either directly or,
 * for users who are already VIP, through a confirmation dialog. Charge options come from the
 * shared cache in UyaloActivity.payOptions, or from a network fetch that fills that cache. A back
 * press by a non-VIP user opens the same dialog in exit mode, where choosing "later" closes the
 * screen. The agreement text is coloured with spans whose character ranges depend on the device
 * language. mConfirmDialog holds at most one dialog at a time, and onDestroy cancels it.
 */
package com.veldelia.app.ui.profile

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lzf.easyfloat.utils.DisplayUtils
import com.veldelia.app.PageRouter
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.AppUrls
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.AllPayOptions
import com.veldelia.app.data.CoinChargeData
import com.veldelia.app.databinding.UyaloLayoutActivityGetVipBinding
import com.veldelia.app.ui.home.view.VipBuyConfirmDialog
import com.veldelia.app.ui.pay.UyaloPayHandlerActivity
import com.veldelia.app.ui.profile.adapter.VipDetailAdapter
import com.veldelia.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import observer.ResponseObserver
import toolbar.ToolbarHelper
import java.util.Locale

class UyaloGetVipActivity : UyaloActivity() {

    companion object {
        /**
         * In this mode "buy" only dismisses the dialog, and "later" dismisses it and finishes the
         * activity.
         */
        const val EXIT_MODE = 1
        /**
         * In this mode "buy" starts payment with the given option, and "later" only dismisses the
         * dialog.
         */
        const val CONTINUE_MODE = 2

        /**
         * Nothing is started when ctx is null.
         */
        fun start(ctx: Context?) {
            if (ctx == null) return
            val intent = Intent(ctx, UyaloGetVipActivity::class.java)
            ctx?.startActivity(intent)
        }
    }
    private fun doBuy(data: CoinChargeData) {
        UyaloPayHandlerActivity.launch(this, data, 8)
    }

    var mConfirmDialog: VipBuyConfirmDialog? = null

    /**
     * Any earlier dialog is cancelled first, so only one is ever referenced. In CONTINUE_MODE a
     * null data makes "buy" just dismiss the dialog.
     */
    private fun showVipConfirmDialog(mode: Int, data: CoinChargeData?) {
        mConfirmDialog?.cancel()
        mConfirmDialog = null
        val dialog = VipBuyConfirmDialog(this)
        mConfirmDialog = dialog
        dialog.setBuyClickListener {
            when (mode) {
                EXIT_MODE -> {
                    dialog.dismiss()
                }
                CONTINUE_MODE -> {
                    data?.let { doBuy(it) }
                    dialog.dismiss()
                }
            }
        }
        dialog.setLaterClickListener {
            when (mode) {
                EXIT_MODE -> {
                    dialog.dismiss()
                    finish()
                }
                CONTINUE_MODE -> {
                    dialog.dismiss()
                }
            }
        }
        dialog.show()
    }

    private lateinit var binding: UyaloLayoutActivityGetVipBinding
    private lateinit var mAdapter: VipDetailAdapter

    /**
     * Non-VIP users get the dialog in EXIT_MODE instead of leaving; VIP users leave normally.
     */
    override fun onBackPressed() {
        if (!UyaloApplication.app.currentUser.isVip()) {
            showVipConfirmDialog(EXIT_MODE, null)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = UyaloLayoutActivityGetVipBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()

    }

    private fun initViews() {
        ToolbarHelper.bindToolbar(this, binding.toolbar)
        setStatsBarLightMode()
        // The root layout's bottom margin grows by the navigation bar height, and only when a bar
        // is present.
        if (DisplayUtils.hasNavigationBar(this)) {
            val navigateHeight = DisplayUtils.getNavigationBarHeight(this)
            val params = binding.rootLayout.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin += navigateHeight
        }
        binding.back.setOnClickListener { onBackPressed() }
        mAdapter = VipDetailAdapter(this, 100)
        binding.vipLayout.layoutManager = LinearLayoutManager(this)
        binding.vipLayout.adapter = mAdapter
        // Only CoinChargeData items lead to a purchase; taps on any other item type are ignored.
        mAdapter.onItemClickListener = { position, item ->
            if (item is CoinChargeData) {
                onVipEvent(item)
            }
        }
        // The adapter is only filled when the options carry a non-null vip list. If the fetch does
        // not succeed, the callback never runs and the list stays empty.
        loadChargeOptions {
            it.vip?.let { data -> mAdapter.setRefreshData(data) }
        }
        val agreementText = getString(R.string.uyalo_string_vip_agerment)
        val span = SpannableStringBuilder(agreementText)

        // AbsoluteSizeSpan(36) sets a 36 px text size, applied later across the whole string.
        val lineSpacing = AbsoluteSizeSpan(36)

        val agreementTextSpan = ForegroundColorSpan(Color.parseColor("#999999"))
        val agreementTextColorSpan = ForegroundColorSpan(Color.parseColor("#FF3B7D"))
        // By default characters 0–25 are grey and 27 to the end are pink, so character 26 gets
        // neither span. The language branches below override these offsets.
        var agreementTransStart = 27
        var agreementTransEnd = agreementText.length
        var agreementTextStart = 0
        var agreementTextEnd = 26
        val language = Locale.getDefault().language
        // Span positions depend on where the highlighted part sits in each translation
        when (language) {
            "in" -> {
                agreementTextEnd = 34
                agreementTransStart = 35
            }
            "hi" -> {
                // For "hi" only 9–23 is pink, and text after index 24 keeps the view's own colour.
                agreementTextEnd = 8
                agreementTransStart = 9
                agreementTransEnd = 24
            }
            "ru" -> {
                agreementTextEnd = 25
                agreementTransStart = 26
            }
            "ur" -> {
                // An end of 0 makes the grey span empty, so for "ur" only 18–31 is coloured.
                agreementTextEnd = 0
                agreementTransStart = 18
                agreementTransEnd = 32
            }
            "es" -> {
                agreementTextEnd = 22
                agreementTransStart = 23
            }
            "tr" -> {
                agreementTextEnd = 11
                agreementTransStart = 12
                agreementTransEnd = 39
            }
            "fil" -> {
                // For "fil" the grey span is empty and the pink span runs from 46 to the end.
                agreementTextEnd = 0
                agreementTransStart = 46
            }
            "vi" -> {
                agreementTextEnd = 29
                agreementTransStart = 30
            }
            "th" -> {
                agreementTextEnd = 26
                agreementTransStart = 27
            }
            "pt" -> {
                agreementTextEnd = 31
                agreementTransStart = 32
            }
            "ar" -> {
                agreementTextEnd = 33
                agreementTransStart = 34
            }
        }
        // setSpan throws IndexOutOfBoundsException if an end passes the string length, so each
        // language's offsets must fit its translated string.
        span.setSpan(lineSpacing, agreementTextStart, agreementText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(agreementTextSpan, agreementTextStart, agreementTextEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(agreementTextColorSpan, agreementTransStart, agreementTransEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.agreement.movementMethod = LinkMovementMethod.getInstance() // 让TextView支持超级链接跳转
        binding.agreement.text = span
        // A transparent highlight stops a tap from painting a background over the text.
        binding.agreement.highlightColor = Color.TRANSPARENT
        // Tapping anywhere on the agreement opens the privacy URL from the build configuration.
        binding.agreement.setOnClickListener {
            PageRouter.openWebPage(this, AppUrls.getBuildConfigurations().buildURLs.privacyURL)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps a dialog from outliving the activity.
        mConfirmDialog?.cancel()
        mConfirmDialog = null
    }

    /**
     * onLoaded runs at once on a cache hit, otherwise only after a successful fetch. The cache is shared
     * through UyaloActivity.payOptions.
     */
    private fun loadChargeOptions(onLoaded: (payOptions: AllPayOptions) -> Unit) {
        // The cache counts only when its vip list is present; a cached object with a null vip
        // still triggers a fetch.
        val payOptions = UyaloActivity.payOptions
        if (payOptions?.vip != null) {
            onLoaded(payOptions)
        } else {
            // The request runs on the io scheduler and delivers on the main thread. The disposable
            // goes to addDisposableObserve with the activity's other subscriptions.
            val d = UyaloApplication.instance.chatApi2.allPayOptions
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(PayOptionsCallback(onLoaded))
            addDisposableObserve(d)
        }
    }

    /**
     * This nested class holds only the callback, not the activity. It writes the shared cache
     * before invoking onLoaded. A non-zero code or null data changes nothing.
     */
    private class PayOptionsCallback(private val onLoaded: (payOptions: AllPayOptions) -> Unit) :
        ResponseObserver<CommonRsp<AllPayOptions>>() {
        override fun onSuccess(resp: CommonRsp<AllPayOptions>) {
            if (resp.code == 0) {
                resp.data?.let {
                    UyaloActivity.payOptions = it
                    onLoaded.invoke(it)
                }
            }
        }
    }

    /**
     * VIP users confirm in CONTINUE_MODE first, while non-VIP users go straight to payment.
     */
    private fun onVipEvent(data: CoinChargeData) {
        if (UyaloApplication.app.currentUser.isVip()) {
            showVipConfirmDialog(CONTINUE_MODE, data)
        } else {
            doBuy(data)
        }
    }

}
