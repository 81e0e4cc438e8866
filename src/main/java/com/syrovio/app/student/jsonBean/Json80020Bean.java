/*
 * Pairs a long userId with an int page, both set by the constructor.
 */
package com.syrovio.app.student.jsonBean;

public class Json80020Bean {
    public long userId;
    public int page;
    public Json80020Bean(long id, int i) {
        userId = id;
        page = i;
    }
}
