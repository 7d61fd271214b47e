/*
 * Settings screen that wires each row of the inflated layout to an action: the block list, the
 * privacy and terms web pages, and confirm dialogs for logging out or closing the account. Both
 * confirm paths end in quit(). That method posts a back-to-main-page event on the app event bus,
 * runs logout cleanup, routes to the main activity and finishes this one. Account closing reaches
 * quit() only after the closeProfile request returns without an error. The binding must be
 * inflated in onCreate before initViews runs, and the two dialog fields are kept so that onDestroy
 * can dismiss them.
 */
package com.veldelia.app.ui.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.veldelia.app.PageRouter
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.AppUrls
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.event.UyaloEventAppBackToMainPage
import com.veldelia.app.databinding.UyaloLayoutActivitySettingBinding
import com.veldelia.http.rsp.CommonRsp
import dialog.AuthErrorDialog
import utils.CacheDirProvider
import utils.EmptySubscriber
import utils.ToastUtils
import cache.CacheManager
import observer.ResponseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UyaloSettingActivity : UyaloActivity() {
    private lateinit var binding: UyaloLayoutActivitySettingBinding
    /**
     * Set to a new dialog each time the logout row is tapped, and kept only so that onDestroy can
     * dismiss it.
     */
    private var mCancelDlg: AuthErrorDialog? = null
    private var mDisableAccountDlg: AuthErrorDialog? = null

    /**
     * Shows the loading dialog, then clears the disk cache and shows the cleared message off the
     * main thread. It hops back to the main thread only to dismiss the dialog, so the dialog stays
     * up for the whole clear.
     */
    private fun clearCache(): Unit {
        showLoadingDlg()
        rxRunOnIoThread {
            CacheManager.getInstance().diskCache.clearAll()
            ToastUtils.show(CacheDirProvider.getClearedMessage(this@UyaloSettingActivity))
            rxRunOnMainThread { dismissLoadingDlg() }
        }
    }

    /**
     * Sends the close-profile request on the IO scheduler and delivers the reply on the main
     * thread, registering the subscription through addDisposableObserve. A reply that hasError
     * rejects is dropped, and any other reply logs the user out through quit().
     */
    private fun disableAccount(): Unit {
        addDisposableObserve(UyaloApplication.getInstance().chatApi2.closeProfile()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : ResponseObserver<CommonRsp<*>>() {
                public override fun onSuccess(commonRsp: CommonRsp<*>): Unit {
                    if (!hasError(commonRsp)) {
                        this@UyaloSettingActivity.quit()
                    }
                }
                // Runs after both success and failure, so the loading dialog is dismissed either
                // way.
                public override fun onEnd(): Unit {
                    super.onEnd()
                    this@UyaloSettingActivity.dismissLoadingDlg()
                }
            }))
    }

    private fun initViews(): Unit {
        // The version shown is the literal passed here, not a value read at runtime.
        this.binding.versionValue.setText(this.getString(R.string.uyalo_string_app_v, "1.0.0"))
        this.binding.settingBack.setOnClickListener { v -> this@UyaloSettingActivity.onBackPressed() }
        this.binding.blackListLayout.setOnClickListener { v -> UyaloBlockListActivity.start(this@UyaloSettingActivity) }
        this.binding.logOutLayout.setOnClickListener { v -> this@UyaloSettingActivity.showQuitDialog() }
        this.binding.disableAccountLayout.setOnClickListener { v: View? -> this@UyaloSettingActivity.showDisableAccountDialog() }
        // The listener above stays set, but with the row GONE the account-closing dialog cannot be
        // opened from this layout.
        this.binding.disableAccountLayout.setVisibility(View.GONE)
        this.binding.privacyLayout.setOnClickListener { v ->
            PageRouter.openWebPage(
                this@UyaloSettingActivity, AppUrls.getBuildConfigurations().buildURLs.privacyURL
            )
        }
        this.binding.termsLayout.setOnClickListener { v ->
            PageRouter.openWebPage(
                this@UyaloSettingActivity, AppUrls.getBuildConfigurations().buildURLs.eulaURL
            )
        }
        updateDiskCacheSize()
    }

    /**
     * Sends a request whose result is not used here, posts the back-to-main-page event, runs
     * logout cleanup, opens the login screen (no session now), and then closes this screen.
     */
    private fun quit(): Unit {
        addDisposableObserve(UyaloApplication.getInstance().apiService.liveGifts
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(EmptySubscriber()))
        // The event is posted before cleanup and routing, and this activity's own handler for it
        // does nothing.
        UyaloApplication.getEventBus().post(UyaloEventAppBackToMainPage())
        UyaloApplication.getApp().logoutCleanup()
        PageRouter.startMainActivity(this)
        finish()
    }

    private fun showDisableAccountDialog(): Unit {
        this.mDisableAccountDlg = AuthErrorDialog(this).also { it.setTitle(this.getString(R.string.uyalo_string_disable_account_title)) }
        this.mDisableAccountDlg?.setConfirmText(this.getString(R.string.uyalo_string_ok))
        this.mDisableAccountDlg?.setConfirmListener { v -> this@UyaloSettingActivity.disableAccount() }
        this.mDisableAccountDlg?.show()
    }

    private fun showQuitDialog(): Unit {
        // The title asks the user to confirm exit, and OK runs quit() directly, with no request
        // that could fail first.
        this.mCancelDlg = AuthErrorDialog(this).also { it.setTitle(this.getString(R.string.uyalo_string_confirm_exit)) }
        this.mCancelDlg?.setConfirmText(this.getString(R.string.uyalo_string_ok))
        this.mCancelDlg?.setConfirmListener { v -> this@UyaloSettingActivity.quit() }
        this.mCancelDlg?.show()
    }

    @SuppressLint("CheckResult")
    private fun updateDiskCacheSize(): Unit {
    }

    protected override fun onCreate(savedInstanceState: Bundle?): Unit {
        super.onCreate(savedInstanceState)
        binding = UyaloLayoutActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.initViews()
    }

    /**
     * Dismissing the dialogs here keeps them from outliving the activity window, and nulling the
     * fields drops the references.
     */
    protected override fun onDestroy(): Unit {
        super.onDestroy()
        mCancelDlg?.dismiss()
        mCancelDlg = null
        mDisableAccountDlg?.dismiss()
        mDisableAccountDlg = null
    }

    /**
     * Receives the event that quit() posts, and this screen takes no action on it.
     */
    override fun onEventMainThread(page: UyaloEventAppBackToMainPage): Unit {
    }

}
