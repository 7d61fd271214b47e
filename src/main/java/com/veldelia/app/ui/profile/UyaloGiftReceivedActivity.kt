/*
 * Shows the gifts a user has received in a three-column grid. onCreate reads the uid from the
 * "uid" extra that start writes, then sets up the adapter and spacing. loadWalletGifts fetches
 * that user's profile gifts and fills the adapter from the "gifts" entry of the response map. When
 * the request ends, an empty-state view is shown or removed depending on whether the adapter holds
 * any items.
 */
package com.veldelia.app.ui.profile

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.ProfileGift
import com.veldelia.app.databinding.UyaloLayoutActivityGiftReceivedBinding
import com.veldelia.app.ui.profile.adapter.GiftReceivedAdapter
import com.veldelia.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import observer.ResponseObserver
import toolbar.ToolbarHelper

class UyaloGiftReceivedActivity : UyaloActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = UyaloLayoutActivityGiftReceivedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ToolbarHelper.initStatusBar(this)
        ToolbarHelper.bindToolbar(this, binding.toolbar)
        // A missing extra gives 0L, which is then sent to the request as the uid.
        uid = intent.getLongExtra("uid", 0L)
        giftReceivedAdapter = GiftReceivedAdapter(this)
        binding.giftList.layoutManager = GridLayoutManager(this, 3)
        binding.giftList.adapter = giftReceivedAdapter
        // Each cell gets an 8 dp top and left offset only, so there is no space on the right or
        // bottom edges.
        binding.giftList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = dp2px(8f)
                outRect.left = dp2px(8f)
            }

        })
        binding.back.setOnClickListener {
            onBackPressed()
        }
        loadWalletGifts()
    }

    lateinit var giftReceivedAdapter: GiftReceivedAdapter
    private fun loadWalletGifts() {
        // The request runs on the io scheduler and delivers on the main thread. The disposable is
        // registered with addDisposableObserve.
        val d = UyaloApplication.instance.chatApi2.getProfileGifts(uid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : ResponseObserver<CommonRsp<Map<String, List<ProfileGift>>>>() {
                override fun onSuccess(rsp: CommonRsp<Map<String, List<ProfileGift>>>?) {
                    if (rsp != null && rsp.code == 0) {
                        // Only the "gifts" key is read. A missing key leaves the adapter as it
                        // was.
                        val list = rsp.data["gifts"]
                        if (list != null) {
                            giftReceivedAdapter.setRefreshData(list)
                        }
                    }
                }

                override fun onEnd() {
                    super.onEnd()
                    // The empty view goes into R.id.empty_container when the adapter has no items,
                    // and is removed otherwise. This way, a list filled earlier clears a stale
                    // empty state.
                    if (giftReceivedAdapter.isEmpty) {
                        showCommonEmptyView(R.id.empty_container, R.drawable.uyalo_drawable_ic_empty_common, getString(R.string.uyalo_string_no_data))
                    } else {
                        removeCommonEmptyView()
                    }
                }
            })
        addDisposableObserve(d)
    }

    var uid: Long = 0L

    companion object {
        /**
         * Nothing is started when ctx is null. The uid is passed under the "uid" key that onCreate
         * reads.
         */
        fun start(ctx: Context?, uid: Long) {
            if (ctx == null) return
            val intent = Intent(ctx, UyaloGiftReceivedActivity::class.java).apply {
                putExtra("uid", uid)
            }
            ctx?.startActivity(intent)
        }
    }

    private lateinit var binding: UyaloLayoutActivityGiftReceivedBinding
}
