/*
 * Shows a two-column grid of anchors for the selected region, a banner pager above it, and a
 * membership prompt when the region is locked. Nothing loads until a region arrives through an
 * EventBus region-change event: refreshRegion stores it, updates the VIP UI and requests page 1.
 * Pull-to-refresh and load-more call the same requestDiscoverData. The page field and a request
 * sequence number are shared by those paths so that only the newest list response changes the
 * adapter. After a list loads, when scrolling stops and on resume, the ids of the visible anchors
 * are handed to OnlineStatusPoller, and online-status events rebind just the visible rows.
 */
package com.veldelia.app.ui.home.fragment

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.veldelia.app.PageRouter
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloBindingFragment
import com.veldelia.app.base.utils.RecyclerViewLayoutItemDecoration
import com.veldelia.app.data.BannerDetailData
import com.veldelia.app.data.ConfigsBannerResp
import com.veldelia.app.data.DiscoverData
import com.veldelia.app.data.RegionVO
import com.veldelia.app.data.RspRecordsParams
import com.veldelia.app.data.User
import com.veldelia.app.data.event.UyaloEventBlockSync
import com.veldelia.app.data.event.UyaloEventDiscoverAutoRefresh
import com.veldelia.app.data.event.UyaloEventOnlineStatusSync
import com.veldelia.app.data.event.UyaloEventRegionChanged
import com.veldelia.app.data.event.UyaloEventVIPSuccess
import com.veldelia.app.databinding.UyaloLayoutFragmentDiscoverBinding
import com.veldelia.app.socket.OnlineStatusPoller
import com.veldelia.app.ui.home.AnchorAdapter
import com.veldelia.app.ui.home.BannerAdapter
import com.veldelia.app.ui.profile.GetMemberShipDialogActivity
import com.veldelia.app.ui.profile.adapter.GetVipAdapter
import com.veldelia.base.BaseApplication
import com.veldelia.http.rsp.CommonRsp
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe

class DiscoverFragment : UyaloBindingFragment<UyaloLayoutFragmentDiscoverBinding>() {

    lateinit var mAdapter: AnchorAdapter
    lateinit var mLayoutManager: GridLayoutManager
    lateinit var mBannerAdapter: BannerAdapter
    // 用于判断标签是不是在前台
    var isFrontVisible = false
    /**
     * Next page to request. 1 means the response replaces the list; -1 means the server reported
     * no more pages, and requestDiscoverData then does nothing until something resets it to 1.
     */
    var page = 1
    /**
     * True while a list request is in flight; only the onEnd of the newest request clears it.
     */
    private var isRequest = false
    /**
     * Incremented for each list request; each callback compares its captured value with it, so
     * responses from superseded requests are ignored.
     */
    private var requestSeq = 0
    private var playBannerTimer: DisposableSubscriber<Long>? = null
    /**
     * True while the grid is dragging or settling; online-status events skip rebinding meanwhile.
     */
    var isOnScroll = false
    /**
     * Selected region; stays null until refreshRegion runs, and requestDiscoverData returns early
     * while it is null.
     */
    private var regionCurrent: RegionVO? = null

    companion object {
        @JvmStatic
        fun newInstance(index: Int): DiscoverFragment {
            val ft = DiscoverFragment()
            val bundle = Bundle()
            bundle.putInt("discover_index_type", index)
            ft.arguments = bundle
            return ft
        }
    }

