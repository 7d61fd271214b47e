/*
 * Shows a tip banner with an icon and HTML text that slides across from right to left over nine
 * seconds. Each show call inflates a new banner and hands it, with its layout params, to
 * layoutListener, because show attaches it nowhere itself. It then starts the animation, and
 * dismissListener receives the banner when the animation ends. The animating flag makes show
 * ignore calls while a banner is moving.
 */
package com.veldelia.app.base

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import com.veldelia.app.databinding.UyaloLayoutViewTipNotifyBinding
import utils.DensityUtils
import image.ImageLoader

class TopTipNotifier(private val activity: Activity) {

    var dismissListener: (View) -> Unit = {}
    var layoutListener: (View, ViewGroup.MarginLayoutParams) -> Unit = { _, _ -> }
    /**
     * True from show() until the animation ends; show() is ignored meanwhile.
     */
    var animating = false

    private fun dp2px(dp: Float): Int {
        return DensityUtils.dp2px(activity, dp)
    }

    private fun inflateBinding(activity: Activity): UyaloLayoutViewTipNotifyBinding {
        return UyaloLayoutViewTipNotifyBinding.inflate(activity.layoutInflater)
    }

    private fun createAnimation(binding: UyaloLayoutViewTipNotifyBinding): AnimationSet {
        val animationSet = AnimationSet(true)
        // X moves from one parent width to the right to 1.5 parent widths to the left. In a 1080px
        // parent that is +1080px to -1620px, so the banner enters from off-screen right and ends
        // fully off the left. Y does not move.
        animationSet.addAnimation(TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, -1.5f,
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f)
        )
        animationSet.duration = 9000L
        animationSet.interpolator = LinearInterpolator()
        // fillAfter holds the banner at its off-screen end position after the animation stops.
        animationSet.fillAfter = true

        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                dismissListener.invoke(binding.root)
                animating = false
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
                binding.root.layoutParams.width = binding.frameLayout.width
                binding.root.visibility = ViewGroup.VISIBLE
                animating = true
            }
        })

        return animationSet
    }

    fun show(iconUrl: String, htmlString: String) {
        if (animating) {
            return
        }
        // Set here as well as in onAnimationStart, so a second show before the animation actually
        // starts is also ignored.
        animating = true

        val binding = inflateBinding(activity)

        ImageLoader.load(iconUrl, binding.icon, dp2px(40f), dp2px(40f))
        binding.text.text = ClipboardUtil.fromHtml(htmlString)

        // Kept invisible until onAnimationStart, so the banner doesn't show at its resting spot
        // before it begins to slide.
        binding.root.visibility = View.INVISIBLE
        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(40f))
        params.topMargin = dp2px(160f)

        layoutListener.invoke(binding.root, params)
        binding.root.startAnimation(createAnimation(binding))
    }
}
