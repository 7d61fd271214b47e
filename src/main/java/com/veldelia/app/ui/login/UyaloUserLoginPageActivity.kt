/*
 * Signs a user in with an account and password typed into this screen. onCreate inflates the
 * binding before initViews wires the back and login buttons, because both listeners read views
 * through it. doLogin checks the input, then sends the request on an IO thread and handles the
 * result on the main thread. A loading dialog is shown while the request runs, and the screen
 * finishes once the login succeeds.
 */
package com.veldelia.app.ui.login

import android.os.Bundle
import android.text.TextUtils
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.event.UyaloEventUserLoginSync
import com.veldelia.app.databinding.UyaloLayoutActivityUserLoginBinding
import com.veldelia.http.model.CommonLoginData
import com.veldelia.http.rsp.CommonRsp
import io.reactivex.schedulers.Schedulers
import utils.ToastUtils
import observer.ResponseObserver
import io.reactivex.android.schedulers.AndroidSchedulers

class UyaloUserLoginPageActivity : UyaloActivity() {

    private lateinit var binding: UyaloLayoutActivityUserLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UyaloLayoutActivityUserLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initViews()
    }

    private fun initData() {

    }

    private fun initViews() {
        binding.loginBack.setOnClickListener {
            finish()
        }
        binding.loginLay.setOnClickListener {
            doLogin()
        }
    }

    /**
     * Checks the account, then the password, then the client info, and stops at the first one that
     * fails; only the first two failures show a toast.
     */
    private fun doLogin() {
        val acc_ = binding.accountView.text.toString()
        val acc: String = acc_.trim()
        if (TextUtils.isEmpty(acc)) {
            ToastUtils.show(getString(R.string.uyalo_string_login_other_id))
            return
        }

        // The emptiness check uses the trimmed password, but the request further down carries pwd_
        // exactly as typed.
        val pwd_ = binding.passwordView.text.toString()
        val pwd: String = pwd_.trim()
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show(getString(R.string.uyalo_string_login_other_pwd))
            return
        }

        val clientInfo = UyaloApplication.getInstance().buildClientInfo()
        val clientInfoJson = clientInfo.toJson()
        // Empty client JSON ends the attempt silently, with no toast and no request.
        if (TextUtils.isEmpty(clientInfoJson)) {
            return
        }

        // The account is sent with a "+" prefix, so a typed " 12345 " goes out as "+12345". The
        // subscription is handed to addDisposableObserve.
        addDisposableObserve(UyaloApplication.getInstance().chatApi2
            .login("+$acc", pwd_, clientInfoJson)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResponseObserver<CommonRsp<CommonLoginData>>() {
                // Both code 0 and code 9040 count as success. For either, the whole response is
                // posted on the event bus before the activity finishes. Any other code shows its
                // msg only if msg is non-empty.
                override fun onSuccess(data: CommonRsp<CommonLoginData>) {
                    dismissLoadingDlg()
                    if (data.code == 0 || data.code == 9040) {
                        UyaloApplication.getEventBus().post(UyaloEventUserLoginSync(data))
                        finish();
                    } else {
                        val err = data.msg
                        if (!TextUtils.isEmpty(err)) {
                            ToastUtils.show(err)
                        }
                    }
                }

                override fun onFailure(msg: String) {
                    ToastUtils.show(msg)
                }

                // The loading dialog is shown here, when the request starts, and hidden in onEnd.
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

}