    /**
     * 添加滑动圆点
     *
     * @param indicatorContainer 滑动圆点容器
     */
    private fun addViewPagerDots(
        indicatorContainer: LinearLayout?,
        viewPager: ViewPager?,
        dotNum: Int
    ): GetVipAdapter.EventViewPagerChangeListener? {
        // Returns null without adding views when either view is missing or fewer than one dot is
        // asked for.
        if (indicatorContainer == null || viewPager == null || dotNum < 1) return null
        // All dots share this one LayoutParams: 8dp square with an 8dp gap on the right.
        val layoutParams = LinearLayout.LayoutParams(
            dp2px(8f),
            dp2px(8f)
        )
        layoutParams.rightMargin = dp2px(8f)
        for (i in 0 until dotNum) {
            val dotIv = ImageView(indicatorContainer.context)
            dotIv.layoutParams = layoutParams
            // Only the first dot starts in the selected drawable, matching the pager's initial
            // item.
            dotIv.setBackgroundResource(if (i == 0) R.drawable.uyalo_drawable_vip_dot_white_seleted else R.drawable.uyalo_drawable_vip_dot_normal)
            indicatorContainer.addView(dotIv)
        }
        // The listener is built around the container and registered on the pager, so page changes
        // can reach the dots.
        val listener: GetVipAdapter.EventViewPagerChangeListener = GetVipAdapter.EventViewPagerChangeListener(indicatorContainer)
        viewPager.addOnPageChangeListener(listener)
        return listener
    }

    /**
     * True when the selected region's code matches the user's region, when the user is VIP, or
     * when a region is set and not VIP-only. Example: a non-VIP user viewing another region
     * flagged isVipOnly gets false, so the grid is locked and taps open the membership dialog.
     */
    private fun canVipRegion(): Boolean {
        return regionCurrent?.region_code.equals(UyaloApplication.app().currentUser.regionCode) ||
                UyaloApplication.app().currentUser.isVip ||
                regionCurrent != null && !regionCurrent!!.isVipOnly
    }

