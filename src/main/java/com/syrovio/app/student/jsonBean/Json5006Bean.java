/*
 * Groups public studentid and courseid with four further int fields, with no constructor.
 */
package com.syrovio.app.student.jsonBean;

public class Json5006Bean {
    public int studentid;
    public long courseid;
    public int czs;
    public int cys;
    public int csx;
    public int pay;
}
