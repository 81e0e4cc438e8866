/*
 * Plain holder of public id, name, exp, expName and icon fields.
 */
package com.syrovio.app.student.jsonBean;

public class Json2015Bean {

    public int id;
    public String name;
    public int exp;
    public String expName;
    public String icon;
}
