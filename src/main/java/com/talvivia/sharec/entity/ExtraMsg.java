/*
 * Pairs two strings, wid and sid, set together in the constructor and readable or replaceable
 * afterwards.
 */
package com.talvivia.sharec.entity;

public class ExtraMsg {

	private String wid;
	private String sid;

	public ExtraMsg(String wid, String sid) {
		super();
		this.wid = wid;
		this.sid = sid;
	}

	public String getSid() {
		return sid;
	}

	public String getWid() {
		return wid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public void setWid(String wid) {
		this.wid = wid;
	}

}
