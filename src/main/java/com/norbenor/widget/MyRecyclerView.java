/*
 * RecyclerView that swaps visibility with an empty view and asks for more rows at the bottom.
 * setAdapter, setEmptyView and the adapter's onChanged all re-check emptiness, so the two setters
 * may be called in either order.
 */
package com.norbenor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
	private View emptyView;
	private LoadMoreInterface loadMoreInterface;
	/**
	 * Only onChanged is handled, so item-range notifications alone do not re-check emptiness.
	 */
	private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
		@Override
		public void onChanged() {
			checkEmpty();
		}
	};

	public MyRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(Adapter adapter) {
		super.setAdapter(adapter);
		adapter.registerAdapterDataObserver(emptyObserver);
		checkEmpty();
	}

	public void setEmptyView(View emptyView) {
		this.emptyView = emptyView;
		checkEmpty();
	}

	private void checkEmpty() {
		if (emptyView == null || getAdapter() == null) {
			return;
		}
		boolean empty = getAdapter().getItemCount() == 0;
		emptyView.setVisibility(empty ? VISIBLE : GONE);
		setVisibility(empty ? GONE : VISIBLE);
	}

	public void setLoadMoreInterface(LoadMoreInterface loadMoreInterface) {
		this.loadMoreInterface = loadMoreInterface;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Fires on each downward scroll change that can go no further down, so repeated moves at
		// the bottom call loadMore again.
		if (loadMoreInterface != null && t > oldt && !canScrollVertically(1)) {
			loadMoreInterface.loadMore();
		}
	}

	public interface LoadMoreInterface {
		void loadMore();
	}
}
