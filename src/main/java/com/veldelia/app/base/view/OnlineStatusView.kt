/*
 * Shows a contact's status as an icon and a label inflated into this LinearLayout, in one of two
 * styles. setStatus shows a dark rounded badge for busy or online and hides the whole view when
 * offline. setStatusWithBack leaves the view visible and instead colours the background by status,
 * hiding only the icon when offline. In both, being on a call is checked before being online, so a
 * user who is online and on a call shows as busy.
 */
package com.veldelia.app.base.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.veldelia.app.R
import com.veldelia.app.data.OnlineStatus
import com.veldelia.app.databinding.UyaloLayoutViewOnlineStatusBinding

class OnlineStatusView(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr) {
   /**
    * The inflated layout is attached to this view, so its children live inside this LinearLayout.
    */
   private val binding = UyaloLayoutViewOnlineStatusBinding.inflate(LayoutInflater.from(getContext()),this,true)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Visibility, icon and background are reset at the start so that a view reused for a new
     * status does not keep the hidden state or badge from the last call.
     */
    fun setStatus(status: OnlineStatus){
        visibility = View.VISIBLE
        binding.onlineIcon.setVisibility(View.VISIBLE)
        binding.rootView.setBackgroundResource(R.color.transparent)
        if (status.isOn_call){
            binding.rootView.setBackgroundResource(R.drawable.uyalo_dra_corners14dp_black40p)
            binding.onlineIcon.setImageResource(R.drawable.uyalo_drawable_adapter_busy_icon)
            binding.onlineText.text = context.getString(R.string.uyalo_string_busy)
        }else if (status.isOnline){
            binding.rootView.setBackgroundResource(R.drawable.uyalo_dra_corners14dp_black40p)
            binding.onlineIcon.setImageResource(R.drawable.uyalo_drawable_adapter_online_icon)
            binding.onlineText.text = context.getString(R.string.uyalo_string_online)
        }else{
            // Offline hides the whole view, so the icon, text and colour set below show only after
            // a later call makes it visible again.
            visibility = View.GONE
            binding.onlineIcon.setImageResource(R.drawable.uyalo_drawable_adapter_offline_icon)
            binding.onlineText.text = context.getString(R.string.uyalo_string_off_line)
            binding.onlineText.setTextColor(Color.WHITE)
        }
    }
    /**
     * Unlike setStatus, this never changes the view's own visibility, and the offline branch sets
     * no background, so whatever background the last call set stays in place.
     */
    fun setStatusWithBack(status: OnlineStatus){
        binding.onlineIcon.setVisibility(View.VISIBLE)
        if (status.isOn_call){
            binding.onlineText.text = context.getString(R.string.uyalo_string_busy)
            binding.rootView.setBackgroundResource(R.drawable.uyalo_dra_corners13dp_ffa900)
        }else if (status.isOnline){
            binding.onlineText.text = context.getString(R.string.uyalo_string_online)
            binding.rootView.setBackgroundResource(R.drawable.uyalo_dra_corners14dp_0dcccc)
        }else{
            binding.onlineIcon.setVisibility(View.GONE)
            binding.onlineText.text = context.getString(R.string.uyalo_string_off_line)
        }
    }
}
