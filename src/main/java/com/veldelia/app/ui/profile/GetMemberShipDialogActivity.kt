/*
 * Shows a membership offer as a centered panel on top of this activity. The panel holds an
 * auto-advancing pager of VIP headers with dot indicators and a list of VIP charge options.
 * onCreate inflates both bindings, reads the launch extras and calls showGiftPanel. The panel's
 * content callback then wires the pager, starts the scroll timer and loads the options. Tapping an
 * option hands it to UyaloPayHandlerActivity. Dismissing the panel finishes the activity, and the
 * timer subscription kept in playView is disposed in onDestroy.
 */
package com.veldelia.app.ui.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.BasePanel
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.AllPayOptions
import com.veldelia.app.data.CoinChargeData
import com.veldelia.app.databinding.UyaloLayoutActivityGetMembershipBinding
import com.veldelia.app.databinding.UyaloLayoutPanelGetMembershipDialogBinding
import com.veldelia.app.ui.pay.UyaloPayHandlerActivity
import com.veldelia.app.ui.profile.adapter.GetMemberShipDialogAdapter
import com.veldelia.app.ui.profile.adapter.VipDetailAdapter
import com.veldelia.http.rsp.CommonRsp
import io.reactivex.schedulers.Schedulers
import observer.CountdownObserver
import observer.ResponseObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class GetMemberShipDialogActivity : UyaloActivity() {
    /**
     * Page the header pager opens on, read from the launch extra, and 0 when the extra is absent.
     */
    private var selectHeadIndex: Int = 0
    /**
     * Not used here except to pass through unchanged to the pay handler with each chosen option.
     */
    private var fromType: Int = 0
    private lateinit var binding: UyaloLayoutActivityGetMembershipBinding
    private lateinit var dialogViewBinding: UyaloLayoutPanelGetMembershipDialogBinding
    private lateinit var showPanel: BasePanel
    /**
     * Auto-scroll subscription; showTimer disposes any previous one before replacing it, so only
     * one timer drives the pager.
     */
    private var playView: CountdownObserver<Long>? = null

    companion object {
        private const val EXTRA_FROM_TYPE = "fromType"
        private const val EXTRA_SELECTED_HEAD_INDEX = "selectHeadIndex"
        private const val REQUEST_CODE_PAY = 100
        private const val VIP_HEAD_COUNT = 4
        private const val AUTO_SCROLL_INTERVAL = 2500L

        @JvmStatic
        fun startForResult(
            activity: Activity,
            fromType: Int = 0,
            selectHeadIndex: Int = 0
        ) {
            // Starts for result with request code 100 and no enter animation, so the panel appears
            // without a transition; the caller receives the result.
            Intent(activity, GetMemberShipDialogActivity::class.java).apply {
                putExtra(EXTRA_FROM_TYPE, fromType)
                putExtra(EXTRA_SELECTED_HEAD_INDEX, selectHeadIndex)
                activity.startActivityForResult(this, REQUEST_CODE_PAY)
                activity.overridePendingTransition(0, 0)
            }
        }
    }
    /**
     * Pairs with the zero enter animation at launch: leaving plays only a slide-out-to-bottom
     * exit.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            0,
            com.veldelia.app.R.anim.uyalo_anim_slide_out_bottom
        )
    }

    /**
     * The panel binding and both extras must be set before showGiftPanel, because the panel's
     * content callback reads dialogViewBinding and selectHeadIndex.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UyaloLayoutActivityGetMembershipBinding.inflate(layoutInflater)
        dialogViewBinding = UyaloLayoutPanelGetMembershipDialogBinding.inflate(layoutInflater)
        fromType = intent.getIntExtra(EXTRA_FROM_TYPE, 0)
        selectHeadIndex = intent.getIntExtra(EXTRA_SELECTED_HEAD_INDEX, 0)
        setContentView(binding.root)
        showGiftPanel()
    }

    /**
     * Returns null and adds nothing when either view is null or count is below 1; otherwise it
     * appends count dots, registers the listener on the pager and returns it.
     */
    private fun addViewPagerDots(
        container: LinearLayout?,
        viewPager: ViewPager?,
        count: Int
    ): GetMemberShipDialogAdapter.EventViewPagerChangeListener? {
        if (container == null || viewPager == null || count < 1) return null
        // One LayoutParams instance is shared by every dot: 8 dp square, with side margins of 5
        // raw pixels rather than dp.
        val params = LinearLayout.LayoutParams(dp2px(8f), dp2px(8f))
        params.leftMargin = 5
        params.rightMargin = 5
        repeat(count) { position ->
            ImageView(container.context).apply {
                layoutParams = params
                // Only the first dot starts with the selected drawable, matching page 0.
                setBackgroundResource(
                    if (position == 0) {
                        com.veldelia.app.R.drawable.uyalo_drawable_vip_dot_white_seleted
                    } else {
                        com.veldelia.app.R.drawable.uyalo_drawable_vip_dot_normal
                    }
                )
            }.let { container.addView(it) }
        }
        return GetMemberShipDialogAdapter.EventViewPagerChangeListener(container).also {
            viewPager.addOnPageChangeListener(it)
        }
    }

    /**
     * Reuses cached payOptions when they already hold a vip list. Otherwise it fetches and calls onLoaded
     * only when code is 0 and data is non-null, so on failure onLoaded never runs.
     */
    private fun loadChargeOptions(onLoaded: (AllPayOptions) -> Unit) {
        val options = payOptions
        if (options?.vip != null) {
            onLoaded(options)
        } else {
            // Runs the request on the IO scheduler and delivers to the main thread, so onLoaded can touch
            // views.
            addDisposableObserve(
                UyaloApplication.getInstance().chatApi2.getAllPayOptions()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(object : ResponseObserver<CommonRsp<AllPayOptions>>() {
                        override fun onSuccess(resp: CommonRsp<AllPayOptions>) {
                            if (resp.code == 0) {
                                resp.data?.let {
                                    payOptions = it
                                    onLoaded(it)
                                }
                            }
                        }
                    })
            )
        }
    }

    /**
     * Forwards the tapped option together with fromType.
     */
    private fun onVipEvent(data: CoinChargeData) {
        UyaloPayHandlerActivity.launch(this, data, fromType)
    }

    private fun initChargeLayout(list: List<CoinChargeData>, showPanel: BasePanel) {
        VipDetailAdapter(this, 200).apply {
            dialogViewBinding.vipLayout.layoutManager = LinearLayoutManager(this@GetMemberShipDialogActivity)
            dialogViewBinding.vipLayout.adapter = this
            // Items that are not CoinChargeData are ignored.
            onItemClickListener = { _, any ->
                if (any is CoinChargeData) {
                    onVipEvent(any)
                }
            }
            setRefreshData(list)
        }
    }

    private fun showGiftPanel() {
        // The panel is kept in showPanel; its dismiss listener finishes the activity, so closing
        // the panel by any route ends this screen.
        showPanel = BasePanel(this, com.veldelia.app.R.layout.uyalo_layout_panel_common_center).apply {
            setOnDismissListener {
                finish()
            }
            // The callback receives the panel itself, which the cancel button and the charge
            // layout use.
            setContent(dialogViewBinding.root) { _, panel ->
                dialogViewBinding.viewPager.adapter = GetMemberShipDialogAdapter(this@GetMemberShipDialogActivity)
                addViewPagerDots(
                    dialogViewBinding.indicatorContainer,
                    dialogViewBinding.viewPager,
                    VIP_HEAD_COUNT
                )?.let {
                    dialogViewBinding.viewPager.addOnPageChangeListener(it)
                }
                // A selectHeadIndex of 2, for example, opens the pager on its third header.
                dialogViewBinding.viewPager.setCurrentItem(selectHeadIndex)
                // Started after the adapter is set, so the first tick has pages to advance
                // through.
                showTimer()

                // The charge list is filled only when the loaded options carry a vip list;
                // otherwise it stays empty.
                loadChargeOptions { options ->
                    options.vip?.let { vipList ->
                        initChargeLayout(vipList, panel)
                    }

                }

                // Dismissing here triggers the dismiss listener, which in turn calls finish.
                dialogViewBinding.cancel.setOnClickListener {
                    panel.dismiss()
                }
            }
        }.also {
            it.show()
        }
    }

    private fun showTimer() {
        playView?.let {
            it.dispose()
            playView = null
        }
        // Ticks first after 2500 ms and then every 2500 ms on the main thread; each tick moves the
        // pager forward by one page, e.g. from page 1 to page 2.
        playView = Observable.interval(AUTO_SCROLL_INTERVAL, AUTO_SCROLL_INTERVAL, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CountdownObserver<Long>() {
            override fun onNext(t: Long) {
                dialogViewBinding.viewPager.setCurrentItem(dialogViewBinding.viewPager.currentItem + 1)
            }

            // Errors and completion are deliberately ignored; the interval itself does not
            // complete while subscribed.
            override fun onError(t: Throwable) {

            }

            override fun onComplete() {

            }

        })
    }

    /**
     * Disposing stops ticks that would otherwise keep reaching the pager after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        playView?.let {
            it.dispose()
            playView = null
        }
    }
}
