/*
 * Backs a business card screen: getHouseDetail builds a request from the house id and channel
 * stored in UserConfig and posts it, switchMap fetches it through the repository into
 * houseDetailResonse, and copyValue puts text on the system clipboard.
 */
package com.jalrarix.propertyconsultant.viewmodel

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.propertyconsultant.bean.HouseDetailRequest
import com.jalrarix.propertyconsultant.bean.HouseDetailResponse
import com.jalrarix.propertyconsultant.bean.UserConfig
import com.jalrarix.propertyconsultant.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class BussinessCardViewModel : ViewModel() {
    private val houseDetailRequest: MutableLiveData<HouseDetailRequest> = MutableLiveData()
    /**
     * A null request yields a LiveData that never emits.
     */
    var houseDetailResonse:LiveData<Resource<HouseDetailResponse>> = Transformations.switchMap(houseDetailRequest) { data->
        if (data==null)
            MutableLiveData()
        else
            Repos.getReposInstance()?.getHouseDetail(data)
    }

    fun getHouseDetail() {
        houseDetailRequest.value= HouseDetailRequest().apply {
            // Reads UserConfig at call time, so a newly stored house is picked up on the next
            // call.
            this.lp_id= UserConfig.readNewHouseId().toInt()
            this.channel= UserConfig.readNewHouseChannel()
        }
    }

    // 复制内容到剪切板
    fun copyValue(context:Context,text:String) {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建普通字符型ClipData
        val mClipData = ClipData.newPlainText(null, text);
        // Replaces whatever the clipboard held; the clip has no label.
        clipboardManager.setPrimaryClip(mClipData)
    }
}
