/*
 * Shows the current user's profile, read from the application's currentUser, and lets the user
 * change it. Nickname, signature, voice and region open other screens. Gender and birthday are
 * picked here and sent through requestUserEdit, whose successful reply replaces currentUser. A new
 * avatar comes from the camera (request 3012) or the gallery (3013), is uploaded at once and held
 * in uploadedImg; it is only attached to the profile when the user leaves, as onBackPressed routes
 * it through onEditPics before finishing. The fields are filled by updateUserInfo on create and
 * again whenever a profile-changed event arrives, while requestUserMedias can replace the header
 * image once its reply comes back.
 */
package com.veldelia.app.ui.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Toast

import com.google.gson.Gson
import com.veldelia.app.UyaloApplication
import com.veldelia.app.R
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.base.QiniuUploader
import com.veldelia.app.base.BasePanel
import com.veldelia.app.base.ClipboardUtil
import com.veldelia.app.base.ImageSelectorHelper
import com.veldelia.app.data.CommonUserResp
import com.veldelia.app.data.User
import com.veldelia.app.data.UserMediaJsonType
import com.veldelia.app.data.UserMediasResp
import com.veldelia.app.data.UserProfileMedia
import com.veldelia.app.data.event.UyaloEventProfileUserInfoChanged
import com.veldelia.app.databinding.UyaloLayoutActivityEditProfileBinding
import com.veldelia.app.databinding.UyaloLayoutPanelGenderSelectionBinding
import com.veldelia.app.databinding.UyaloLayoutViewEditUserInfoGroupBinding
import com.veldelia.http.model.HttpImage
import com.veldelia.http.rsp.CommonRsp

import com.bigkoo.pickerview.builder.TimePickerBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import utils.ToastUtils
import com.bigkoo.alertview.AlertView
import observer.ResponseObserver
import transfer.DownloadEvent
import transfer.DownloadListener
import image.ImageLoader

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

/**
 *General user information, including user information modification, editing and viewing。
 *Uses User for passing user information.
 */
class UyaloEditProfileActivity : UyaloActivity() {

    private var cameraOutPutFileUri: Uri? = null
    /**
     * Rebuilt on every tap of the header image, so it always belongs to the latest action sheet.
     */
    private lateinit var choosePhoto: AlertView

