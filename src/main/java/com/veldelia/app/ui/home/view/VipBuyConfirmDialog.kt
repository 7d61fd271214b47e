/*
 * Shows a VIP purchase confirmation whose wording depends on the current user's VIP status, read
 * once when the dialog is built. The buy and later buttons get their handlers from the caller.
 */
package com.veldelia.app.ui.home.view

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.ClipboardUtil
import com.veldelia.app.databinding.UyaloLayoutDialogVipConfirmViewBinding

class VipBuyConfirmDialog(
    activity: Context
) : com.veldelia.base.dlg.FcCommonDlg(activity) {
    private val binding = UyaloLayoutDialogVipConfirmViewBinding.inflate(
        LayoutInflater.from(activity)
    )

    init {
        init()
    }

    private fun init() {
        setContentView(binding.root)
        // Existing VIP users see a continue label and the day count that ClipboardUtil.gapDays
        // returns for their expiry time; other users see a buy-now label and a fixed description.
        if (UyaloApplication.getApp().currentUser.isVip) {
            binding.toBuy.text =
                context.getString(R.string.uyalo_string_buy_continue)
            var vipColor=ColorStateList.valueOf(0xFFFF4D72.toInt())
          val days=  ClipboardUtil.gapDays(UyaloApplication.getApp().currentUser.vipExpireTime)
            binding.desc.text =
                context.getString(R.string.uyalo_string_vip_confirm_desc2, days.toString())

        } else {
            binding.toBuy.text =
                context.getString(R.string.uyalo_string_buy_now)
            binding.desc.text =
                context.getString(R.string.uyalo_string_vip_confirm_desc)
        }

    }

    /**
     * Neither button is given a dismiss here, so the listeners decide whether the dialog closes.
     */
    fun setBuyClickListener(listener: View.OnClickListener) {
        binding.toBuy.setOnClickListener(listener)
    }

    fun setLaterClickListener(listener: View.OnClickListener) {
        binding.later.setOnClickListener(listener)
    }
}
