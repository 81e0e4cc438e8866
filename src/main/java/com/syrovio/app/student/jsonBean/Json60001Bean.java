/*
 * Wraps one public content string, set by the constructor and writable afterward.
 */
package com.syrovio.app.student.jsonBean;

public class Json60001Bean {

    public Json60001Bean(String content) {
        this.content = content;
    }

    public String content;
}
