/*
 * A gift-picking panel for a call screen. On attach it sets up a horizontally paged gift list
 * whose page-dot indicator follows the snapped page, shows the current user's balance, and loads
 * gift categories. Categories live in a process-wide cache in the companion. When that cache is
 * empty they are fetched once, gifts are grouped under each type, and the list, tabs and page
 * count are applied only if the panel is still active. refreshBalance fetches the account from the
 * server and rewrites the balance label. Each network subscription is registered with CallHelper
 * against the host activity.
 */
package com.veldelia.app.ui.call

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.BasePanel
import com.veldelia.app.data.GiftType
import com.veldelia.app.data.GiftsResp
import com.veldelia.app.data.UserAccount
import com.veldelia.app.data.UserAccountResp
import com.veldelia.app.databinding.UyaloLayoutPanelGiftBinding
import com.veldelia.app.ui.call.adapter.GiftAdapter
import com.veldelia.http.rsp.CommonRsp
import utils.DensityUtils
import v7.AmountFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import observer.ResponseObserver
import io.reactivex.schedulers.Schedulers

class GiftPanel(
    val hostActivity: Activity
) : BasePanel(hostActivity) {

    /**
     * The binding is inflated eagerly so showRemain and refreshBalance can update views even
     * before the attachContent callback has run.
     */
    val binding = UyaloLayoutPanelGiftBinding.inflate(hostActivity.layoutInflater)

    /**
     * Called with the panel when the charge icon is tapped. The default does nothing, so callers
     * assign it themselves.
     */
    var clickListener: (BasePanel) -> Unit = {}

    init {
        // All view setup runs inside this callback. The panel passed in is the one loadGifts later
        // checks for isActive before applying fetched gifts.
        attachContent(binding.root) { _, panel ->
            val layoutManager =
                LinearLayoutManager(hostActivity, RecyclerView.HORIZONTAL, false)
            binding.giftList.layoutManager = layoutManager
            val adapter = GiftAdapter(hostActivity)
            val pagerSnapHelper = PagerSnapHelper()
            // Snapping makes flings settle on whole pages, which is why the idle listener below
            // can read a single snapped position.
            pagerSnapHelper.attachToRecyclerView(binding.giftList)
            // keep the page indicator in sync with the snapped page
            binding.giftList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Only the idle state is handled, so the indicator changes once per settled
                    // page rather than during a drag.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val snapView = pagerSnapHelper.findSnapView(layoutManager)
                        if (snapView != null) {
                            val pos = layoutManager.getPosition(snapView)
                            binding.pageIndicatorView.setSelection(pos)
                        }
                    }
                }
            })
            binding.giftList.adapter = adapter
            // This count is taken before loadGifts fills the adapter; loadGifts sets the count and
            // selection again after setRefreshData.
            binding.pageIndicatorView.setCount(adapter.itemCount)
            binding.pageIndicatorView.setSelected(0)
            binding.iconCharge.setOnClickListener {
                clickListener.invoke(panel)
            }
            // The first balance shown comes from the cached current user as raw AmountFormatter
            // output. refreshBalance later replaces it with the server value wrapped by
            // showRemain.
            binding.iconRemain.text =
                AmountFormatter.format(UyaloApplication.app.currentUser.balance)
            loadGifts(panel, adapter)
        }
    }

    /**
     * On a code-0 response with data, it hands the account to onResp first and then writes the
     * formatted amount into the label. Responses that arrive after the panel is no longer active
     * are dropped, and onResp is not called.
     */
    fun refreshBalance(onResp: (userAccount: UserAccount) -> Unit) {
        val subscription = UyaloApplication.instance.chatApi2.getAccount(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : ResponseObserver<CommonRsp<UserAccountResp>>() {
                override fun onSuccess(rsp: CommonRsp<UserAccountResp>?) {
                    if (isActive.not())
                        return
                    if (rsp != null && rsp.code == 0 && rsp.data != null) {
                        val respAccount = rsp.data.account
                        onResp.invoke(respAccount)
                        showRemain(respAccount.formatAmount)
                    }
                }
            })
        CallHelper.addDisposable(hostActivity, subscription)
    }


    /**
     * Expects an already formatted amount and places it into the coin string resource.
     */
    fun showRemain(remain: String) {
        val text = hostActivity.getString(R.string.uyalo_string_x_shan_coin, remain)
        binding.iconRemain.text = text
    }

    override fun self(): GiftPanel {
        return super.self() as GiftPanel
    }

    companion object {

        /**
         * Shared by every GiftPanel in the process. It is filled by fetchGiftTypes and reused by
         * later panels without another request.
         */
        private val cachedGiftTypes = arrayListOf<GiftType>()
        val giftTypes get() = cachedGiftTypes

        /**
         * Returns without calling onResult when the cache already has entries or the user is not
         * logged in. On success, each type receives the gifts whose type equals its id; for
         * example, gifts with type "2" go under the type with id "2". Gifts that match no type are
         * kept by none.
         */
        fun fetchGiftTypes(activity: Activity, onResult: ((Boolean) -> Unit)) {
            if (giftTypes.isNotEmpty()) {
                return
            }
            if (UyaloApplication.instance.isLoggedIn.not()) {
                return
            }
            val subscription = UyaloApplication.instance.chatApi2.liveGifts
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : ResponseObserver<CommonRsp<GiftsResp>>() {
                    override fun onSuccess(rsp: CommonRsp<GiftsResp>?) {
                        if (rsp != null && rsp.code == 0) {
                            val currentGiftsList = rsp.data.types
                            currentGiftsList.forEach { type ->
                                val gifts = rsp.data.gifts.filter {
                                    TextUtils.equals(it.type, type.id)
                                }
                                type.setGifts(ArrayList(gifts))
                            }
                            // Clearing happens only after grouping is done, so the cache is
                            // replaced in one step on the main thread.
                            giftTypes.clear()
                            giftTypes.addAll(currentGiftsList)
                            onResult.invoke(true)
                            return
                        }
                        // A null response or a non-zero code reports false. onFailure only
                        // delegates to super and does not call onResult.
                        onResult.invoke(false)
                    }

                    override fun onFailure(msg: String?) {
                        super.onFailure(msg)
                    }
                })
            CallHelper.addDisposable(activity, subscription)
        }
    }


    /**
     * Builds one tab title per gift type. Tapping a tab smooth-scrolls the list to that type's
     * first page, as reported by adapter.getTypeStartPage.
     */
    private fun setupTabNavigator(adapter: GiftAdapter, giftTypes: ArrayList<GiftType>) {
        val navigator = CommonNavigator(hostActivity)
        // A pivot of 0.25 keeps the selected title about a quarter of the way in from the left.
        // With adjust mode off, titles keep their own width and the strip scrolls.
        navigator.setScrollPivotX(0.25f)
        navigator.setAdjustMode(false)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return giftTypes.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 2
                // The 2 dp line height and 30 dp line width are converted to pixels for the screen
                // density.
                indicator.lineHeight = DensityUtils.dpToPx(hostActivity, 2.0f).toFloat()
                indicator.lineWidth = DensityUtils.dpToPx(hostActivity, 30.0f).toFloat()
                indicator.setColors(AmountFormatter.getColor(R.color.white))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = SimplePagerTitleView(context)
                title.text = giftTypes[index].name
                title.normalColor = AmountFormatter.getColor(R.color.white_60p)
                title.selectedColor = AmountFormatter.getColor(R.color.white)
                title.textSize = 16.0f
                title.setOnClickListener {
                    val position = adapter.getTypeStartPage(index)
                    binding.giftList.smoothScrollToPosition(position)
                }
                return title
            }
        }
    }

    private fun loadGifts(panel: BasePanel, adapter: GiftAdapter) {
        // This local refers to the same list instance as the companion cache, so the fetch
        // callback sees it after it has been filled.
        val giftTypes = giftTypes

        // Both branches run the same four steps. The fetch branch runs them only on success while
        // the panel is active; otherwise the steps run at once from the cache.
        if (giftTypes.isEmpty()) {
            fetchGiftTypes(hostActivity) { update ->
                if (update && panel.isActive) {
                    setupTabNavigator(adapter, giftTypes)
                    adapter.setRefreshData(giftTypes)
                    binding.pageIndicatorView.setCount(adapter.itemCount)
                    binding.pageIndicatorView.setSelected(0)
                }
            }
        } else {
            setupTabNavigator(adapter, giftTypes)
            adapter.setRefreshData(giftTypes)
            binding.pageIndicatorView.setCount(adapter.itemCount)
            binding.pageIndicatorView.setSelected(0)
        }
    }

}
