/*
 * Bottom dialog built on FcCommonBtmDlg with no argument, holding a decoration for its list. The
 * decoration spaces the items apart by changing each item's layout params rather than outRect.
 */
package com.veldelia.app.ui.pay.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lzf.easyfloat.utils.DisplayUtils
import com.veldelia.base.dlg.FcCommonBtmDlg

class PayOptionsDialog protected constructor() : FcCommonBtmDlg(null) {

    internal inner class ItemOffsetDecoration(owner: PayOptionsDialog?) : RecyclerView.ItemDecoration() {
        public override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val p = view.layoutParams as RecyclerView.LayoutParams
            // Sets a 10dp top margin on every item, converted to pixels for the current display.
            p.setMargins(0, DisplayUtils.dp2px(parent.context, 10f), 0, 0)
            view.layoutParams = p
        }
    }
}
