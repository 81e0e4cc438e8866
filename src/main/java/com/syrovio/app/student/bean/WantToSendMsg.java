/*
 * Message holding id, time, tid, type and text, which are read only through getters.
 */
package com.syrovio.app.student.bean;

public class WantToSendMsg {
	private long id;
	private long time;
	private int tid;
	/**
	 * status is not set by the constructor and has no setter in this class, so it keeps its
	 * default of 0.
	 */
	private int type, status;
	private String msg;

	public WantToSendMsg(long id, long time, int tid, int type, String msg) {
		this.id = id;
		this.time = time;
		this.tid = tid;
		this.type = type;
		this.msg = msg;
	}

	public int getStatus() {
		return status;
	}

	public long getId() {
		return id;
	}

	public String getMsg() {
		return msg;
	}

	public int getTid() {
		return tid;
	}

	public long getTime() {
		return time;
	}

	public int getType() {
		return type;
	}
}
