/*
 * Shows a discover screen with a banner carousel at the top and a row of region tabs that drives a
 * ViewPager2 of DiscoverDataFragment pages, all under one shared pull-to-refresh layout. Setup
 * starts the banner request and the region request. Both run on an IO thread and are handled on
 * the main thread. When the region response ends, the tab navigator is refreshed and a new page
 * adapter replaces the old one, so the pages are rebuilt from the new regionList. Refresh and
 * load-more gestures go to the current page through weak references that the adapter keeps per
 * position, and tab colours are redrawn when VIP or profile events arrive.
 */
package com.veldelia.app.ui.home.fragment

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloBindingFragment
import com.veldelia.app.data.BannerDetailData
import com.veldelia.app.data.ConfigsBannerResp
import com.veldelia.app.data.RegionVO
import com.veldelia.app.data.event.UyaloEventGetVipRecharge
import com.veldelia.app.data.event.UyaloEventProfileUserInfoChanged
import com.veldelia.app.databinding.UyaloLayoutFragmentDiscoverFeatureBinding
import com.veldelia.app.ui.home.BannerAdapter
import com.veldelia.app.ui.profile.GetMemberShipDialogActivity
import com.veldelia.app.ui.profile.adapter.GetVipAdapter
import com.veldelia.http.rsp.CommonRsp
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import observer.ResponseObserver

class DiscoverFeatureFragment : UyaloBindingFragment<UyaloLayoutFragmentDiscoverFeatureBinding>() {
    private lateinit var discoverDataFragmentStateAdapter: DiscoverDataFragmentStateAdapter

