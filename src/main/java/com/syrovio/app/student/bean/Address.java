/*
 * Holds an address id and name. Both fields are public and can change after construction.
 */
package com.syrovio.app.student.bean;

/**
 * A class address (replies 10010 and 30000).
 */
public class Address {
	public int id;
	public String name;

	public Address(int id, String name) {
		this.id = id;
		this.name = name;
	}
}
