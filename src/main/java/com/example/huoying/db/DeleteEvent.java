/*
 * Immutable EventBus message pairing a type code with an item id.
 */
package com.example.huoying.db;

public class DeleteEvent {
	private final int type;
	private final String id;

	public DeleteEvent(int type, String id) {
		this.type = type;
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public String getId() {
		return id;
	}
}
