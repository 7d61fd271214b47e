/*
 * Second profile step, where the user picks a head image from the camera or the library. The file
 * is uploaded with QiniuUploader, and the returned HttpImage and the typed nickname are passed to
 * UyaloFillProfileActivity before doLoginEvent runs. The image choice comes back through
 * onActivityResult under 3012 or 3013 and feeds uploadUserHeadPicture. When the upload completes,
 * it sets uploadedImg and refreshes the head view and the next state.
 */
package com.veldelia.app.ui.login

import com.bigkoo.alertview.AlertView
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.veldelia.app.R
import com.veldelia.app.base.QiniuUploader
import com.veldelia.app.base.UyaloBindingFragment
import com.veldelia.app.base.ImageSelectorHelper
import com.veldelia.app.databinding.UyaloLayoutFragmentFillUserinfoBinding
import com.veldelia.http.model.HttpImage
import image.ImageLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import transfer.DownloadEvent
import transfer.DownloadListener
import utils.ToastUtils

class FillUserInfoFragment : UyaloBindingFragment<UyaloLayoutFragmentFillUserinfoBinding>() {
    private var choosePhoto                     : AlertView?    = null
    private var cameraOutPutFileUri             : Uri?                  = null
    /**
     * Set only by a completed upload. It stays null until then, which keeps next unselected.
     */
    private var uploadedImg                     : HttpImage?            = null

    private fun checkStatus() {
        // Next needs both an uploaded image and non-empty nickname text.
        binding.next.isSelected         =   (uploadedImg != null && !TextUtils.isEmpty(binding.inputView.text))
    }

    private fun postLogin() {
        // Does nothing when the host is not UyaloFillProfileActivity.
        val activity = activity as? UyaloFillProfileActivity ?: return
        // headImage is assigned even when it is null, as happens on skip without an upload.
        // nickname is written only for non-empty text, so otherwise the activity keeps its earlier
        // value.
        activity.headImage = uploadedImg
        val etv: Editable? = binding.inputView.text
        if (etv != null && !TextUtils.isEmpty(etv.toString())) {
            activity.nickName = etv.toString()
        }
        // Reached from both next and skip.
        activity.doLoginEvent()
    }

    private fun showChoosePhoto() {
        choosePhoto         =
                AlertView(null, null, getString(R.string.uyalo_string_cancel), arrayOf(
                        getString(R.string.uyalo_string_take_photo),
                        getString(R.string.uyalo_string_select_from_library)
                ), null, context, AlertView.Style.ActionSheet) {
                    // Index 0 and 1 follow the order of the option array. Their results return to
                    // onActivityResult under 3012 and 3013.
                    _, i -> when (i) {
                        0 -> ImageSelectorHelper.takePhotoFromFragment(this@FillUserInfoFragment, 3012, cameraOutPutFileUri)
                        1 -> ImageSelectorHelper.pickSingleImageFromFragment(this@FillUserInfoFragment, 3013, false)
                    }
                }
        choosePhoto?.show()
    }

    private fun updateHeadUI() {
        if (uploadedImg != null) {
            // Requests the uploaded URL at a 163 dp square size, the same value for width and
            // height.
            ImageLoader.loadUrl(uploadedImg?.url, binding.head, dp2px(163F), dp2px(163F))
        }

        // Runs even without an image, and in that case checkStatus leaves next unselected.
        checkStatus()
    }

    private fun uploadUserHeadPicture(filePath: String) {
        StringBuilder().append("uploadUserHeadPicture:").append(filePath)
        // The loading dialog is shown before subscribing and is hidden only in onEnd.
        showLoadingDlg()
        // Results are observed on the main thread so that onComplete can update views directly.
        addDisposableObserve(QiniuUploader.uploadImage(filePath).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DownloadListener() {
            override fun onProgress(event: DownloadEvent) {
                super.onProgress(event)
                StringBuilder().append("onProgress:").append(event.progress())
            }

            override fun onComplete(event: DownloadEvent) {
                // The image from the completed event becomes the value postLogin passes on.
                uploadedImg     = event.image()
                updateHeadUI()
            }

            override fun onEnd() {
                super.onEnd()
                dismissLoadingDlg()
            }
        }))
    }

    override fun initFragmentLayout() {
        // The default user icon stays visible until an upload completes.
        ImageLoader.loadResource(R.drawable.uyalo_drawable_defalut_user_icon, binding.head)
        binding.next.setOnClickListener {
            if (binding.next.isSelected) {
                postLogin()
            }
        }
        binding.back.setOnClickListener {
            if (activity is UyaloFillProfileActivity) {
                (activity as? UyaloFillProfileActivity)?.onBackPressed()
            }
        }
        binding.skip.setOnClickListener {
            // Skip bypasses the next check, so login can go ahead with no image and an empty
            // nickname.
            postLogin()
        }
        binding.headCarmera.setOnClickListener {
            showChoosePhoto()
        }
        binding.inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Rechecks on every text change so next follows the user's typing.
                checkStatus()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        StringBuilder().append(" FillUserInfoFragment onActivityResult   - - - -  ").append(requestCode)
        // Results other than RESULT_OK do nothing here and only reach super.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                3012 -> {
                    val filePath: String?   = data!!.getStringExtra("SELECTED_FILE_PATH_PARAM")
                    // An empty camera path shows a failure toast and returns early, which skips
                    // the super call at the end.
                    if (!TextUtils.isEmpty(filePath)) {
                        uploadUserHeadPicture(filePath ?: return)
                    } else {
                        ToastUtils.showToast(getString(R.string.uyalo_string_operate_failure))
                        return
                    }
                    StringBuilder().append("FillUserInfoFragment onActivityResult REQUEST_CODE_CAMERA ").append(filePath)
                }

                3013 -> if (data != null) {
                    val photos              : ArrayList<String>? = data.getStringArrayListExtra("select_result")
                    StringBuilder().append("FillUserInfoFragment onActivityResult REQUEST_CODE_CAMERA ").append(photos)
                    // Only the first selected path is uploaded. A null or empty list leaves the
                    // current image as it is.
                    if (photos != null && !photos.isEmpty()) {
                        uploadUserHeadPicture(photos.get(0))
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
