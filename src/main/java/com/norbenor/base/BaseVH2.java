/*
 * RecyclerView holder built on a binding whose root becomes the item view. Subclasses fill the row
 * in update(position).
 */
package com.norbenor.base;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public abstract class BaseVH2<VB extends ViewBinding> extends RecyclerView.ViewHolder {
	protected VB viewBinding;

	public BaseVH2(VB viewBinding) {
		super(viewBinding.getRoot());
		this.viewBinding = viewBinding;
	}

	public abstract void update(int position);
}
