/*
 * Shows one featured-user collection, chosen by the CollectAnchorData passed in through start, as
 * a paged list of 20 per page. onCreate binds the layout, reads the extra, sets up the views and
 * fires the first request. Pull-to-refresh resets page to 1, and load-more fetches the current
 * page; both go through requestAnchorData. The page field holds the next page to fetch, and -1
 * means there are no more pages. Users who are not VIP get only the first page, and tapping the
 * last row sends them to the membership dialog instead of the profile.
 */
package com.veldelia.app.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.veldelia.app.PageRouter
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.CollectAnchorData
import com.veldelia.app.data.RspRecordsParams
import com.veldelia.app.data.User
import com.veldelia.app.data.event.UyaloEventProfileUserInfoChanged
import com.veldelia.app.databinding.UyaloLayoutActivityAnchorSpecialityCollectBinding
import com.veldelia.app.ui.profile.GetMemberShipDialogActivity
import com.veldelia.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import observer.ResponseObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UyaloAnchorSpecialityCollectActivity : UyaloActivity() {
    companion object {
        const val EXTRA_FILTER_DATA = "anchor_speciality_collect_activity_filter_data"
        fun start(context: Context, filterData: CollectAnchorData) {
            val intent = Intent(context, UyaloAnchorSpecialityCollectActivity::class.java)
            intent.putExtra(EXTRA_FILTER_DATA, filterData)
            context.startActivity(intent)
            if (context is Activity) {
                // The transition animation is turned off only when the caller is an Activity.
                context.overridePendingTransition(0, 0)
            }
        }
    }
    private lateinit var binding: UyaloLayoutActivityAnchorSpecialityCollectBinding
    private lateinit var mCollectData: CollectAnchorData
    /**
     * The next page to request: 1 starts over, and -1 means the server reported no more pages.
     */
    private var page = 1
    private lateinit var mAdapter: SpecialityCollectAdapter


    private fun initData() {
        // The !! throws if the activity was opened without this extra; start always supplies it.
        mCollectData = intent.getParcelableExtra(EXTRA_FILTER_DATA)!!
    }

    private fun initViews() {
        binding.back.setOnClickListener { finish() }
        binding.title.text = mCollectData.name
        mAdapter = SpecialityCollectAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        mAdapter.onItemClickListener = { pos: Int, data: Any ->
            onUserProfile(
                pos,
                data
            )
        }
        //非vip style
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            requestAnchorData()
        }
        binding.refreshLayout.setOnLoadMoreListener { requestAnchorData() }
        // Load-more is enabled only for VIP users, so a user who is not VIP sees just the first
        // page of 20.
        if (!isVip) {
            binding.refreshLayout.setEnableLoadMore(false)
        } else {
            binding.refreshLayout.setEnableLoadMore(true)
        }
    }

    private val isVip: Boolean
        /**
         * Read on every access, so it reflects the current user's status at that moment.
         */
        private get() = UyaloApplication.getInstance().getCurrentUser().isVip()



    private fun onUserProfile(pos: Int, data: Any?) {
        // The last row is the one the adapter covers for users who are not VIP, so a tap there
        // opens the membership dialog. Any other tap opens the tapped user's profile.
        if (pos == mAdapter.itemCount - 1 && !isVip) {
            GetMemberShipDialogActivity.startForResult(this)
        } else {
            if (data is User) {
                PageRouter.openProfileDetail(this, data.uid)
            }
        }
    }

    private fun requestAnchorData() {
        val request =
            UyaloApplication.getApiManager().getChatApi2()
                .getFeaturedUsers(
                    mCollectData.id,
                    page,
                    20
                )
        // Once page is -1, nothing is subscribed, so further load-more calls do nothing.
        if (page == -1) {
            return
        }
        // A snapshot of the page this request is for, compared against page when the response
        // arrives.
        val requestPage = page
        // The request runs on the io scheduler and delivers results on the main thread, where the
        // adapter and views can be touched.
        addDisposableObserve(
            request.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribeWith(object : ResponseObserver<CommonRsp<RspRecordsParams<User>>?>() {
                    override fun onSuccess(rsp: CommonRsp<RspRecordsParams<User>>?) {
                        if (null != rsp) {
                            // Responses with a non-zero code or a stale page are dropped. For
                            // example, if a refresh resets page to 1 while page 3 is loading, the
                            // page-3 result sees 3 ≠ 1 and is ignored.
                            if (rsp.getCode() == 0 && requestPage == page) {
                                if (page == 1) {
                                    mAdapter.setRefreshData(rsp.getData().records)
                                } else {
                                    mAdapter.appendData(rsp.getData().records)
                                }
                                // The next page comes from the server's page number: server page 2
                                // with has_more gives 3, and has_more false gives -1.
                                page =
                                    if (rsp.getData().has_more) rsp.getData().page + 1 else -1;
                            }
                        }
                    }

                    override fun onEnd() {
                        super.onEnd()
                        // Both indicators are stopped because either a refresh or a load-more may
                        // have started this request.
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                        // An empty list disables load-more and shows the empty placeholder.
                        // Otherwise the placeholder is removed, and load-more is turned off once
                        // the last page has arrived.
                        if (mAdapter.isEmpty()) {
                            binding.refreshLayout.setEnableLoadMore(false)
                            showCommonEmptyView(
                                binding.emptyContainer,
                                R.drawable.uyalo_drawable_ic_empty_common,
                                getString(R.string.uyalo_string_no_data)
                            )
                        } else {
                            removeCommonEmptyView()
                            if (page == -1) {
                                binding.refreshLayout.setEnableLoadMore(false)
                            }
                        }
                    }
                })
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UyaloLayoutActivityAnchorSpecialityCollectBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // Order matters here: initViews reads mCollectData and creates mAdapter, which the request
        // callbacks then use.
        initData()
        initViews()
        requestAnchorData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(uyaloEventProfileUserInfoChanged: UyaloEventProfileUserInfoChanged?) {
        // Once the user is VIP, the rows are redrawn so that the overlay on the last row is
        // hidden.
        if (UyaloApplication.getInstance().getCurrentUser().isVip()) {
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
