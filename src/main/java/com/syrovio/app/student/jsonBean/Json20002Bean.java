/*
 * Holds studentid, name, phone and a boxed fee that may be null.
 */
package com.syrovio.app.student.jsonBean;

public class Json20002Bean {

    public int studentid;
    public String name;
    public String phone;
    public Integer fee;

}
