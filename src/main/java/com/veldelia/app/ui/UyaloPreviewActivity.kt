/*
 * Full-screen pager that previews the images and videos passed in through start and titles each
 * page as position/total. Selecting a page whose item is locked opens the membership dialog. When
 * a profile-change event arrives on the main thread and the current user is VIP, every item is
 * unlocked and the adapter is refreshed. Playback through the JZ player pauses with the activity,
 * resumes from the second onResume onward, and is released on destroy unless the current player's
 * currentScreen is 2. Back first gives the player a chance to handle it before the page closes.
 */
package com.veldelia.app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import cn.jzvd.JZVideoPlayer
import cn.jzvd.JZVideoPlayerManager
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.event.UyaloEventProfileUserInfoChanged
import com.veldelia.app.databinding.UyaloLayoutActivityPreviewMediaBinding
import com.veldelia.app.ui.profile.GetMemberShipDialogActivity
import com.veldelia.video.VideoHelper
import toolbar.ToolbarHelper
import me.nereo.multi_image_selector.MISDepthPageTransformer
import me.nereo.multi_image_selector.adapter.MISImageBrowserAdapter
import me.nereo.multi_image_selector.bean.MIMediaBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

/**
 * 图片预览页面
 */
class UyaloPreviewActivity : UyaloActivity() {
    companion object {
        /**
         * position is the page to open first and images holds the items; both travel as intent
         * extras that initView reads back under the same keys. The transition animation is turned
         * off only when the context is an Activity.
         */
        fun start(activity: Context, position: Int, images: ArrayList<MIMediaBean>) {
            val intent = Intent(activity, UyaloPreviewActivity::class.java)
            intent.putExtra("preview_position_data", position)
            intent.putExtra("preview_list_data", images)
            activity.startActivity(intent)
            if (activity is Activity) {
                activity.overridePendingTransition(0, 0)
            }
        }
    }
    // 接收数据
    private var mPosition = 0
    private var mTotalSize = 0
    private var mImages = ArrayList<MIMediaBean>()
    private lateinit var mAdapter: MISImageBrowserAdapter
    /**
     * Stays false until the first onResume, so the player is not asked to resume on the initial
     * start.
     */
    private var isOnResumeded = false
    private lateinit var binding: UyaloLayoutActivityPreviewMediaBinding
    fun onVideoPause() {
        try {
            // Each player call has its own try block, so a failure in the first still lets the
            // second run.
            JZVideoPlayer.clearSavedProgress(this, null)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            JZVideoPlayer.goOnPlayOnPause()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun onVideoResume() {
        if (isOnResumeded) {
            try {
                JZVideoPlayer.goOnPlayOnResume()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        // The flag is set after the check, so the first call only enables resuming on later calls.
        isOnResumeded = true
    }

    override fun onPause() {
        super.onPause()
        onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        onVideoResume()
    }

    override fun onBackPressed() {
        var finish = true
        try {
            // When the player consumes back, the page stays open and VideoHelper is notified
            // instead.
            if (JZVideoPlayer.backPress()) {
                VideoHelper.onVideoBackPressed()
                finish = false
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        if (finish) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UyaloLayoutActivityPreviewMediaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 初始化控件
        initView()
        enterFullScreen()
        ToolbarHelper.adjustForStatusBar(this, binding.titleLayout)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            val jcv = JZVideoPlayerManager.getCurrentJzvd()
            jcv?.let {
                // A current player whose currentScreen is 2 skips the release; any other current
                // player causes every video to be released.
                if (it.currentScreen != 2) {
                    JZVideoPlayer.releaseAllVideos()
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun initView() {
        // 获取传递的数据
        mPosition = intent.getIntExtra("preview_position_data", 0)
        // The cast throws if the extra is absent, so this page must be opened through start.
        mImages = intent.getParcelableArrayListExtra<MIMediaBean>("preview_list_data") as ArrayList<MIMediaBean>
        // The total is fixed when the page opens and is used as the denominator of the title.
        mTotalSize = mImages.size

        // 设置titlebar的标题
        showTitleDesc()

        // 滑动预览图片改变titlebar标题

        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageSelected(position: Int) {
                mPosition = position
                showTitleDesc()
                // Selecting a page whose item is locked opens the membership dialog each time.
                if (mImages[position].locked) {
                    showVipDialog()
                }
            }

        })

        // 返回键点击
        binding.backEvent.setOnClickListener { this.onBackPressed() }

        // The adapter receives the same list instance, so refreshVipStatus can change the items in
        // place and hand that list back.
        mAdapter = MISImageBrowserAdapter(this, mImages, binding.viewpager).apply {
            setOnItemClickListener {
                // 点击图片返回
                finish()
            }
            setOnVipEvent(VipEvent())
        }

        binding.viewpager.run {
            adapter = mAdapter
            setPageTransformer(true, MISDepthPageTransformer())
            setCurrentItem(mPosition, false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEventMainThread(event: UyaloEventProfileUserInfoChanged?) {
        if (event == null) return;
        // Only a change that leaves the user as VIP unlocks the items; any other profile change
        // does nothing here.
        if (UyaloApplication.app.currentUser.isVip()) {
            refreshVipStatus()
        }
    }

    private fun refreshVipStatus() {
        // Clears locked on every item so no page opens the membership dialog again, then hands the list
        // back to the adapter.
        mImages.forEach {
            it.locked = false
        }
        mAdapter.refreshDatas(mImages)
    }

    // 显示标题信息
    private fun showTitleDesc() {
        // Example: with mPosition 0 and 5 items, the title shows 1/5.
        val des = "${mPosition + 1}/$mTotalSize"
        binding.titleView.text = des
    }

    // 显示VIP对话框
    private fun showVipDialog() {
        // Each time a locked page is reached, one tracked event is recorded before the dialog
        // opens.
        UyaloApplication.tracker.trackEvent("click_on_profile_become_vip", 1)
        GetMemberShipDialogActivity.startForResult(this, 3)
    }
}
