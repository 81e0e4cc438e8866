package com.syrovio.app.student.bean;

/**
 * A conversation entry: the partner, the last message and the count of unread messages.
 */
public class MyChatUser {
	private int id;
	private String name, icon, lastMsg;
	private long lastTime;
	private int newMsgC;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getLastMsg() {
		return lastMsg;
	}

	public void setLastMsg(String lastMsg) {
		this.lastMsg = lastMsg;
	}

	public long getLastTime() {
		return lastTime;
	}

	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}

	public int getNewMsgC() {
		return newMsgC;
	}

	public void incNewMsgC() {
		newMsgC++;
	}

	public void clearNewMsgC() {
		newMsgC = 0;
	}
}
