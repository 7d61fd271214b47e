/*
 * Backs a RecyclerView list of user comments, where each row shows an avatar, a nickname and up to
 * three tag chips. The adapter keeps its own row list: setRefreshData replaces it and appendData
 * extends it. Each view holder reads its row from that list by position when bound, and a row
 * click redraws the list and passes the position and comment to the item click listener.
 */
package com.veldelia.app.ui.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.veldelia.app.base.UyaloRecyclerAdapter
import com.veldelia.app.base.UyaloViewHolder
import com.veldelia.app.data.UserComment
import com.veldelia.app.databinding.UyaloLayoutListItemUserCommentsBinding
import com.veldelia.app.databinding.UyaloLayoutViewProfileCommentTagBinding

import image.ImageLoader

class UserCommentsAdapter(context: Context) : UyaloRecyclerAdapter(context) {
    /**
     * The caller's list is never kept; its elements are added into this adapter-owned list.
     */
    private val mUserComments = ArrayList<UserComment>()

    /**
     * A null list leaves zero rows, and the whole list is redrawn either way.
     */
    fun setRefreshData(userComments: List<UserComment>?) {
        mUserComments.clear()
        if (userComments != null) {
            mUserComments.addAll(userComments)
        }
        notifyDataSetChanged()
    }

    /**
     * Null adds nothing but still triggers a full redraw.
     */
    fun appendData(userComments: List<UserComment>?) {
        if (userComments != null) {
            mUserComments.addAll(userComments)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mUserComments.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UyaloViewHolder {
        val binding = UyaloLayoutListItemUserCommentsBinding.inflate(mInflater, parent, false)
        return UserCommentsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UyaloViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bindData(position)
    }

    inner class UserCommentsViewHolder(val binding: UyaloLayoutListItemUserCommentsBinding) :
        UyaloViewHolder(binding.root), View.OnClickListener {

        /**
         * bindData sets mData and mPos and onClick reads them, so a click reports the row last
         * bound to this holder.
         */
        lateinit var mData: UserComment
        var mPos = 0

        init {
            setOnClickListener(this)
        }

        // Shows at most three tags.
        private fun initStarGroup(tagsGroup: LinearLayout, tags: List<String>) {
            // Holders are recycled, so chips from a previously bound row are removed before new
            // ones are added.
            tagsGroup.removeAllViews()
            // Five tags give 3 chips and two tags give 2.
            val sz = if (tags.size > 3) 3 else tags.size
            // One LayoutParams object, 32dp tall with an 8dp right gap, is shared by every chip in
            // the row.
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp2px(32f))
            params.leftMargin = 0
            params.rightMargin = dp2px(8f)
            for (j in 0..<sz) {
                val binding = UyaloLayoutViewProfileCommentTagBinding.inflate(
                    LayoutInflater.from(mContext), tagsGroup, false
                )
                val tag = tags[j]
                binding.textview.text = tag
                binding.root.layoutParams = params
                tagsGroup.addView(binding.root)
            }
        }

        override fun bindData(position: Int) {
            mPos = position
            mData = mUserComments[position]

            ImageLoader.loadImage(mData.avatar_url, binding.headView, dp2px(56f), dp2px(56f))
            binding.nameText.text = mData.nick_name

            // Hidden first and shown only for a non-null, non-empty tag list, so a recycled row
            // does not keep an earlier row's tag area visible.
            binding.tagsGroup.visibility = View.GONE
            if (!mData.tags.isNullOrEmpty()) {
                binding.tagsGroup.visibility = View.VISIBLE
                initStarGroup(binding.tagsGroup, mData.tags!!)
            }
        }

        override fun onClick(v: View?) {
            notifyDataSetChanged()
            onItemClickListener(mPos, mData)
        }
    }
}
