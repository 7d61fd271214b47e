/*
 * Shows the country regions fetched for the current user's uid and hands the chosen region's id
 * back to the caller. initViews must run before initData, because the response callback fills
 * dataList and mAdapter, which initViews creates. The results are sorted with the shared
 * RegionComparator and then given both to the adapter and to a LetterItemDecoration. The side
 * letter bar jumps the list to the matching section. A tapped region is returned through setResult
 * under REGION_ON_KEY, and start opens the screen for a result with REGION_REQUEST_CODE.
 */
package com.veldelia.app.ui.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.base.utils.LetterItemDecoration
import com.veldelia.app.data.ProfileRegion
import com.veldelia.app.databinding.UyaloLayoutActivityRegionListBinding
import com.veldelia.app.ui.profile.adapter.RegionAdapter
import com.veldelia.http.rsp.CommonRsp
import comparator.RegionComparator
import io.reactivex.schedulers.Schedulers
import observer.ResponseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Collections

class UyaloRegionListActivity : UyaloActivity() {
    private lateinit var binding: UyaloLayoutActivityRegionListBinding

    lateinit var mAdapter: RegionAdapter
    lateinit var dataList : ArrayList<ProfileRegion>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UyaloLayoutActivityRegionListBinding.inflate(
            getLayoutInflater())
        setContentView(binding.root)
        initViews()
        initData()
    }

    private fun initViews() {
        dataList= ArrayList<ProfileRegion>()
        val mLl = LinearLayoutManager(this)
        binding.regionBar.setOnTouchLetterChangeListener { letter ->
            val pos = mAdapter.getPositionForSection(letter)
            if (pos != -1) {
                mLl.scrollToPositionWithOffset(pos, 0)
            }
        }
        mAdapter = RegionAdapter(this)
        mAdapter.setOnItemClickListener { _, item ->
            toCountryDetail(item)
        }

        binding.regionList.setLayoutManager(mLl)
        binding.regionList.setAdapter(mAdapter)

        binding.back.setOnClickListener { onBackPressed() }
    }

    private fun doRegion(region : Long){
        val intent = Intent()
        // The region id is a Long, so callers read it back with getLongExtra under REGION_ON_KEY.
        intent.putExtra(REGION_ON_KEY, region)
        setResult(Activity.RESULT_OK, intent)

        finish()
    }

    private fun initData() {
        loadRegionData()
    }

    private fun loadRegionData(){
        addDisposableObserve(
            UyaloApplication.getInstance().getChatApi2()
                .getCountryRegions(UyaloApplication.getApp().uid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResponseObserver<CommonRsp<Map<String, List<ProfileRegion>>>>() {

                    override fun onEnd() {
                        super.onEnd()
                        // Chooses between the common empty view and the list by whether the
                        // adapter holds any items.
                        if (mAdapter.isEmpty) {
                            showCommonEmptyView(
                                R.id.empty_container,
                                R.drawable.uyalo_drawable_ic_empty_common,
                                getString(R.string.uyalo_string_no_data)
                            )
                        } else {
                            removeCommonEmptyView()
                        }
                    }

                    override fun onResponse(rsp: CommonRsp<Map<String, List<ProfileRegion>>>?) {
                        if (rsp != null && rsp.code == 0) {
                            // The payload is a map keyed by name, and only "countryRegions" is
                            // read. dataList is cleared even when that key is missing, but the
                            // adapter is refreshed only when a list arrives.
                            val list = rsp.data.get("countryRegions")
                            dataList.clear()
                            if (null != list) {
                                dataList.addAll(list)
                                // Sorting before the decoration is built and the adapter is
                                // refreshed keeps the letter headers in the same order as the
                                // rows.
                                Collections.sort(dataList, getComparator())
                                binding.regionList.addItemDecoration(LetterItemDecoration(this@UyaloRegionListActivity, dataList))
                                mAdapter.setRefreshData(dataList)
                            }
                        }
                    }

                })
        )
    }

    private fun toCountryDetail(o : Any?){
        // Clicks on anything other than a ProfileRegion are ignored.
        if(o is ProfileRegion){
            doRegion(o.id)
        }
    }

    companion object{
        /**
         * One comparator instance, shared by every caller of getComparator.
         */
        private val compare: RegionComparator = RegionComparator()
        const val REGION_ON_KEY = "regionlistactivity_country_region_id"
        const val REGION_REQUEST_CODE = 1009

        fun getComparator() : RegionComparator{
            return compare
        }

        fun start(mActivity : Activity?){
            // A null activity launches nothing.
            if (mActivity == null) return
            val intent = Intent(mActivity, UyaloRegionListActivity::class.java)
            mActivity?.startActivityForResult(intent, REGION_REQUEST_CODE)
        }
    }
}
