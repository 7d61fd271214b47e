/*
 * Shows profile media entries as tiles, each a third of the screen width less 48dp, filled by the
 * entry's type: a placeholder, an image, or a video cover with its duration. The adapter owns one
 * ArrayList that every view holder reads by position, so replacing or editing that list changes
 * what later binds show. The tile at position 0 gets a title and a camera icon, while later image
 * and video tiles get a close icon. A tile click opens an image preview or plays the video through
 * ClipboardUtil, and getMedias returns the entries with headers removed.
 */
package com.veldelia.app.ui.profile.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.veldelia.app.R
import com.veldelia.app.base.ClipboardUtil
import com.veldelia.app.base.UyaloRecyclerAdapter
import com.veldelia.app.base.UyaloViewHolder
import com.veldelia.app.data.UserProfileMedia
import com.veldelia.app.data.VideoInfo
import com.veldelia.app.databinding.UyaloLayoutListItemUserMediaBinding
import image.ImageLoader
import utils.ScreenUtils

class DraggableItemAdapter(context: Context) : UyaloRecyclerAdapter(context) {
    /**
     * Backing list for getItemCount and every bind. setMMedias swaps the object, while
     * setRefreshDataList refills it in place.
     */
    private lateinit var mMedias: ArrayList<UserProfileMedia>
    private var onDragListener: OnDragListener? = null

    init {
        mMedias = ArrayList()
    }


    interface OnDragListener {

    }

    // The listener is accepted but not stored.
    fun setOnDragListener(listener: OnDragListener) {
    }

    fun getMMedias(): ArrayList<UserProfileMedia> {
        return mMedias
    }

    /**
     * Stores the caller's list object itself, so later edits to it appear on the next bind. No
     * notify method is called, so the caller must refresh the view.
     */
    fun setMMedias(mMedias: ArrayList<UserProfileMedia>) {
        this.mMedias = mMedias
    }

    override fun getItemCount(): Int {
        return mMedias.size
    }

    override fun onBindViewHolder(holder: UyaloViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UyaloViewHolder {
        return DraggableViewHolder(
            UyaloLayoutListItemUserMediaBinding.inflate(
                mInflater,
                parent,
                false
            )
        )
    }

    /**
     * Clears before copying, so dataList must be a different object from mMedias. Passing the list
     * from getMMedias or getAllData empties it first and leaves zero items.
     */
    fun setRefreshDataList(dataList: ArrayList<UserProfileMedia>) {
        mMedias.clear()
        mMedias.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list, not a copy.
     */
    fun getAllData(): List<UserProfileMedia?> {
        return mMedias
    }

    /**
     * Builds a new list on each call, keeping the original order and skipping every entry whose
     * isHeader() is true. An empty adapter gives an empty list.
     */
    fun getMedias(): List<UserProfileMedia> {
        val medias: ArrayList<UserProfileMedia> = ArrayList()
        for (userProfileMedia in mMedias) {
            if (!userProfileMedia.isHeader()) {
                medias.add(userProfileMedia)
            }
        }
        return medias
    }

    inner class DraggableViewHolder(private val binding: UyaloLayoutListItemUserMediaBinding) :
        UyaloViewHolder(binding.root), View.OnClickListener {

        /**
         * Position stored by the last bindData. onClick compares it with 0 to handle the first
         * tile separately.
         */
        private var mPos: Int = 0
        lateinit var mData: UserProfileMedia

        init {
            setOnClickListener(this)
        }

        fun getMPos(): Int {
            return mPos
        }

        fun setMPos(mPos: Int) {
            this.mPos = mPos
        }


        override fun bindData(i: Int) {
            mPos = i
            mData = getMMedias()[i]
            // Tile width uses integer division. On a 1080px screen where dp2px(48f) is 144px, 936
            // / 3 gives 312px, and the same value is the requested image width.
            val lp = binding.rootView.layoutParams
            val width = ScreenUtils.getScreenWidth() - dp2px(48f)
            val range = width / 3
            lp.width = range
            binding.rootView.layoutParams = lp
            // Holders are recycled, so the foot icon and title go back to their defaults before
            // the position and type decide what to show.
            binding.footView.visibility = View.VISIBLE
            binding.title.visibility = View.GONE
            if (i == 0) {
                binding.title.visibility = View.VISIBLE
                binding.title.text = mContext.getString(R.string.uyalo_string_head)
                binding.title.setBackgroundResource(R.drawable.uyalo_dra_corners4dp_5a5ada)
                binding.footView.setImageResource(R.drawable.uyalo_drawable_profile_camera_icon)
            }
            // Both views send clicks to onClick, which tells them apart by view id.
            contentView.setOnClickListener(this)
            binding.footView.setOnClickListener(this)
            // Types other than -1, 1 and 2 load nothing, so the image view keeps whatever the
            // recycled holder last showed.
            when (mData.getType()) {
                -1 -> {
                    binding.footView.visibility = View.GONE
                    ImageLoader.loadResource(R.drawable.uyalo_drawable_profile_defalut_bg, binding.imageView)
                }

                1 -> {
                    val image = mData.getImage()
                    image?.let {

                        ImageLoader.loadImage(
                            image.getImg_url(),
                            binding.imageView,
                            range,
                            dp2px(145f)
                        )
                        if (i > 0)
                            binding.footView.setImageResource(R.drawable.uyalo_drawable_profile_closed_icon)
                    }
                }

                2 -> {
                    val video: VideoInfo? = mData.getVideo()
                    video?.let {
                        ImageLoader.loadImage(
                            video.getCover_url(),
                            binding.imageView,
                            range,
                            dp2px(145f)
                        )
                        // For a video at position 0, this replaces the header title's text and
                        // background with the duration.
                        binding.title.visibility = View.VISIBLE
                        binding.title.text = ClipboardUtil.formatDuration(video.getDuration())
                        binding.title.setBackgroundResource(R.drawable.uyalo_dra_corners4dp_black40p)
                        if (i > 0)
                            binding.footView.setImageResource(R.drawable.uyalo_drawable_profile_closed_icon)
                    }
                }
            }
        }

        fun getBinding(): UyaloLayoutListItemUserMediaBinding {
            return binding
        }

        override fun onClick(v: View?) {
            v?.let {
                when (v.id) {
                    // Header entries, and the image at position 0, return before any preview.
                    // Other images open a preview of their image URL, and videos play their video
                    // URL.
                    R.id.root_view -> {
                        if (mData.isHeader()) {
                            onDragListener?.let {
                            }
                            return
                        }

                        if (mData.isImage()) {
                            if (mPos == 0) {
                                onDragListener?.let {
                                }
                                return
                            }
                            ClipboardUtil.previewImage(mContext, mData.getImage()?.getImg_url())
                            return
                        }
                        if (mData.isVideo()) {
                            ClipboardUtil.playVideo(mContext, mData.getVideo()?.getVideo_url())
                            return
                        }
                    }

                    R.id.foot_view -> {
                        if (mPos == 0) {
                            onDragListener?.let {
                            }
                            return
                        }
                        onDragListener?.let {
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }
}
