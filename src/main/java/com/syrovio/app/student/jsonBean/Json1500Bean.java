/*
 * Wraps one int, num, set only by the constructor and read through getNum.
 */
package com.syrovio.app.student.jsonBean;

public class Json1500Bean {

    private int num;

    public Json1500Bean(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
