/*
 * Shows a reward dialog whose title and description are formatted from the coin amount and ad
 * count passed in, and lets the caller attach the handler for the take-it button.
 */
package com.veldelia.app.ui.home.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.veldelia.app.R
import com.veldelia.app.databinding.UyaloLayoutDialogAdsAwardBinding

class AdsAwardDialog(
    private var activity: Context, private var coins: Int, private var adCount: Int
) : com.veldelia.base.dlg.FcCommonDlg(activity) {

    private val binding = UyaloLayoutDialogAdsAwardBinding.inflate(
        LayoutInflater.from(activity)
    )

    init {
        init()
    }

    private fun init() {
        setContentView(binding.root)
        binding.title.text =
            activity.getString(R.string.uyalo_string_plus_coins, coins)
        binding.desc.text =
            activity.getString(
                R.string.uyalo_string_ads_times, adCount
            )
    }

    /**
     * Nothing in this class dismisses the dialog on this click, so the listener must do that if
     * the dialog should close.
     */
    fun setTakeItClickListener(listener: View.OnClickListener) {
        binding.takeItView.setOnClickListener(listener)
    }
}
