/*
 * Holds public name and phone strings plus six int fields; with no constructor, each int starts at
 * zero.
 */
package com.syrovio.app.student.jsonBean;

public class Json20001Bean {

    public String name;
    public String phone;
    public int status;
    public int fee;
    public int czs;
    public int pay;
    public int cys;
    public int csx;
}
