// Stand-in for androidx.recyclerview's LinearLayoutManager (see RecyclerView).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
	public LinearLayoutManager(Context context) {
	}
}
