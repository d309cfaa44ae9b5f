/*
 * Dialog base that, when the dialog is created, inflates the binding named by its type argument
 * through BaseActivity.inflate and sets it as content.
 */
package com.norbenor.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/** onInit() runs when the dialog is first shown, after the subclass's constructor. */
public abstract class BaseDialog<VB extends ViewBinding> extends Dialog {
	protected VB viewBinding;

	public BaseDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewBinding = BaseActivity.inflate(this, getLayoutInflater());
		setContentView(viewBinding.getRoot());
		onInit();
	}

	protected abstract void onInit();

	/**
	 * Both methods only size the window, either full width or wrapped, with wrapped height.
	 * Neither of them shows the dialog.
	 */
	public void showOnWindowCenter() {
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public void showOnWindowWarpCenter() {
		getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}
}
