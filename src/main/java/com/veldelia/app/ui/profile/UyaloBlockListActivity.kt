/*
 * Shows a paged list of the users the current user has blocked, and lets the user unblock any of
 * them. Pages come from chatApi2.getBlackList, twenty at a time. currPage holds the next page to
 * ask for, and a pull to refresh sets it back to 1. Removing a row takes it out of the adapter at
 * once and then calls unblockUser. If that call doesn't report code 0, the first page is loaded
 * again. Both paths end by showing or hiding the shared empty view.
 */
package com.veldelia.app.ui.profile

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.RspRecordsParams
import com.veldelia.app.data.User
import com.veldelia.app.databinding.UyaloLayoutActivityBlockListBinding
import com.veldelia.app.ui.profile.adapter.BlockListUserAdapter
import com.veldelia.http.rsp.CommonRsp

import observer.ResponseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UyaloBlockListActivity : UyaloActivity() {


    companion object {
        /**
         * Does nothing when the context is null; otherwise it opens this screen with a plain
         * intent.
         */
        fun start(context: Context?) {
            if (context == null) return
            val starter = Intent(context, UyaloBlockListActivity::class.java)
            context?.startActivity(starter)
        }
    }

    private lateinit var binding: UyaloLayoutActivityBlockListBinding
    lateinit var blockedUserAdapter: BlockListUserAdapter
    /**
     * The next page to request. A value of 1 makes the result replace the list, and -1 means the
     * server reported no more pages.
     */
    private var currPage = 1
    var roomId:Long = 0;

    private fun loadBlockedUsers(){
        // Once the last page has been reached, load-more only stops its spinner and sends no
        // request.
        if(currPage == -1){
            binding.refreshLayout.finishLoadMore()
            return
        }
        // onSuccess overwrites currPage, so onEnd uses this copy to know which page this request
        // asked for.
        val requestPage = currPage
        addDisposableObserve(UyaloApplication.getInstance().chatApi2
            .getBlackList(currPage,20)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object :ResponseObserver<CommonRsp<RspRecordsParams<User>>>() {
                // Stays false unless a response with code 0 arrives, which tells onEnd whether the
                // server actually answered.
                private var loaded = false

                override fun onSuccess(resp: CommonRsp<RspRecordsParams<User>>?) {
                    // Only code 0 changes the list or currPage. Any other response leaves both as
                    // they were.
                    resp?.takeIf { it.code == 0 }?.let {
                        loaded = true
                        if(currPage==1){
                            blockedUserAdapter.setRefreshData(it.data.records)
                        } else {
                            blockedUserAdapter.appendData(it.data.records)
                        }
                        // For example, page 2 with has_more set makes currPage 3. Without has_more
                        // it becomes -1, and the next load-more returns early.
                        currPage = if(it.data.has_more){
                            it.data.page+1
                        }else{
                            -1
                        }
                    }
                }

                override fun onEnd() {
                    super.onEnd()
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    // The empty-view check runs only for a first-page request, because later pages
                    // append to rows that are already shown.
                    if(requestPage==1){
                        if(blockedUserAdapter.isEmpty()){
                            // An empty first page turns off load-more, and also refresh when the
                            // server answered, leaving only the empty view.
                            binding.refreshLayout.setEnableLoadMore(false)
                            binding.refreshLayout.setEnableRefresh(!loaded)
                            this@UyaloBlockListActivity.showCommonEmptyView(
                                R.id.empty_container,
                                R.drawable.uyalo_drawable_ic_empty_common,
                                getString(R.string.uyalo_string_no_data)
                            )
                        }else{
                            binding.refreshLayout.setEnableLoadMore(true)
                            removeCommonEmptyView()
                        }

                    }else{
                        binding.refreshLayout.finishLoadMore()
                    }
                }
            })
        )
    }
    /**
     * Runs after the row has already been removed from the adapter, so the list shows the change
     * before the server confirms it.
     */
    private fun unBlockUser(user: User) {
        addDisposableObserve(UyaloApplication.getInstance().chatApi2
            .unblockUser(user.uid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object :ResponseObserver<CommonRsp<*>>(){
                // Starts false and is set only by a code 0 response, so any other outcome leads to
                // the reload in onEnd.
                private var unblocked = false
                override fun onSuccess(resp: CommonRsp<*>) {
                    unblocked = resp.code == 0
                }
                override fun onEnd() {
                    super.onEnd()
                    if(!unblocked){
                        // The row was removed early; reload the first page to match the server.
                        currPage = 1
                        loadBlockedUsers()
                    }
                    // Keeps the empty view in step with the list after a removal or a reload
                    // request.
                    if(blockedUserAdapter.isEmpty()){
                        this@UyaloBlockListActivity.showCommonEmptyView(
                            R.id.empty_container,
                            R.drawable.uyalo_drawable_ic_empty_common,
                            getString(R.string.uyalo_string_no_data)
                        )
                    }else{
                        removeCommonEmptyView()
                    }
                }
            })
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UyaloLayoutActivityBlockListBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        blockedUserAdapter = BlockListUserAdapter(this)

        binding.blockingList.layoutManager = LinearLayoutManager(this)
        binding.blockingList.adapter = blockedUserAdapter
        binding.blockingList.addItemDecoration(object :RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Leaves a 17dp gap under every row.
                outRect.bottom = dp2px(17f)
            }

        })
        blockedUserAdapter.setRemoveListener(object : BlockListUserAdapter.OnRemoveListener {
            override fun onRemove(position: Int, user: User) {
                // The row is removed before the request is sent. unBlockUser restores the list
                // from the server if the unblock fails.
                blockedUserAdapter.removeItem(position)
                unBlockUser(user)
            }

        })
        binding.refreshLayout.setEnableRefresh(true)
        // A refresh always starts again from page 1, so the result replaces the whole list.
        binding.refreshLayout.setOnRefreshListener {
            currPage = 1
            loadBlockedUsers()
        }
        // Load-more goes on from whatever page the last successful response left in currPage.
        binding.refreshLayout.setOnLoadMoreListener {
            loadBlockedUsers()
        }
        loadBlockedUsers()
        binding.back.setOnClickListener {
            this.onBackPressed()
        }
    }

}
