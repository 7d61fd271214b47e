/*
 * Builds a horizontal popup menu of text items, each of which runs a callback and then closes the
 * popup. addItem appends items, puts a divider before every item after the first, and counts the
 * items in itemCount. showAbove uses that count to place the popup over an anchor view, so items
 * should be added before the popup is shown.
 */
package com.veldelia.app.ui.chat.dlg

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.veldelia.app.R
import com.veldelia.app.databinding.UyaloLayoutViewCommonPopupBinding
import utils.DensityUtils

class CommonPopup(private var context: Context) : PopupWindow(context) {

    private val binding = UyaloLayoutViewCommonPopupBinding.inflate(LayoutInflater.from(context))

    private var itemCount = 0

    init {
        contentView = binding.root
        animationStyle = R.style.common_popup
        // ColorDrawable() with no color is transparent, so the window gets a background without
        // drawing anything.
        setBackgroundDrawable(ColorDrawable())
        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true
        setTouchInterceptor { _, event -> onTouchIntercept(event) }
    }

    // Dismisses the popup when a touch lands outside of it
    private fun onTouchIntercept(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            dismiss()
            return true
        }
        // Touches inside the popup are not consumed, so they still reach the item views.
        return false
    }

    private fun addDivider() {
        val divider = View(context).apply {
            setBackgroundColor(0x1affffff)
        }
        // Each divider is one pixel wide and 15dp tall, and sits between neighbouring items.
        binding.popupLinear.addView(divider, ViewGroup.LayoutParams(1, dpToPx(15f)))
    }

    private fun handleItemClick(onClick: () -> Unit, popup: CommonPopup, view: View) {
        onClick.invoke()
        popup.dismiss()
    }

    private fun dpToPx(f: Float): Int {
        return DensityUtils.dp2px(context, f)
    }

    fun addItem(text: String, onClick: () -> Unit) {
        if (binding.popupLinear.childCount > 0) {
            addDivider()
        }
        itemCount++

        binding.popupLinear.addView(TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setOnClickListener { handleItemClick(onClick, this@CommonPopup, it) }
            setText(text)
            this.text = text
            minWidth = dpToPx(50f)
            setPaddingRelative(dpToPx(12f), 0, dpToPx(12f), 0)
        }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    // Shows the popup above the anchor view, offset by the total width of the items
    fun showAbove(view: View) {
        // Centers the popup by taking each item as 50dp wide, which is the items' minimum width.
        // With a 300px anchor, three items and 50dp = 50px, x = (300 - 150) / 2 = 75.
        val x = (view.width - itemCount * dpToPx(50f)) / 2
        // showAsDropDown puts the popup's top at the anchor's bottom. Shifting it up by the anchor
        // height plus 33dp puts its top 33dp above the anchor.
        val y = -(view.height + dpToPx(33f))
        this.showAsDropDown(view, x.toInt(), y)
    }
}
