/*
 * Base view holder that keeps its item view as contentView, takes the adapter's item-click
 * callback on each bind, and leaves filling the view for a position to bindData.
 */
package com.veldelia.app.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class UyaloViewHolder(var contentView: View) : RecyclerView.ViewHolder(contentView) {

    var onItemClickListener: (Int, Any) -> Unit = { _, _ -> }

    init {
        // Runs during construction, before the adapter has assigned onItemClickListener or called
        // bindData.
        onCreate()
    }

    fun onCreate() {}

    abstract fun bindData(position: Int)

    fun setOnClickListener(listener: View.OnClickListener?) {
        contentView.setOnClickListener(listener)
    }

    fun setOnLongClickListener(listener: View.OnLongClickListener?) {
        contentView.setOnLongClickListener(listener)
    }

}
