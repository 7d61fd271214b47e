/*
 * Shows liked webcasters in a two-column grid, loaded 20 at a time from chatApi2 with
 * pull-to-refresh and load-more. The page field is the shared cursor: refresh and onResume reset
 * it to 1, each accepted reply moves it to the next page or to -1, and -1 stops further requests.
 * Page 1 replaces the adapter data and later pages append to it. After each request the refresh
 * spinners stop and an empty view appears if the adapter has no items. Tapping a User item opens
 * that user's profile through PageRouter.
 */
package com.veldelia.app.ui.home.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.veldelia.app.PageRouter
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloBindingFragment
import com.veldelia.app.base.utils.RecyclerViewLayoutItemDecoration
import com.veldelia.app.data.DiscoverData
import com.veldelia.app.data.RspRecordsParams
import com.veldelia.app.data.User
import com.veldelia.app.databinding.UyaloLayoutFragmentLikedBinding
import com.veldelia.app.ui.home.AnchorAdapter
import com.veldelia.http.rsp.CommonRsp
import observer.ResponseObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class LikedFragment : UyaloBindingFragment<UyaloLayoutFragmentLikedBinding>() {
    // -1 means there are no more pages to load
    var page = 1
    var fromType = 0
    lateinit var mAdapter: AnchorAdapter

    /**
     * Items that are not User instances are ignored.
     */
    private fun onUserClick(data: Any?) {
        if (data is User) {
            PageRouter.openUserProfile(context, data)
        }
    }

    private fun requestDiscoverData() {
        if (page == -1) {
            return
        }
        // Snapshot of the requested page. If a refresh resets page to 1 while a request for page 3
        // is in flight, that older reply sees 3 != 1 and is dropped, so stale results never mix
        // into the fresh list.
        val requestPage = page

        addDisposableObserve(
            UyaloApplication.getInstance().chatApi2.getLikedWebcasters(
                page,
                20
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object :
                    ResponseObserver<CommonRsp<RspRecordsParams<User>>>() {

                    override fun handleRegionResponse(rsp: CommonRsp<RspRecordsParams<User>>?) {
                        if (rsp != null && rsp.code == 0 && requestPage == page) {
                            val list: MutableList<DiscoverData> = ArrayList<DiscoverData>()
                            // Null records yield an empty list; on page 1 that still clears the
                            // adapter.
                            rsp.data.records?.run {
                                this.forEach {
                                    list.add(DiscoverData(it))
                                }
                            }

                            if (page == 1) {
                                mAdapter.setRefreshData(list)
                            } else {
                                mAdapter.appendData(list)
                            }
                            // Uses the page number reported by the server: a reply for page 2 with
                            // has_more true sets 3, and has_more false sets -1.
                            page = if (rsp.data.has_more) rsp.data.page + 1 else -1
                        }
                    }

                    override fun onEnd() {
                        super.onEnd()
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                        // With nothing to show, load-more is switched off and the common empty
                        // view is placed in emptyContainer.
                        if (mAdapter.isEmpty()) {
                            binding.refreshLayout.setEnableLoadMore(false)
                            showCommonEmptyView(
                                binding.emptyContainer,
                                R.drawable.uyalo_drawable_ic_empty_common,
                                getString(R.string.uyalo_string_no_data)
                            )
                        } else {
                            removeCommonEmptyView()
                            // The refresh listener and onResume turn load-more back on.
                            if (page == -1) {
                                binding.refreshLayout.setEnableLoadMore(false)
                            }
                        }
                    }
                })
        )
    }

    override fun initFragmentLayout() {
        mAdapter = AnchorAdapter(requireActivity(), true)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.setItemViewCacheSize(20)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.addItemDecoration(
            RecyclerViewLayoutItemDecoration(
                requireContext(), dp2px(8f), dp2px(10f)
            )
        )

        mAdapter.onItemClickListener = { _, data -> onUserClick(data) }
        mAdapter.onItemClickListener = { _, data -> onUserClick(data) }
        mAdapter.onItemClickListener = { _, data -> onUserClick(data) }

        binding.refreshLayout.setEnableRefresh(true)
        // Re-enables load-more, which onEnd may have turned off, and restarts from page 1 so the
        // reply replaces the grid.
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.setEnableRefresh(true)
            binding.refreshLayout.setEnableLoadMore(true)
            page = 1
            requestDiscoverData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            requestDiscoverData()
        }
    }

    /**
     * Each resume reloads from page 1, replacing the grid with fresh data.
     */
    override fun onResume() {
        super.onResume()
        binding.refreshLayout.setEnableLoadMore(true)
        page = 1
        requestDiscoverData()
    }
}
