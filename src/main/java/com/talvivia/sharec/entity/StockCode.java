/*
 * Plain holder for one stock: id, name, house, current and old price, an unReader count and the
 * public flags isdel and isDelist. The boxed numbers start at 0, so their getters return null only
 * after a setter stores null. setDelist writes isDelist, while isdel has no setter.
 */
package com.talvivia.sharec.entity;

/**
 * 股票代码
 * 
 */
public class StockCode {

	private String id;
	private String name;
	private String house;
	// 0 until a quote arrives; ShareListAdapter reads 0 as no quote.
	private Float price = 0f;
	private Float oldPrice = 0f;
	private Integer unReader = 0;
	public boolean isdel;
	public boolean isDelist;

	public StockCode() {
	}

	public String getHouse() {
		return house;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Float getOldPrice() {
		return oldPrice;
	}

	public Float getPrice() {
		return price;
	}

	public Integer getUnReader() {
		return unReader;
	}

	public void setDelist(boolean isDelist) {
		this.isDelist = isDelist;
	}

	public void setHouse(String house) {
		this.house = house;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOldPrice(Float oldPrice) {
		this.oldPrice = oldPrice;
	}

	public void setPrice(Float price) {
		this.price = price;
	}

	public void setUnReader(Integer unReader) {
		this.unReader = unReader;
	}

}
