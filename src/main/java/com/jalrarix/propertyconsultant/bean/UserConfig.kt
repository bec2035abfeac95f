/*
 * Persists a fixed set of string values under fixed keys in MMKV's default instance, so they
 * survive app restarts. Each value has a write/read pair. A write returns the success flag from
 * MMKV's encode, and a read falls back to an empty string when its key is absent. Every call
 * fetches MMKV.defaultMMKV() again, so all pairs share one store, and MMKV has to be initialized
 * before any of them runs. removeAllInfo deletes every key written here plus two keys built from
 * the stored phone value, so it must read that phone value before deleting it.
 */
package com.jalrarix.propertyconsultant.bean

import com.tencent.mmkv.MMKV

object UserConfig {

    @JvmStatic
    fun writeId(id:String):Boolean {
        return MMKV.defaultMMKV().encode("id", id)
    }

    @JvmStatic
    fun readId():String {
        // A missing key reads back as "".
        return MMKV.defaultMMKV().decodeString("id", "")
    }

    @JvmStatic
    fun writeUserName(userName:String):Boolean {
        return MMKV.defaultMMKV().encode("userName", userName)
    }

    @JvmStatic
    fun readUserName():String {
        return MMKV.defaultMMKV().decodeString("userName", "")
    }

    @JvmStatic
    fun writeMobilePhone(mobilePhone:String):Boolean {
        return MMKV.defaultMMKV().encode("mobilePhone", mobilePhone)
    }

    @JvmStatic
    fun readMobilePhone():String {
        return MMKV.defaultMMKV().decodeString("mobilePhone", "")
    }

    @JvmStatic
    fun writeShortNumber(shortNumber:String):Boolean {
        return MMKV.defaultMMKV().encode("shortNumber", shortNumber)
    }

    @JvmStatic
    fun readShortNumber():String {
        return MMKV.defaultMMKV().decodeString("shortNumber", "")
    }

    /**
     * The four newHouse* keys are independent entries, so writing one leaves the other three
     * holding their earlier values.
     */
    @JvmStatic
    fun writeNewHouseId(newHouseId:String):Boolean {
        return MMKV.defaultMMKV().encode("newHouseId", newHouseId)
    }

    @JvmStatic
    fun readNewHouseId():String {
        return MMKV.defaultMMKV().decodeString("newHouseId", "")
    }

    @JvmStatic
    fun writeNewHouseName(newHouseName:String):Boolean {
        return MMKV.defaultMMKV().encode("newHouseName", newHouseName)
    }

    @JvmStatic
    fun readNewHouseName():String {
        return MMKV.defaultMMKV().decodeString("newHouseName", "")
    }

    @JvmStatic
    fun writeNewHouseChannel(newHouseChannel:String):Boolean {
        return MMKV.defaultMMKV().encode("newHouseChannel", newHouseChannel)
    }

    @JvmStatic
    fun readNewHouseChannel():String {
        return MMKV.defaultMMKV().decodeString("newHouseChannel", "")
    }

    @JvmStatic
    fun writeNewHouseAddress(newHouseAddress:String):Boolean {
        return MMKV.defaultMMKV().encode("newHouseAddress", newHouseAddress)
    }

    @JvmStatic
    fun readNewHouseAddress():String {
        return MMKV.defaultMMKV().decodeString("newHouseAddress", "")
    }

    /**
     * The *Url fields are plain strings; nothing here checks that they are well-formed URLs.
     */
    @JvmStatic
    fun writeHeadImageUrl(headImageUrl:String):Boolean {
        return MMKV.defaultMMKV().encode("headImageUrl", headImageUrl)
    }

    @JvmStatic
    fun readHeadImageUrl():String {
        return MMKV.defaultMMKV().decodeString("headImageUrl", "")
    }

    @JvmStatic
    fun writeIdentityUrl(identityUrl:String):Boolean {
        return MMKV.defaultMMKV().encode("identityUrl", identityUrl)
    }

    @JvmStatic
    fun readIdentityUrl():String {
        return MMKV.defaultMMKV().decodeString("identityUrl", "")
    }

    @JvmStatic
    fun writeCardUrl(cardUrl:String):Boolean {
        return MMKV.defaultMMKV().encode("cardUrl", cardUrl)
    }

    @JvmStatic
    fun readCardUrl():String {
        return MMKV.defaultMMKV().decodeString("cardUrl", "")
    }

    /**
     * Status and step are stored as text like every other field here, so the caller has to convert
     * any numeric state to and from strings.
     */
    @JvmStatic
    fun writeStatus(status:String):Boolean {
        return MMKV.defaultMMKV().encode("status", status)
    }

    @JvmStatic
    fun readStatus():String {
        return MMKV.defaultMMKV().decodeString("status", "")
    }

    @JvmStatic
    fun writeCity(city:String):Boolean {
        return MMKV.defaultMMKV().encode("city", city)
    }

    @JvmStatic
    fun readCity():String {
        return MMKV.defaultMMKV().decodeString("city", "")
    }

