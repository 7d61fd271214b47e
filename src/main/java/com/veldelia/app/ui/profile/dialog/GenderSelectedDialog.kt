/*
 * Common dialog that shows the gender-selection layout and lets the caller attach its cancel and
 * OK listeners. A button gets no listener until its setter is called.
 */
package com.veldelia.app.ui.profile.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.veldelia.app.databinding.UyaloLayoutDialogGenderSeletedBinding
import com.veldelia.base.dlg.FcCommonDlg

class GenderSelectedDialog(activity: Activity) : FcCommonDlg(activity) {


    private val binding = UyaloLayoutDialogGenderSeletedBinding.inflate(LayoutInflater.from(activity))


    private fun initLayout() {
        setContentView(binding.root)
    }

    init {
        initLayout()
    }

    fun setCancelListener(listener: View.OnClickListener) {
        binding.cancelBtn.setOnClickListener(listener)
    }

    fun setOkListener(listener: View.OnClickListener) {
        binding.okBtn.setOnClickListener(listener)
    }

}
