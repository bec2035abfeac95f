package com.lanberen.nimlibrary.bean

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * What the conversation attaches to the messages it sends (their remote extension): the app that sent them, the
 * city, and optional extra fields and a text to show.
 */
class ExtraMessageItem(val from: String, val city: String?) : Serializable {
    var extras: HashMap<String, String>? = null
    var showtext: String? = null

    /** A copy that shares nothing with this one. */
    fun deepClone(): Any {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(this) }
        return ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() }
    }

    fun toExtension(): Map<String, Any> = HashMap<String, Any>(extras ?: emptyMap()).apply {
        put("from", from)
        city?.let { put("city", it) }
        showtext?.let { put("showtext", it) }
    }
}
