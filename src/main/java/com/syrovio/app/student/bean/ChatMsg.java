/*
 * A plain mutable holder for one chat message. Every field starts at its Java default (0 or null)
 * except clickAble, which starts true. The getters and setters only read and write the fields, so
 * any rule on type, msgStatus or objectV is kept by the code that fills them.
 */
package com.syrovio.app.student.bean;

/**
 * One chat message. type 1 text, 4 friend invitation (objectV a String[6]), 5; msgStatus 0 in,
 * 1 out; status the delivery state (reply 1201).
 */
public class ChatMsg {
	private long id, time;
	private String message, icon, name, fileName;
	private int fromUserId, toUserId, type, msgStatus, status;
	/**
	 * Untyped, so whoever reads it must cast to the class that was stored for that type.
	 */
	private Object objectV;
	private boolean clickAble = true;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFileName() {
		return fileName;
	}

	public int getFromUserId() {
		return fromUserId;
	}

	public void setFromUserId(int fromUserId) {
		this.fromUserId = fromUserId;
	}

	public int getToUserId() {
		return toUserId;
	}

	public void setToUserId(int toUserId) {
		this.toUserId = toUserId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getMsgStatus() {
		return msgStatus;
	}

	public void setMsgStatus(int msgStatus) {
		this.msgStatus = msgStatus;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public Object getObjectV() {
		return objectV;
	}

	public void setObjectV(Object objectV) {
		this.objectV = objectV;
	}

	/**
	 * Named without an is or get prefix, so callers read the flag through clickAble().
	 */
	public boolean clickAble() {
		return clickAble;
	}

	public void setClickAble(boolean clickAble) {
		this.clickAble = clickAble;
	}
}
