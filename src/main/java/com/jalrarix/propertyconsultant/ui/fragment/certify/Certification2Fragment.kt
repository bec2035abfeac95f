/*
 * Runs the second certification step, which collects a WeChat number, years of work, a company
 * name, a city and an avatar, then submits them through the view model. `initParams` fills the
 * year labels, restores saved values from `UserConfig` and wires listeners, so it needs the
 * fragment's view to exist. `loadData` triggers the city list request, and a successful reply
 * starts location through `vm.startLocated`. State is shared through `vm.choiceYear`,
 * `vm.currentChoiceCity`, `vm.path`, `vm.cityList` and `vm.endCityRequest`. Submitting is gated by
 * `canCommit`, may upload a local avatar first, and on success persists every value and moves the
 * activity to state 3.
 */
package com.jalrarix.propertyconsultant.ui.fragment.certify

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import com.baidu.location.LocationClient
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.CityResponse
import com.jalrarix.propertyconsultant.bean.UserConfig
import com.jalrarix.propertyconsultant.ui.activity.certify.CertificationActivtiy
import com.jalrarix.propertyconsultant.ui.activity.certify.CityActivity
import com.jalrarix.propertyconsultant.utils.BaseObserver2
import com.jalrarix.propertyconsultant.utils.OtherUtils
import com.jalrarix.propertyconsultant.viewmodel.Certification2ViewModel
import com.jakewharton.rxbinding3.widget.textChanges
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.baseact.BaseActivity
import com.lanberen.commonlibrary.commonutils.mainThread
import com.lanberen.commonlibrary.dialog.NetworkLoadingDialog
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.permission.annotation.NeedPermission
import com.lanberen.commonlibrary.permission.annotation.PermissionDenied
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.commonlibrary.views.actionsheet.fragment.ActionSheetFragment
import com.lanberen.commonlibrary.views.wheelview.LoopView
import com.lanberen.imagelibrary.camera.CameraPreviewActivity
import com.lanberen.imagelibrary.commonutils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList

class Certification2Fragment : BaseFragment() {
    private val vm by lazy { ViewModelProviders.of(this).get(Certification2ViewModel::class.java) }
    /**
     * Index i holds the label for i+1 years, while `vm.choiceYear` and the saved work age are
     * stored 1-based, so a stored value must lie in 1..8 to index this list.
     */
    private val year by lazy { ArrayList<String>() }
    private val compositeDisposable by lazy { CompositeDisposable() }
    /**
     * Created lazily with the fragment's context and handed to `vm.startLocated` once the city
     * list arrives.
     */
    private val mLocClient by lazy { LocationClient(context) }
    /**
     * Kept as a field so `onDestroyView` can remove the exact instance that was registered with
     * `observeForever`.
     */
    private var cityObserval: BaseObserver2<List<CityResponse>>? = null

    override fun loadData() {
        showNext()
    }

