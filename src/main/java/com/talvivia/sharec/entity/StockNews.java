/*
 * Holds one news item parsed from the server's JSON by Gson in HttpHelper.getStockNewsByWids.
 * Because Gson fills fields by name, the field names must match the JSON keys. The constructor
 * sets the string fields only, so the vote counts and flags stay null until they are set.
 */
package com.talvivia.sharec.entity;

/**
 * 股票资讯
 * 
 */
public class StockNews {

	private String sid;
	private String fid;
	private String fname;
	private String ftype;
	private String wid;
	private String wtext;
	private String wtime;
	private String img;
	private Integer up_num;
	private Integer down_num;
	/**
	 * isUp and isDwon are Integer objects, so they stay null until set, unlike the primitive
	 * isImg, which defaults to false.
	 */
	private Integer isUp;
	private Integer isDwon;
	private boolean isImg;

	public StockNews(String sid, String fid, String fname, String ftype,
			String wid, String wtext, String wtime, String img) {
		super();
		this.sid = sid;
		this.fid = fid;
		this.fname = fname;
		this.ftype = ftype;
		this.wid = wid;
		this.wtext = wtext;
		this.wtime = wtime;
		this.img = img;
	}

	public Integer getDown_num() {
		return down_num;
	}

	public String getFid() {
		return fid;
	}

	public String getFname() {
		return fname;
	}

	public String getFtype() {
		return ftype;
	}

	public String getImg() {
		return img;
	}

	public Integer getIsDwon() {
		return isDwon;
	}

	public Integer getIsUp() {
		return isUp;
	}

	public String getSid() {
		return sid;
	}

	public Integer getUp_num() {
		return up_num;
	}

	public String getWid() {
		return wid;
	}

	public String getWtext() {
		return wtext;
	}

	public String getWtime() {
		return wtime;
	}

	public boolean isImg() {
		return isImg;
	}

	public void setDown_num(Integer down_num) {
		this.down_num = down_num;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public void setFname(String fname) {
		this.fname = fname;
	}

	public void setFtype(String ftype) {
		this.ftype = ftype;
	}

	/**
	 * isImg is a flag separate from the img string. The overloaded setImg picks which one to set
	 * by argument type, so setImg(true) changes the flag and setImg with a String changes the
	 * image text.
	 */
	public void setImg(boolean isImg) {
		this.isImg = isImg;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setIsDwon(Integer isDwon) {
		this.isDwon = isDwon;
	}

	public void setIsUp(Integer isUp) {
		this.isUp = isUp;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public void setUp_num(Integer up_num) {
		this.up_num = up_num;
	}

	public void setWid(String wid) {
		this.wid = wid;
	}

	public void setWtext(String wtext) {
		this.wtext = wtext;
	}

	public void setWtime(String wtime) {
		this.wtime = wtime;
	}

}
