/*
 * A base RecyclerView adapter for AvcViewHolder. onBindViewHolder hands the adapter's listeners to
 * each holder on every bind, so subclasses that override it should call super. It keeps a selected
 * index, with -1 meaning none. It also offers helpers that resolve sizes and colors through the
 * application instance and pass loading-dialog and Disposable calls to a BaseActivity context. For
 * any other context these helpers do nothing.
 */
package com.veldelia.base.rcv;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veldelia.base.BaseApplication;
import com.veldelia.base.ui.BaseActivity;

import io.reactivex.disposables.Disposable;

import utils.DensityUtils;

public abstract class AvcRecylerAdapter extends RecyclerView.Adapter<AvcViewHolder> {

    protected AvcViewHolder.OnItemClickListener onItemClickListener;
    protected AvcViewHolder.OnItemLongClickListener onItemLongClickListener;
    /**
     * -1 means nothing is selected.
     */
    protected int mSelectedIndex = -1;
    /**
     * Takes effect for holders bound after this call, because the listener reaches holders only in
     * onBindViewHolder.
     */
    public void setOnItemClickListener(AvcViewHolder.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(AvcViewHolder.OnItemLongClickListener onItemLongClickListener) {
    }

    @Override
    public void onBindViewHolder(@NonNull AvcViewHolder holder, int position) {
        // Holders are recycled, so the listeners are set again on every bind.
        holder.setOnItemClickListener(this.onItemClickListener);
        holder.setOnItemLongClickListener(this.onItemLongClickListener);
    }

    public int getSelectedIndex(){
        return this.mSelectedIndex;
    }

    /**
     * No range check is made on index. Every change rebinds all items through
     * notifyDataSetChanged.
     */
    public void setSelectedIndex(int index){
        this.mSelectedIndex = index;
        notifyDataSetChanged();
    }

    public void deleteItem(int index){

    }

    /**
     * True when the count is 0 or less.
     */
    public boolean isEmpty(){
        return getItemCount()<=0;
    }

    protected int dp2px(float dp){
        return DensityUtils.dp2px(BaseApplication.getInstance(),dp);
    }

    /**
     * Colors resolve through the application's resources, not through the calling activity.
     */
    protected int getColor(int colorResId){
        return BaseApplication.getInstance().getResources().getColor(colorResId);
    }

    /**
     * Returns null for contexts that are not a BaseActivity, such as the application, so callers
     * must check the result.
     */
    protected BaseActivity getBaseActivity(Context context){
        if (context instanceof BaseActivity){
            return (BaseActivity)context;
        }
        return null;
    }

    protected void showLoadingDlg(Context context){
        if (context instanceof BaseActivity){
            ((BaseActivity)context).showLoadingDlg();
        }
    }

    public void dismissLoadingDlg(Context context){
        if (context instanceof BaseActivity){
            ((BaseActivity)context).dismissLoadingDlg();
        }
    }

    protected void addDisposableObserve(Context context, Disposable disposable){
        if (context instanceof BaseActivity){
            ((BaseActivity)context).addDisposableObserve(disposable);
        }
    }







}
