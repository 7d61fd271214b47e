/*
 * Feeds a membership dialog's ViewPager with four fixed info pages that repeat without end. The
 * pages are built once at construction and kept in layoutList. getCount reports Int.MAX_VALUE, and
 * each position maps to a page by position modulo four, so the same four views move in and out of
 * the container. EventViewPagerChangeListener keeps a row of indicator dots in step, marking the
 * dot at the selected position modulo the dot count.
 */
package com.veldelia.app.ui.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.veldelia.app.R
import com.veldelia.app.databinding.UyaloLayoutListItemGetMembershipDialogBinding

class GetMemberShipDialogAdapter(private val context: Context) : PagerAdapter() {
    private val layoutList: ArrayList<View> = ArrayList()

    class EventViewPagerChangeListener(private val llGuideGroup: LinearLayout) :
        ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        // With four dots, selecting position 6 marks dot 6 % 4 = 2 and resets the rest. With no
        // children the loop never runs, so the modulo by zero is never reached.
        override fun onPageSelected(position: Int) {
            val childCount = llGuideGroup.childCount
            for (i in 0 until childCount) {
                if (position % childCount == i) {
                    llGuideGroup.getChildAt(i).setBackgroundResource(R.drawable.uyalo_drawable_vip_dot_white_seleted)
                } else {
                    llGuideGroup.getChildAt(i).setBackgroundResource(R.drawable.uyalo_drawable_vip_dot_normal)
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {

        }

    }

    /**
     * Makes exactly four pages, for i from 0 to 3, each with its own icon, title and description
     * strings.
     */
    private fun initLayout() {
        var imageRes = 0
        for (i in 0..3) {
            val layout = UyaloLayoutListItemGetMembershipDialogBinding.inflate(
                LayoutInflater.from(context)
            )
            var msg: String? = context.getString(R.string.uyalo_string_mb_msg)
            var desc: String? = context.getString(R.string.uyalo_string_mb_msg_desc)
            when (i) {
                0 -> {
                    msg = context.getString(R.string.uyalo_string_vip_logo)
                    desc = context.getString(R.string.uyalo_string_vip_logo_desc)
                    imageRes = R.drawable.uyalo_drawable_vip_icon1
                }

                1 -> {
                    msg = context.getString(R.string.uyalo_string_mb_matched)
                    desc = context.getString(R.string.uyalo_string_mb_matched_desc)
                    imageRes = R.drawable.uyalo_drawable_vip_icon2
                }

                2 -> {
                    msg = context.getString(R.string.uyalo_string_mb_msg)
                    desc = context.getString(R.string.uyalo_string_mb_msg_desc)
                    imageRes = R.drawable.uyalo_drawable_vip_icon3
                }

                3 -> {
                    msg = context.getString(R.string.uyalo_string_mb_region)
                    desc = context.getString(R.string.uyalo_string_mb_region_desc)
                    imageRes = R.drawable.uyalo_drawable_vip_icon4
                }

                else -> {
                    imageRes = R.drawable.uyalo_drawable_mb_msg_icon
                }
            }
            layout.head.setImageResource(imageRes)
            layout.mbTitle.text = msg
            layout.mbDesc.text = desc
            layoutList.add(layout.root)
        }
    }

    override fun getCount(): Int {
        // Makes the pager treat the four pages as an almost endless run. Positions wrap back to a
        // page through the modulo in instantiateItem and destroyItem.
        return Int.MAX_VALUE
    }

    /**
     * The identity check works because instantiateItem returns the page view itself as its key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Position 9, for example, maps to 9 % 4 = 1, the second page.
        val pos = position % layoutList.size
        val view = layoutList[pos]
        // One view can be requested for a new position while it is still attached. Adding a view
        // that already has a parent throws, so it is detached first.
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        container.addView(view, 0)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val pos = position % layoutList.size
        container.removeView(layoutList[pos])
    }

    /**
     * Runs after layoutList is initialised because property initialisers and init blocks run in
     * declaration order. Moving it above that field would leave layoutList unset.
     */
    init {
        initLayout()
    }
}
