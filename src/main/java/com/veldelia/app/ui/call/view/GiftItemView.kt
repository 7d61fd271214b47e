/*
 * Shows one gift cell with its name, a 64dp icon, the price and a selection cover. Clicks do
 * nothing until bindGift has stored a gift. Tapping the cell calls onClickItemLayout, and the send
 * button posts UyaloEventSendGift for that gift on the application event bus.
 */
package com.veldelia.app.ui.call.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.veldelia.app.UyaloApplication
import com.veldelia.app.data.Gift
import com.veldelia.app.data.event.UyaloEventSendGift
import com.veldelia.app.databinding.UyaloLayoutViewGiftItemBinding
import utils.DensityUtils
import image.ImageLoader

class GiftItemView(context: Context) : FrameLayout(context) {
    private val binding = UyaloLayoutViewGiftItemBinding.inflate(
        LayoutInflater.from(context), this, false,
    )
    private var gift: Gift? = null
    private var itemClickListener: (Gift) -> Unit = NoOpGiftItemListener

    var onClickItemLayout: (Gift) -> Unit
        get() = itemClickListener
        set(value) { itemClickListener = value }

    init {
        // The binding is inflated without attaching, so its root is added here at full width and
        // wrapped height.
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        binding.giftItemLayout.setOnClickListener(::onItemLayoutClick)
        binding.sendGift.setOnClickListener(::onSendGiftClick)
    }

    private fun onItemLayoutClick(view: View) {
        gift?.let { itemClickListener(it) }
    }

    private fun onSendGiftClick(view: View) {
        gift?.let { UyaloApplication.getEventBus().post(UyaloEventSendGift(it)) }
    }

    fun bindGift(gift: Gift) {
        this.gift = gift
        visibility = VISIBLE

        binding.giftName.text = gift.name
        ImageLoader.loadImage(
            gift.icon,
            binding.giftIcon,
            DensityUtils.dp2px(context, 64f),
            DensityUtils.dp2px(context, 64f),
        )
        binding.giftCoinPrice.text = gift.price.toString()

        // The cover is set explicitly on every bind, so a reused view does not keep a stale cover.
        if (gift.selected) {
            binding.selectCoverLayout.visibility = VISIBLE
        } else {
            binding.selectCoverLayout.visibility = GONE
        }
    }

}
