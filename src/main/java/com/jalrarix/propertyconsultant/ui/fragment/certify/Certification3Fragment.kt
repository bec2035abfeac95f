/*
 * Collects a card image and a chosen house, then submits them as an authentication step or as a
 * house update, depending on which activity hosts the fragment. initParams registers the view
 * model observers, restores any image URL and house saved in UserConfig, and wires the clicks.
 * onActivityResult fills the same view-model state, vm.path and vm.choiceHouse, from screens this
 * fragment launches. checkCanCommit gates every submission and keeps the button look in step with
 * that state. A local image is uploaded first, and the returned URL is what gets submitted.
 */
package com.jalrarix.propertyconsultant.ui.fragment.certify

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.HouseListResponse
import com.jalrarix.propertyconsultant.bean.UserConfig
import com.jalrarix.propertyconsultant.ui.activity.certify.CertificationActivtiy
import com.jalrarix.propertyconsultant.ui.activity.certify.CertificationHouseListActivity
import com.jalrarix.propertyconsultant.ui.activity.my.UpdateHouseActivity
import com.jalrarix.propertyconsultant.utils.BaseObserver2
import com.jalrarix.propertyconsultant.viewmodel.Certification3ViewModel
import com.lanberen.commonlibrary.baseact.BaseActivity
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.commonutils.mainThread
import com.lanberen.commonlibrary.dialog.NetworkLoadingDialog
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.imagelibrary.camera.CameraPreviewActivity
import com.lanberen.imagelibrary.commonutils.Utils

class Certification3Fragment : BaseFragment() {

    /**
     * The instance comes from the fragment's ViewModel store, so path and choiceHouse live there
     * rather than in the view.
     */
    val vm by lazy {
        ViewModelProviders.of(this).get(Certification3ViewModel::class.java)
    }

    /**
     * The restore and click-wiring steps call requireView, so this must run after the fragment's
     * view exists.
     */
    override fun initParams() {
        // On authentication success the step value, the image URL and all four house fields are
        // written to UserConfig, which lets the restore blocks below refill the form on a later
        // visit. The !! calls rely on commit only being reachable when checkCanCommit found a
        // house.
        vm.authenticationResponse?.observe ( this, object : BaseObserver2<EmptyResponse>(this@Certification3Fragment.context as BaseActivity) {
            override fun onError(tResource: Resource<EmptyResponse>?) {

            }

            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                ToastUtils.showShort("提交成功")
                //根据流程 ； 认证进度计入4， 和 图像连接 和 已选房子 存入本地缓存
                UserConfig.writeStep("4")
                UserConfig.writeCardUrl(vm.path)
                UserConfig.writeNewHouseId(vm.choiceHouse!!.lp_id)
                UserConfig.writeNewHouseName(vm.choiceHouse!!.lp_name)
                UserConfig.writeNewHouseChannel(vm.choiceHouse!!.channel)
                UserConfig.writeNewHouseAddress(vm.choiceHouse!!.loc)
                (activity as CertificationActivtiy).changeState(0)
            }
        })

