/*
 * Presents an experience-card dialog for a coupon. The description highlights the diamond amount,
 * a stamp image fades and shrinks into place, and showing the dialog claims the coupon through
 * chatApi2. A companion flag shared by all instances records whether a card is on screen. The show
 * listener sets that flag; the dismiss listener clears it and posts UyaloEventExperienceCard on
 * the app event bus. The ok button only dismisses, so closing always goes through that dismiss
 * path.
 */
package com.veldelia.app.ui.home.view

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import com.lzf.easyfloat.utils.DisplayUtils
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.Coupon
import com.veldelia.app.data.CouponResp
import com.veldelia.app.data.event.UyaloEventExperienceCard
import com.veldelia.app.databinding.UyaloLayoutDialogFreeVideoCardBinding
import com.veldelia.app.ui.home.fragment.MatchingFragment
import com.veldelia.base.dlg.FcCommonDlg
import com.veldelia.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import observer.ResponseObserver

class FreeVideoCardDialog(private val activity: UyaloActivity, private val coupon: Coupon) : FcCommonDlg(activity) {

    companion object {
        private var cardShown = false
        fun isCardShown(): Boolean {

            return cardShown
        }
    }

    private val binding = UyaloLayoutDialogFreeVideoCardBinding.inflate(
        LayoutInflater.from(activity)
    )

    init {
        init()
    }

    private fun init() {
        setContentView(binding.root)
        setupWindow()
        binding.title.paint.isFakeBoldText = true
        // The hex literal is a Long in Kotlin because it exceeds the Int range, so toInt keeps the
        // same 32-bit ARGB bits.
        val color = ColorStateList.valueOf(0xFFFF4D72.toInt())
        val desc =
            context.getString(R.string.uyalo_string_experience_desc, coupon.diamond_amount)
        val sp = SpannableStringBuilder(
            desc
        )
        // Finds where the separately formatted amount sits inside the description; the span then
        // covers two characters from that point at a 24dp size.
        val start = desc.indexOf(
            context
                .getString(
                    R.string.uyalo_string_number_format, coupon.diamond_amount
                )
        )
        sp.setSpan(
            TextAppearanceSpan(
                null,
                Typeface.NORMAL,
                DisplayUtils.dp2px(context, 24f),
                color,
                null
            ), start, start + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.desc.text = sp
        binding.ok.setOnClickListener { dismiss() }

        setOnDismissListener {
            cardShown = false
            UyaloApplication.getEventBus().post(UyaloEventExperienceCard())
        }
        setOnShowListener {
            cardShown = true
            // The claim happens on show, not on construction, so a dialog that is built but never
            // shown claims nothing.
            requestCoupon()
        }
        // The stamp starts invisible at double size; after a 500 ms delay it animates to full
        // opacity and normal size over 300 ms.
        binding.experienceCardStamp.alpha = 0f
        binding.experienceCardStamp.scaleX = 2f
        binding.experienceCardStamp.scaleY = 2f

        binding.experienceCardStamp.postDelayed({
            binding.experienceCardStamp.animate().alpha(1f).scaleX(1f).scaleY(1f)
                .setDuration(300)
                .start()
        }, 500)

    }

    private fun setupWindow() {
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    @SuppressLint("CheckResult")
    private fun requestCoupon() {
        UyaloApplication.getInstance().chatApi2
            .receiveCoupon(coupon.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(
                object : ResponseObserver<CommonRsp<CouponResp?>>() {
                    override fun onSuccess(rsp: CommonRsp<CouponResp?>?) {}
                    // The success body is empty, so whatever the outcome, onEnd replaces
                    // MatchingFragment.isFirstCharge with an empty lambda before the base handling
                    // runs.
                    override fun onEnd() {
                        MatchingFragment.isFirstCharge = { }
                        super.onEnd()
                    }
                })
    }

}
