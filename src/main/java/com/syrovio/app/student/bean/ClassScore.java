/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.syrovio.app.student.bean;

public class ClassScore {
}
