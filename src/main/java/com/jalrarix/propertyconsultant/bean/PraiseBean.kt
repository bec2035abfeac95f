/*
 * Holds one like entry's ag_id, ag_name and pic, all empty by default.
 */
package com.jalrarix.propertyconsultant.bean

import java.io.Serializable

/**
 * 点赞实体类
 *
 */
class PraiseBean : Serializable {
    var ag_id: String = ""
    var ag_name: String = ""
    var pic: String = ""
}
