/*
 * Bottom dialog that offers cancel, FAQ and contact rows. Row visibility is set once at
 * construction from the app's config response, and each row's tap runs whatever callback was last
 * passed to the matching setter.
 */
package com.veldelia.app.ui.profile.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.veldelia.app.UyaloApplication
import com.veldelia.app.databinding.UyaloLayoutDialogCustomServiceLayoutBinding
import com.veldelia.base.dlg.FcCommonBtmDlg

class CustomServiceDialog(context: Context) : FcCommonBtmDlg(context) {

    private val binding = UyaloLayoutDialogCustomServiceLayoutBinding.inflate(LayoutInflater.from(context))

    /**
     * Callbacks default to empty lambdas, so a tap before any setter is called does nothing.
     */
    private var cancelCallback: () -> Unit = {}

    private var faqCallback: () -> Unit = {}

    private var contactCallback: () -> Unit = {}

    init {
        initLayout()
    }

    private fun initLayout() {
        setContentView(binding.root)
        refreshView()
    }

    private fun refreshView() {
        // Listeners read the callback field at tap time instead of capturing it, so setters called
        // after construction still take effect.
        binding.cancelLayout.setOnClickListener {
            cancelCallback()
        }

        binding.faqView.setOnClickListener {
            faqCallback()
        }

        binding.contactUs.setOnClickListener {
            contactCallback()
        }

          // With no config response or no extensions, faq is null, the comparison fails and the
          // FAQ row is hidden.
          val faq=   UyaloApplication.app.configRsp?.extensions?.faq
        if(TextUtils.equals(faq,"aihelp")){
            binding.faqView.isVisible=true
        }else{
            binding.faqView.isVisible=false
        }
        val contact_number= UyaloApplication.app.configRsp?.extensions?.contact_number
        // A null or empty contact number hides the contact row.
        if(!TextUtils.isEmpty(contact_number)){
            binding.contactUs.isVisible=true
        }else{
            binding.contactUs.isVisible=false
        }

        // The divider shows only when both rows are visible. Visibility is decided once here, so
        // later config changes do not reach an open dialog.
        if (binding.faqView.isVisible && binding.contactUs.isVisible) binding.faqLine.isVisible =
            true else binding.faqLine.isVisible = false

    }

    fun setContactCallback(callback: () -> Unit) {
        this.contactCallback = callback
    }

    fun setCancelCallback(callback: () -> Unit) {
        this.cancelCallback = callback
    }

    fun setFaqCallback(callback: () -> Unit) {
        this.faqCallback = callback
    }

}
