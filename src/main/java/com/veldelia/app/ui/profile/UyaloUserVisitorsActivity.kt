/*
 * Shows a two-column grid of users who visited or liked the current user, loaded 20 at a time from
 * the chat API. initViews sets up the toolbar, adapter, item clicks and refresh layout, then
 * starts the first load. loadUsersByType requests the page held in currPage, then either replaces
 * or appends the adapter data and moves currPage forward. Its onEnd callback settles the refresh
 * layout, the empty view and the membership cover. Non-VIP users see that cover and can open only
 * the first item, and a profile-change event re-evaluates the cover.
 */
package com.veldelia.app.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import observer.ResponseObserver
import com.veldelia.app.PageRouter
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.RspRecordsParams
import com.veldelia.app.data.User
import com.veldelia.app.data.UserVisitor
import com.veldelia.app.data.event.UyaloEventProfileUserInfoChanged
import com.veldelia.app.databinding.UyaloLayoutActivityUserVisitorsBinding
import com.veldelia.app.ui.home.view.StaggeredDividerItemDecoration
import com.veldelia.app.ui.profile.adapter.UserVisitorAdapter
import com.veldelia.http.rsp.CommonRsp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 查看谁喜欢你列表
 */
class UyaloUserVisitorsActivity : UyaloActivity() {
    /**
     * Next page to request. A value of 1 makes the response replace the adapter data, and -1 means
     * the server reported no more pages, so further loads stop at once.
     */
    private var currPage = 1
    private lateinit var mAdapter: UserVisitorAdapter
    private lateinit var binding: UyaloLayoutActivityUserVisitorsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UyaloLayoutActivityUserVisitorsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initViews()
    }

    private fun initData() {

    }


    private fun initViews() {
        binding.toolbarBack.setOnClickListener { finish() }
        // The initial title uses the count passed to startVisitorsActivity, defaulting to 0. A
        // later response replaces it whenever the server's total is positive.
        binding.toolbarTitle.text = getString(
            R.string.uyalo_string_likes_you_count,
            intent.getIntExtra("visitor_count", 0)
        )
        mAdapter = UserVisitorAdapter(this)
        binding.coverBg.setOnClickListener {
            // Opens the membership dialog with request code 9, the same call toUserDetail makes
            // for a locked item.
            GetMemberShipDialogActivity.startForResult(this, 9)
        }

        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE keeps the layout manager from moving items between the two spans to
        // fill gaps.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        binding.visitorList.layoutManager = layoutManager
        binding.visitorList.adapter = mAdapter
        binding.visitorList.addItemDecoration(StaggeredDividerItemDecoration(this, 8f, 2))
        mAdapter.onItemClickListener = { position: Int, item: Any -> toUserDetail(position, item) }

        // Pull-to-refresh is switched off, so the refresh listener below runs only if it is
        // re-enabled; load-more stays active.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnRefreshListener {
            currPage = 1
            loadUsersByType()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadUsersByType()
        }
        currPage = 1
        loadUsersByType()
    }


    private fun isVip(): Boolean {
        return UyaloApplication.getApp().currentUser.isVip
    }


    private fun loadUsersByType() {
        // No pages remain, so the load-more spinner is closed without sending a request.
        if (currPage == -1) {
            binding.refreshLayout.finishLoadMore()
            return
        }


        // onResponse may rewrite currPage, so onEnd checks this captured value to tell whether the
        // finished request was for the first page.
        val requestPage = currPage
        addDisposableObserve(
            UyaloApplication.getInstance().chatAPI2.getVisitors(requestPage, 20)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : ResponseObserver<CommonRsp<RspRecordsParams<UserVisitor>>>() {
                    override fun onResponse(commonRsp: CommonRsp<RspRecordsParams<UserVisitor>>?) {
                        if (commonRsp?.code == 0) {
                            if (commonRsp.data.total >0 ){
                                binding.toolbarTitle.text = getString(
                                    R.string.uyalo_string_likes_you_count,
                                    commonRsp.data.total
                                )
                            }
                            if (currPage == 1) {
                                mAdapter.setRefreshData(commonRsp.data.records)
                            } else {
                                mAdapter.appendData(commonRsp.data.records)
                            }
                            // For example, a response for page 2 with has_more true sets currPage
                            // to 3; with has_more false it sets -1, which onEnd and the guard
                            // above treat as the end.
                            currPage = if (commonRsp.data.has_more) commonRsp.data.page + 1 else -1
                        }
                    }

                    override fun onEnd() {
                        super.onEnd()
                        binding.refreshLayout.finishLoadMore()
                        binding.refreshLayout.finishRefresh()
                        if (currPage == -1) {
                            binding.refreshLayout.setEnableLoadMore(false)
                        }
                        if (requestPage == 1) {
                            // An empty first page shows the common empty view, disables load-more
                            // and hides the cover, since there is nothing to lock.
                            if (mAdapter.isEmpty()) {
                                binding.refreshLayout.setEnableLoadMore(false)
                                showCommonEmptyView(
                                    R.id.empty_container,
                                    R.drawable.uyalo_drawable_ic_empty_common,
                                    getString(R.string.uyalo_string_no_data)
                                )
                                binding.coverBg.visibility = View.GONE
                            } else {
                                removeCommonEmptyView()
                                binding.coverBg.visibility = if (isVip()) View.GONE else View.VISIBLE
                            }
                        }
                    }
                })
        )
    }


    private fun toUserDetail(position: Int, item: Any?) {
        //非VIP 只能查看第一个用户
        if (item == null || item !is User || !UyaloApplication.getApp().currentUser.isVip && position != 0) {
            GetMemberShipDialogActivity.startForResult(this, 9)
            return
        }
        PageRouter.openProfileDetail(this, item.uid)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UyaloEventProfileUserInfoChanged?) {
        // Rebinds every item and recomputes the cover, so a change in VIP status takes effect
        // without reloading.
        mAdapter.notifyDataSetChanged()
        binding.coverBg.visibility = if (isVip() || mAdapter.isEmpty()) View.GONE else View.VISIBLE
    }


    companion object{
        @JvmStatic
        fun startVisitorsActivity(context: Context, visitorCount :Int) {
            val intent = Intent(context, UyaloUserVisitorsActivity::class.java)
            intent.putExtra("visitor_count", visitorCount)
            context.startActivity(intent)
        }

    }

}
