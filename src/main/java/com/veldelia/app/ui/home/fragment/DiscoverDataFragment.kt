/*
 * Shows one region's discover entries in a two-column staggered grid, loaded page by page from
 * exploreDiscover, and polls the online status of the users on screen. initFragmentLayout reads
 * the region, builds the adapter and grid, wires a scroll listener and requests page 1.
 * requestDiscoverData shares the page and isLoader fields with the scroll listener and
 * refreshData: page 1 replaces the list, higher pages append, and -1 stops loading. Each request's
 * onEnd clears isLoader, settles the refresh layout, and re-requests page 1 if a refresh was asked
 * for while another page was loading.
 */
package com.veldelia.app.ui.home.fragment

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.auvchat.proto.club9.Club9Common
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.veldelia.app.PageRouter
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.ClipboardUtil
import com.veldelia.app.base.UyaloBindingFragment
import com.veldelia.app.data.CollectAnchorData
import com.veldelia.app.data.DiscoverData
import com.veldelia.app.data.OnlineStatus
import com.veldelia.app.data.RegionVO
import com.veldelia.app.data.RspRecordsParams
import com.veldelia.app.data.User
import com.veldelia.app.data.event.UyaloEventVIPSuccess
import com.veldelia.app.databinding.UyaloLayoutFragmentDiscoverDataBinding
import com.veldelia.app.socket.ChatRequests
import com.veldelia.app.socket.rsp.SocketCommonObserver
import com.veldelia.app.socket.rsp.SocketRsp
import com.veldelia.app.ui.home.AnchorAdapter
import com.veldelia.app.ui.home.UyaloAnchorSpecialityCollectActivity
import com.veldelia.app.ui.home.view.StaggeredDividerItemDecoration
import com.veldelia.app.ui.profile.GetMemberShipDialogActivity
import com.veldelia.base.BaseApplication
import com.veldelia.http.rsp.CommonRsp
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import observer.ResponseObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class DiscoverDataFragment :UyaloBindingFragment<UyaloLayoutFragmentDiscoverDataBinding>(){

    /**
     * True while a discover request is running, so overlapping requests are dropped and the scroll
     * listener will not start load-more.
     */
    var isLoader = false
    /**
     * Left null unless set from outside, in which case every finishRefresh, finishLoadMore and
     * enable call is skipped.
     */
    var refreshLayout: SmartRefreshLayout?=null
    private var region: RegionVO?=null

    lateinit var mAdapter:AnchorAdapter
    lateinit var manager: StaggeredGridLayoutManager
    /**
     * Next page to request: 1 makes the reply replace the list, and -1 means the server reported
     * no more pages.
     */
    var page = 1

    private fun findFirstPosition(): Int {
        // The array size matches the two spans, and span 0's first visible position stands for the
        // whole grid.
        val firstVisibleItemPositions = manager.findFirstVisibleItemPositions(IntArray(2))
        return if (firstVisibleItemPositions != null && firstVisibleItemPositions.isNotEmpty())firstVisibleItemPositions[0] else 0
    }

    /**
     * Takes the larger of the two spans' last positions, so spans reporting [14, 15] give 15.
     */
    private fun findLastPosition(complete: Boolean): Int {
        val itemPositions = if (complete) {
            manager.findLastCompletelyVisibleItemPositions(IntArray(2))
        } else {
            manager.findLastVisibleItemPositions(IntArray(2))
        }
        val endIndex = findMax(itemPositions)
        return endIndex
    }

    /**
     * Reads index 0 without a check, so the array must be non-empty, which the two-span grid
     * provides.
     */
    private fun findMax(lastPositions: IntArray): Int {
        var max = lastPositions[0]
        for (value in lastPositions) {
            if (value > max) {
                max = value
            }
        }
        return max
    }

    /**
     * With a null region, isVipOnly is null and null == false is false, so only VIP users can see
     * profiles.
     */
    private fun iCanSee() :Boolean {
        return region?.isVipOnly == false || UyaloApplication.getApp().currentUser.isVip
    }
    private fun initRecyclerView() {

        manager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        // With gap handling off, spans are not rebalanced automatically, which is why the scroll
        // listener calls invalidateSpanAssignments.
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.addItemDecoration(
            StaggeredDividerItemDecoration(
                context,
                8f,
                2
            )
        )
    }
    /**
     * Users open a profile only when iCanSee allows it and otherwise get the membership dialog;
     * collection entries open only while an activity is attached.
     */
    private fun onUserClick(v: Any?) {
        if (v is User) {
            if (iCanSee()) {
                PageRouter.openUserProfile(context, v)
            } else {
                GetMemberShipDialogActivity.startForResult(
                    requireActivity(),
                    11,
                    3
                )
            }
        } else if (v is CollectAnchorData) {
            activity?.let { UyaloAnchorSpecialityCollectActivity.start(it, v) }
        }
    }

    companion object {
        fun create(region:RegionVO?): DiscoverDataFragment {
            val fragment = DiscoverDataFragment()
            val bundle = Bundle()
            // Stored under "region", the key initFragmentLayout reads back; a null region is
            // allowed.
            bundle.putParcelable("region", region)
            fragment.arguments = bundle

            return fragment
        }

        @JvmStatic
        fun newInstance(region: RegionVO?):DiscoverDataFragment {
            return create(region)
        }
    }

    // Requests the online status of the users currently visible in the list.
    private fun refreshOnlineStatus() {
        if (mAdapter.isEmpty()) return
        // Polling is skipped while the app is in the background; onResume polls again once it
        // returns.
        if (!BaseApplication.isForeground()) return
        val startIndex = findFirstPosition()
        val endIndex = findLastPosition(false)
        val data = mAdapter.getAnchorDatas()
        // A span with no visible item reports a negative position, which ends the poll here.
        if (data.isEmpty() || startIndex < 0 || endIndex < 0) return

        // The range is inclusive and keeps only type 1 entries with a uid: positions 3..6 with
        // types 1, 2, 1, 1 and one null uid give two ids.
        val ids = data.slice(startIndex..endIndex)
            .filter { it.type == 1 }
            .map { it.user?.uid }
            .mapNotNull { it }

        if (ids.isEmpty()) {
            return
        }

        addDisposableObserve(
            ChatRequests.getOnlineStatus(ids)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : SocketCommonObserver<SocketRsp>() {
                    override fun onSuccess(rsp: SocketRsp) {
                        // A reply of another type gives null and ends handling.
                        val resp = rsp.getRsp(Club9Common.GetUserOnlineTimeRsp::class.java) ?: return
                        val status = OnlineStatus()
                        val users = resp.onlineTimesList.map {
                            status.convertStatus(it)
                        }
                        if (users.isEmpty()) {
                            return
                        }
                        // The app-wide status is updated and the whole list redrawn on the main
                        // thread, since the reply arrives on an io thread.
                        ClipboardUtil.runOnMainThread {
                            UyaloApplication.getApp().updateOnlineStatus(users)
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                })
        )
    }
    private fun requestDiscoverData() {
        // Building the observable sends nothing, so the guards below still stop the request; the
        // region code falls back to the current user's.
        val observable: Observable<CommonRsp<RspRecordsParams<DiscoverData>>> =
            UyaloApplication.getInstance().chatApi2.exploreDiscover(
                page,
                20,
                region?.region_code ?: UyaloApplication.getApp().currentUser.regionCode
            )
        if (page == -1) return
        if (isLoader) return
        isLoader = true
        // Captures the page this reply belongs to, so a reply whose page changed meanwhile is
        // ignored in onSuccess.
        val requestPage = page
        addDisposableObserve(observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object :
                ResponseObserver<CommonRsp<RspRecordsParams<DiscoverData>>>() {
                override fun onSuccess(info: CommonRsp<RspRecordsParams<DiscoverData>>?) {
                    if (info != null && info.code == 0 && requestPage == page) {
                        if (page == 1) {
                            mAdapter.setRefreshData(info.data.records)
                        } else {
                            mAdapter.appendData(info.data.records)
                        }
                        // The server's page plus one is the next page, for example 2 gives 3;
                        // without has_more, -1 blocks further requests.
                        page = if (info.data.has_more == true) info.data.page + 1 else -1
                    }
                }

                override fun onEnd() {
                    super.onEnd()
                    isLoader = false
                    refreshLayout?.finishRefresh()
                    refreshLayout?.finishLoadMore()
                    // An empty list disables load-more and shows the empty view; otherwise the
                    // empty view is removed and load-more is closed once pages run out.
                    if (mAdapter.isEmpty()) {
                        refreshLayout?.setEnableLoadMore(false)
                        showCommonEmptyView(
                            binding.emptyContainer,
                            R.drawable.uyalo_drawable_ic_empty_common,
                            getString(R.string.uyalo_string_no_data)
                        )
                    } else {
                        removeCommonEmptyView()
                        if (page == -1) {
                            refreshLayout?.setEnableLoadMore(false)
                        }
                    }
                    // Page reads 1 while this request was for a later page, meaning refreshData
                    // reset it mid-request, so the first page is fetched now.
                    if (page == 1 && requestPage != 1) {
                        requestDiscoverData()
                    }
                }
            }))
    }

    override fun initFragmentLayout() {
        region = arguments?.getParcelable("region")
        mAdapter = AnchorAdapter(
            requireActivity(),iCanSee()
        )

        initRecyclerView()

        mAdapter.onItemClickListener = { position, clickedItem ->
            onUserClick(clickedItem)
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reassigns items to spans after each scroll state change, because automatic gap
                // handling is off.
                manager.invalidateSpanAssignments()
                refreshOnlineStatus()
                try {
                    // Load the next page once the last item is fully visible.
                    val lastVisibleItem = findLastPosition(true)
                    // Load-more is enabled only when the last fully visible item is the adapter's
                    // last item, no request is running and page is not -1.
                    if (lastVisibleItem == (manager.itemCount - 1)) {
                        if (!isLoader && page >= 0) {
                            refreshLayout?.setEnableLoadMore(true)
                            refreshLayout?.autoLoadMore()
                        } else {
                            refreshLayout?.setEnableLoadMore(false)
                        }
                    } else {
                        refreshLayout?.setEnableLoadMore(false)
                    }
                } catch (e: Exception) {
                }
            }
        })
        // Starting at 1 makes the first reply fill the list through setRefreshData.
        page = 1
        requestDiscoverData()
    }

    fun loadMoreData() {
        // Entry point for the refresh layout's load-more, subject to the same page and isLoader
        // guards.
        requestDiscoverData()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(success: UyaloEventVIPSuccess) {
        // After a VIP purchase the adapter gets the recomputed visibility flag; the region stays
        // unchanged.
        mAdapter.refreshICanSee(iCanSee())
    }

    override fun onResume() {
        super.onResume()
        refreshOnlineStatus()
    }
    fun refreshData(){
        // Resetting to 1 makes the reply replace the list. If a request is already running, this
        // call is dropped by the isLoader check and the first page is requested when it ends.
        page = 1
        requestDiscoverData()
        // Jumps to the top at once, before the first page's reply arrives.
        manager.scrollToPosition(0)
    }
}