    override fun initParams() {
        // The labels must be added before the restore below, because it indexes this list.
        year.add("一年")
        year.add("二年")
        year.add("三年")
        year.add("四年")
        year.add("五年")
        year.add("六年")
        year.add("七年")
        year.add("八年以上")

        if (UserConfig.readWxNumber().isNotEmpty()) {
            view!!.findViewById<AppCompatEditText>(R.id.tv_fragment_certification2_wx).setText(UserConfig.readWxNumber())
        }
        if (UserConfig.readWorkage().isNotEmpty()) {
            // A saved work age of "3" shows `year[2]` ("三年") and sets `choiceYear` to 3; a
            // non-numeric saved value would throw from `toInt`.
            view!!.findViewById<TextView>(R.id.tv_fragment_certification2_year).text = year[UserConfig.readWorkage().toInt()-1]
            vm.choiceYear = UserConfig.readWorkage().toInt()
        }
        if (UserConfig.readCompany().isNotEmpty()) {
            view!!.findViewById<AppCompatEditText>(R.id.tv_fragment_certification2_compnanyname).setText(UserConfig.readCompany())
        }
        if (UserConfig.readCity().isNotEmpty() && UserConfig.readCityName().isNotEmpty()) {
            view!!.findViewById<TextView>(R.id.tv_fragment_certification2_city).text = UserConfig.readCityName()
            // A city restored here counts as already chosen, so the located city below will
            // not replace it.
            vm.currentChoiceCity = CityResponse().apply {
                city_py = UserConfig.readCity()
                city_name = UserConfig.readCityName()
            }
        }
        // `vm.path` takes the saved avatar value, so the submit click skips the upload step
        // whenever that value contains "http".
        if (UserConfig.readHeadImageUrl().isNotEmpty()) {
            Utils.loadFresco(UserConfig.readHeadImageUrl(), SizeUtils.dp2px(56F), SizeUtils.dp2px(56F), view!!.findViewById<SimpleDraweeView>(R.id.tv_fragment_certification2_avatar))
            vm.path = UserConfig.readHeadImageUrl()
            view!!.findViewById<TextView>(R.id.tv_fragment_certification2_avatar_desp).visibility = View.GONE
            // Among the restores, only the avatar one refreshes the commit button's background
            // here.
            canCommit()
        }

        // `endCityRequest` is set on both error and success, so the city click below re-requests
        // the list only once an earlier request has finished.
        cityObserval = object : BaseObserver2<List<CityResponse>>(){
            override fun onError(tResource: Resource<List<CityResponse>>?) {
                vm.endCityRequest = true
            }

            override fun onSucess(tResource: Resource<List<CityResponse>>?) {
                vm.endCityRequest = true
                // The callback receives the located city name, which is shown only when no city
                // was saved; otherwise the saved city is re-applied as the current choice.
                vm.startLocated(mLocClient, tResource) {
                    if (UserConfig.readCity().isEmpty() || UserConfig.readCityName().isEmpty()) {
                        view!!.findViewById<TextView>(R.id.tv_fragment_certification2_city).text = it
                    } else {
                        vm.currentChoiceCity = CityResponse().apply {
                            city_py = UserConfig.readCity()
                            city_name = UserConfig.readCityName()
                        }
                    }
                }
            }
        }
        vm.cityResonse?.observeForever(cityObserval!!)

        // Unlike the city observer, this one is bound to the fragment's lifecycle and is passed
        // the hosting activity.
        vm.authenticationResponse?.observe(this, object : BaseObserver2<EmptyResponse>(context as CertificationActivtiy) {
            override fun onError(tResource: Resource<EmptyResponse>?) {
            }

            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                ToastUtils.showShort("提交成功")

                // Everything is persisted so that `initParams` can restore it the next time this
                // step is shown. The `!!` on `currentChoiceCity` relies on `canCommit` having
                // required a city before submission.
                UserConfig.writeStep("3")
                UserConfig.writeHeadImageUrl(vm.path)
                UserConfig.writeCity(vm.currentChoiceCity!!.city_py)
                UserConfig.writeCityName(vm.currentChoiceCity!!.city_name)
                UserConfig.writeCompany(view!!.findViewById<AppCompatEditText>(R.id.tv_fragment_certification2_compnanyname).text.toString())
                UserConfig.writeWxNumber(view!!.findViewById<AppCompatEditText>(R.id.tv_fragment_certification2_wx).text.toString())
                UserConfig.writeWorkage(vm.choiceYear.toString())

                (activity as CertificationActivtiy).changeState(3)
            }
        })

        // 微信号
        compositeDisposable.add(view!!.findViewById<AppCompatEditText>(R.id.tv_fragment_certification2_wx).textChanges().observeOn(AndroidSchedulers.mainThread()).subscribe {
            // Every edit re-evaluates the commit button's appearance; the WeChat and company
            // fields are the two conditions that change as the user types.
            canCommit()
        })
        // 公司名称
        compositeDisposable.add(view!!.findViewById<AppCompatEditText>(R.id.tv_fragment_certification2_compnanyname).textChanges().observeOn(AndroidSchedulers.mainThread()).subscribe {
            canCommit()
        })