    /**
     * The refresh callbacks are wired first, then a placeholder adapter is created so those
     * callbacks and the page callback can index fragments before any regions arrive, and only then
     * do the two requests start. initRegionIndicator must run before the region response, because
     * onEnd calls notifyDataSetChanged on the navigator without a null check.
     */
    override fun initFragmentLayout() {
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.setEnableRefresh(true)
            binding.refreshLayout.setEnableLoadMore(true)
            // Only the page currently shown is refreshed. If its weak reference was cleared or
            // that position was never created, the safe calls skip it. An empty region list is
            // requested again on each pull.
            discoverDataFragmentStateAdapter.fragments[binding.regionAnchorViewPager.currentItem]
                ?.get()?.refreshData()
            if (regionList.isEmpty()) {
                requestRegionListData()
            }
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Load-more likewise goes only to the visible page, looked up by ViewPager2's current
            // index.
            discoverDataFragmentStateAdapter.fragments[binding.regionAnchorViewPager.currentItem]
                ?.get()?.loadMoreData()
        }
        // This adapter is never attached to the pager here. It only keeps
        // discoverDataFragmentStateAdapter initialised until requestRegionListData sets the
        // attached one.
        discoverDataFragmentStateAdapter = DiscoverDataFragmentStateAdapter(this)
        // verticalOffset is 0 when the app bar is fully expanded and negative as it collapses,
        // which is what refreshStateUI tests.
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _: AppBarLayout, verticalOffset: Int ->
                refreshStateUI(
                    verticalOffset
                )
            })

        initRegionIndicator()

        requestBannerData()

        requestRegionListData()
    }

    companion object {
        @JvmStatic
        fun newInstance(): DiscoverFeatureFragment {
            return DiscoverFeatureFragment()
        }
    }

    /**
     * Builds one DiscoverDataFragment per region, or a single page with a null region when
     * regionList is empty. Each created page gets the shared refreshLayout and is recorded by
     * position in fragments. WeakReference means this map does not keep pages alive once
     * FragmentStateAdapter drops them, and a page created again overwrites its old entry.
     */
    inner class DiscoverDataFragmentStateAdapter constructor(fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        var fragments: HashMap<Int, WeakReference<DiscoverDataFragment?>?> = HashMap()

        override fun createFragment(position: Int): Fragment {
            // Example: with an empty list getItemCount is 1 and position 0 gets null. With three
            // regions, positions 0 to 2 map to regionList[0] to regionList[2].
            val fragment = DiscoverDataFragment.newInstance(if (regionList.isEmpty()) null else regionList[position])
            fragment.refreshLayout = binding.refreshLayout
            fragments.put(position, WeakReference(fragment))
            return fragment
        }

        override fun getItemCount(): Int {
            return if (regionList.isEmpty()) 1 else regionList.size
        }
    }

    lateinit var mBannerAdapter: BannerAdapter

    /**
     * Called only with a non-empty list. If the fragment has no Activity, nothing is built. Dots
     * are shown only when there is more than one banner.
     */
    private fun initBannerViews(bannerList: List<BannerDetailData>) {
        val context = activity ?: return
        mBannerAdapter= BannerAdapter(context, bannerList)
        binding.bannerLayout.visibility = View.VISIBLE
        binding.viewPager.adapter = mBannerAdapter
        if (bannerList.size > 1) {
            binding.indicatorContainer.visibility = View.VISIBLE
            addViewPagerDots(binding.indicatorContainer, binding.viewPager, bannerList.size)
        } else {
            binding.indicatorContainer.visibility = View.GONE
        }
    }

    /**
     * Adds count dot views, each 8dp square with an 8dp right margin and the first marked
     * selected. It then registers GetVipAdapter.EventViewPagerChangeListener on the pager with
     * this container and returns that listener. A null view or a count below 1 adds nothing and
     * returns null. Dots are appended after whatever the container already holds.
     */
    private fun addViewPagerDots(
        indicatorContainer: LinearLayout?,
        viewPager: ViewPager?,
        count: Int
    ): GetVipAdapter.EventViewPagerChangeListener? {
        if (indicatorContainer == null || viewPager == null) {
            return null
        }
        if (count < 1) {
            return null
        }

        val width = dp2px(8f)
        val rightMargin = dp2px(8f)

        // Every dot shares this single LayoutParams instance.
        val layoutParams = LinearLayout.LayoutParams(width, width)
        layoutParams.rightMargin = rightMargin

        for (i in 0 until count) {
            val childView = ImageView(indicatorContainer.context)
            childView.layoutParams = layoutParams
            childView.setBackgroundResource(
                if (i == 0) {
                    R.drawable.uyalo_drawable_vip_dot_white_seleted
                } else {
                    R.drawable.uyalo_drawable_vip_dot_normal
                }
            )
            indicatorContainer.addView(childView)
        }

        val onPageChangeListener =
            GetVipAdapter.EventViewPagerChangeListener(indicatorContainer)
        viewPager.addOnPageChangeListener(onPageChangeListener)
        return onPageChangeListener
    }

    // Pull-to-refresh is only allowed while the app bar is fully expanded.
    private fun refreshStateUI(offset: Int){
        // Example: an offset of 0 enables refresh, while an offset of -40, after the app bar has
        // scrolled up, disables it.
        binding.refreshLayout.setEnabled(offset >= 0)
    }

    private fun requestBannerData(){
        // The key "BANNER_LIST" selects the config requested, and the subscription is passed to
        // addDisposableObserve.
        addDisposableObserve(UyaloApplication.getInstance().chatApi2
            .getBannerConfig("BANNER_LIST")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : ResponseObserver<CommonRsp<ConfigsBannerResp>>() {
                override fun onNext(resp: CommonRsp<ConfigsBannerResp>) {
                    // An error response, missing data, a null bannerList or an empty list leaves
                    // the banner area untouched, so banner views are built only when at least one
                    // banner exists.
                    if (!isError(resp)) {
                        val bannerList = resp.data?.bannerList ?: return
                        if (bannerList.isNotEmpty()) {
                            initBannerViews(bannerList)
                        }
                    }
                }
                override fun onEnd() {
                    super.onEnd()
                }
            })
        )
    }

    /**
     * Shared by the page adapter, the tab navigator and the refresh listener. Only the region
     * response changes it, and it does so in place rather than by reassignment.
     */
    var regionList:ArrayList<RegionVO> =  ArrayList()

    private fun requestRegionListData(){
        addDisposableObserve(UyaloApplication.getInstance().chatApi2
            .getRegions()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : ResponseObserver<CommonRsp<MutableMap<String, List<RegionVO>>>>() {
                override fun onNext(resp: CommonRsp<MutableMap<String, List<RegionVO>>>) {
                    // Only code 0 touches the list: it is cleared, then filled from the "regions"
                    // entry if that entry is non-empty. Any other code keeps the previous regions.
                    if (resp.code == 0){
                        regionList.clear()
                        resp.data["regions"]?.let {
                            if (it.isNotEmpty()) {
                                regionList.addAll(it)
                            }
                        }
                    }
                }
                // The UI update lives in onEnd rather than onNext, so tabs and pages are rebuilt
                // whatever onNext did with the list. Tabs are hidden for zero or one region; for
                // example, a single region gives one page with no tab row. A new adapter is set
                // instead of notifying the old one, so every page is created again and fragments
                // starts empty.
                override fun onEnd() {
                    super.onEnd()
                    if (regionList.size <= 1){
                        binding.anchorRegionList.visibility = View.GONE
                    }else {
                        binding.anchorRegionList.visibility = View.VISIBLE
                    }
                    binding.anchorRegionList.navigator.notifyDataSetChanged()
                    discoverDataFragmentStateAdapter = DiscoverDataFragmentStateAdapter(this@DiscoverFeatureFragment)
                    binding.regionAnchorViewPager.adapter = discoverDataFragmentStateAdapter
                }
            })
        )
    }



    /**
     * The tab count follows regionList.size, so no tabs show until regions load. The indicator is
     * a rounded filled pill drawn behind the selected title.
     */
    fun initRegionIndicator(){
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.scrollPivotX = 0.35f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return regionList.size
            }
            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = WrapPagerIndicator(context)
                indicator.setRoundRadius(dp2px(18f).toFloat())
                indicator.setHorizontalPadding(dp2px(16f))
                indicator.setFillColor(Color.parseColor("#F7F7FA"))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = regionList[index].name

                // VIP-only regions are greyed out for non-VIP users
                val canISee =  if (UyaloApplication.getInstance().currentUser.isVip()) {
                    true
                } else {
                    !regionList[index].isVipOnly
                }
                if (canISee){
                    simplePagerTitleView.normalColor = Color.parseColor("#333333")
                }else{
                    simplePagerTitleView.normalColor =  Color.parseColor("#999999")
                }
                simplePagerTitleView.selectedColor = Color.parseColor("#FF4D80")
                simplePagerTitleView.textSize = 16f

                simplePagerTitleView.setPadding(
                    dp2px(16f),
                    0,
                    dp2px(16f),
                    0
                )
                // A locked tab does not switch pages; it opens GetMemberShipDialogActivity
                // instead. An allowed tab jumps to its page without smooth scrolling.
                simplePagerTitleView.setOnClickListener {
                    if (canISee){
                        binding.regionAnchorViewPager.setCurrentItem(index, false)
                    }else{
                        GetMemberShipDialogActivity.startForResult(requireActivity(), 11, 3)
                    }
                }
                return simplePagerTitleView
            }
        }
        binding.anchorRegionList.navigator = commonNavigator
        // Forwards pager scroll state to the tab row so the indicator follows swipes, and
        // refreshes each page as it becomes selected.
        binding.regionAnchorViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                binding.anchorRegionList.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.anchorRegionList.onPageSelected(position)
                // Right after a new adapter is set, the page may not be in fragments yet, and then
                // nothing is refreshed here.
                discoverDataFragmentStateAdapter.fragments[position]?.get()?.refreshData()
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.anchorRegionList.onPageScrollStateChanged(state)
            }
        })
    }

    /**
     * Rebuilds every tab title so the locked and unlocked colours match the current VIP state. The
     * safe call skips this if no navigator is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(onEventGetVipRecharge: UyaloEventGetVipRecharge?) {
        binding.anchorRegionList.navigator?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UyaloEventProfileUserInfoChanged?) {
        binding.anchorRegionList.navigator?.notifyDataSetChanged()
    }
}
