/*
 * Hands the city the user picked back to whoever started CityActivity, as an OK result, and then
 * closes that activity.
 */
package com.jalrarix.propertyconsultant.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.jalrarix.propertyconsultant.bean.CityResponse
import com.jalrarix.propertyconsultant.ui.activity.certify.CityActivity

class CityViewModel : ViewModel() {
    fun clickCity(cityResponse: CityResponse, activity:CityActivity) {
        val intent = Intent()
        // The caller reads the city back under the key "value".
        intent.putExtra("value", cityResponse)
        // The result is set before finish so that it is delivered with the closing activity.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
