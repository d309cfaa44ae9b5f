/*
 * Base activity that inflates the ViewBinding named as its type argument and sets it as content.
 * It then tints the status bar and registers with EventBus when the class carries IEventBus. Only
 * after that does it call initView and then initData. onDestroy removes any registration, and the
 * static inflate helper is shared with BaseDialog.
 */
package com.norbenor.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.norbenor.R;
import com.norbenor.annotations.IEventBus;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<VB extends ViewBinding> extends Activity {
	protected VB viewBinding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewBinding = inflate(this, getLayoutInflater());
		setContentView(viewBinding.getRoot());
		getWindow().setStatusBarColor(getColor(getStatusBarColor()));
		if (getClass().isAnnotationPresent(IEventBus.class)) {
			EventBus.getDefault().register(this);
		}
		initView();
		initData();
	}

	/** Inflates the binding class that is the owner's type argument. */
	@SuppressWarnings("unchecked")
	static <VB extends ViewBinding> VB inflate(Object owner, LayoutInflater inflater) {
		Class<?> type = owner.getClass();
		// Climbs to the nearest superclass written with type arguments. For example, class X
		// extends BaseActivity<ActivityAboutBinding> stops at X and yields ActivityAboutBinding.
		while (!(type.getGenericSuperclass() instanceof ParameterizedType)) {
			type = type.getSuperclass();
		}
		Class<?> binding = (Class<?>) ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
		try {
			// The binding class needs a public static inflate(LayoutInflater). Any reflective
			// failure becomes an IllegalStateException.
			return (VB) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public Context getContext() {
		return this;
	}

	/**
	 * Subclasses can override this to choose another color resource.
	 */
	public int getStatusBarColor() {
		return R.color.baseColor;
	}

	protected abstract void initView();

	protected abstract void initData();

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}
}
