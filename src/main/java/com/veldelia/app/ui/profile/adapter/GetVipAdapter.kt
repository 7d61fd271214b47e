/*
 * Supplies a ViewPager with four promotional pages that are built once in the constructor, each
 * with its own icon, title and description, and reuses those same View objects as positions go by.
 * instantiateItem maps any position onto the four pages by modulo, detaches the page from any
 * former parent, and adds it to the container; destroyItem removes the page at the same modulo
 * index. The nested listener keeps a row of indicator dots in step with the selected page, using
 * the same modulo over the number of dots.
 */
package com.veldelia.app.ui.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.veldelia.app.R
import com.veldelia.app.databinding.UyaloLayoutListItemGetVipDialogBinding

class GetVipAdapter(private val context: Context) : PagerAdapter() {
    /**
     * Holds exactly four root views, indexed 0 to 3 to match the when branches in initLayout; it
     * is filled from the init block, so it is ready before the pager calls any method.
     */
    lateinit var layoutList: ArrayList<View>
    private fun initLayout() {
        layoutList = ArrayList()
        // Each pass inflates a page without a parent, so the root gets its layout params only when
        // the pager adds it to the container.
        for (i in 0..3) {
            // These defaults are overwritten in every branch because i runs only from 0 to 3; they
            // would apply only to an index the when does not cover.
            var title = context.getString(R.string.uyalo_string_mb_msg)
            var desc = context.getString(R.string.uyalo_string_mb_msg_desc)
            val binding =
                UyaloLayoutListItemGetVipDialogBinding.inflate(LayoutInflater.from(context))
            val root = binding.root

            @DrawableRes var header = R.drawable.uyalo_drawable_mb_msg_icon
            when (i) {
                0 -> {
                    title = context.getString(R.string.uyalo_string_vip_logo)
                    desc = context.getString(R.string.uyalo_string_vip_logo_desc)
                    header = R.drawable.uyalo_drawable_ic_vip_crown
                    // All four branches set the same background, so the pages differ only in icon,
                    // title and description.
                    binding.rootLayout.setBackgroundResource(R.drawable.uyalo_drawable_get_vip_top_bg)
                }
                1 -> {
                    title = context.getString(R.string.uyalo_string_mb_matched)
                    desc = context.getString(R.string.uyalo_string_mb_matched_desc)
                    header = R.drawable.uyalo_drawable_ic_vip_chat
                    binding.rootLayout.setBackgroundResource(R.drawable.uyalo_drawable_get_vip_top_bg)
                }
                2 -> {
                    title = context.getString(R.string.uyalo_string_mb_msg)
                    desc = context.getString(R.string.uyalo_string_mb_msg_desc)
                    header = R.drawable.uyalo_drawable_ic_vip_images
                    binding.rootLayout.setBackgroundResource(R.drawable.uyalo_drawable_get_vip_top_bg)
                }
                3 -> {
                    title = context.getString(R.string.uyalo_string_mb_region)
                    desc = context.getString(R.string.uyalo_string_mb_region_desc)
                    header = R.drawable.uyalo_drawable_ic_vip_region
                    binding.rootLayout.setBackgroundResource(R.drawable.uyalo_drawable_get_vip_top_bg)
                }
            }
            binding.head.setImageResource(header)
            binding.mbTitle.text = title
            binding.mbDesc.text = desc
            layoutList.add(root)
        }
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // Each page object is the View itself, so an identity check matches the value
        // instantiateItem returns.
        return view === any
    }

    // Practically endless paging; positions wrap around layoutList
    override fun getCount(): Int {
        return Int.MAX_VALUE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // For example, position 9 gives 9 % 4 = 1, the chat page; positions 1, 5 and 9 all share
        // that one view.
        val newPosition: Int = position % layoutList.size
        val layout: View? = layoutList[newPosition]
        val parent = layout?.parent
        // Because positions with the same remainder share one view, the view may still be attached
        // when another position asks for it, and addView throws on a child that already has a
        // parent, so it is detached first.
        if (parent != null) {
            val group = parent as ViewGroup
            group.removeView(layout)
        }
        container.addView(layout, 0)
        return layout!!
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val newPosition = position % layoutList.size
        // Removes whichever page the remainder selects, which is the same view that any other
        // position with that remainder shows.
        container.removeView(layoutList[newPosition])
    }

    /**
     * One child of llGuideGroup per dot; its child count is the modulo used to pick the
     * highlighted dot.
     */
    class EventViewPagerChangeListener(private var llGuideGroup: LinearLayout) :
        ViewPager.OnPageChangeListener {

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            val length = llGuideGroup.childCount
            for (i in 0 until length) {
                // With 4 dots and position 6, 6 % 4 = 2, so dot 2 gets the selected background and
                // the others are reset; with no children the loop never runs, so no modulo by zero
                // happens.
                if (position % length == i) {
                    llGuideGroup.getChildAt(i)
                        .setBackgroundResource(R.drawable.uyalo_drawable_vip_dot_white_seleted)
                } else {
                    llGuideGroup.getChildAt(i)
                        .setBackgroundResource(R.drawable.uyalo_drawable_vip_dot_normal)
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * Runs after the property declarations, so layoutList is filled before the adapter is used.
     */
    init {
        initLayout()
    }
}
