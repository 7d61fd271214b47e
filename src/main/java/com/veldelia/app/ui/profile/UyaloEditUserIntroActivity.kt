/*
 * Lets the user edit either their nickname or their signature in one text field, with the mode
 * chosen by an integer passed in the start intent. onCreate inflates the binding, then initData
 * reads the mode and takes the current value from the cached current user. initViews then shapes
 * the field for that mode and prefills it with that value. Saving sends the new text to the
 * matching chat API call and, on success, replaces the cached user and closes the screen.
 */
package com.veldelia.app.ui.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.CommonUserResp
import com.veldelia.app.databinding.UyaloLayoutActivityEditIntroBinding
import com.veldelia.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import observer.ResponseObserver
import io.reactivex.schedulers.Schedulers

class UyaloEditUserIntroActivity : UyaloActivity() {

    private lateinit var binding: UyaloLayoutActivityEditIntroBinding

    /**
     * Edit mode read from the intent; it is 0 when the extra is absent, which matches neither
     * mode.
     */
    var fromKey = 0
    /**
     * Value the field starts with; it stays empty when the cached user has nothing for the chosen
     * field, and the save button compares the input against it.
     */
    var fromData: String? = ""

    private fun initData() {
        fromKey = intent.getIntExtra(PARMARS_KEY, 0)
        val userInfo = UyaloApplication.instance.currentUser
        when (fromKey) {
            USER_NICKNAME_EDIT -> {
                if (!TextUtils.isEmpty(userInfo.nick_name)) {
                    fromData = userInfo.nick_name
                }
            }
            USER_SIGTURE_EDIT -> {
                if (!TextUtils.isEmpty(userInfo.signature)) {
                    fromData = userInfo.signature
                }
            }
            else -> {
                fromData = ""
            }
        }
    }

    private fun initViews() {
        binding.toolbarBack.setOnClickListener {
            finish()
        }

        binding.toolbarSave.setOnClickListener {
            val inputData = binding.inputView.text.toString()
            // Input that is empty or only whitespace is ignored and the screen stays open, but the
            // untrimmed text is what gets compared and sent.
            if (TextUtils.isEmpty(inputData.trim())) return@setOnClickListener
            // Unchanged text closes without a request; e.g. opening on nickname "Ana" and saving
            // "Ana" makes no call.
            if (inputData == fromData) {
                finish()
                return@setOnClickListener
            }
            saveEditEvent(inputData)
        }

        val params = binding.inputView.layoutParams

        // Only signature mode enlarges the field to 130dp tall with up to three lines and its own
        // hint; nickname mode keeps the layout defaults.
        if (fromKey == USER_SIGTURE_EDIT) {
            params.height = dp2px(130F)
            binding.inputView.layoutParams = params
            binding.inputView.setMaxLines(3)
            binding.inputView.setMaxEms(100)
            binding.inputView.setHint(getString(R.string.uyalo_string_signture_hint))
        }
        if (!TextUtils.isEmpty(fromData)) {
            binding.inputView.setText(fromData)
        }
    }

    private fun saveEditEvent(inputData: String) {
        // Stays null for any key other than the two modes, and the early return below then makes
        // saving a no-op.
        var observable: Observable<CommonRsp<CommonUserResp>>? = null
        val chatApi = UyaloApplication.app.chatApi2
        when (fromKey) {
            USER_NICKNAME_EDIT -> {
                observable = chatApi.updateNickName(inputData)
            }
            USER_SIGTURE_EDIT -> {
                observable = chatApi.updateSignature(inputData)
            }
        }

        if (observable == null) return

        // The subscription is registered through addDisposableObserve, and the loading dialog
        // covers the request from onStart to onEnd.
        this.addDisposableObserve(
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : ResponseObserver<CommonRsp<CommonUserResp>>() {
                    override fun onStart() {
                        super.onStart()
                        showLoadingDlg()
                    }

                    override fun onResponse(resp: CommonRsp<CommonUserResp>) {
                        // Only code 0 with a user in data replaces the cached current user and
                        // closes the screen; this method shows nothing for other codes, so the
                        // screen stays open.
                        if (resp.code == 0) {
                            resp.data?.user?.let {
                                UyaloApplication.instance.currentUser = it
                                finish()
                            }
                        }
                    }

                    override fun onEnd() {
                        super.onEnd()
                        dismissLoadingDlg()
                    }
                })
        )
    }

    companion object {

        const val PARMARS_KEY = "edituserintroactivity_parmars_key"

        const val USER_NICKNAME_EDIT = 10003
        const val USER_SIGTURE_EDIT = 10005

        /**
         * Opens the editor in the given mode; when the caller is an Activity, its window
         * transition animation is turned off.
         */
        fun start(context: Context, fromKey: Int) {
            val intent = Intent(context, UyaloEditUserIntroActivity::class.java)
            intent.putExtra(PARMARS_KEY, fromKey)
            context.startActivity(intent)
            if (context is Activity)
                context.overridePendingTransition(0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UyaloLayoutActivityEditIntroBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        // initData must run before initViews, which reads fromKey and fromData to size and prefill
        // the field.
        initData()
        initViews()
    }

}
