/*
 * Shows a city picker. Cities arrive from the launching intent or from RxBus events, and they are
 * flattened into one adapter list of pinyin-initial header strings and CityResponse rows. A letter
 * index built alongside that list scrolls the RecyclerView. The located city also comes from the
 * intent or a bus event, and it is matched against city names to fill the binding's currentCity,
 * choiceCity and currentCityOpen variables. Tapping a listed city or the located one goes to
 * CityViewModel.clickCity, and the two bus subscriptions made in initParams are disposed in
 * onDestroy.
 */
package com.jalrarix.propertyconsultant.ui.activity.certify

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.propertyconsultant.BR
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.CityInfoSucessBean
import com.jalrarix.propertyconsultant.bean.CityResponse
import com.jalrarix.propertyconsultant.bean.CustomerListResponse
import com.jalrarix.propertyconsultant.binding.Presenter
import com.jalrarix.propertyconsultant.databinding.ActivityCityBinding
import com.jalrarix.propertyconsultant.ui.adapter.CityAdapter
import com.jalrarix.propertyconsultant.ui.view.LetterView
import com.jalrarix.propertyconsultant.viewmodel.CityViewModel
import com.lanberen.commonlibrary.baseact.BaseDataBindingActivity
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.nimlibrary.util.RecyclerViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class CityActivity : BaseDataBindingActivity<ActivityCityBinding>(), Presenter {

    /**
     * Previously chosen city from the "value" extra, or null; it is handed to the adapter and
     * compared by city_name in setData to set choiceCity.
     */
    private val lastChoiceCity by lazy {
        if (intent.getSerializableExtra("value") != null) {
            intent.getSerializableExtra("value") as CityResponse
        }
        else {
            null
        }
    }

    private val cityList by lazy {
        arrayListOf<CityResponse>()
    }
    /**
     * Adapter rows: section-header Strings interleaved with CityResponse items, filled only by
     * setData.
     */
    private val beans  by lazy {
        arrayListOf<Any>()
    }
    /**
     * Maps an uppercased initial to the adapter position of its header row; a linked map keeps
     * letters in first-seen order for LetterView.
     */
    private val letters  by lazy {
        linkedMapOf<String, Int>()
    }

    private val adapter by lazy {
        CityAdapter(beans, this, lastChoiceCity)
    }

    private var cityInfoSucessdisposable : Disposable? = null
    private var cityListdisposable : Disposable? = null
    /**
     * Null means no location is known yet, so setData leaves the placeholder text; an empty string
     * means location failed.
     */
    private var currentLocationCity : String? = null
    private var recyclerViewUtils: RecyclerViewUtils? = null
    private var vm : CityViewModel? = null

    override fun loadData() {
        setData()
    }

    override fun initParams() {
        vm = ViewModelProviders.of(this)[CityViewModel::class.java]
        findViewById<TextView>(R.id.tv_nav_title).text = "选择城市"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        if (intent.getStringExtra("value1") != null) {
            currentLocationCity = intent.getStringExtra("value1")
        }
        if (intent.getSerializableExtra("value2") != null) {
            // Cities passed in the intent are only stored here; they reach the list when setData
            // runs.
            cityList.addAll(intent.getSerializableExtra("value2") as ArrayList<CityResponse>)
        }
        viewDataBinding.setVariable(BR.adapter, adapter)
        viewDataBinding.setVariable(BR.currentCity, "请选择城市")

        cityInfoSucessdisposable = RxBus.getDefault().toObservable(CityInfoSucessBean::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // A blank city from the bus is stored as an empty string, which setData turns
                    // into the location-failed message.
                    currentLocationCity = if (!TextUtils.isEmpty(it.city)) {
                        it.city
                    }
                    else {
                        ""
                    }
                    setData()
                }
                .subscribe()

        cityListdisposable = RxBus.getDefault().toObservable(ArrayList::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Any sender of an ArrayList reaches this stream, so only a non-empty list
                    // whose first item is a CityResponse is taken as cities.
                    if (it.size > 0 && it[0] is CityResponse) {
                        cityList.addAll(it as ArrayList<CityResponse>)
                        setData()
                    }
                }
                .subscribe()

        findViewById<LinearLayout>(R.id.layout_city_location).setOnClickListener {
            // Needs a built list and a non-empty location; the location string must contain a
            // city_name, and the last match in list order wins because the loop does not stop
            // early.
            if (beans.size > 0 && !currentLocationCity.isNullOrEmpty()) {
                var cityResponse : CityResponse? = null
                beans.filterIsInstance<CityResponse>().forEach {
                    if (currentLocationCity?.indexOf(it.city_name)!= -1) {
                        cityResponse = it
                    }
                }
                cityResponse?.let {
                    vm?.clickCity(it, this)
                }
            }
        }

        recyclerViewUtils = RecyclerViewUtils(findViewById<RecyclerView>(R.id.rv_city))
        findViewById<LetterView>(R.id.view_city_letter).listener = object : LetterView.OnLetterChangedListerner{
            override fun letterChanged(position: Int) {
                // The position is a value from the letters map, i.e. the adapter index of that
                // letter's header row.
                recyclerViewUtils!!.moveToPosition(position)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops bus events from calling setData on a destroyed activity and lets the
        // subscriptions release it.
        cityInfoSucessdisposable?.dispose()
        cityInfoSucessdisposable = null
        cityListdisposable?.dispose()
        cityListdisposable = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun clickTel(view: View, phone: String) {
        super.clickTel(view, phone)
    }
    override fun clickCustomer(view: View, id: String) {
        super.clickCustomer(view, id)
    }
    override fun clickCustomer(view: View, bean: CustomerListResponse.ListBean) {
        super.clickCustomer(view, bean)
    }
    override fun clickIM(view: View, accid: String) {
        super.clickIM(view, accid)
    }

    /**
     * 给列表赋值
     */
    private fun setData() {
        // Built only while beans is empty, so cities arriving later are stored but not added.
        // Example: pinyin beijing, baoding, shanghai give beans [b, beijing, baoding, s, shanghai]
        // and letters {B=0, S=3}.
        if (beans.size == 0) {
            var index = 0
            cityList.forEach {
                // city_py must be non-empty. Cities are placed after their header only when
                // cityList is ordered by initial, since a repeated initial adds no new header.
                val firstChar = it.city_py.substring(0,1)
                if (!beans.contains(firstChar)) {
                    beans.add(firstChar)
                    // index counts every row added, header or city, so the stored value is the
                    // header's adapter position.
                    letters.put(firstChar.uppercase(), index++)
                }
                beans.add(it)
                index++
            }
            findViewById<LetterView>(R.id.view_city_letter).updateLetters(letters)
            adapter.notifyDataSetChanged()
        }

        // Runs on every call, so a later location event updates the header even though the list is
        // already built.
        if (cityList.size > 0 && currentLocationCity!=null) {
            if (currentLocationCity!!.isEmpty()) {
                viewDataBinding.setVariable(BR.currentCity, "定位失败，请手动选择城市")
            }
            else {
                var find = false
                cityList.forEach {
                    // Containment match, e.g. a location "Hangzhou City" matches city_name
                    // "Hangzhou"; with several matches the last one sets the binding.
                    if (currentLocationCity?.indexOf(it.city_name)!=-1) {
                        viewDataBinding.setVariable(BR.currentCity, it.city_name)
                        if (lastChoiceCity?.city_name == it.city_name) {
                            viewDataBinding.setVariable(BR.choiceCity, true)
                        }
                        else {
                            viewDataBinding.setVariable(BR.choiceCity, false)
                        }
                        find = true
                    }
                }
                // The location is known but matches no listed city, so it is shown as is with the
                // not-yet-operating note.
                if (!find) {
                    viewDataBinding.setVariable(BR.currentCity, currentLocationCity)
                    viewDataBinding.setVariable(BR.currentCityOpen, "（暂未开通运营）")
                }
            }
        }
    }

    override fun clickCity(view: View, cityResponse: CityResponse) {
        super.clickCity(view, cityResponse)
        // Selection handling is delegated to the view model with this activity as context.
        vm?.clickCity(cityResponse, this)
    }

    override fun initViews(): Int {
        return R.layout.activity_city
    }
    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }
}
