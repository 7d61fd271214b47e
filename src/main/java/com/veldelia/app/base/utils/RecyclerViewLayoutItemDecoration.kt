/*
 * Sizes the gaps around RecyclerView items: grid items get half the spacing on one side, chosen by
 * whether their span index is even or odd and mirrored in right-to-left layouts, so two
 * neighbouring items together make one full gap. Grid items also get a bottom gap, which is
 * bottomMargin for the last spanCount adapter positions and space for all others. Any other layout
 * gives only the last item a bottom offset.
 */
package com.veldelia.app.base.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veldelia.app.base.RtlUtils

class RecyclerViewLayoutItemDecoration(
    var context: Context,
    var space: Int = 0,
    var bottomMargin: Int = 0,
    var spanCount: Int = 2
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val lp = view.layoutParams
        if (lp is GridLayoutManager.LayoutParams) {
            // Even span index in left-to-right takes space/2 on its right and odd takes it on its
            // left; right-to-left swaps the sides, so the inner gap stays space wide.
            if ((lp as GridLayoutManager.LayoutParams).getSpanIndex() % 2 == 0) {
                if (RtlUtils.isRtl) {
                    outRect.left = space / 2
                } else {
                    outRect.right = space / 2
                }
            } else {
                if (RtlUtils.isRtl) {
                    outRect.right = space / 2
                } else {
                    outRect.left = space / 2
                }
            }
            // Example with 7 items and spanCount 2: positions 5 and 6 give 1 and 0, both under 2,
            // so they get bottomMargin; position 4 gives 2 and gets space.
            val itemPosition = parent.getChildAdapterPosition(view)
            // Items in the last row get the bottom margin instead of the spacing
            if ((state.itemCount - 1) - itemPosition < spanCount) {
                outRect.bottom = bottomMargin
            } else {
                outRect.bottom = space
            }
        }else{
            // Outside a grid, only the final adapter position gets an offset; other items keep
            // what super left.
            val itemPosition = parent.getChildAdapterPosition(view)
            if (itemPosition == (state.itemCount - 1)){
                outRect.bottom = bottomMargin
            }
        }
    }
}
