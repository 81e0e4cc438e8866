/*
 * Empty class with no fields, constructor or methods to carry.
 */
package com.syrovio.app.student.jsonBean;

public class Json10011Bean {
}
