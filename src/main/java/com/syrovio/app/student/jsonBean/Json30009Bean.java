/*
 * Pairs two public ints, cid and week, supplied together through the constructor.
 */
package com.syrovio.app.student.jsonBean;

public class Json30009Bean {
    public int cid;
    public int week;

    public Json30009Bean(int cid, int week) {
        this.cid = cid;
        this.week = week;

    }
}
