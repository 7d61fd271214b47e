/*
 * Shows the splash layout and records the real root-view height when it is larger than the screen
 * height ScreenUtils measured. After one second it opens the main page and finishes itself. The
 * delay subscription is kept so that onDestroy can cancel it. Activity starts and finish run with
 * no transition animation.
 */
package com.veldelia.app

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.veldelia.app.base.UyaloActivity
import utils.EmptySubscriber
import utils.ScreenUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class UyaloSplashActivity : UyaloActivity() {

    private var splashDelay: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.uyalo_layout_activity_splash)

        ScreenUtils.init(this)

        // post runs after the first layout pass, when the root view's height is known.
        findViewById<View>(R.id.root_view)!!.post {
            // 当前view的高度大于屏幕的高度，则手动设置当前设备的高度
            if (findViewById<View>(R.id.root_view)!!.height > ScreenUtils.getScreenHeight()) {
                ScreenUtils.setScreenHeight(findViewById<View>(R.id.root_view)!!.height)
            }
        }

        // 延迟1秒后进入下一页
        Observable.empty<Any>().delay(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                // The empty stream's completion is held back by the 1000 ms delay and then
                // delivered on the main thread, so this runs once, one second after subscribing.
                nextPage()
            }
            .doOnSubscribe { splashDelay = it }
            .subscribe(EmptySubscriber())
    }

    override fun onDestroy() {
        // Disposing stops nextPage from running on a destroyed activity if the user leaves within
        // the second.
        splashDelay?.dispose()
        splashDelay = null
        super.onDestroy()
    }

    private fun nextPage() {
        PageRouter.startMainActivity(this)

        finish()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(0, 0)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        overridePendingTransition(0, 0)
    }
}
