/*
 * Displays a coin award dialog. The constructor sets the layout and puts the coin count into the
 * description text, and callers attach the take-it handler afterwards through setTakeItListener.
 */
package com.veldelia.app.ui.home.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.veldelia.app.R
import com.veldelia.app.databinding.UyaloLayoutDialogGoldAwardBinding
import com.veldelia.base.dlg.FcCommonDlg

class GoldAwardDialog(activity: Context, private var coins: Int) : FcCommonDlg(activity) {
    private var hostContext = activity
    private val binding = UyaloLayoutDialogGoldAwardBinding.inflate(LayoutInflater.from(activity))
    init {
        showCoinText()
    }

    private fun showCoinText() {
        setContentView(binding.root)
        binding.desc.text = hostContext.getString(R.string.uyalo_string_plus_coins,coins)
    }

    /**
     * Nothing in this class sets a handler on the take-it view, so the caller decides what tapping
     * it does.
     */
    fun setTakeItListener(listener: View.OnClickListener) {
        binding.takeItView.setOnClickListener(listener)
    }
}
