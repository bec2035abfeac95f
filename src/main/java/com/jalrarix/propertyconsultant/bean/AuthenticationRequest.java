/*
 * Holds the data of an authentication form as thirteen String fields, all null until set.
 * Numeric-looking values such as workage and newHouseId are kept as text. No parsing, trimming or
 * validation happens here. The getters and setters pass values through unchanged.
 */
package com.jalrarix.propertyconsultant.bean;

public class AuthenticationRequest {

    private String city;
    /**
     * Kept as a URL string, so an image must already have a URL before it is stored here.
     */
    private String identityUrl;
    private String identityNumber;
    private String companyName;
    /**
     * Stored as text. A caller needing a number must parse it, and non-numeric text fails there,
     * not here.
     */
    private String workage;
    private String wxnumber;
    private String cardUrl;
    private String headImageUrl;
    private String userName;
    /**
     * A String here, whereas the detail endpoints take lp_id as an int, so a value moving between
     * them needs conversion.
     */
    private String newHouseId;
    private String newHouseName;
    private String newHouseChannel;
    /**
     * Getters return the stored reference as is, so a null field comes back as null.
     */
    private String newHouseAddress;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdentityUrl() {
        return identityUrl;
    }

    public void setIdentityUrl(String identityUrl) {
        this.identityUrl = identityUrl;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getWxnumber() {
        return wxnumber;
    }

    public void setWxnumber(String wxnumber) {
        this.wxnumber = wxnumber;
    }

    public String getWorkage() {
        return workage;
    }

    public void setWorkage(String workage) {
        this.workage = workage;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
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

    public String getNewHouseName() {
        return newHouseName;
    }

    public void setNewHouseName(String newHouseName) {
        this.newHouseName = newHouseName;
    }

    public String getNewHouseChannel() {
        return newHouseChannel;
    }

    public void setNewHouseChannel(String newHouseChannel) {
        this.newHouseChannel = newHouseChannel;
    }

    public String getNewHouseAddress() {
        return newHouseAddress;
    }

    public void setNewHouseAddress(String newHouseAddress) {
        this.newHouseAddress = newHouseAddress;
    }
}
