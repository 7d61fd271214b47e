/*
 * Supplies banner pages to a ViewPager, each a freshly inflated image view whose clicks are routed
 * by banner type. instantiateItem adds the page's root view to the container and returns that same
 * view as the page key. isViewFromObject compares that key by identity, and destroyItem removes
 * it.
 */
package com.veldelia.app.ui.home

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.lzf.easyfloat.utils.DisplayUtils
import com.veldelia.app.PageRouter
import com.veldelia.app.UyaloApplication
import com.veldelia.app.data.BannerDetailData
import com.veldelia.app.databinding.UyaloLayoutViewBannerLayoutBinding
import com.veldelia.app.ui.promotion.UyaloPromptRechargeActivity
import java.util.ArrayList
import image.ImageLoader
import utils.ScreenUtils

class BannerAdapter(
    val context: Activity,
    var mBanners: List<BannerDetailData> = ArrayList()
) : PagerAdapter() {

    private fun dp2px(f: Float): Int {
        return DisplayUtils.dp2px(context, f)
    }

    private fun onDataEvent(data: BannerDetailData) {
        UyaloApplication.getInstance().trackEvent("click_on_banner", 1)
        // Every click is tracked first. Type 0 opens the scheme URL as a web page, type 1 treats
        // it as an activity class name, and other types do nothing further.
        when (data.getType()) {
            0 -> PageRouter.openWebPage(context, data.getScheme_url())
            1 -> {
                // This one class name is started through its own start method with fixed
                // arguments, instead of the generic routing by name.
                if (TextUtils.equals(data.getScheme_url(), "com.veldelia.app.ui.promotion.UyaloPromptRechargeActivity")) {
                    UyaloPromptRechargeActivity.start(context, 0L, 16)
                } else {
                    PageRouter.startActivityByClassName(context, data.getScheme_url())
                }
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return mBanners.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val data = mBanners[position]
        val binding = UyaloLayoutViewBannerLayoutBinding.inflate(LayoutInflater.from(context))
        // The image is requested at the screen width minus 16dp, by 130dp.
        ImageLoader.load(data.getImage_url(), binding.imageView, ScreenUtils.getScreenWidth() - dp2px(16f), dp2px(130f))
        container.addView(binding.root)
        binding.rootLayout.setOnClickListener { onDataEvent(data) }
        return binding.root
    }

    override fun isViewFromObject(arg0: View, arg1: Any): Boolean {
        return arg0 === arg1
    }
}
