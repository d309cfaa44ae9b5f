/*
 * Row binding for one request entry, with one text view per column.
 */
package com.example.huoying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.huoying.R;

public final class ItemMyrequestListBinding extends Binding {
	public TextView tvNum;
	public TextView tvName;
	public TextView tvAuthor;
	public TextView tvType;
	public TextView tvMode;
	public TextView tvReward;
	public TextView tvHot;

	public static ItemMyrequestListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflates against parent so the row takes its layout params, and attaches only on
		// request. RecyclerView adapters pass false because the list attaches rows itself.
		View root = inflater.inflate(R.layout.item_myrequest_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return new ItemMyrequestListBinding().fill(root);
	}
}
