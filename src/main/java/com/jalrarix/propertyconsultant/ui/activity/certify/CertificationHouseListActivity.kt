/*
 * Lets the user search for a property and pick one, returning the choice to the calling screen.
 * Text typed into the search box is throttled and sent to the view model. The view model's
 * LiveData result refills the shared beans list, which the data-bound adapter displays. Tapping a
 * row sets RESULT_OK with the chosen item under "value" and finishes. The search subscription
 * lives until onDestroy disposes of it.
 */
package com.jalrarix.propertyconsultant.ui.activity.certify

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.KeyboardUtils
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.HouseListResponse
import com.jalrarix.propertyconsultant.databinding.ActivityCetificationhouselistBinding
import com.jalrarix.propertyconsultant.ui.adapter.CertificationHouseListAdapter
import com.jalrarix.propertyconsultant.utils.BaseObserver
import com.jalrarix.propertyconsultant.viewmodel.CertificationHouseListViewModel
import com.jakewharton.rxbinding3.widget.textChanges
import com.lanberen.commonlibrary.baseact.BaseDataBindingActivity
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class CertificationHouseListActivity:BaseDataBindingActivity<ActivityCetificationhouselistBinding>() {

    /**
     * Created on first use through the activity-scoped provider, so the same view model survives
     * configuration changes.
     */
    private val vm by lazy {
        ViewModelProviders.of(this).get(CertificationHouseListViewModel::class.java)
    }

    /**
     * Held so onDestroy can stop the search stream once the activity is gone.
     */
    private var disposable:Disposable?=null

    /**
     * The backing list handed to the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so it must never be replaced with a new list.
     */
    internal val beans by lazy {
        arrayListOf<HouseListResponse>()
    }

    private val adapter by lazy {
        CertificationHouseListAdapter(beans) { houseListResponse ->
            val intent=Intent()
            // The caller reads the chosen item back from the "value" extra, which requires
            // HouseListResponse to be Serializable or Parcelable for putExtra.
            intent.putExtra("value",houseListResponse)
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
    }

    override fun initViews(): Int {
        return R.layout.activity_cetificationhouselist
    }

    override fun loadData() {

    }

    override fun initParams() {
        findViewById<TextView>(R.id.tv_nav_title).text = "选择楼盘"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener {
            onBackPressed()
        }

        viewDataBinding.adapter = adapter

        // The safe call means that if the view model has no LiveData, no observer is attached and
        // the list simply stays empty.
        vm.houseListResponse?.observe(this, object: BaseObserver<List<HouseListResponse>>() {
            override fun onError(tResource: Resource<List<HouseListResponse>>?) {
                // Clearing on error keeps results from an earlier query from being shown against
                // the new text.
                beans.clear()
                adapter.notifyDataSetChanged()
            }

            override fun onSucess(tResource: Resource<List<HouseListResponse>>?) {
                // Success replaces the whole list, and null data leaves it empty.
                beans.clear()

                tResource?.data?.let {
                    beans.addAll(it)
                }
                adapter.notifyDataSetChanged()
            }
        })

        // 输入延迟
        disposable=findViewById<AppCompatEditText>(R.id.ed_certificationhouselist_search)
                .textChanges().throttleLast(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // throttleLast sends at most one query per 500 ms window, using the latest
                    // text. For example, "ab" followed by "abc" in the same window gives a single
                    // query for "abc". textChanges also emits the current text on subscribe, so an
                    // initial query runs with whatever is already in the box.
                    vm.getHouseList(findViewById<AppCompatEditText>(R.id.ed_certificationhouselist_search).text.toString())
                }
        // The keyboard opens straight away so the user can type without tapping the field first.
        KeyboardUtils.showSoftInput(findViewById<AppCompatEditText>(R.id.ed_certificationhouselist_search))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops throttled emissions from calling the view model after the activity is
        // destroyed.
        disposable?.dispose()
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

}
