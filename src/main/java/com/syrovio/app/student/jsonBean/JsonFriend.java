/*
 * Holds the id of the user to add, set once by the constructor.
 */
package com.syrovio.app.student.jsonBean;

/**
 * Request 2001: the user to add as a friend.
 */
public class JsonFriend {

	public int id;

	public JsonFriend(int id) {
		this.id = id;
	}
}
