/*
 * Base RecyclerView adapter whose subclasses create UyaloViewHolders. On each bind it gives the
 * holder the adapter's current item-click callback and then asks the holder to fill itself for
 * that position. The loading-dialog and disposable helpers act only when the given context is a
 * BaseActivity and do nothing otherwise.
 */
package com.veldelia.app.base

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.veldelia.base.BaseApplication
import com.veldelia.base.ui.BaseActivity
import io.reactivex.disposables.Disposable
import utils.DensityUtils

abstract class UyaloRecyclerAdapter(context: Context) : RecyclerView.Adapter<UyaloViewHolder>() {
    var mContext: Context = context
        protected set
    protected var mInflater: LayoutInflater = LayoutInflater.from(mContext)

    var onItemClickListener: (Int, Any) -> Unit = { _, _ -> }

    fun isEmpty(): Boolean {
        return itemCount <= 0
    }

    protected fun showLoadingDlg(context: Context?) {
        if (context is BaseActivity) {
            (context as BaseActivity).showLoadingDlg()
        }
    }

    protected fun dismissLoadingDlg(context: Context?) {
        if (context is BaseActivity) {
            (context as BaseActivity).dismissLoadingDlg()
        }
    }

    protected fun addDisposableObserve(context: Context?, disposable: Disposable?) {
        if (context is BaseActivity) {
            (context as BaseActivity).addDisposableObserve(disposable)
        }
    }

    protected fun dp2px(dp: Float): Int {
        return DensityUtils.dp2px(BaseApplication.getAppContext(), dp)
    }

    protected fun getColor(res: Int): Int {
        return ContextCompat.getColor(mContext, res)
    }

    override fun onBindViewHolder(holder: UyaloViewHolder, position: Int) {
        // Reassigned on every bind, so a listener replaced after holders exist reaches each holder
        // when it is next bound.
        holder.onItemClickListener = onItemClickListener
        holder.bindData(position)
    }
}
