/*
 * Bundles five String values for a house-certification request. Its only constructor takes them in
 * a fixed order (card URL, id, channel, name, address) and copies each into a camelCase field.
 * There is no no-arg constructor. The field names differ from the keys listed in the doc comment
 * (House_card_url is kept as cardUrl), so anything that reads this object by field name sees the
 * camelCase names.
 */
package com.jalrarix.propertyconsultant.bean;

//认证房
public class UpdateHouseRequest {

	/**House_card_url    结业证照片
	 NewHouse_id    楼盘id
	 NewHouse_channel    楼盘渠道
	 NewHouse_name    楼盘名称
	 NewHouse_address    楼盘地址
	 */
	private String cardUrl;
	private String newHouseId;
	private String newHouseChannel;
	private String newHouseName;
	private String newHouseAddress;

	/**
	 * All five parameters are Strings, so passing them in the wrong order still compiles and
	 * silently swaps values, such as name and address; the setters can replace any value
	 * afterwards.
	 */
	public UpdateHouseRequest(String House_card_url, String NewHouse_id, String NewHouse_channel, String NewHouse_name, String NewHouse_address){
		this.cardUrl = House_card_url;
		this.newHouseId = NewHouse_id;
		this.newHouseChannel = NewHouse_channel;
		this.newHouseName = NewHouse_name;
		this.newHouseAddress = NewHouse_address;
	}

	public String getCardUrl() {
		return cardUrl;
	}

	public void setCardUrl(String cardUrl) {
		this.cardUrl = cardUrl;
	}

	public String getNewHouseId() {
		return newHouseId;
	}

	public void setNewHouseId(String newHouseId) {
		this.newHouseId = newHouseId;
	}

	public String getNewHouseChannel() {
		return newHouseChannel;
	}

	public void setNewHouseChannel(String newHouseChannel) {
		this.newHouseChannel = newHouseChannel;
	}

	public String getNewHouseName() {
		return newHouseName;
	}

	public void setNewHouseName(String newHouseName) {
		this.newHouseName = newHouseName;
	}

	public String getNewHouseAddress() {
		return newHouseAddress;
	}

	public void setNewHouseAddress(String newHouseAddress) {
		this.newHouseAddress = newHouseAddress;
	}
}
