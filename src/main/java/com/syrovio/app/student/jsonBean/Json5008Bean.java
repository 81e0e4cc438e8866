/*
 * Holds one long lessonId, set from the constructor's lId argument.
 */
package com.syrovio.app.student.jsonBean;

public class Json5008Bean {

    public Json5008Bean(long lId) {
        lessonId = lId;
    }

    public long lessonId;
}
