/*
 * Holds a date string, name, phone, fee and count fields and a Cycle list that starts empty and
 * grows through addCycle; the int field cycle starts at 1.
 */
package com.syrovio.app.student.jsonBean;

import java.util.ArrayList;
import java.util.List;

public class Json80001Bean {
	
	public String sDate;
	public List<Cycle> cycleV;
	public int count;
	public String name;
	public String phone;
	public int fee;
	public int cycle = 1;

    public Json80001Bean() {
        cycleV = new ArrayList<Cycle>();
    }

    public void addCycle(int j , String startTime, String endTime) {
        // Inside this method the local cycle hides the int field of the same name.
        Cycle cycle = new Cycle();
        cycle.v = j;
        cycle.sT = startTime;
        cycle.eT = endTime;
        cycleV.add(cycle);

    }

    public class Cycle {
        public int v;
        public String sT;
        public String eT;
    }
}
