package com.lanberen.nimlibrary.extension

import com.lanberen.nimlibrary.bean.HouseItem
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

import org.json.JSONObject

/**
 * The app's own message kinds (custom messages), told apart by type: 3 sticker, 7 VR house, 8 house card,
 * 10/14 phone request, 11/13 appraisal request, 12 appraisal done, 15 Sesame credit invitation, 16 its outcome.
 */
abstract class CustomAttachment(val type: Int) : MsgAttachment {
    protected open fun data(): JSONObject = JSONObject()

    override fun toJson(send: Boolean): String = JSONObject().put("type", type).put("data", data()).toString()
}

class HouseAttachment(val houseItem: HouseItem) : CustomAttachment(8) {
    override fun data(): JSONObject = JSONObject().put("houseId", houseItem.houseId).put("channel", houseItem.channel)
            .put("title", houseItem.houseTitle).put("cover", houseItem.houseCover).put("price", houseItem.housePrice)
            .put("url", houseItem.cpUrl)
}

/** A request for the phone number (10 from the customer, 14 from the consultant). */
class TelAttachment(type: Int) : CustomAttachment(type)

/** Appraisal request (11, 13) or appraisal done (12, with the rate and comment). */
class AppraiseAttachment(type: Int, val rate: String = "", val content: String = "") : CustomAttachment(type) {
    override fun data(): JSONObject = JSONObject().put("rate", rate).put("content", content)
}

/** Outcome of a Sesame credit authorisation: zmJson holds resultB (the customer's text) and resultC (the consultant's). */
class FinishZMAttachment(val zmJson: String) : CustomAttachment(16) {
    override fun data(): JSONObject = JSONObject(zmJson)
}
