/*
 * Binding for the requests dialog: a cancel text and the list, both found by id name after the
 * layout is inflated without a parent.
 */
package com.example.huoying.databinding;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.example.huoying.R;
import com.norbenor.widget.MyRecyclerView;

public final class DialogMyrequestBinding extends Binding {
	public TextView ivCancle;
	public MyRecyclerView rv;

	public static DialogMyrequestBinding inflate(LayoutInflater inflater) {
		return new DialogMyrequestBinding().fill(inflater.inflate(R.layout.dialog_myrequest, null, false));
	}
}
