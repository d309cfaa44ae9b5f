// Stand-in for androidx.recyclerview's RecyclerView, not served here: a ScrollView holding a bound
// holder for every item, in rows of the span count.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike RecyclerView, nothing is recycled: each item gets its own holder, always created with
 * view type 0.
 */
public class RecyclerView extends ScrollView {
	private final LinearLayout rows;
	private final List<ViewHolder> holders = new ArrayList<>();
	private LayoutManager layoutManager;
	private Adapter adapter;
	private final AdapterDataObserver observer = new AdapterDataObserver() {
		@Override
		@SuppressWarnings("unchecked")
		public void onChanged() {
			rows.removeAllViews();
			holders.clear();
			LinearLayout row = null;
			for (int i = 0; layoutManager != null && i < adapter.getItemCount(); i++) {
				if (i % layoutManager.getSpanCount() == 0) {
					rows.addView(row = new LinearLayout(getContext()));
				}
				ViewHolder holder = adapter.onCreateViewHolder(row, 0);
				adapter.onBindViewHolder(holder, i);
				holders.add(holder);
				ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
				row.addView(holder.itemView, new LinearLayout.LayoutParams(0, params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height, 1));
			}
		}

		@Override
		@SuppressWarnings("unchecked")
		public void onItemRangeChanged(int positionStart, int itemCount) {
			for (int i = positionStart; i < positionStart + itemCount; i++) {
				adapter.onBindViewHolder(holders.get(i), i);
			}
		}
	};

	public RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		rows = new LinearLayout(context);
		rows.setOrientation(LinearLayout.VERTICAL);
		addView(rows);
	}

	/**
	 * No relayout follows here, unlike RecyclerView; items show only on the next setAdapter or
	 * data-set change.
	 */
	public void setLayoutManager(LayoutManager layoutManager) {
		this.layoutManager = layoutManager;
	}

	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
		// Unlike RecyclerView, a prior adapter keeps this observer and a null adapter throws.
		adapter.registerAdapterDataObserver(observer);
		observer.onChanged();
	}

	public Adapter getAdapter() {
		return adapter;
	}

	public abstract static class LayoutManager {
		int getSpanCount() {
			return 1;
		}
	}

	public abstract static class ViewHolder {
		public final View itemView;

		public ViewHolder(View itemView) {
			this.itemView = itemView;
		}
	}

	public abstract static class AdapterDataObserver {
		public void onChanged() {
		}

		public void onItemRangeChanged(int positionStart, int itemCount) {
		}
	}

	public abstract static class Adapter<VH extends ViewHolder> {
		private final List<AdapterDataObserver> observers = new ArrayList<>();

		public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

		public abstract void onBindViewHolder(VH holder, int position);

		public abstract int getItemCount();

		public void registerAdapterDataObserver(AdapterDataObserver observer) {
			observers.add(observer);
		}

		public final void notifyDataSetChanged() {
			for (AdapterDataObserver observer : observers) {
				observer.onChanged();
			}
		}

		public final void notifyItemChanged(int position) {
			for (AdapterDataObserver observer : observers) {
				observer.onItemRangeChanged(position, 1);
			}
		}
	}
}
