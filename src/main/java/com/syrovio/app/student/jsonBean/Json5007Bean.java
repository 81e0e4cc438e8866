/*
 * Pairs a long lessonId, taken from the constructor's lId argument, with a notes string.
 */
package com.syrovio.app.student.jsonBean;

public class Json5007Bean {

    public Json5007Bean(long lId, String notes) {
        lessonId = lId;
        this.notes = notes;
    }

    public long lessonId;
    public String notes;
}
