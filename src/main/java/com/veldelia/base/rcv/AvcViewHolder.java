/*
 * A base view holder that keeps its item view as contentView and stores an item-click listener
 * that the adapter hands over on each bind. The listener setters for plain clicks and long clicks
 * attach to the whole item view. Subclasses must implement bindData.
 */
package com.veldelia.base.rcv;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AvcViewHolder extends RecyclerView.ViewHolder {

    protected View contentView;
    protected OnItemClickListener onItemClickListener;
    protected OnItemLongClickListener onItemLongClickListener;

    /**
     * T is the item data type. The setter below takes a raw type, so any parameterization is
     * accepted.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }

    public interface OnItemLongClickListener<T> {

    }

    public AvcViewHolder(@NonNull View itemView) {
        super(itemView);
        this.contentView = itemView;
    }

    /**
     * The only abstract member. Each subclass defines how the item at this position is shown.
     */
    public abstract void bindData(int position);

    public void setOnClickListener(View.OnClickListener listener) {
        this.contentView.setOnClickListener(listener);
    }

    public View getContentView() {
        return this.contentView;
    }

    /**
     * The listener is only stored here. The holder never calls it, so a subclass must invoke
     * onItemClick itself.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
    }


    public void setOnLongClickListener(View.OnLongClickListener listener) {
        this.contentView.setOnLongClickListener(listener);

    }


}
