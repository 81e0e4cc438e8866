/*
 * Holds courseid, title, date strings, remarks and int fields; dates are plain strings with no
 * format checked, and unset ints stay zero.
 */
package com.syrovio.app.student.jsonBean;

public class Json5001Bean {

    public long courseid;
    public String title;
    public int allday;
    public int perpetual;
    public String startdate;
    public String enddate;
    public String remarks;
    public int address;
    public int remind;
    public int again;
    public int characters;

}