        // A house update persists nothing locally. Success just finishes the hosting
        // UpdateHouseActivity.
        vm.updateHouseResponse?.observe(this, object : BaseObserver2<EmptyResponse>(this@Certification3Fragment.context as BaseActivity) {
            override fun onError(tResource: Resource<EmptyResponse>?) {

            }

            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                ToastUtils.showShort("提交成功")
                (context as UpdateHouseActivity).finish()  // 关闭
            }
        })

        // 根据保存在本地的状态 ，补全信息
        if (UserConfig.readCardUrl().isNullOrEmpty()) {

        } else {
            // A stored URL goes into vm.path, and it contains "http", so a commit from this state
            // skips the upload and sends the URL directly.
            Utils.loadFresco(UserConfig.readCardUrl(), SizeUtils.dp2px(354F), SizeUtils.dp2px(197F), requireView().findViewById(R.id.iv_fragment_certification3_avatar) )
            vm.path = UserConfig.readCardUrl()
            requireView().findViewById<TextView>(R.id.tv_fragment_certification3_avatar_desp).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_fragment_certification3_avatar_desp).visibility = View.GONE
        }

        if (UserConfig.readNewHouseName().isNullOrEmpty()) {

        } else {
            // Rebuilds the selection from the four stored fields, so commit reads the same fields
            // as after a fresh pick.
            val houseListResponse = HouseListResponse()
            houseListResponse.lp_id = UserConfig.readNewHouseId()
            houseListResponse.lp_name = UserConfig.readNewHouseName()
            houseListResponse.channel = UserConfig.readNewHouseChannel()
            houseListResponse.loc = UserConfig.readNewHouseAddress()
            vm.choiceHouse = houseListResponse
            requireView().findViewById<TextView>(R.id.tv_fragment_certification3_house).text = UserConfig.readNewHouseName()
            // Called here so the button shows the enabled background when a restored image and a
            // restored house are both present.
            checkCanCommit()
        }

        requireView().findViewById<SimpleDraweeView>(R.id.iv_fragment_certification3_avatar).setOnClickListener {
            // The picked image comes back through onActivityResult, which stores it in vm.path.
            vm.choicePic(context as BaseActivity)
        }
        requireView().findViewById<TextView>(R.id.tv_fragment_certification3_house).setOnClickListener {
            (activity as BaseActivity).startActivityForResult(Intent(context, CertificationHouseListActivity::class.java), 121)
        }
        requireView().findViewById<TextView>(R.id.tv_fragment_certification3_commit).setOnClickListener {
            // Does nothing unless both a house and an image are set. A path without "http", such
            // as a file path, is uploaded first; a URL is sent as it is.
            if (checkCanCommit()) {
                if (vm.path.indexOf("http") == -1) {
                    val networkLoadingDialog = NetworkLoadingDialog.getInstance("正在上传图片")
                    networkLoadingDialog.show(context as BaseActivity)
                    vm.uploadPic(vm.path) {
                        // Closing is posted to the main thread because this callback's thread is
                        // not guaranteed here.
                        mainThread {
                            networkLoadingDialog.close()
                        }
                        // A null result means there is no uploaded URL, so nothing is submitted
                        // and the user can tap again.
                        if (it != null) {
                            // The uploaded URL replaces the local path, so a retry after a failed
                            // submit skips the upload.
                            vm.path = it
                            // The host activity picks the request, and the matching observer above
                            // handles its success.
                            if (context is CertificationActivtiy) {
                                vm.authentication3(it, vm.choiceHouse!!.lp_id, vm.choiceHouse!!.lp_name, vm.choiceHouse!!.channel, vm.choiceHouse!!.loc)
                            } else if (context is UpdateHouseActivity) {
                                vm.updateHouse(it, vm.choiceHouse!!.lp_id, vm.choiceHouse!!.lp_name, vm.choiceHouse!!.channel, vm.choiceHouse!!.loc)
                            }
                        }
                    }
                } else {
                    if (context is CertificationActivtiy) {
                        vm.authentication3(vm.path, vm.choiceHouse!!.lp_id, vm.choiceHouse!!.lp_name, vm.choiceHouse!!.channel, vm.choiceHouse!!.loc)
                    } else if (context is UpdateHouseActivity) {
                        vm.updateHouse(vm.path, vm.choiceHouse!!.lp_id, vm.choiceHouse!!.lp_name, vm.choiceHouse!!.channel, vm.choiceHouse!!.loc)
                    }
                }

            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results leave the current image and house unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            111 -> {
                val path = data?.extras?.getString("path")
                if (path == null) throw NullPointerException()
                Utils.loadFresco("file://" + path, SizeUtils.dp2px(345F), SizeUtils.dp2px(197F), requireView().findViewById(R.id.iv_fragment_certification3_avatar) )
                vm.path = path
                requireView().findViewById<TextView>(R.id.tv_fragment_certification3_avatar_desp).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.iv_fragment_certification3_avatar_desp).visibility = View.GONE
                checkCanCommit()
            }
            121 -> {
                // The house list returns a serialized HouseListResponse under "value". It replaces
                // any restored house, and the label shows its lp_name.
                vm.choiceHouse = data?.getSerializableExtra("value") as HouseListResponse
                requireView().findViewById<TextView>(R.id.tv_fragment_certification3_house).text = vm.choiceHouse!!.lp_name
                checkCanCommit()
            }
            105 -> {
                // Only the first entry of choiceImages is used. An empty list changes nothing.
                val choiceImages = data?.extras?.getStringArrayList("choiceImages")
                if (choiceImages == null) throw NullPointerException()
                if (choiceImages.size > 0) {
                    val path = choiceImages[0]
                    Utils.loadFresco("file://" + path, SizeUtils.dp2px(345F), SizeUtils.dp2px(197F), requireView().findViewById(R.id.iv_fragment_certification3_avatar))
                    vm.path = path
                    requireView().findViewById<TextView>(R.id.tv_fragment_certification3_avatar_desp).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.iv_fragment_certification3_avatar_desp).visibility = View.GONE
                    checkCanCommit()
                }
            }
            // The path is not used directly but passed on to CameraPreviewActivity, whose result
            // comes back as 111 above.
            102 -> {
                val path = data?.extras?.getString("path")
                if (path == null) throw NullPointerException()
                startActivityForResult(Intent(context, CameraPreviewActivity::class.java).apply {
                    putExtra("path", path)
                }, 111)
            }
        }
    }

    /**
     * Serves as both the commit gate and the button refresh, so every change to path or house
     * calls it. Example: a house is chosen but the path is empty, so the button gets bg_commit_not
     * and the result is false.
     */
    fun checkCanCommit() : Boolean{
        if (vm.choiceHouse != null && vm.path.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_fragment_certification3_commit).setBackgroundResource(R.mipmap.bg_commit)
            return true
        }
        requireView().findViewById<TextView>(R.id.tv_fragment_certification3_commit).setBackgroundResource(R.mipmap.bg_commit_not)
        return false
    }

    /**
     * Left empty because all setup, including the restore from UserConfig, runs in initParams.
     */
    override fun loadData() {
    }

    override fun initViews(): Int {
        return R.layout.fragment_certification3
    }
}
