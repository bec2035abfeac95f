/*
 * Holds a publisher's ag_name and pic, Serializable so DynamicBean can serialize it.
 */
package com.jalrarix.propertyconsultant.bean

import java.io.Serializable

/**
 * 出圈经纪人
 *
 */
class PublisherInfo : Serializable {
    var ag_name: String = ""
    var pic: String = ""
}
