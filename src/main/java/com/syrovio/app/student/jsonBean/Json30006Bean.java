/*
 * Pairs a public name string with an int salary, both set by the constructor.
 */
package com.syrovio.app.student.jsonBean;

public class Json30006Bean {

    public String name;
    public int salary;

    public Json30006Bean(String str, int i) {
        name = str;
        salary = i;
    }
}
