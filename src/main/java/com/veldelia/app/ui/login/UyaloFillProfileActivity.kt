/*
 * Collects profile details in two steps and sends them to the server to finish sign-up. The gender
 * step is pushed first, and the user-info step is pushed only when something calls
 * showUserInfoFragment. gender, birthday, headImage and nickName are set here only to defaults, so
 * whatever fills them must do so before doLoginEvent reads them. A success response replaces this
 * screen with the main activity; a failed one leaves the user on the current step.
 */
package com.veldelia.app.ui.login

import android.os.Bundle
import android.text.TextUtils
import com.veldelia.app.PageRouter
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.AppPreferences
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.User
import com.veldelia.http.model.CommonLoginData
import com.veldelia.http.model.HttpImage
import com.veldelia.http.rsp.CommonRsp
import io.reactivex.schedulers.Schedulers
import utils.ToastUtils
import observer.ResponseObserver
import io.reactivex.android.schedulers.AndroidSchedulers

open class UyaloFillProfileActivity : UyaloActivity() {


    var genderFragment:FillGenderFragment?=null
    var userInfoFragment:FillUserInfoFragment?=null
    /**
     * Its ordinal is what gets sent, so this stays NONE's ordinal unless a step changes it.
     */
    var gender = FillGenderFragment.Companion.Gender.NONE
    var birthday = ""
    /**
     * When no image is chosen this stays null and doLoginEvent sends 0 as the head id.
     */
    var headImage:HttpImage?=null
    var nickName = ""

    private fun initViews(){
        showGenderFragment()
    }

    /**
     * Each call builds a new fragment and adds it to the back stack. After the first step the
     * stack count is 1, which onBackPressed uses to decide whether to pop or leave.
     */
    private fun showGenderFragment(){
        genderFragment = FillGenderFragment()
        supportFragmentManager.beginTransaction().apply {
            addToBackStack(null)
            replace(R.id.main_container, genderFragment!!)
            commit()
        }
    }

    /**
     * Public so the gender step can advance the flow. After this push the back stack holds 2
     * entries, so Back returns to the gender step.
     */
    fun showUserInfoFragment(){
        userInfoFragment = FillUserInfoFragment()
        supportFragmentManager.beginTransaction().apply {
            addToBackStack(null)
            replace(R.id.main_container, userInfoFragment!!)
            commit()
        }
    }

    fun doLoginEvent() {
        // Falls back to 0L when either the image or its id is null.
        val headId = headImage?.id?:0L
        val obs = UyaloApplication.getInstance().chatApi2
            .fillUserInfo(nickName,gender.ordinal,birthday,headId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object: ResponseObserver<CommonRsp<CommonLoginData>>() {

                override fun onStart() {
                    super.onStart()
                    showLoadingDlg()
                }

                override fun onEnd() {
                    super.onEnd()
                    dismissLoadingDlg()
                }

                override fun onSuccess(resp: CommonRsp<CommonLoginData>) {
                    // A non-zero code only shows the server message, and only when it is
                    // non-empty; the activity stays open so the user can retry.
                    if (resp.code == 0) {
                        AppPreferences.saveUserInfo(User(resp.data!!.user))
                        UyaloApplication.getApp().loadUserInfo()
                        // The loading dialog is closed here before finish(), even though onEnd
                        // also closes it.
                        dismissLoadingDlg()
                        finish()
                        PageRouter.startMainActivity(this@UyaloFillProfileActivity)
                    } else {
                        val msg = resp.msg
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.show(msg)
                        }
                    }
                }

                override fun onFailure(msg: String) {
                    ToastUtils.show(msg)
                }
            })
        addDisposableObserve(obs)
    }

    /**
     * Does not call super, so Back never finishes this activity directly.
     */
    override fun onBackPressed() {
        // 如果有多个碎片，弹出返回栈少一个
        if (supportFragmentManager.backStackEntryCount > 1) {
            // With both steps stacked (count 2), Back pops to the gender step.
            supportFragmentManager.popBackStack()
        } else {
            // With only the first step left, popping would empty the container, so the login
            // screen is opened instead.
            PageRouter.startActivityOfClass(this, UyaloLoginActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.uyalo_layout_activity_fillprofile)
        // initViews runs after setContentView because the fragment transaction needs
        // R.id.main_container to exist.
        initViews()
    }
}
