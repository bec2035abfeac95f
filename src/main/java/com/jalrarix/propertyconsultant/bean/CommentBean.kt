/*
 * Holds one comment or reply as a Serializable bean whose fields default to empty strings, so
 * unset values are never null.
 */
package com.jalrarix.propertyconsultant.bean

import java.io.Serializable

/**
 * 评论实体类
 *
 */
class CommentBean : Serializable {
    var id: String = ""
    var dy_id: String = ""
    var type: String = ""//1.  评论  2  回复
    /**
     * The from_ag_ and to_ag_ groups each pair an id, name and photo for the two sides of a
     * comment.
     */
    var from_ag_id: String = ""
    var from_ag_name: String = ""
    var to_ag_id: String = ""
    var to_ag_name: String = ""
    var content: String = ""
    var create_time: String = ""
    var from_ag_photo: String = ""
    var to_ag_photo: String = ""
    var type_name: String = ""
    var is_my: String = ""
}
