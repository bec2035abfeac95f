/*
 * Click handlers for city, customer, phone and IM items; empty defaults let implementers override
 * only the ones they need.
 */
package com.jalrarix.propertyconsultant.binding

import android.view.View
import com.jalrarix.propertyconsultant.bean.CityResponse
import com.jalrarix.propertyconsultant.bean.CustomerListResponse

interface Presenter {

    fun clickCity(view: View, cityResponse: CityResponse) {}

    fun clickCustomer(view: View, bean: CustomerListResponse.ListBean) {}

    /**
     * Overload taking only the customer id instead of the whole list item.
     */
    fun clickCustomer(view: View, id: String) {}

    fun clickTel(view: View, phone: String) {}

    fun clickIM(view: View, accid: String) {}
}
