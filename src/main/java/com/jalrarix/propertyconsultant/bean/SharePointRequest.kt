/*
 * Holds a type and target_id for a share request, both empty strings by default.
 */
package com.jalrarix.propertyconsultant.bean

class SharePointRequest {
    var type: String = ""
    var target_id: String = ""
}
