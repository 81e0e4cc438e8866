/*
 * Holds one public address string, null until a caller assigns it.
 */
package com.syrovio.app.student.jsonBean;

public class Json3000Bean {

    public String address;

}
