/*
 * Shows a finished call's duration, cost and the other user's avatar and nickname, and hosts a
 * RatingsPanel bound to the call's rating data. All input arrives as intent extras from the two
 * start helpers. startRatingOnly sends no duration, cost or user, and the screen then hides the
 * call info and opens the panel at once.
 */
package com.veldelia.app.ui.call

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.lzf.easyfloat.utils.DisplayUtils
import com.veldelia.app.R
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.ChatCallRating
import com.veldelia.app.data.User
import com.veldelia.app.databinding.UyaloLayoutActivityRatingsBinding
import com.veldelia.app.ui.call.view.RatingsPanel
import views.ViewUtils
import image.ImageLoader

class UyaloRatingsActivity : UyaloActivity() {

    private lateinit var binding: UyaloLayoutActivityRatingsBinding
    private lateinit var chatCallRating: ChatCallRating
    private lateinit var user: User
    private var onlyRating = false
    private lateinit var ratingsPanel: RatingsPanel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UyaloLayoutActivityRatingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing extras fall back to 0, so the rating-only path fills the hidden call info with
        // zeros.
        binding.duration.text = ViewUtils.formatDuration(intent.getIntExtra("duration", 0))
        binding.cost.text = "${intent.getIntExtra("cost", 0)}"

        // Without a rating extra, setup stops here and the panel is never built.
        chatCallRating = intent.getParcelableExtra("chatCallRating") ?: return
        // startRatingOnly sends no user, so a default User is used.
        user = intent.getParcelableExtra("user") ?: User()
        onlyRating = intent.getBooleanExtra("onlyRating", false)

        ImageLoader.loadImage(user.avatar_url, binding.userHead, dp2px(120f), dp2px(120f))
        binding.userNickname.text = user.nick_name

        ratingsPanel = RatingsPanel(this).apply {
            bind(chatCallRating, onlyRating)
        }

        // Raises the close button by the navigation bar height so the bar does not cover it.
        if (DisplayUtils.hasNavigationBar(this)) {
            val navigationBarHeight = DisplayUtils.getNavigationBarHeight(this)
            (binding.close.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin += navigationBarHeight
        }

        if (onlyRating) {
            binding.callInfo.visibility = View.GONE
            // Passes the ratings view so its id matches the branch in showRatingPanel.
            showRatingPanel(binding.ratings)
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.uyalo_anim_slide_out_bottom)
    }

    override fun onBackPressed() {
        // Back first closes an open rating panel; only a second press leaves the screen.
        if (ratingsPanel.isShowing) {
            ratingsPanel.dismiss()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Acts only for the ratings view's id; clicks on other views are ignored.
     */
    fun showRatingPanel(view: View) {
        when (view.id) {
            R.id.ratings -> {
                ratingsPanel.show()
            }
        }
    }

    fun onClickClose(view: View) {
        when (view.id) {
            R.id.close -> {
                finish()
            }
        }
    }

    companion object {
        fun start(
            context: Context,
            duration: Int /* 通话时长 */,
            cost: Int /* 通话花费 */,
            chatCallRating: ChatCallRating,
            user: User,
        ) {
            val intent = Intent(context, UyaloRatingsActivity::class.java).apply {
                putExtra("duration", duration)
                putExtra("cost", cost)
                putExtra("chatCallRating", chatCallRating)
                putExtra("user", user)
            }
            context.startActivity(intent)
        }

        /**
         * When the context is an Activity, the screen opens with no enter animation; other
         * contexts start it with default transitions.
         */
        fun startRatingOnly(context: Context, chatCallRating: ChatCallRating) {
            val intent = Intent(context, UyaloRatingsActivity::class.java).apply {
                putExtra("chatCallRating", chatCallRating)
                putExtra("onlyRating", true)
            }
            context.startActivity(intent)
            (context as? Activity)?.overridePendingTransition(0, 0)
        }
    }
}
