/*
 * Gson shape for list replies: a success flag and the items.
 */
package com.norbenor.net.bean;

import java.util.List;

public class BaseListBean<T> {
	private boolean success;
	private List<T> data;

	public boolean isSuccess() {
		return success;
	}

	public List<T> getData() {
		return data;
	}
}
