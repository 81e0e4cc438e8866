/*
 * Holds the two strings opass and npass, given together to the constructor, with getters and no
 * setters, so neither changes afterward.
 */
package com.syrovio.app.student.jsonBean;

public class Json30003Bean {

    private String opass;
    private String npass;

    public Json30003Bean(String opass, String npass) {
        this.opass = opass;
        this.npass = npass;
    }

    public String getOpass() {
        return opass;
    }

    public String getNpass() {
        return npass;
    }
}