    @JvmStatic
    fun writeCityName(cityName:String):Boolean {
        return MMKV.defaultMMKV().encode("cityName", cityName)
    }

    @JvmStatic
    fun readCityName():String {
        return MMKV.defaultMMKV().decodeString("cityName", "")
    }

    @JvmStatic
    fun writeStep(step:String):Boolean {
        return MMKV.defaultMMKV().encode("step", step)
    }

    @JvmStatic
    fun readStep():String {
        return MMKV.defaultMMKV().decodeString("step", "")
    }

    /**
     * The method name and the key differ: writeCompany and readCompany use the key "companyName".
     * removeAllInfo deletes that same key, so renaming it here needs the same change there.
     */
    @JvmStatic
    fun writeCompany(companyName:String):Boolean {
        return MMKV.defaultMMKV().encode("companyName", companyName)
    }

    @JvmStatic
    fun readCompany():String {
        return MMKV.defaultMMKV().decodeString("companyName", "")
    }

    /**
     * The key is the lowercase "wxnumber", not the camel-case method name, and stored data is
     * found only under that exact spelling.
     */
    @JvmStatic
    fun writeWxNumber(wxnumber:String):Boolean {
        return MMKV.defaultMMKV().encode("wxnumber", wxnumber)
    }

    @JvmStatic
    fun readWxNumber():String {
        return MMKV.defaultMMKV().decodeString("wxnumber", "")
    }

    @JvmStatic
    fun writeIdentityNumber(identityNumber:String):Boolean {
        return MMKV.defaultMMKV().encode("identityNumber", identityNumber)
    }

    @JvmStatic
    fun readIdentityNumber():String {
        return MMKV.defaultMMKV().decodeString("identityNumber", "")
    }

    @JvmStatic
    fun writeWorkage(workage:String):Boolean {
        return MMKV.defaultMMKV().encode("workage", workage)
    }

    @JvmStatic
    fun readWorkage():String {
        return MMKV.defaultMMKV().decodeString("workage", "")
    }

    /**
     * tc_long_tel and the fgj_token key below use snake_case, unlike the other keys here.
     */
    @JvmStatic
    fun writeTcLongTel(tc_long_tel:String):Boolean {
        return MMKV.defaultMMKV().encode("tc_long_tel", tc_long_tel)
    }

    @JvmStatic
    fun readTcLongTel():String {
        return MMKV.defaultMMKV().decodeString("tc_long_tel", "")
    }

    @JvmStatic
    fun writeFgjToken(fgj_token:String):Boolean {
        return MMKV.defaultMMKV().encode("fgj_token", fgj_token)
    }

    @JvmStatic
    fun readFgjToken():String {
        return MMKV.defaultMMKV().decodeString("fgj_token", "")
    }

    @JvmStatic
    fun writeCompanyLogo(companyLogo:String):Boolean {
        return MMKV.defaultMMKV().encode("companyLogo", companyLogo)
    }

    @JvmStatic
    fun readCompanyLogo():String {
        return MMKV.defaultMMKV().decodeString("companyLogo", "")
    }

    fun removeAllInfo() {
        // The stored phone value is itself used as a key. These lines run before "mobilePhone" is
        // removed, so the value can still be read.
        MMKV.defaultMMKV().remove(readMobilePhone())
        // The second derived key is the phone value with "check_" in front of it; for example,
        // phone "123" gives the key "check_123".
        MMKV.defaultMMKV().remove("check_"+readMobilePhone())
        // The list below matches every key used by the write methods above. A new write/read pair
        // whose key is not added here will survive a call to removeAllInfo.
        MMKV.defaultMMKV().remove("id")
        MMKV.defaultMMKV().remove("userName")
        MMKV.defaultMMKV().remove("mobilePhone")
        MMKV.defaultMMKV().remove("shortNumber")
        MMKV.defaultMMKV().remove("newHouseId")
        MMKV.defaultMMKV().remove("newHouseName")
        MMKV.defaultMMKV().remove("newHouseChannel")
        MMKV.defaultMMKV().remove("newHouseAddress")
        MMKV.defaultMMKV().remove("headImageUrl")
        MMKV.defaultMMKV().remove("identityUrl")
        MMKV.defaultMMKV().remove("cardUrl")
        MMKV.defaultMMKV().remove("status")
        MMKV.defaultMMKV().remove("city")
        MMKV.defaultMMKV().remove("cityName")
        MMKV.defaultMMKV().remove("step")
        MMKV.defaultMMKV().remove("companyName")
        MMKV.defaultMMKV().remove("wxnumber")
        MMKV.defaultMMKV().remove("identityNumber")
        MMKV.defaultMMKV().remove("tc_long_tel")
        MMKV.defaultMMKV().remove("workage")
        MMKV.defaultMMKV().remove("fgj_token")
        // After this runs, every read method returns "" until its write method is called again.
        MMKV.defaultMMKV().remove("companyLogo")
    }
}
