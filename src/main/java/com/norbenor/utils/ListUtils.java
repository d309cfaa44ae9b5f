/*
 * List helpers that accept null. isValid is false for a null or empty list, and mergeList appends
 * only a non-empty list.
 */
package com.norbenor.utils;

import java.util.List;

public class ListUtils {
	public static boolean isValid(List<?> list) {
		return list != null && !list.isEmpty();
	}

	public static <T> void mergeList(List<T> list, List<T> more) {
		if (isValid(more)) {
			list.addAll(more);
		}
	}
}
