/*
 * Declares nothing, neither constants nor methods, so implementing it adds no members.
 */
package com.syrovio.app.student.db;

public interface DbConstants {

}
