/*
 * Builds a home screen with two pages, discover and liked, in a ViewPager2 that the user cannot
 * swipe; only two title views switch pages, restyling themselves and showing or hiding a region
 * selector. Layout setup prepares the pager and then fetches regions from chatApi2 on an IO
 * thread, handling the reply on the main thread. A non-empty reply fills regionList and the
 * drop-down adapter and selects the first region. Choosing a region hides the drop-down, updates
 * the title and highlight, posts UyaloEventRegionChanged on the app event bus and asks
 * UyaloMainActivity to refresh its sub tab. An empty result posts the event with null, and
 * UyaloEventVIPSuccess fetches regions again.
 */
package com.veldelia.app.ui.home.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.UyaloMainActivity
import com.veldelia.app.base.UyaloBindingFragment
import com.veldelia.app.data.RegionVO
import com.veldelia.app.data.event.UyaloEventRegionChanged
import com.veldelia.app.data.event.UyaloEventVIPSuccess
import com.veldelia.app.databinding.UyaloLayoutFragmentHostBinding
import com.veldelia.app.ui.home.HostDiscoverRegionAdapter
import com.veldelia.base.BaseApplication
import com.veldelia.http.rsp.CommonRsp
import org.greenrobot.eventbus.Subscribe
import net.lucode.hackware.magicindicator.MagicIndicator
import observer.ResponseObserver
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.schedulers.Schedulers
import toolbar.ToolbarHelper
import io.reactivex.android.schedulers.AndroidSchedulers

class HostFragment : UyaloBindingFragment<UyaloLayoutFragmentHostBinding>() {

    /**
     * Shared by the region bar's click handler, which reads its size, and by the response handler,
     * which clears and refills it on each successful reply.
     */
    var regionList: ArrayList<RegionVO> = ArrayList()
    /**
     * Set only by initRegionLayout and onRegionItem, so reading it before a non-empty region reply
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mCurrRegion: RegionVO
    lateinit var mViewpagerAdapter: HostFragmentAdapter
    lateinit var titlePagers: ArrayList<String>

    /**
     * Created in initRegionLayout; onRegionItem calls into it, so a non-null region must not be
     * selected before that method has run.
     */
    lateinit var mRegionAdapter: HostDiscoverRegionAdapter

