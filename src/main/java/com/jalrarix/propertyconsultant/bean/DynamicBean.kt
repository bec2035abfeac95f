/*
 * Holds one post with its images, likes, comments, HouseInfo and PublisherInfo; because it is
 * Serializable, each nested bean type is Serializable too.
 */
package com.jalrarix.propertyconsultant.bean

import java.io.Serializable

/**
 * 动态实体类
 *
 */
class DynamicBean : Serializable {
    var id: String = ""
    var title: String = ""
    var kam_id: String = ""
    var lp_id: String = ""
    var content: String = ""
    /**
     * images, click_list, comment_list, lp_info and publisher_info default to null, so callers
     * must null-check them.
     */
    var images: List<String>? = null
    var create_time: String = ""
    var publish_time: String = ""
    var is_click: String = ""//点赞  是  否
    var is_delete: String = ""//用户是否删除  是  否
    var click_list: MutableList<PraiseBean>? = null
    var comment_list: MutableList<CommentBean>? = null
    /**
     * These counts are stored on their own and are not derived from the list sizes here.
     */
    var comment_num: Int = 0  //评论数量
    var like_num: Int = 0//点赞数量
    var lp_info: HouseInfo? = null
    var refresh_type: Int = -1
    var publisher_info: PublisherInfo? = null

    //是否已经点赞
    var is_click_refresh = false

    //是否展开状态
    var isExpand = false

    //是否已勾选查询全部评论
    var isShowCheckAll = false
}
