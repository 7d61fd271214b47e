/*
 * Shows a user's profile photos and videos with one row per UserProfileMedia, and can also turn
 * the same items into MIMediaBean entries for a media viewer. Cover URLs come from the image URL
 * or the video cover; for an item marked VIP-only while the current user is not VIP, getMediaCover
 * swaps in a blurred URL and getMediaData marks the bean locked. VIP status is read from the
 * application's current user on each call, so a change shows up at the next bind or getMediaData
 * call. A click moves selectedIndex to that row, redraws all rows so only it keeps the highlight,
 * and calls the base class's item callback.
 */
package com.veldelia.app.ui.profile.adapter

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloRecyclerAdapter
import com.veldelia.app.base.UyaloViewHolder
import com.veldelia.app.data.ImageInfo
import com.veldelia.app.data.UserProfileMedia
import com.veldelia.app.data.VideoInfo
import com.veldelia.app.databinding.UyaloLayoutListItemPhotowallBinding
import me.nereo.multi_image_selector.bean.MIMediaBean
import image.ImageLoader
import utils.ScreenUtils

class ProfilePhotoAdapter : UyaloRecyclerAdapter {
    constructor(context: Activity) : super(context) {}
    /**
     * Records the profile owner's id; with the one-argument constructor userId stays 0.
     */
    constructor(context: Activity, userId: Long) : this(context) {
        this.userId = userId
    }

    /**
     * Starts at 0, so the first row is highlighted before any click.
     */
    private var selectedIndex = 0
    private val mUsers = ArrayList<UserProfileMedia>()
    /**
     * Reused buffer: getMediaData clears and refills it on every call and returns this same list,
     * so a caller holding an earlier result sees it change.
     */
    private val mediaUrls = ArrayList<MIMediaBean>()
    private var userId: Long = 0

    /**
     * Images use the image URL and videos the cover URL; an item that is neither, or whose info is
     * null, yields "" and is never blurred.
     */
    private fun getMediaCover(m: UserProfileMedia): String {
        var url = ""
        if (m.isImage()) {
            val img = m.getImage()
            url = img?.getImg_url() ?: ""
        } else if (m.isVideo()) {
            val video = m.getVideo()
            url = video?.getCover_url() ?: ""
        }
        // Media locked behind VIP gets a blurred cover
        if (!TextUtils.isEmpty(url) && !isFree(m)) {
            // The screen width and 350dp are passed as the target size, the same size the row
            // loads the cover at.
            return ImageLoader.blurUrl(url, ScreenUtils.getScreenWidth(), dp2px(350f))
        }
        return url
    }

    /**
     * Free when the item is not VIP-only, or the current user is VIP; only a VIP-only item seen by
     * a non-VIP is locked.
     */
    private fun isFree(m: UserProfileMedia): Boolean {
        return !m.onlyVip() || UyaloApplication.getApp().getCurrentUser().isVip()
    }

    override fun getItemCount(): Int {
        return mUsers.size
    }

    /**
     * Items that are neither image nor video, or whose image or video info is null, are skipped,
     * so an index in the returned list need not match the adapter position.
     */
    fun getMediaData(): ArrayList<MIMediaBean> {
        mediaUrls.clear()
        if (mUsers.isEmpty()) {
            return mediaUrls
        }
        val vip: Boolean = UyaloApplication.getApp().getCurrentUser().isVip()
        val size: Int = mUsers.size
        for (index in 0 until size) {
            val m: UserProfileMedia? = mUsers[index]
            if (m!!.isImage()) {
                val img: ImageInfo? = m.getImage()
                if (img != null) {
                    val mb: MIMediaBean = MIMediaBean()
                    mb.path = img.getImg_url()
                    // dateAdded carries the media id here.
                    mb.dateAdded = m.getId()
                    // For example, onlyVip true and vip false gives locked true; if the user is
                    // VIP, nothing is locked.
                    mb.locked = m.onlyVip() && !vip
                    mb.width = img.getWidth()
                    mb.height = img.getHeight()
                    mediaUrls.add(mb)
                }
            } else if (m.isVideo()) {
                val video: VideoInfo? = m.getVideo()
                if (video != null) {
                    val mb: MIMediaBean = MIMediaBean()
                    mb.path = video.getVideo_url()
                    mb.thumbUrl = video.getCover_url()
                    mb.video = true
                    mb.dateAdded = m.getId()
                    mb.locked = m.onlyVip() && !vip
                    mb.width = video.getWidth()
                    mb.height = video.getHeight()
                    mediaUrls.add(mb)
                }
            }
        }
        return mediaUrls
    }