    // Forwards the pager's scroll events to the indicator.
    private fun bindViewPager2(magicIndicator: MagicIndicator, viewPager1: ViewPager2) {
        viewPager1.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                magicIndicator.onPageSelected(position)
            }
        })
    }

    private fun initIndictor() {
    }

    /**
     * Precondition: regionList is not empty, or regionList[0] throws; the response handler checks
     * this first. Each call builds a new adapter and listener, so a repeated fetch replaces them.
     * The final onRegionItem(mCurrRegion, 0) posts the change event and refreshes sub tab 0.
     */
    private fun initRegionLayout(regionList: ArrayList<RegionVO>) {
        binding.regionLay.visibility = View.VISIBLE
        mCurrRegion = regionList[0]
        binding.regionTitle.text = mCurrRegion.name
        binding.regionContent.layoutManager = LinearLayoutManager(context)
        mRegionAdapter = HostDiscoverRegionAdapter(requireContext())
        mRegionAdapter.setOnItemClickListener { pos, data ->
            if (data is RegionVO) {
                onRegionItem(data, pos)
            }
        }
        binding.regionContent.adapter = mRegionAdapter
        mRegionAdapter.setRefreshData(regionList)
        onRegionItem(mCurrRegion, 0)
    }

    private fun initViewPager() {
        mViewpagerAdapter = HostFragmentAdapter(requireActivity())
        binding.viewPager.adapter = mViewpagerAdapter
        // With swiping off, pages change only through the discover and following listeners below,
        // which also keep the region bar in step with the page.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.currentItem = 0

        binding.regionGroup.setOnClickListener {
            binding.regionGroup.visibility = View.GONE
        }
        binding.regionLay.setOnClickListener {
            // The drop-down opens only when there are at least two regions; with one region a tap
            // just keeps it hidden.
            if (binding.regionGroup.visibility == View.GONE && regionList.size > 1) {
                binding.regionGroup.visibility = View.VISIBLE
            } else {
                binding.regionGroup.visibility = View.GONE
            }
        }
        // Active title: 28sp, bold, accent colour; inactive: 18sp, normal, 40% white.
        // setCurrentItem(..., false) jumps without animation, and refreshRegionView(0) brings the
        // region bar back.
        binding.discoverView.setOnClickListener {
            binding.discoverView.textSize = 28f
            binding.discoverView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.followingView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.followingView.setTextColor(BaseApplication.getResColor(R.color.white_40p))
            binding.discoverView.setTextColor(
                BaseApplication.getResColor(
                    R.color.uyalo_color_FFBB30
                )
            )
            binding.followingView.textSize = 18f
            binding.viewPager.setCurrentItem(0, false)
            refreshRegionView(0)
        }
        binding.followingView.setOnClickListener {
            binding.followingView.textSize = 28f
            binding.followingView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.discoverView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.discoverView.setTextColor(BaseApplication.getResColor(R.color.white_40p))
            binding.followingView.setTextColor(
                BaseApplication.getResColor(
                    R.color.uyalo_color_FFBB30
                )
            )
            binding.discoverView.textSize = 18f
            binding.viewPager.setCurrentItem(1, false)
            refreshRegionView(1)
        }
    }

    /**
     * With a null region only the sub-tab step runs. For pos >= 0 the host activity, if it is a
     * UyaloMainActivity, refreshes that tab; for example, a click on adapter row 2 calls
     * refreshSubTab(2).
     */
    private fun onRegionItem(region: RegionVO?, pos: Int) {
        region?.let {
            binding.regionGroup.visibility = View.GONE
            mCurrRegion = it
            binding.regionTitle.text = it.name
            mRegionAdapter.setCurrentIndex(it)
            UyaloApplication.getEventBus().post(UyaloEventRegionChanged(it))
        }

        if (pos >= 0) {
            val activity = requireActivity()
            if (activity is UyaloMainActivity) {
                activity.refreshSubTab(pos)
            }
        }
    }

    /**
     * Page 1 (liked) hides both the bar and the drop-down; any other page shows the bar but leaves
     * the drop-down closed.
     */
    private fun refreshRegionView(pos: Int) {
        if (pos == 1) {
            binding.regionLay.visibility = View.GONE
            binding.regionGroup.visibility = View.GONE
        } else {
            binding.regionLay.visibility = View.VISIBLE
        }
    }

    /**
     * subscribeOn(io) runs the call off the main thread; observeOn(mainThread) lets the observer
     * callbacks touch views.
     */
    private fun requestRegionListData() {
        addDisposableObserve(
            UyaloApplication.getInstance().chatApi2.getRegions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : ResponseObserver<CommonRsp<Map<String, List<RegionVO>>>>() {

                    override fun handleRegionResponse(data: CommonRsp<Map<String, List<RegionVO>>>) {
                        if (data.code == 0) {
                            // The list is cleared before the payload is checked, so a successful
                            // reply with a missing or empty "regions" entry leaves it empty for
                            // onEnd to handle.
                            regionList.clear()
                            val resp = data.data
                            val regionVOs = resp["regions"]
                            if (regionVOs != null && regionVOs.isNotEmpty()) {
                                regionList.addAll(regionVOs)
                                if (regionList.isNotEmpty()) {
                                    initRegionLayout(regionList)
                                }
                            }
                        }
                    }

                    override fun onEnd() {
                        super.onEnd()
                        // An empty list here, whether from a failed call or an empty payload,
                        // hides the region bar and posts UyaloEventRegionChanged(null) so
                        // listeners see that there is no region.
                        if (regionList.isEmpty()) {
                            binding.regionLay.visibility = View.GONE
                            UyaloApplication.getEventBus()
                                .post(UyaloEventRegionChanged(null))
                        }
                    }
                })
        )
    }

    override fun initFragmentLayout() {
        initViewPager()
        initIndictor()
        requestRegionListData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ToolbarHelper.setup(context, binding.root)
    }

    /**
     * Handled on the main thread; the refetch rebuilds the region layout and selects the first
     * region again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(@Suppress("UNUSED_PARAMETER") event: UyaloEventVIPSuccess) {
        requestRegionListData()
    }

    /**
     * Page count is fixed at 2. Position 1 gives LikedFragment and any other position gives
     * DiscoverFragment, matching the indices 0 and 1 used by the title listeners.
     */
    inner class HostFragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(pos: Int): Fragment {
            return if (pos == 1) {
                LikedFragment()
            } else {
                DiscoverFragment()
            }
        }
    }
}
