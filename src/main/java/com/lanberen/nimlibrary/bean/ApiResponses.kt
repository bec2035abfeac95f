package com.lanberen.nimlibrary.bean

import java.io.Serializable

// Gson beans of the IM API (its code is 1 on success).

/** An outcome: code 1 = done, else msg tells why not. */
class OperationResponse(val code: Int, val msg: String)

/** The appraisal of a message (the whole {code, msg, data} answer); rate 0 = not rated yet. */
class AppraiseResponse(val data: Data) {
    class Data(val rate: Int, val content: String)
}

/** The customer's Sesame credit card (the answer's data); card status 0 = not decided yet. */
class ZMResponse(val card: Card) {
    class Card(val status: Int)
}

/** Answer to deciding a Sesame credit card. */
class SendFinishZMResponse(val msg: String, val data: Data) {
    class Data(val status: Int)
}

/** A quick reply; is_system 1 = the system's own, which cannot be edited. */
class AutoReplyResponse(val id: Any?, val reply: String, val is_system: Int) : Serializable
