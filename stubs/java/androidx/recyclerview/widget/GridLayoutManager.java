// Stand-in for androidx.recyclerview's GridLayoutManager (see RecyclerView).
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * A span count below 1 is kept in this stub, whereas GridLayoutManager throws.
 */
public class GridLayoutManager extends LinearLayoutManager {
	private final int spanCount;

	public GridLayoutManager(Context context, int spanCount) {
		super(context);
		this.spanCount = spanCount;
	}

	@Override
	int getSpanCount() {
		return spanCount;
	}
}
