/*
 * Carries the couponId for a coupon request, empty by default.
 */
package com.jalrarix.propertyconsultant.bean

class GetCouponRequest {
    var couponId: String = ""
}
