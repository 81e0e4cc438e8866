/*
 * Holds one public icon string, set by the constructor and writable afterward.
 */
package com.syrovio.app.student.jsonBean;

public class Json30005Bean {
	
	public Json30005Bean(String icon) {
		this.icon = icon;
	}
	
	public String icon;
}
