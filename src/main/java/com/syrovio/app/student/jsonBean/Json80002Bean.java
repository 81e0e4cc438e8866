/*
 * Holds new date and time strings plus a lessons list, created empty, that addLesson fills with
 * one LidBean per id.
 */
package com.syrovio.app.student.jsonBean;

import java.util.ArrayList;
import java.util.List;

public class Json80002Bean {

    public String newDate;
    public String newSt;
    public String newEt;
    public List<LidBean> lessons;

    public Json80002Bean() {
        lessons = new ArrayList<Json80002Bean.LidBean>();
    }

    public void addLesson(long id) {
        LidBean lidBean = new LidBean();
        lidBean.lid = id;
        lessons.add(lidBean);
    }

    /**
     * LidBean has package access, so code outside this package adds entries only through
     * addLesson.
     */
    class LidBean {
        public long lid;
    }
}
