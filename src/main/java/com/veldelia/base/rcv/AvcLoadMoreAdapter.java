/*
 * Adds scroll tracking to the base adapter for either a RecyclerView or a NestedScrollView given
 * to the constructor. For a RecyclerView with a LinearLayoutManager, each scroll event saves the
 * item count and last visible position into protected fields that subclasses can read. It then
 * checks whether the last item is visible while isLoading is false. For a NestedScrollView, each
 * scroll change asks ScrollViewUtil whether the view is at the bottom. onLoadMoreFinish clears
 * isLoading.
 */
package com.veldelia.base.rcv;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import n7.ScrollViewUtil;

public abstract class AvcLoadMoreAdapter extends AvcRecylerAdapter {
    /**
     * The bottom check in onScrolled passes only while this is false. onLoadMoreFinish resets it.
     */
    protected boolean isLoading;
    /**
     * This field and lastVisibleItemPosition are refreshed on every RecyclerView scroll event.
     */
    protected int totalItemCount;
    protected int lastVisibleItemPosition;
    private LoadMoreDataListener loadMoreDataListener;

    /**
     * Delegates to the three-argument constructor with a null listener.
     */
    public AvcLoadMoreAdapter(Context context, RecyclerView recyclerView) {
        this(context, recyclerView, null);
    }

    public interface LoadMoreDataListener {
    }

    public void setLoadMoreDataListener(LoadMoreDataListener loadMoreDataListener) {
    }

    public AvcLoadMoreAdapter(Context context, RecyclerView recyclerView, LoadMoreDataListener loadMoreDataListener) {
        initLoadMoreListener(recyclerView);
    }

    public AvcLoadMoreAdapter(Context context, NestedScrollView scrollView, LoadMoreDataListener loadMoreDataListener) {
        initLoadMoreSrollviewListener(scrollView);
    }

    /**
     * GridLayoutManager passes this check because it extends LinearLayoutManager. Any other
     * manager, or none yet, attaches no listener, so the layout manager must be set before this
     * adapter is built.
     */
    private void initLoadMoreListener(RecyclerView recyclerView) {
        if (recyclerView != null){
            if(recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        totalItemCount = layoutManager.getItemCount();
                        lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                        // The bottom is reached when the last visible index equals count minus
                        // one, e.g. 20 items with position 19 visible. An empty list gives
                        // NO_POSITION, -1, which also equals 0 - 1.
                        if (!isLoading && totalItemCount - 1 == lastVisibleItemPosition) {
                            if (loadMoreDataListener != null) {
                                // LoadMoreDataListener declares no callback
                            }
                        }
                    }
                });
            }
        }

    }

    private void initLoadMoreSrollviewListener(NestedScrollView scrollView) {
        if (scrollView != null){
            // A NestedScrollView holds a single scroll-change listener, so this replaces any
            // listener set earlier.
            scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (scrollView1, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                ScrollViewUtil.isScrolledToBottom(scrollView1);

                ScrollViewUtil.isScrolledToBottom(scrollView1);
        });
        }
    }

    /**
     * Call this when a load completes, so the bottom check can pass again.
     */
    public void onLoadMoreFinish() {
        this.isLoading = false;
    }

}
