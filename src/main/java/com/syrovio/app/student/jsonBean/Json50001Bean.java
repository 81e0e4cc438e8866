/*
 * Keeps the constructor's type argument in the private unit field, which has no getter.
 */
package com.syrovio.app.student.jsonBean;

public class Json50001Bean {

    private int unit;

    public Json50001Bean(int type) {
        unit = type;
    }
}
