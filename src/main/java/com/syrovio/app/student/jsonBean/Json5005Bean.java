/*
 * Holds old and new start and end date strings, several int fields and a long sid, with no checks
 * on any value.
 */
package com.syrovio.app.student.jsonBean;

public class Json5005Bean {
    public String oldStartDate;
    public String newStartDate;
    public String oldEndDate;
    public String newEndDate;
    public int type;
    public int allday;
    public int perpetual;
    public int again;
    public long sid;
}
