/*
 * Shows a coin-award summary dialog built from a GoldAwardData: up to three user avatars, the
 * balance before and after the reward with an animated progress bar, and a list of recharge
 * options. The options come from the static UyaloActivity.payOptions cache when it already has
 * popup entries. Otherwise they are fetched through chatApi2 and stored in that cache before the
 * list is built. Choosing an option records an analytics event and opens UyaloPayHandlerActivity
 * with the value 20. Cancel only dismisses.
 */
package com.veldelia.app.ui.home.view

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.ClipboardUtil
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.AllPayOptions
import com.veldelia.app.data.CoinChargeData
import com.veldelia.app.data.GoldAwardData
import com.veldelia.app.databinding.UyaloLayoutDialogGetAwardDetailBinding
import com.veldelia.app.ui.home.GetAwardDetailAdapter
import com.veldelia.app.ui.pay.UyaloPayHandlerActivity
import com.veldelia.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import observer.ResponseObserver
import image.ImageLoader

class GetAwardDetailDialog(
    val activity: Context, private val data: GoldAwardData
) : com.veldelia.base.dlg.FcCommonDlg(activity) {
    private val binding = UyaloLayoutDialogGetAwardDetailBinding.inflate(LayoutInflater.from(activity))

    init {
        init()
    }

    private fun init() {
        setContentView(binding.root)
        binding.cancel.setOnClickListener { dismiss() }
        initUsers()
        initBalance()
        loadPayData()

    }

    /**
     * Shows one avatar slot per user, up to three; users beyond the third are ignored, and an
     * empty list hides the whole group.
     */
    private fun initUsers() {
        var users = data.users
        if (users.isEmpty()) {
            binding.usersGroup.visibility = View.GONE
        } else {
            binding.usersGroup.visibility = View.VISIBLE
            // All slots are hidden first, so only those filled below become visible.
            binding.userGroup1.visibility = View.GONE
            binding.userGroup2.visibility = View.GONE
            binding.userGroup3.visibility = View.GONE
            if (users.isNotEmpty()) {
                binding.userGroup1.visibility = View.VISIBLE
                // Avatars are loaded at 80dp square.
                ImageLoader.load(users[0].avatar_url, binding.callHead1, dp2px(80f), dp2px(80f))
            }
            if (users.size > 1) {
                binding.userGroup2.visibility = View.VISIBLE
                ImageLoader.load(users[1].avatar_url, binding.callHead2, dp2px(80f), dp2px(80f))
            }
            if (users.size > 2) {
                binding.userGroup3.visibility = View.VISIBLE
                ImageLoader.load(users[2].avatar_url, binding.callHead3, dp2px(80f), dp2px(80f))
            }
        }
    }

    private fun initBalance() {
        binding.balanceCount.text = context.getString(
            R.string.uyalo_string_coins_count, data.balance_before
        )
        binding.awardProgressCount.text = context.getString(
            R.string.uyalo_string_coins_count, data.balance_before + data.reward_coins
        )
        // These are the coins still missing to reach 60: a balance of 20 and a reward of 10 give
        // 30, and the value goes negative once the total passes 60.
        val progressCount = 60 - data.balance_before - data.reward_coins
        binding.awardDesc.text = context.getString(
            R.string.uyalo_string_get_award_desc, progressCount
        )
        // The bar target is the new total times ten, so the same example animates to 300.
        val target = (data.balance_before + data.reward_coins) * 10
        animateProgress(binding.awardProgress, target.toFloat())
    }

    private fun loadPayData() {
        val payOptions = UyaloActivity.payOptions
        // A cache without popup entries counts as missing and triggers a fresh request.
        if (payOptions?.popup != null) {
            initPayDatas(payOptions)
        } else {
            // The request is tied to the dialog's context through ClipboardUtil.autoDispose, and
            // results are delivered on the main thread.
            ClipboardUtil.autoDispose(
                context,
                UyaloApplication.getInstance().chatApi2.getAllPayOptions()
                    .observeOn(
                        AndroidSchedulers.mainThread()
                    )
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(object : ResponseObserver<CommonRsp<AllPayOptions?>>() {
                        public override fun onSuccess(rsp: CommonRsp<AllPayOptions?>?) {
                            // Only a zero code with non-null data updates the cache and the list;
                            // any other response leaves the list as the layout defines it.
                            if (rsp != null && rsp.code == 0) {
                                val options = rsp.data
                                if (options != null) {
                                    UyaloActivity.payOptions = options
                                    initPayDatas(options)
                                }
                            }
                        }

                        override fun onEnd() {
                            super.onEnd()
                        }


                    })
            )
        }
    }

    private fun initPayDatas(payOptions: AllPayOptions) {
        val popup = payOptions.popup
        // A null or empty popup list leaves the recycler view untouched.
        if (popup != null && !popup.isEmpty()) {
            val count = popup.size
            val TAG = "GetAwardDetailDialog initPayDatas"
            StringBuilder().append(TAG).append(" options -- ").append(count)
            // Entries whose group_id is "1" are left out of this dialog's list.
            val datas: List<CoinChargeData> = popup.filter {
                !TextUtils.equals(
                    it.group_id, "1"
                )
            }
            StringBuilder().append(TAG).append(" datas -- ").append(datas.size)
            initRecyclerView(datas)
        }
    }

    private fun initRecyclerView(datas: List<CoinChargeData>) {
        // The list is hidden when filtering removed every option.
        if (datas.isEmpty()) {
            binding.recyclerView.visibility = View.GONE;
        } else {
            binding.recyclerView.visibility = View.VISIBLE;
            binding.recyclerView.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            val adapter = GetAwardDetailAdapter(activity, datas);
            // A click is acted on only when the item is a CoinChargeData; the position argument is
            // not used.
            adapter.onItemClickListener = { i, obj ->
                if (obj is CoinChargeData) {
                    UyaloApplication.getInstance().trackEvent("click_on_award_recharge_item", 1)
                    UyaloPayHandlerActivity.launch(activity, obj, 20)
                }

            }
            binding.recyclerView.adapter = adapter
        }
    }

    /**
     * Animates progress from 0 to the target over one second after a 200 ms delay, truncating each
     * frame's float to Int.
     */
    private fun animateProgress(targetView: ProgressBar, target: Float) {
        val duration = 1000L

        val animator = ValueAnimator.ofFloat(0f, target)
        animator.duration = duration

        animator.addUpdateListener {
            val animatedValue = it.animatedValue
            targetView.progress = (animatedValue as Float).toInt()
        }
        animator.startDelay = 200
        animator.start()
    }
}