    override fun initFragmentLayout() {
        // FROM_HTML_MODE_LEGACY exists only from API 24; earlier versions use the single-argument
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.canVipText.text =
                Html.fromHtml(getString(R.string.uyalo_string_vip_anchor_tips), Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.canVipText.text = Html.fromHtml(getString(R.string.uyalo_string_vip_anchor_tips))
        }

        binding.canVipLay.setOnClickListener {
            GetMemberShipDialogActivity.startForResult(
                requireActivity(),
                11,
                3
            )
        }
        // The adapter gets the VIP state as of now; later changes reach it through refreshVipUI.
        mAdapter = AnchorAdapter(requireActivity(), canVipRegion())
        mLayoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.setItemViewCacheSize(20)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.addItemDecoration(
            RecyclerViewLayoutItemDecoration(
                requireContext(),
                dp2px(12f),
                dp2px(20f)
            )
        )
        mAdapter.onItemClickListener = { _, item -> onUserClick(item) }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Status is refreshed only once scrolling stops, so the poller is not reset for
                // every intermediate position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isOnScroll = false
                    refreshOnlineStatus()
                } else {
                    isOnScroll = true
                }
            }
        })

        binding.refreshLayout.setEnableRefresh(true)
        // Pull-to-refresh restarts at page 1 and re-enables load-more, which an earlier last page
        // may have turned off.
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.setEnableRefresh(true)
            binding.refreshLayout.setEnableLoadMore(true)
            page = 1
            requestDiscoverData()
        }
        // Load-more requests whatever page the previous response left in page.
        binding.refreshLayout.setOnLoadMoreListener { requestDiscoverData() }
        page = 1
        // regionCurrent is still null here, so this returns without a request until a region event
        // arrives; the banner request does not depend on it.
        requestDiscoverData()
        requestBannerData()
    }

    private fun refreshVipUI() {
        if (canVipRegion()) {
            binding.canVipLay.visibility = View.GONE
            mAdapter.refreshICanSee(true)
        } else {
            binding.canVipLay.visibility = View.VISIBLE
            mAdapter.refreshICanSee(false)
        }
    }

    /**
     * Only User items react; if the region is locked, a tap opens the membership dialog instead of
     * the profile.
     */
    private fun onUserClick(extraData: Any?) {
        if (extraData is User) {
            if (canVipRegion()) {
                PageRouter.openProfileDetail(context, extraData.uid)
            } else {
                GetMemberShipDialogActivity.startForResult(requireActivity())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isFrontVisible = true
        refreshOnlineStatus()
    }

    override fun onPause() {
        super.onPause()
        isFrontVisible = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the banner auto-advance so its ticks no longer touch the binding of the destroyed
        // view.
        if (playBannerTimer != null) {
            playBannerTimer?.dispose()
            playBannerTimer = null
        }
    }

    private fun requestDiscoverData() {
        val region = regionCurrent?:return
        val observable = UyaloApplication.instance().chatApi2.discoverWebcasters(
            page,
            20,
            region.region_code
        )
        // page is -1 once a response reported no more records.
        if (page == -1) return

        // Only one list request counts at a time. A page-1 call made while one is in flight
        // supersedes it; other calls are dropped, not queued.
        if (isRequest && page != 1) return
        isRequest = true
        // Taking a new sequence number makes any in-flight request stale.
        val seq = ++requestSeq
        observable.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : observer.ResponseObserver<CommonRsp<RspRecordsParams<User>>>() {
                override fun onResult(rsp: CommonRsp<RspRecordsParams<User>>?) {
                    // A superseded response must not touch the list or page.
                    if (seq != requestSeq) return
                    if (rsp == null || rsp.code != 0) return
                    val anchorData = arrayListOf<DiscoverData>()
                    rsp.data.records?.let {
                        for (user in it) {
                            anchorData.add(DiscoverData(user))
                        }
                    }
                    // Page 1 replaces the whole list (refresh or new region); any other page
                    // appends.
                    if (page == 1) {
                        mAdapter.setRefreshData(anchorData)
                    } else {
                        mAdapter.appendData(anchorData)
                    }
                    // Example: a first response with page 1 and has_more true replaces the list
                    // and sets page to 2; a later page-2 response appends, and if has_more is
                    // false it sets page to -1.
                    page = if (rsp.data.has_more) (rsp.data.page + 1) else -1
                }

                override fun onEnd() {
                    super.onEnd()
                    // Only the newest request clears isRequest and stops the refresh and load-more
                    // spinners.
                    if (seq != requestSeq) return
                    isRequest = false
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()

                    // An empty result disables load-more and shows the shared empty view;
                    // otherwise the visible anchors are sent to the poller while the tab is in
                    // front.
                    if (mAdapter.isEmpty()) {
                        binding.refreshLayout.setEnableLoadMore(false)
                        showCommonEmptyView(binding.emptyContainer, R.drawable.uyalo_drawable_ic_empty_common, getString(R.string.uyalo_string_no_data))
                    } else {
                        removeCommonEmptyView()
                        if (isFrontVisible)
                            refreshOnlineStatus()
                        if (page == -1) {
                            binding.refreshLayout.setEnableLoadMore(false)
                        }
                    }
                }

            })
            .also { addDisposableObserve(it) }
    }

    private fun requestBannerData() {
        UyaloApplication.instance().chatApi2.getBannerConfig("BANNER_LIST")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : observer.ResponseObserver<CommonRsp<ConfigsBannerResp?>>() {
                override fun onResult(rsp: CommonRsp<ConfigsBannerResp?>) {
                    if (hasError(rsp)) return
                    // Banner views are built only when the list has at least one entry.
                    rsp.data?.bannerList?.apply { if (isNotEmpty()) initBannerViews(this) }
                }

                override fun onEnd() {
                    super.onEnd()
                }
            })
            .also { addDisposableObserve(it) }
    }

    private fun initBannerViews(bannerList: List<BannerDetailData>) {
        // The response can arrive after the fragment has left its activity; nothing is built then.
        if (null == activity) return
        mBannerAdapter = BannerAdapter(requireActivity(), bannerList)
        binding.bannerLayout.visibility = View.VISIBLE
        binding.viewPager.adapter = mBannerAdapter
        // Dots and auto-advance appear only with two or more banners.
        if (bannerList.size > 1) {
            binding.indicatorContainer.visibility = View.VISIBLE
            addViewPagerDots(binding.indicatorContainer, binding.viewPager, bannerList.size)
            showTimer()
        } else {
            binding.indicatorContainer.visibility = View.GONE
        }
    }

    /**
     * Collects the uids of visible items whose type is 1 and makes them the poller's watched set.
     * Skipped when the list is empty, when BaseApplication.isAppActive() returns false, or when no
     * visible item has a user id.
     */
    private fun refreshOnlineStatus() {
        if (mAdapter.isEmpty()) return
        if (!BaseApplication.isAppActive()) return
        val discoverData = getShowAnchors()

        val uids = arrayListOf<Long>()
        if (discoverData != null)
            for (anchor in discoverData) {
                if (anchor.type != 1) continue
                anchor.user?.uid?.let { uids.add(it) }
            }
        if (uids.isEmpty()) return
        OnlineStatusPoller.instance.setWatchedUsers(uids)
    }

    private fun refreshRegion(newRegionCurrent: RegionVO?) {
        // A null region falls back to one built from the current user's regionCode, with empty
        // strings and 0 for the other fields.
        regionCurrent = newRegionCurrent?: RegionVO(UyaloApplication.app().currentUser.regionCode, "","","",0)
        refreshVipUI()
        binding.refreshLayout.setEnableLoadMore(true)
        page = 1
        requestDiscoverData()
    }

    private fun showTimer() {
        if (playBannerTimer != null) {
            playBannerTimer?.dispose()
            playBannerTimer = null
        }
        // Ticks every 5 seconds after a 5-second delay and moves the pager one item forward;
        // disposing any earlier timer first keeps only one running.
        playBannerTimer = Flowable.interval(5000, 5000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSubscriber<Long>() {

                override fun onNext(time: Long) {
                    binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    private fun getShowAnchors(): List<DiscoverData>? {
        // These return -1 when nothing is laid out, which selects the fallback below.
        var startIndex = mLayoutManager.findFirstVisibleItemPosition()
        var endIndex = mLayoutManager.findLastVisibleItemPosition()
        val itemsSize = mAdapter.getItemCount()
        // Clamping keeps the slice inside the adapter's item count.
        if (endIndex >= itemsSize) {
            endIndex = itemsSize - 1
        }

        val discoverData = mAdapter.getAnchorDatas()
        if (discoverData.isEmpty()) return null
        else {
            return if (startIndex >= 0 && endIndex >= 0) {
                discoverData.slice(startIndex..endIndex)
            } else {
                // Without visible positions the leading items are used: with 10 anchors this takes
                // 6, with 4 it takes 3.
                discoverData.take(if (discoverData.size <= 6) discoverData.size - 1 else 6)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(sync: UyaloEventDiscoverAutoRefresh?) {
        // Auto-refresh and block-sync events both reload from page 1 with load-more re-enabled.
        binding.refreshLayout.setEnableLoadMore(true)
        page = 1
        requestDiscoverData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(sync: UyaloEventBlockSync?) {
        binding.refreshLayout.setEnableLoadMore(true)
        page = 1
        requestDiscoverData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(sync: UyaloEventOnlineStatusSync?) {
        // Rebinding is skipped while the activity is gone or finishing, while scrolling, or while
        // the tab is not in front.
        if (null == activity || requireActivity().isFinishing || isOnScroll || !isFrontVisible) return

        val startIndex = mLayoutManager.findFirstVisibleItemPosition()
        val endIndex = mLayoutManager.findLastVisibleItemPosition()
        // Rebinds only the visible range with a false payload. Example: positions 4 to 9 give
        // start 4 and count 6.
        mAdapter.notifyItemRangeChanged(startIndex, endIndex + 1 - startIndex, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UyaloEventVIPSuccess?) {
        // A successful purchase re-evaluates canVipRegion and hides the lock banner if it now
        // passes.
        refreshVipUI()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UyaloEventRegionChanged?) {
        // Events without an object are ignored; a null vo inside one still resets to the user's
        // region.
        if (null == event)return
        refreshRegion(event.vo)
    }

}