        // 头像
        view!!.findViewById<SimpleDraweeView>(R.id.tv_fragment_certification2_avatar).setOnClickListener {
            // The picked image comes back through `onActivityResult`, ending with request code
            // 108.
            vm.choicePic(context as CertificationActivtiy)
        }
        // 城市
        view!!.findViewById<TextView>(R.id.tv_fragment_certification2_city).setOnClickListener {
            // Passes the chosen city, the located city and the loaded list as "value", "value1"
            // and "value2", but only those that exist; the picker's result returns under request
            // code 6.
            val intent = Intent(context, CityActivity::class.java)
            if (vm.currentChoiceCity!= null) {
                intent.putExtra("value", vm.currentChoiceCity)
            }
            if (vm.currentLocationCity!= null) {
                intent.putExtra("value1", vm.currentLocationCity)
            }
            if (vm.cityList.size>0) {
                intent.putExtra("value2", vm.cityList)
            }
            startActivityForResult(intent, 6)
            // If the list is still empty after a finished request, it is fetched again. This runs
            // after the picker has already been started, so the picker opens without the list this
            // time.
            if (vm.endCityRequest && vm.cityList.size==0) {
                vm.getCityList()
            }
        }
        // 提交
        view!!.findViewById<TextView>(R.id.tv_fragment_certification2_commit).setOnClickListener {
            if (canCommit()) {
                // A path without "http" is treated as a local file and is uploaded before
                // authentication.
                if (vm.path.indexOf("http")==-1) {
                    val instance = NetworkLoadingDialog.getInstance("正在上传图片")
                    instance.show(context as BaseActivity)
                    // On success the uploaded path replaces `vm.path`, so a retried submit goes
                    // straight to `authentication2`. A null result only closes the dialog and
                    // submits nothing.
                    vm.uploadPic(vm.path, updateResult = {
                        mainThread {
                            instance.close()
                        }
                        if (it!=null) {
                            vm.path = it
                            vm.authentication2(vm.currentChoiceCity!!.city_py,
                                    view!!.findViewById<AppCompatEditText>(R.id.tv_fragment_certification2_wx).text.toString(),
                                    vm.choiceYear.toString(),
                                    view!!.findViewById<AppCompatEditText>(R.id.tv_fragment_certification2_compnanyname).text.toString(),
                                    it)
                        }
                    })
                } else {
                    // The path already contains "http", so it is submitted as-is without
                    // uploading.
                    vm.authentication2(vm.currentChoiceCity!!.city_py,
                            view!!.findViewById<AppCompatEditText>(R.id.tv_fragment_certification2_wx).text.toString(),
                            vm.choiceYear.toString(),
                            view!!.findViewById<AppCompatEditText>(R.id.tv_fragment_certification2_compnanyname).text.toString(),
                            vm.path)
                }
            }
        }
        // 经验
        view!!.findViewById<TextView>(R.id.tv_fragment_certification2_year).setOnClickListener {
            val yearView = LayoutInflater.from(context).inflate(R.layout.view_actionsheet_one_looper_view,null,false)
            val loopView = yearView.findViewById<LoopView>(R.id.loop_view)
            // The picker is rebuilt on every click from the same `year` labels, so its indices
            // match `year`.
            OtherUtils.initLooper(loopView, year, 0)

            ActionSheetFactory.createCustomActionSheetFragment(context as AppCompatActivity, "", "", -1, "确定", ContextCompat.getColor(requireContext(), R.color.colorPrimary), "取消", Color.parseColor("#666666"),
                    true, yearView, object : ActionSheetFragment.OnOKListener {
                override fun onOKClick(contentView: Any?) {
                    view!!.findViewById<TextView>(R.id.tv_fragment_certification2_year).text = year[loopView.selectedItem]
                    // `selectedItem` is 0-based, so picking "三年" (index 2) stores 3, which matches
                    // the restore logic in `initParams`.
                    vm.choiceYear = loopView.selectedItem+1
                    canCommit()
                }
            }, object : ActionSheetFragment.OnCancelListener {
                override fun onCancelClick() {
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with observeForever in initParams; without it the observer would keep pointing at a
        // destroyed view.
        vm.cityResonse?.removeObserver(cityObserval!!)
        // `clear` disposes the text-change subscriptions but keeps the lazily created composite
        // usable if the view is created again.
        compositeDisposable.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // The avatar flow runs as a chain. Code 102 opens a preview that returns under 111,
            // and 111 crops the image. Code 105 crops the first chosen image. Every crop returns
            // under 108, which shows the result.
            when (requestCode) {
                // 头像
                111 -> {
                    // The result intent and its "path" extra are assumed present; if either is
                    // missing, `!!` throws.
                    val path = data!!.getExtras()!!.getString("path")!!
                    Utils.cropImage(path, context as CertificationActivtiy, 108, 1.0F)
                }
                102 -> {
                    val path = data!!.getExtras()!!.getString("path")!!
                    val intent = Intent(context, CameraPreviewActivity::class.java)
                    intent.putExtra("path", path)
                    startActivityForResult(intent, 111)
                }
                105 -> {
                    val lists = data!!.getExtras()!!.getStringArrayList("choiceImages")!!
                    // An empty selection is ignored, and only the first image is used.
                    if (lists.size>0) { // 剪裁
                        Utils.cropImage(lists[0], context as CertificationActivtiy, 108, 1.0F)
                    }
                }
                108 -> {
                    val avartarPath = data!!.extras!!.getString("path")
                    if (!TextUtils.isEmpty(avartarPath)) {
                        Utils.loadFresco("file://" + avartarPath, SizeUtils.dp2px(56F), SizeUtils.dp2px(56F), view!!.findViewById<SimpleDraweeView>(R.id.tv_fragment_certification2_avatar))
                        vm.path = avartarPath!!
                        view!!.findViewById<TextView>(R.id.tv_fragment_certification2_avatar_desp).visibility = View.GONE
                        canCommit()
                    }
                }

                // 城市
                6 -> {
                    // The picker's result replaces any restored or earlier choice; the cast fails
                    // if "value" does not hold a `CityResponse`.
                    vm.currentChoiceCity = data!!.getSerializableExtra("value") as CityResponse
                    view!!.findViewById<TextView>(R.id.tv_fragment_certification2_city).text = vm.currentChoiceCity!!.city_name
                    canCommit()
                }
            }
        }
    }

    /**
     * Checks, in order, the WeChat number, the company name, a chosen year (where -1 means none),
     * a chosen city and an avatar path. It both restyles the commit button and returns the
     * verdict, so it serves as a UI refresh and as the submit gate. With a company name but an
     * empty WeChat field, it falls through and shows `bg_commit_not`.
     */
    private fun canCommit(): Boolean {
        if (view!!.findViewById<AppCompatEditText>(R.id.tv_fragment_certification2_wx).text.toString().isNotEmpty()) {
            if (view!!.findViewById<AppCompatEditText>(R.id.tv_fragment_certification2_compnanyname).text.toString().isNotEmpty()) {
                if (vm.choiceYear!=-1) {
                    if (vm.currentChoiceCity!=null) {
                        if (vm.path.isNotEmpty()) {
                            view!!.findViewById<TextView>(R.id.tv_fragment_certification2_commit).setBackgroundResource(R.mipmap.bg_commit)
                            return true
                        }
                    }
                }
            }
        }
        view!!.findViewById<TextView>(R.id.tv_fragment_certification2_commit).setBackgroundResource(R.mipmap.bg_commit_not)
        return false
    }

    @NeedPermission(permissions = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION], deniedDesp = "请打开租售宝位置权限")
    fun showNext() {
        vm.getCityList()
    }

    @PermissionDenied(permissions = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    fun permissionDenied() {
        vm.getCityList()
    }

    override fun initViews(): Int {
        // This layout supplies every view ID that `initParams`, `canCommit` and `onActivityResult`
        // look up.
        return R.layout.fragment_certification2
    }
}
