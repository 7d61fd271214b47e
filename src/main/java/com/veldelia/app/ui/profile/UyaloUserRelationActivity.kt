/*
 * Shows users linked by follow state in a paged RecyclerView with pull-to-refresh and a swipe
 * "remove" action that unfollows the swiped user. The sourceType extra picks the title and the
 * adapter mode, and it decides whether the swipe menu is attached. loadUsersByType fetches 20
 * records per page and keeps the next page number in currPage. Refresh and onResume reset currPage
 * to 1, and it becomes -1 once the server reports no more records. The list load and the unfollow
 * flow both show or remove the shared empty view in empty_container, depending on whether the
 * adapter ends up empty.
 */
package com.veldelia.app.ui.profile

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veldelia.app.PageRouter
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.RspRecordsParams
import com.veldelia.app.data.User
import com.veldelia.app.databinding.UyaloLayoutActivityUserRelationBinding
import com.veldelia.app.ui.profile.adapter.UserRelationAdapter
import com.veldelia.http.rsp.CommonRsp
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener
import observer.ResponseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UyaloUserRelationActivity : UyaloActivity() {
    companion object {
        /**
         * These values match the sourceType intent extra, and 0 (following) is used when the extra
         * is missing.
         */
        const val SOURCE_TYPE_FANS: Int = 1
        const val SOURCE_TYPE_FOLLOWERS: Int = 0
        const val SOURCE_TYPE_VISITOR: Int = 2
    }

    private lateinit var binding: UyaloLayoutActivityUserRelationBinding
    private lateinit var mAdapter: UserRelationAdapter
    private var sourceType: Int = 0
    private var uid: Long = 0L
    // -1 means there are no more pages to load
    private var currPage: Int = 1

    /**
     * Adds one right-side item, 66dp wide, with the remove label on a red background.
     */
    private val swipeMenuCreator: SwipeMenuCreator = SwipeMenuCreator { menu, swipeRightMenu, i ->
        val width: Int = dp2px(66.0f)
        swipeRightMenu.addMenuItem(
            SwipeMenuItem(this)
                .setBackground(R.color.uyalo_color_FF5757)
                .setTextColor(getColour(R.color.white))
                .setText(getString(R.string.uyalo_string_remove))
                .setWidth(width)
                .setHeight(-1)
        )
    }

    /**
     * The menu is closed first, and only direction -1 triggers an unfollow of the row at the
     * bridge's adapter position.
     */
    private val mMenuItemClickListener: SwipeMenuItemClickListener = SwipeMenuItemClickListener { menuBridge ->
        menuBridge?.closeMenu()
        val direction: Int = menuBridge.getDirection()
        val adapterPosition: Int = menuBridge.getAdapterPosition()
        if (direction == -1) {
            this@UyaloUserRelationActivity.unFollow(adapterPosition)
        }
    }

    private fun initData() {
        // Both extras default to 0 when absent.
        this.uid = this.intent.getLongExtra("uid", 0)
        this.sourceType = this.intent.getIntExtra("sourceType", 0)
    }

    private fun initViews() {
        this.binding.toolbarBack.setOnClickListener { view ->
            this@UyaloUserRelationActivity.finish()
        }
        // A type outside 0..2 leaves the title as the layout sets it.
        when (sourceType) {
            0 -> this.binding.toolbarTitle?.setText(getString(R.string.uyalo_string_following))
            1 -> this.binding.toolbarTitle?.setText(getString(R.string.uyalo_string_followers))
            2 -> this.binding.toolbarTitle?.setText(getString(R.string.uyalo_string_visitor))
        }
        this.mAdapter = UserRelationAdapter(this, this.sourceType)
        this.binding.relationList?.setLayoutManager(LinearLayoutManager(this))
        // The fans list gets no swipe menu, so only the other types offer removal, although the
        // click listener below is attached in every case.
        if (this.sourceType != SOURCE_TYPE_FANS) {
            this.binding.relationList.setSwipeMenuCreator(this.swipeMenuCreator)
        }
        this.binding.relationList.setSwipeMenuItemClickListener(this.mMenuItemClickListener)
        this.mAdapter?.setOnItemClickListener { view, `object` -> this@UyaloUserRelationActivity.toUserDetail(`object`) }
        this.binding.relationList?.setAdapter(this.mAdapter)
        this.binding.relationList?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            public override fun getItemOffsets(
                rect: Rect,
                view: View,
                recyclerView: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(rect, view, recyclerView, state)
                // Every item, the first included, gets a 17dp top gap.
                rect?.top = this@UyaloUserRelationActivity.dp2px(17.0f)
            }
        })
        // Pull-to-refresh restarts at page 1, so onSuccess replaces the adapter data instead of
        // appending to it.
        this.binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            this@UyaloUserRelationActivity.currPage = 1
            this@UyaloUserRelationActivity.sourceType?.let {
                this@UyaloUserRelationActivity.loadUsersByType(
                    it
                )
            }
        }
        // Load-more keeps currPage, which the last success set to the next page or to -1.
        this.binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            this@UyaloUserRelationActivity.sourceType?.let {
                this@UyaloUserRelationActivity.loadUsersByType(
                    it
                )
            }
        }
    }

    private fun loadUsersByType(sourceType: Int) {
        // -1 means the last page reported has_more false, so the footer spinner is stopped without
        // a request.
        if (this.currPage == -1) {
            this.binding.refreshLayout.finishLoadMore()
            return
        }

        val api = UyaloApplication.getInstance().chatApi2
        // Captured here because onSuccess overwrites currPage before onEnd runs. onEnd uses this
        // copy to tell a first-page load from a later one.
        val requestPage = this.currPage
        // Type 1 requests followers and every other type, visitor included, requests following.
        // Both use the application's logged-in uid, not the uid extra, with 20 records per page.
        this.addDisposableObserve(
            (if (sourceType == 1) api.getFollowers(
                UyaloApplication.getInstance().getUid(),
                this.currPage,
                20
            )
            else api.getFollowing(
                UyaloApplication.getInstance().getUid(),
                this.currPage,
                20
            ))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : ResponseObserver<CommonRsp<RspRecordsParams<User>>?>() {
            public override fun onSuccess(rspRecordsParamsCommonRsp: CommonRsp<RspRecordsParams<User>>?) {
                if (rspRecordsParamsCommonRsp != null) {
                    // Code 0 is success. A null reply or any other code leaves the data and
                    // currPage unchanged, so the next load-more asks for the same page again.
                    if (rspRecordsParamsCommonRsp.code == 0) {
                        if (this@UyaloUserRelationActivity.currPage == 1) {
                            this@UyaloUserRelationActivity.mAdapter?.setRefreshData(
                                rspRecordsParamsCommonRsp.data.records
                            )
                        } else {
                            this@UyaloUserRelationActivity.mAdapter?.appendData(
                                rspRecordsParamsCommonRsp.data.records
                            )
                        }
                        // For example, a reply with page 2 and has_more true sets currPage to 3,
                        // while has_more false sets -1 so that later load-more calls return early.
                        this@UyaloUserRelationActivity.currPage =
                            if (rspRecordsParamsCommonRsp.data.has_more) rspRecordsParamsCommonRsp.data.page + 1 else -1
                    }
                }
            }

            // Runs after both success and failure, stopping both the refresh and load-more
            // indicators.
            public override fun onEnd() {
                super.onEnd()
                this@UyaloUserRelationActivity.binding.refreshLayout.finishLoadMore()
                this@UyaloUserRelationActivity.binding.refreshLayout.finishRefresh()
                // Only a first-page load decides the empty state. An empty adapter turns off
                // load-more and shows the empty view, and otherwise load-more is turned back on
                // and the empty view removed.
                if (requestPage == 1) {
                    if (this@UyaloUserRelationActivity.mAdapter?.isEmpty()!!) {
                        this@UyaloUserRelationActivity.binding.refreshLayout.setEnableLoadMore(false)
                        this@UyaloUserRelationActivity.showCommonEmptyView(
                            R.id.empty_container,
                            R.drawable.uyalo_drawable_ic_empty_common,
                            this@UyaloUserRelationActivity.getString(R.string.uyalo_string_no_data)
                        )
                        return
                    }
                    this@UyaloUserRelationActivity.binding.refreshLayout.setEnableLoadMore(true)
                    this@UyaloUserRelationActivity.removeCommonEmptyView()
                }
            }
        }))
    }

    /**
     * Items that are not User instances are ignored.
     */
    private fun toUserDetail(`object`: Any?) {
        if (`object` is User) {
            PageRouter.openUserProfile(this@UyaloUserRelationActivity, `object`)
        }
    }

    /**
     * Shows the loading dialog and sends an unfollow for the member at the swiped position,
     * removing that row only when the reply code is 0.
     */
    private fun unFollow(position: Int) {
        val member: User? = this.mAdapter?.getMember(position)
        this.showLoadingDlg()
        this.addDisposableObserve(UyaloApplication.getInstance().chatApi2.unfollow(member!!.uid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : ResponseObserver<CommonRsp<*>>() {
                public override fun onSuccess(resp: CommonRsp<*>) {
                    // checkError receives every reply, and the code test below decides whether the
                    // row is removed.
                    checkError(resp)
                    if (resp.code != 0) return
                    this@UyaloUserRelationActivity.mAdapter?.removeItem(position)
                }

                // Runs after both success and failure. It dismisses the loading dialog and matches
                // the empty view to the adapter, so removing the last row shows the empty view.
                public override fun onEnd() {
                    super.onEnd()
                    this@UyaloUserRelationActivity.dismissLoadingDlg()
                    if (this@UyaloUserRelationActivity.mAdapter?.isEmpty()!!) {
                        this@UyaloUserRelationActivity.showCommonEmptyView(
                            R.id.empty_container,
                            R.drawable.uyalo_drawable_ic_empty_common,
                            this@UyaloUserRelationActivity.getString(R.string.uyalo_string_no_data)
                        )
                    } else {
                        this@UyaloUserRelationActivity.removeCommonEmptyView()
                    }
                }
            }))
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UyaloLayoutActivityUserRelationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.initData()
        this.initViews()
    }

    override fun onResume() {
        super.onResume()
        // Each return to the screen reloads from page 1 and replaces the list, so follow changes
        // made on other screens show up here.
        this.currPage = 1
        this.sourceType?.let { this.loadUsersByType(it) }
    }
}
