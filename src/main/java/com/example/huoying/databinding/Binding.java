/*
 * Base of the hand-written bindings. A subclass calls fill on an inflated root, which keeps that
 * root for getRoot, sets the fields by reflection and returns the binding itself.
 */
package com.example.huoying.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.example.huoying.R;

/** Fills each public field with the view, or the included layout's binding, of the same id. */
abstract class Binding implements ViewBinding {
	private View rootView;

	@Override
	public View getRoot() {
		return rootView;
	}

	@SuppressWarnings("unchecked")
	<B extends Binding> B fill(View rootView) {
		this.rootView = rootView;
		try {
			for (java.lang.reflect.Field field : getClass().getFields()) {
				// Each field name must exist in R.id, or fill fails with IllegalStateException. An
				// id missing from this layout leaves a plain view field null.
				View view = rootView.findViewById(R.id.class.getField(field.getName()).getInt(null));
				field.set(this, ViewBinding.class.isAssignableFrom(field.getType())
						? field.getType().getMethod("bind", View.class).invoke(null, view) : view);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return (B) this;
	}
}
