/*
 * Fills in an app update dialog each time it is shown, using the update URL and description read
 * from AppPreferences. The download button's label depends on that URL, and a click opens the URL,
 * first dismissing the activity's mDlg unless updateType is 2. updateType also sets up the cancel
 * button: with 2 it is hidden, otherwise it dismisses the shown dialog.
 */
package com.veldelia.app

import android.app.Dialog
import android.view.View
import com.veldelia.app.base.AppPreferences
import com.veldelia.app.databinding.UyaloLayoutDialogAppUpdateBinding
import com.veldelia.base.dlg.FcCommonDlg
import utils.ToastUtils

class UpdateDialogCallback(
    private val binding: UyaloLayoutDialogAppUpdateBinding,
    private val activity: UyaloMainActivity,
    private val updateType: Int
) : FcCommonDlg.DlgLifecycleListener {

    override fun onAttach(dialog: Dialog) {
    }

    override fun onShow(dialog: Dialog) {
        val updateUrl = AppPreferences.getAppUpdateUrl()
        // A URL containing play.google.com gets the store label, and any other URL gets the APK
        // download label.
        if (updateUrl.contains("play.google.com")) {
            binding.downLoad.text = activity.getString(R.string.app_update_store)
        } else {
            binding.downLoad.text = activity.getString(R.string.app_update_down_apk)
        }
        binding.downLoad.setOnClickListener { v: View ->
            openUpdateLink(updateType, activity, v)
        }

        binding.desc.text = ToastUtils.formatText(AppPreferences.getAppUpdateDesc())
        activity.mDlg?.setCancelable(false)
        if (updateType == 2) {
            binding.cancelBtn.visibility = View.GONE
            // The hidden button still gets a listener, which does nothing when clicked.
            binding.cancelBtn.setOnClickListener { v: View -> ignoreClick(v) }
        } else {
            binding.cancelBtn.visibility = View.VISIBLE
            binding.cancelBtn.setOnClickListener { v: View -> dismissOnClick(dialog, v) }
        }
    }

    private fun openUpdateLink(updateType: Int, activity: UyaloMainActivity, view: View) {
        // With updateType 2, mDlg is left showing after the link opens.
        if (updateType != 2) {
            if (activity.mDlg != null) {
                activity.mDlg?.dismiss()
            }
        }
        val updateUrl = AppPreferences.getAppUpdateUrl()
        ToastUtils.openUrl(activity, updateUrl)
    }

    private fun ignoreClick(view: View) {
    }

    private fun dismissOnClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }
}
