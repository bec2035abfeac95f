/*
 * Holds the consultant profile returned at sign-in and again when the profile is fetched. It
 * covers identity, contact numbers, city, the linked new-house project, company details and
 * several token fields. Every field is a String, including ones that look numeric. Any key missing
 * from the response leaves its field null. Readers should therefore check for null and compare
 * with equals rather than treat values as numbers.
 */
package com.jalrarix.propertyconsultant.bean;

/**
 * Consultant profile (consultant/autoLogin and consultant/getPersion).
 */
public class SignInResponse {
    /**
     * Values such as id are Strings. Integer.parseInt turns "12" into 12 and throws
     * NumberFormatException on null or on text that is not digits.
     */
    private String id;
    private String userName;
    private String mobilePhone;
    private String shortNumber;
    private String tc_long_tel;
    /**
     * Nothing here defines the values of status and step, so comparisons must match the server's
     * exact text; for example, "1" does not equal "01".
     */
    private String status;
    private String step;
    /**
     * cardUrl, headImageUrl, identityUrl and companyLogo are addresses kept as plain text. None is
     * checked here, so an empty or null value reaches whatever loads the image unchanged.
     */
    private String cardUrl;
    private String city;
    private String cityName;
    private String headImageUrl;
    private String identityUrl;
    private String identityNumber;
    /**
     * The four newHouse fields arrive as separate keys and are not checked against each other. Any
     * one of them can be null while the others are set.
     */
    private String newHouseId;
    private String newHouseName;
    private String newHouseChannel;
    private String newHouseAddress;
    private String companyName;
    private String companyLogo;
    /**
     * wxnumber, workage and shortNumber are also Strings. workage must be parsed before any
     * arithmetic, and a blank value makes parseInt throw.
     */
    private String wxnumber;
    private String workage;
    private String fgj_token;
    private String accid;
    private String accToken;
    private String updateHouse;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getShortNumber() {
        return shortNumber;
    }

    public void setShortNumber(String shortNumber) {
        this.shortNumber = shortNumber;
    }

    public String getTc_long_tel() {
        return tc_long_tel;
    }

    public void setTc_long_tel(String tc_long_tel) {
        this.tc_long_tel = tc_long_tel;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getCardUrl() {
        return cardUrl;
    }

    public void setCardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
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

    public String getFgj_token() {
        return fgj_token;
    }

    public void setFgj_token(String fgj_token) {
        this.fgj_token = fgj_token;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getAccToken() {
        return accToken;
    }

    public void setAccToken(String accToken) {
        this.accToken = accToken;
    }

    public String getUpdateHouse() {
        return updateHouse;
    }

    public void setUpdateHouse(String updateHouse) {
        this.updateHouse = updateHouse;
    }
}
