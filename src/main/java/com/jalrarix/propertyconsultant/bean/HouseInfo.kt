package com.jalrarix.propertyconsultant.bean

import java.io.Serializable

/**
 * 楼盘信息
 *
 */
class HouseInfo : Serializable {
    /****楼盘ID  */
    var lp_id: String? = null

    /****楼盘名称  */
    var lp_name: String? = null

    /****楼盘图片  */
    var lp_thumb: String? = null

    /****区域id  */
    var lp_dist: String? = null

    /***区域名称   */
    var lp_dist_name: String? = null

    /**** 板块id */
    var lp_block: String? = null

    /***板块名称   */
    var lp_block_name: String? = null

    /***最小面积   */
    var lp_tprice1: String? = null

    /***最大面积   */
    var lp_tprice2: String? = null

    /***建筑类型   */
    var build_type: String? = null

    /***装修 */
    var lp_decorate: String? = null

    /***楼盘单价   */
    var lp_price: String? = null

    /***单价类别  0：元/㎡，1:万元/套  */
    var price_type: String? = null
}
