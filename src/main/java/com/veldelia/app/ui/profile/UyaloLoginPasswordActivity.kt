/*
 * Lets the signed-in user set a new password using a captcha passed in by the launching screen.
 * Each of the two password fields can switch between masked and plain display. Their text watchers
 * enable the confirm button only while both fields hold text. On confirm, the trimmed entries must
 * match before resetPassword is called on the IO scheduler with the user's mobile, the captcha and
 * the new password. The result is handled on the main thread, where the loading dialog is
 * dismissed and a zero response code closes the screen.
 */
package com.veldelia.app.ui.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.Toast
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.databinding.UyaloLayoutActivityPasswordBinding
import com.veldelia.http.rsp.CommonRsp
import io.reactivex.schedulers.Schedulers
import toolbar.ToolbarHelper
import utils.ToastUtils
import observer.ResponseObserver
import io.reactivex.android.schedulers.AndroidSchedulers

class UyaloLoginPasswordActivity : UyaloActivity() {
    private lateinit var binding: UyaloLayoutActivityPasswordBinding
    /**
     * Visibility flags for the two fields; false means masked, which matches the transformation
     * set in onCreate.
     */
    private var showNewPassword = false
    private var showNewAgainPassword = false

    private var captcha: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UyaloLayoutActivityPasswordBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        ToolbarHelper.initStatusBar(this)
        ToolbarHelper.initToolbar(this, binding.verifyToolbar)
        // Without a "captcha" extra, onCreate stops here, so none of the listeners below are
        // attached.
        captcha = intent.getStringExtra("captcha") ?: return
        binding.passwordBack.setOnClickListener { onBackPressed() }
        binding.editNewPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.editNewPasswordAgain.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.editNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkConfirmBtnEnable()
            }
        })
        binding.editNewPasswordAgain.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkConfirmBtnEnable()
            }
        })
        binding.btnNewPassword.setOnClickListener {
            showNewPassword = !showNewPassword
            // Each click flips the flag; HideReturnsTransformationMethod shows the characters as
            // plain text.
            if (!showNewPassword) {
                binding.editNewPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                binding.editNewPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
        }
        binding.btnNewPasswordAgain.setOnClickListener {
            showNewAgainPassword = !showNewAgainPassword
            if (!showNewAgainPassword) {
                binding.editNewPasswordAgain.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                binding.editNewPasswordAgain.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
        }
        // Starts disabled because both fields begin empty; checkConfirmBtnEnable re-evaluates the
        // button after every edit in either field.
        binding.passwordBtnNext.isEnabled = false
        binding.passwordBtnNext.setOnClickListener { confirm() }

    }

    private fun checkConfirmBtnEnable() {
        // Checks the raw text, so a field holding only spaces counts as filled even though confirm
        // trims it to empty.
        val isClickable =
            binding.editNewPassword.text.isNotEmpty() && binding.editNewPasswordAgain.text.isNotEmpty()
        binding.passwordBtnNext.isEnabled = isClickable
    }

    private fun confirm() {
        val password = binding.editNewPassword.text.trim().toString()
        val passwordAgain = binding.editNewPasswordAgain.text.trim().toString()
        // Compared after trimming, so " abc" and "abc " count as equal.
        if (password != passwordAgain) {
            ToastUtils.show(R.string.uyalo_string_password_not_equal, Toast.LENGTH_LONG)
            return
        }
        showLoadingDlg()
        addDisposableObserve(
            UyaloApplication.getInstance().getChatApi2().resetPassword(
                UyaloApplication.getInstance().currentUser.mobile,
                captcha,
                binding.editNewPassword.text.trim().toString(),
                1
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : ResponseObserver<CommonRsp<*>>() {
                    override fun onEnd() {
                        super.onEnd()
                        // Dismissed in onEnd so the dialog opened before the request is closed
                        // once the observer finishes.
                        dismissLoadingDlg()
                    }

                    override fun onResponse(rsp: CommonRsp<*>) {
                        handleResponse(rsp)
                        // Only code 0 leaves the screen; any other code keeps the user here after
                        // handleResponse.
                        if (rsp.code == 0) {
                            onBackPressed()
                        }
                    }
                })
        )
    }

}
