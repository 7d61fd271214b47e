/*
 * Shows a non-cancelable dialog that closes only from its ok button. When the dialog is shown, it
 * writes false under a preference key that the companion exposes, so other code can read whether
 * it has already been displayed.
 */
package com.veldelia.app.ui.home.view

import android.view.LayoutInflater
import com.veldelia.app.base.AppPreferences
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.databinding.UyaloLayoutDialogGreenBinding
import com.veldelia.base.dlg.FcCommonDlg
import v7.AmountFormatter

class FirstTimeGreenDialog(private val activity: UyaloActivity) : FcCommonDlg(activity) {
    companion object {
        private var firstTimeKey : String = "first_time_green_dialog"
        fun getFirstTimeKey(): String {
            return firstTimeKey
        }
    }
    private val binding = UyaloLayoutDialogGreenBinding.inflate(LayoutInflater.from(activity))


    init {
        initView()
    }


    private fun initView() {
        setContentView(binding.root)
        setNonCancelable()
        setOnShowListener {
            // The flag is written when the dialog is shown, not when ok is tapped, so displaying
            // it once is enough to clear it.
            AppPreferences.setBooleanFlag(firstTimeKey,false)
        }
        binding.ok.setOnClickListener {
            dismiss()
        }

        // The title gets the default style first and then the gradient style on top of it. The ok
        // button gets only the default style.
        AmountFormatter.applyDefaultStyle(binding.title)
        AmountFormatter.applyGradientStyle(binding.title)
        AmountFormatter.applyDefaultStyle(binding.ok)
    }
}