    /**
     * Null clears the list, and the redraw always follows, so the wall empties as well.
     */
    fun setRefreshData(list: List<UserProfileMedia>?) {
        mUsers.clear()
        if (list != null) {
            mUsers.addAll(list)
        }
        StringBuilder().append("AnchorAdaptger setRefreshData ").append(mUsers.size)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: UyaloViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UyaloViewHolder {
        val binding: UyaloLayoutListItemPhotowallBinding =
            UyaloLayoutListItemPhotowallBinding.inflate(
                mInflater, parent, false
            )
        return PhotoViewHolder(binding)
    }

    inner class PhotoViewHolder(val binding: UyaloLayoutListItemPhotowallBinding) :
        UyaloViewHolder(
            binding.root
        ), View.OnClickListener {
        var mPos: Int = 0
        lateinit var mData: UserProfileMedia
        val headView: ImageView
            get() = binding.headView

        init {
            this.setOnClickListener(listener = this)
        }

        override fun bindData(pos: Int) {
            mPos = pos
            mData = mUsers[mPos]

            val uid: Long = UyaloApplication.getApp().getCurrentUser().getUid()
            val userId: Long = this@ProfilePhotoAdapter.userId
            val vip: Boolean = UyaloApplication.getApp().getCurrentUser().isVip()
            var path: String? = ""
            if (mData.isImage()) {
                val img: ImageInfo? = mData.getImage()
                if (img != null) {
                    path = img.getImg_url()
                }
            } else {
                val video: VideoInfo? = mData.getVideo()
                if (video != null) {
                    path = video.getCover_url()
                }
            }
            // The cover background is hidden on every bind, so a recycled row never keeps it.
            binding.coverBg.visibility = View.GONE

            val cover: String = getMediaCover(mData)
            // Locked videos go through loadBlurred with a URL that getMediaCover has already
            // blurred; locked images rely only on that blurred URL through a plain load.
            if (mData.isVideo()) {
                if (isFree(mData)) {
                    ImageLoader.load(
                        cover,
                        binding.headView,
                        ScreenUtils.getScreenWidth(),
                        dp2px(350f)
                    )
                } else {
                    ImageLoader.loadBlurred(
                        cover,
                        binding.headView,
                        ScreenUtils.getScreenWidth(),
                        dp2px(350f)
                    )
                }
            } else {
                ImageLoader.load(
                    cover,
                    binding.headView,
                    ScreenUtils.getScreenWidth(),
                    dp2px(350f)
                )
            }
            // Set both ways on every bind so a recycled holder does not keep the marker from an
            // earlier video row.
            if (mData.isVideo()) {
                binding.videoView.visibility = View.VISIBLE
            } else {
                binding.videoView.visibility = View.GONE
            }

            // Only the row at selectedIndex gets the rounded white background; every other row is
            // reset to transparent.
            if (selectedIndex == mPos) {
                binding.rootView.setBackgroundResource(R.drawable.uyalo_dra_corners8dp_white80p)
            } else {
                binding.rootView.setBackgroundColor(Color.TRANSPARENT)
            }
        }

        override fun onClick(v: View?) {
            selectedIndex = mPos
            // A full redraw is needed so the row that was selected before goes back to
            // transparent.
            notifyDataSetChanged()
            onItemClickListener.invoke(mPos, mData)
        }
    }
}
