/*
 * Holds name, id and a boxed sex that stays null until set.
 */
package com.syrovio.app.student.jsonBean;

public class Json30002Bean {

    public Integer sex = null;
    public String name;
    public long id;

}