    private lateinit var binding: UyaloLayoutActivityEditProfileBinding
    private lateinit var infoBinding: UyaloLayoutViewEditUserInfoGroupBinding
    /**
     * Set only by a successful upload; while it is non-null, updateUserInfo leaves the header
     * image alone and onBackPressed saves the image to the profile before closing.
     */
    private var uploadedImg: HttpImage? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UyaloLayoutActivityEditProfileBinding.inflate(layoutInflater)
        // Binds the info group to views inside the same inflated root, so it must run after
        // inflate and before initViews, which sets listeners on these views.
        infoBinding = UyaloLayoutViewEditUserInfoGroupBinding.bind(binding.root)
        setContentView(binding.root)
        initViews()
        initData()
    }

    private fun initData() {
        // Fills the fields synchronously from the cached user first; the media request may later
        // overwrite the header image when its reply arrives.
        updateUserInfo()
        requestUserMedias()
    }

    private fun initViews() {
        // The back button goes through onBackPressed rather than finish, so a pending uploaded
        // avatar is still submitted.
        binding.back.setOnClickListener { onBackPressed() }

        //change the avatar
        binding.head.setOnClickListener {
            showChoosePhoto()
        }

        //Nick name
        infoBinding.nicknameLayout.setOnClickListener {
            UyaloEditUserIntroActivity.start(
                this,
                UyaloEditUserIntroActivity.USER_NICKNAME_EDIT
            )
        }
        //Signature
        infoBinding.signatureLayout.setOnClickListener {
            UyaloEditUserIntroActivity.start(
                this,
                UyaloEditUserIntroActivity.USER_SIGTURE_EDIT
            )
        }
        //copy
        infoBinding.ucodeCopy.setOnClickListener {
            // Copies the ucode of the cached current user, not the text shown in the view.
            ClipboardUtil.copy(this, UyaloApplication.getApp().currentUser.ucode)
            Toast.makeText(
                this,
                getString(R.string.uyalo_string_copy_success),
                Toast.LENGTH_LONG
            ).show()
        }

        //User nationality
        infoBinding.countryLayout.setOnClickListener { UyaloRegionListActivity.start(this) }
        //Gender
        infoBinding.genderLayout.setOnClickListener {
            // Gender can only be chosen while it is 0 (unset); once set, taps do nothing, matching
            // the hidden arrow in updateUserInfo.
            if (UyaloApplication.getApp().currentUser.gender == 0)
                showGenderPickerView()
        }
        //Age
        infoBinding.ageLayout.setOnClickListener {
            showDatePicker(this)
        }
        //Voice
        infoBinding.voiceLayout.setOnClickListener { UyaloEditVoiceActivity.start(this) }
    }

    /**
     * edit avatar
     */
    private fun onEditPics(media: UserMediaJsonType) {
        // Wraps the single media entry in a list, so the server always receives a JSON array, here
        // with exactly one element.
        val medias = mutableListOf<UserMediaJsonType>()
        medias.add(media)
        val gson = Gson()
        val jsonString = gson.toJson(medias)
        "uploadUserHeadPicture:$jsonString"
        addDisposableObserve(
            UyaloApplication.getInstance().chatApi2.updateProfileMedia(jsonString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : ResponseObserver<CommonRsp<*>>() {
                    override fun onSuccess(commonRsp: CommonRsp<*>) {
                        // The user info is re-synced only when checkResult returns false for this
                        // response.
                        if (!checkResult(commonRsp)) {
                            UyaloApplication.getApp().syncUserInfoOnce()
                        }
                    }

                    // Result and finish are placed in onEnd, so the activity stays open until the
                    // media request has ended, then closes with RESULT_OK like the no-upload
                    // branch of onBackPressed.
                    override fun onEnd() {
                        super.onEnd()
                        dismissLoadingDlg()
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                })
        )
    }

    /**
     * Edit user information
     */
    fun requestUserEdit(type: EditField, value: Any?) {
        // Each field picks its API call and casts value to that call's type: BIRTHDAY_EDIT needs a
        // "yyyy-MM-dd" String, GENDER_EDIT an Int (1 or 2 here), REGION_EDIT a Long; a value of
        // another type throws ClassCastException. If the chosen call yields null, nothing is sent.
        val observable =
            when (type) {
                EditField.BIRTHDAY_EDIT -> {
                    UyaloApplication.getInstance().chatApi2.updateBirthday(value as String)
                }
                EditField.HEIGHT_EDIT -> UyaloApplication.getInstance().chatApi2
                    .updateHeight(
                        value as Int
                    )
                EditField.WEIGHT_EDIT -> UyaloApplication.getInstance().chatApi2.updateWeight(value as Int)
                EditField.GENDER_EDIT -> UyaloApplication.getInstance().chatApi2.updateGender(value as Int)
                EditField.REGION_EDIT -> UyaloApplication.getInstance().chatApi2.updateCountry(value as Long)
            } ?: return

        addDisposableObserve(
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : ResponseObserver<CommonRsp<CommonUserResp>>() {
                    override fun onSuccess(resp: CommonRsp<CommonUserResp>) {
                        // Only code 0 counts as success; the user object in the reply then
                        // replaces the cached currentUser, and a reply without data or user leaves
                        // the cache unchanged.
                        if (resp.code == 0) {
                            dismissLoadingDlg()
                            resp.data?.user?.let {
                                UyaloApplication.getApp().currentUser = it
                            }
                        }
                    }

                    // The loading dialog opens when the subscription starts and is closed again in
                    // onEnd.
                    override fun onStart() {
                        super.onStart()
                        showLoadingDlg()
                    }

                    override fun onEnd() {
                        super.onEnd()
                        dismissLoadingDlg()
                    }
                })
        )

    }

    /**
     * get media
     */
    private fun requestUserMedias() {
        addDisposableObserve(
            UyaloApplication.getInstance().chatApi2.profileMedia
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : ResponseObserver<CommonRsp<UserMediasResp>?>() {
                    override fun onSuccess(rsp: CommonRsp<UserMediasResp>?) {
                        // Only the first entry of pic_video_list is used for the header; a null or
                        // empty list leaves the image that updateUserInfo already loaded.
                        if (rsp != null && rsp.code == 0) {
                            rsp.data?.pic_video_list.takeIf {
                                !it.isNullOrEmpty()
                            }?.let {
                                updateHeadUI(it[(0)])
                            }
                        }
                    }
                })
        )

    }

    /**
     * Edit avatar
     */
    private fun showChoosePhoto() {
        // Button index 0 takes a photo with request code 3012 and index 1 picks from the gallery
        // with 3013; these codes must match the branches in onActivityResult. Any other index,
        // such as cancel, is ignored.
        choosePhoto = AlertView(
            null, null, getString(R.string.uyalo_string_cancel),
            arrayOf(
                getString(R.string.uyalo_string_take_photo),
                getString(R.string.uyalo_string_select_from_library)
            ),
            null, this, AlertView.Style.ActionSheet
        ) { _, which ->
            when (which) {
                0 -> {
                    ImageSelectorHelper.takePhotoFromActivity(this, 3012, cameraOutPutFileUri)
                }
                1 -> {
                    ImageSelectorHelper.pickSingleImage(this, 3013)
                }
            }
        }
        choosePhoto.show()
    }

    /**
     * Age
     */
    private fun showDatePicker(context: Context) {
        // Calendar indexed set(year, month, day): the default date is today's month and day, 18
        // years back.
        val selectedDate = Calendar.getInstance()
        selectedDate[selectedDate[Calendar.YEAR] - 18, selectedDate[Calendar.MONTH]] =
            selectedDate[Calendar.DAY_OF_MONTH]
        // The range runs from today minus 60 years to today minus 18 years. For today's year Y,
        // only birthdays from Y-60 to Y-18 on today's month and day can be picked, which bounds
        // the age between 18 and 60.
        val startDate: Calendar = Calendar.getInstance()
        startDate[startDate[Calendar.YEAR] - 60, startDate[Calendar.MONTH]] =
            startDate[Calendar.DAY_OF_MONTH]
        val endDate: Calendar = Calendar.getInstance()
        endDate[endDate[Calendar.YEAR] - 18, endDate[Calendar.MONTH]] =
            endDate[Calendar.DAY_OF_MONTH]
        // The chosen date is formatted as "yyyy-MM-dd" and sent as BIRTHDAY_EDIT. A null date, or
        // one at or before the epoch (time <= 0), is dropped, as is an empty formatted string.
        val pvTime =
            TimePickerBuilder(context) { date: Date?, v: View? ->
                //选中事件回调
                date?.takeIf {
                    it.time > 0
                }?.let {
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
                        it.time
                    )
                }.takeIf {
                    !TextUtils.isEmpty(it)
                }?.let { date1 ->
                    requestUserEdit(EditField.BIRTHDAY_EDIT, date1)
                }
            }.setTitleText(
                getString(R.string.uyalo_string_select_date)
            )
                .setDate(selectedDate)
                .isCyclic(false)
                .setRangDate(startDate, endDate)
                .setOutSideCancelable(true)
                .setSubmitText(getString(R.string.uyalo_string_submit))
                .setSubmitColor(
                    getColour(R.color.uyalo_color_5A5ADA)
                ).setCancelText(getString(R.string.uyalo_string_cancel))
                .setCancelColor(
                    getColour(R.color.b1)
                ).setTitleBgColor(getColour(R.color.white))
                .setLabel("", "", "", null, null, null)
                .setGravity(Gravity.CENTER)
                .isCenterLabel(true)
                .build()
        // The picker's top bar is looked up by id after build, so its background can be replaced
        // with the app's white panel drawable.
        pvTime.findViewById(R.id.rv_topbar)
            .setBackgroundResource(R.drawable.uyalo_dra_panel_bg_white)
        pvTime.show()
    }

    /**
     * Kept in a field so the cancel and confirm listeners set up inside setContent can dismiss the
     * panel that created them.
     */
    private lateinit var showPanel: BasePanel

    /**
     *Gender
     */
    private fun showGenderPickerView() {
        // An unset gender (0) preselects 1, so confirming without tapping a group still sends a
        // valid value.
        var gender: Int = UyaloApplication.getApp().currentUser.gender
        if (gender == 0) gender = 1

        //gender selection view  
        val uiBinding: UyaloLayoutPanelGenderSelectionBinding =
            UyaloLayoutPanelGenderSelectionBinding.inflate(layoutInflater)
        showPanel = BasePanel(this)
        // The listeners share the captured var gender: tapping male sets 1, tapping female sets 2,
        // and each highlights its own group and clears the other. Confirm sends whichever value
        // was tapped last.
        showPanel.setContent(uiBinding.root) { _, _ ->
            uiBinding.cancelBtn.setOnClickListener { showPanel.dismiss() }
            uiBinding.maleGroup.setOnClickListener {
                gender = 1
                uiBinding.maleGroup.setBackgroundResource(R.color.uyalo_color_F6F6FA)
                uiBinding.femaleGroup.setBackgroundResource(R.color.transparent)
            }
            uiBinding.femaleGroup.setOnClickListener {
                gender = 2
                uiBinding.femaleGroup.setBackgroundResource(R.color.uyalo_color_F6F6FA)
                uiBinding.maleGroup.setBackgroundResource(R.color.transparent)
            }
            uiBinding.confirmBtn.setOnClickListener {
                requestUserEdit(EditField.GENDER_EDIT, gender)
                showPanel.dismiss()
            }
        }
        showPanel.setCancelable(false).show()
    }

    /**
     * A media entry that is not an image falls back to the cached user's avatar_url instead of its
     * own URL.
     */
    private fun updateHeadUI(media: UserProfileMedia) {
        //top avatar
        if (media.isImage) {
            val url: String? = media.image?.img_url
            ImageLoader.load(url, binding.head, dp2px(163f), dp2px(163f))
        } else {
            val url: String? =
                UyaloApplication.getApp().currentUser.avatar_url
            ImageLoader.load(url, binding.head, dp2px(163f), dp2px(163f))
        }
    }

    //top avatar from the freshly uploaded image
    private fun updateHeadUI() {
        // Shows the uploaded image in the header; it does nothing until an upload has succeeded.
        uploadedImg?.let {
            ImageLoader.load(it.url, binding.head, dp2px(163f), dp2px(163f))
        }
    }

    private fun updateUserInfo() {
        val user: User = UyaloApplication.getApp().currentUser ?: return
        //Nick name
        infoBinding.nicknameText.text = user.nick_name
        //Age
        infoBinding.ageText.text = if (user.age > 0) user.age.toString() else ""
        //Nationality
        user.country?.let { country ->
            ImageLoader.load(
                country.icon,
                infoBinding.countryView,
                dp2px(20f),
                dp2px(20f)
            )
            infoBinding.countryText.text = country.name
        }

        //gender
        if (user.gender == 0) {
            infoBinding.genderTitle.text = getString(
                R.string.uyalo_string_gender
            )
            infoBinding.genderArrow.visibility = View.VISIBLE
        } else {
            infoBinding.genderTitle.text = getString(
                R.string.uyalo_string_gender_tips
            )
            infoBinding.genderArrow.visibility = View.GONE
        }
        infoBinding.genderText.text = user.genderStr
        //Ucode
        infoBinding.ucodeText.text = user.ucode
        //signature

        if (TextUtils.isEmpty(
                UyaloApplication.getApp().currentUser.signature
            )
        ) infoBinding.signatureText.visibility = View.GONE
        else {
            // The signature row is hidden when the signature is null or empty, otherwise shown
            // with its text.
            infoBinding.signatureText.visibility = View.VISIBLE
            infoBinding.signatureText.text = UyaloApplication.getApp().currentUser.signature
        }
        //top avatar
        if (uploadedImg == null) {
            // Skipped after an upload, so a profile refresh does not replace the freshly uploaded
            // picture with the old avatar_url.
            val url: String? = user.avatar_url
            ImageLoader.load(url, binding.head, dp2px(163f), dp2px(163f))
        }
    }

    private fun uploadUserHeadPicture(filePath: String) {
        "uploadUserHeadPicture:$filePath"
        // The loading dialog stays up for the whole upload and is closed in onEnd.
        showLoadingDlg()
        // Only the delivery thread is set here; the thread the upload runs on is chosen inside
        // uploadImage.
        addDisposableObserve(
            QiniuUploader.uploadImage(filePath).observeOn(AndroidSchedulers.mainThread()).subscribeWith(
                object : DownloadListener() {
                    override fun onProgress(event: DownloadEvent) {
                        super.onProgress(event)
                        "onProgress:" + event.progress()
                    }

                    override fun onSuccess(event: DownloadEvent) {
                        // Uploading only stores the image and shows it; it is attached to the
                        // profile later, when onBackPressed calls onEditPics.
                        uploadedImg = event.image()
                        updateHeadUI()
                    }

                    override fun onEnd() {
                        super.onEnd()
                        dismissLoadingDlg()
                    }
                }
            )
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        " FillUserInfoFragment onActivityResult   - - - -  $requestCode"
        // Cancelled or failed results are ignored, and super still receives every result.
        if (resultCode == Activity.RESULT_OK) {

            when (requestCode) {
                3012 -> {
                    // The camera result carries a single path under this key; an empty path shows
                    // a failure toast and returns before any upload.
                    val takePhotoPath = data!!.getStringExtra("SELECTED_FILE_PATH_PARAM")
                    if (TextUtils.isEmpty(takePhotoPath)) {
                        ToastUtils.show(
                            getString(
                                R.string.uyalo_string_operate_failure
                            )
                        )
                        return
                    }
                    takePhotoPath.takeIf {
                        !TextUtils.isEmpty(
                            takePhotoPath
                        )
                    }?.let { path ->
                        uploadUserHeadPicture(path)
                    }
                }
                3013 -> {
                    val photoList =
                        data?.getStringArrayListExtra("select_result")
                    // The gallery returns a list of paths; only the first is uploaded, and a null
                    // or empty list does nothing.
                    if (!photoList.isNullOrEmpty()) {
                        val filePath: String = photoList[0]
                        uploadUserHeadPicture(filePath)
                    }
                }
                UyaloRegionListActivity.REGION_REQUEST_CODE -> {
                    data?.let {
                        // A missing extra reads as 0, so only positive region ids are sent. The
                        // Long matches the cast in requestUserEdit.
                        val savedCountryRegionId = it.getLongExtra(
                            UyaloRegionListActivity.REGION_ON_KEY,
                            0
                        )
                        if (savedCountryRegionId > 0) {
                            //Update nationality to server
                            requestUserEdit(
                                EditField.REGION_EDIT,
                                savedCountryRegionId
                            )
                        }
                    }
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Copied to a local val so it can be smart-cast after the null check.
        val image = uploadedImg
        if (image == null) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            // With an upload pending, closing is handed to onEditPics, which sets the result and
            // finishes only after the media update request ends.
            onEditPics(UserMediaJsonType(image.id, 1))
        }
    }

    companion object {
        /**
         * Starts the screen with no extras; everything it shows is read from the application's
         * cached user and from the network.
         */
        fun launch(context: Context) {
            val intent = Intent(context, UyaloEditProfileActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Selects which profile field requestUserEdit updates; each constant fixes the runtime
         * type that its value must have.
         */
        enum class EditField {
            BIRTHDAY_EDIT, HEIGHT_EDIT, WEIGHT_EDIT, GENDER_EDIT, REGION_EDIT
        }
    }

    /**
     * EventBus calls this on the main thread, so updating views here is allowed; a null event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(ev: UyaloEventProfileUserInfoChanged?) {
        ev ?: return
        updateUserInfo()
    }
}
