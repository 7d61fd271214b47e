package com.veldelia.app.ui.home.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Even gaps of spacingDp around and between the columns of a staggered grid: the outer edges and
 * the gaps between columns are all the same width, and every item has the gap below it and the
 * first row also above it.
 */
class StaggeredDividerItemDecoration(
    context: Context?,
    spacingDp: Float,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {

    private val spacing: Int =
        (spacingDp * (context?.resources ?: Resources.getSystem()).displayMetrics.density + 0.5f).toInt()

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams
        if (params?.isFullSpan == true) {
            outRect.set(spacing, 0, spacing, spacing)
            return
        }
        val column = params?.spanIndex ?: (position % spanCount)
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount
        outRect.top = if (position < spanCount) spacing else 0
        outRect.bottom = spacing
    }
}
