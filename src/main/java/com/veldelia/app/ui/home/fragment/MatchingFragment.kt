package com.veldelia.app.ui.home.fragment

import android.view.View
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloBindingFragment
import com.veldelia.app.data.Coupon
import com.veldelia.app.data.CouponResp
import com.veldelia.app.data.event.UyaloEventExperienceCard
import com.veldelia.app.databinding.UyaloLayoutFragmentMatchingBinding
import com.veldelia.app.ui.call.match.UyaloMatchActivity
import com.veldelia.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import observer.ResponseObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.schedulers.Schedulers

/**
 * The match tab: a start button that opens the random video match, and the free video-call card
 * when the user holds one. The companion keeps the user's coupons for the call screens.
 */
class MatchingFragment : UyaloBindingFragment<UyaloLayoutFragmentMatchingBinding>() {

    override fun initFragmentLayout() {
        binding.startMatchView.setOnClickListener {
            UyaloMatchActivity.startMatchAc(requireActivity())
        }
        binding.matchIcon.setOnClickListener {
            UyaloMatchActivity.startMatchAc(requireActivity())
        }
        refreshExperienceCard()
        if (couponResp == null) {
            requestCoupon { }
        }
    }

    private fun refreshExperienceCard() {
        binding.viewExperienceCard.visibility =
            if (getCoupon()?.hasChatCallExperienceCard() == true) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UyaloEventExperienceCard) {
        if (view != null) refreshExperienceCard()
    }

    companion object {
        private var couponResp: CouponResp? = null
        private var coupon: Coupon? = null

        /** Runs once a first charge happened; the free card offer then ends. */
        @JvmStatic
        var isFirstCharge: () -> Unit = {}

        @JvmStatic
        fun getCoupon(): Coupon? = coupon

        @JvmStatic
        fun getCouponResp(): CouponResp? = couponResp

        /**
         * Fetches the user's coupons and keeps them; the callback runs after the answer, also
         * after a failure. An experience card change is posted as UyaloEventExperienceCard.
         */
        @JvmStatic
        fun requestCoupon(callback: () -> Unit) {
            if (!UyaloApplication.getInstance().isLoggedIn) {
                callback()
                return
            }
            UyaloApplication.getInstance().chatApi2.getCoupon(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResponseObserver<CommonRsp<CouponResp>>() {
                    override fun onSuccess(rsp: CommonRsp<CouponResp>) {
                        if (rsp.code == 0 && rsp.data != null) {
                            couponResp = rsp.data
                            coupon = rsp.data.availableExperienceCard()
                            UyaloApplication.getEventBus().post(UyaloEventExperienceCard())
                        }
                    }

                    override fun onEnd() {
                        super.onEnd()
                        callback()
                    }
                })
        }

        @JvmStatic
        fun fetchCoupon(callback: () -> Unit) = requestCoupon(callback)

        @JvmStatic
        fun loadCouponResp(callback: () -> Unit) = requestCoupon(callback)
    }
}
