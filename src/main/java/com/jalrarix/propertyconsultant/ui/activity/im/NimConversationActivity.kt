/*
 * Hosts one chat session by embedding a NimConversationFragment and acting as its
 * ConversationListener. The launch intent supplies "account", "isGroup" and "messageExtra", which
 * loadFragment reads when it creates the fragment, both at setup and from onNewIntent. Fragment
 * callbacks either open other screens directly or ask HouseDetailViewModel for data; the LiveData
 * observers registered in initParams then send a house card or open the layout picker. Camera,
 * album and layout-picker results come back through onActivityResult by request code 1000 to 1003,
 * and the resulting files go back into the fragment. The title, the user-info jump and the
 * long-press popup share conversationFragment, contactInfo and the last touch rawX.
 */
package com.jalrarix.propertyconsultant.ui.activity.im

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.GsonUtils
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.AccidPhoneResponse
import com.jalrarix.propertyconsultant.bean.CustomerListResponse
import com.jalrarix.propertyconsultant.bean.HouseDetailResponse
import com.jalrarix.propertyconsultant.bean.NewhousePicResponse
import com.jalrarix.propertyconsultant.bean.UserConfig
import com.jalrarix.propertyconsultant.ui.activity.customer.CustomerDetailActivity
import com.jalrarix.propertyconsultant.ui.activity.house.HouseDetailActivity
import com.jalrarix.propertyconsultant.ui.activity.other.MyX5WebActivity
import com.jalrarix.propertyconsultant.ui.view.QPopuWindow
import com.jalrarix.propertyconsultant.utils.BaseObserver2
import com.jalrarix.propertyconsultant.viewmodel.HouseDetailViewModel
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.lanberen.commonlibrary.baseact.BaseActivity
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.params.InitParams
import com.lanberen.commonlibrary.permission.annotation.NeedPermission
import com.lanberen.commonlibrary.permission.annotation.PermissionDenied
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.commonlibrary.views.actionsheet.fragment.ActionSheetFragment
import com.lanberen.commonlibrary.views.actionsheet.fragment.CenterListActionSheetFragment
import com.lanberen.imagelibrary.camera.CameraPreviewActivity
import com.lanberen.imagelibrary.commonutils.Utils
import com.lanberen.nimlibrary.bean.ExtraMessageItem
import com.lanberen.nimlibrary.bean.HouseItem
import com.lanberen.nimlibrary.extension.HouseAttachment
import com.lanberen.nimlibrary.extension.TelAttachment
import com.lanberen.nimlibrary.manager.MessageManager
import com.lanberen.nimlibrary.manager.UserManager
import com.lanberen.nimlibrary.ui.fragment.NimConversationFragment
import com.tencent.mmkv.MMKV

import id.zelory.compressor.Compressor

import java.io.File
import java.util.Locale

class NimConversationActivity : BaseActivity(), NimConversationFragment.ConversationListener {
    /**
     * The view model is scoped to this activity. Its two LiveData are observed once in initParams
     * and are filled by the getHouseDetail and getNewhousePic calls in choiceHouse and
     * jumpApartmentLayout.
     */
    private val vm by lazy {
        ViewModelProviders.of(this)[HouseDetailViewModel::class.java]
    }
    /**
     * Assigned only by loadFragment, which either reuses a fragment already in the manager or
     * creates one. Every use is a safe call, so callbacks that arrive before loading do nothing.
     */
    private var conversationFragment: NimConversationFragment? = null
    /**
     * The peer's profile. It comes from UserManager in initParams when an account extra exists, or
     * later from userInfoUpdate while it is still null, and it drives both the title and the
     * history button.
     */
    private var contactInfo: NimUserInfo? = null

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews(): Int {
        return R.layout.activity_nim_conversation
    }

    override fun initParams() {
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_nav_right).text = "历史消息"
        findViewById<TextView>(R.id.tv_nav_right).setOnClickListener {
            // The history screen opens only once a profile with a non-empty account is known, so a
            // tap before the user info arrives is ignored.
            if (contactInfo != null && contactInfo!!.account.isNotEmpty()) {
                NimHistoryActivity.openActivity(this, contactInfo!!.account)
            }
        }
        // The title is set at once from whatever UserManager returns; if that is null,
        // setTitleText falls back to showing the raw account.
        if (intent.getStringExtra("account") != null) {
            val account = intent.getStringExtra("account")
            contactInfo = UserManager.getUserInfo(account)
            setTitleText()
        }
        // This call has to run before the observers fire, because their results are forwarded
        // through conversationFragment.
        loadFragment(intent)
        // On success a HouseItem is built from the new-house city, id and name stored in
        // UserConfig, plus the cover, channel, address, price text and link from the response, and
        // the fragment sends it as a house card. Errors are dropped.
        vm.houseDetailResonse?.observe(this, object : BaseObserver2<HouseDetailResponse>(this) {
            override fun onSucess(tResource: Resource<HouseDetailResponse>?) {
                val cityName = UserConfig.readCity()
                val houseId = UserConfig.readNewHouseId()
                val houseName = UserConfig.readNewHouseName()

                val houseCover = tResource?.data?.lp_thumb
                val channel = tResource?.data?.channel
                val channelName = tResource?.data?.channel_name
                val houseAddress = tResource?.data?.lp_dist_name
                val baseOrTotalPrice = tResource?.data?.lp_price_info
                val wapCpUrl = tResource?.data?.link

                val houseItem = HouseItem.getNewHouse(cityName, houseId, houseName, houseCover, channel, channelName, houseAddress, baseOrTotalPrice, wapCpUrl)
                conversationFragment?.sendHousecard(houseItem)
            }

            override fun onError(tResource: Resource<HouseDetailResponse>?) {
            }

        })
        // Entries whose a_is_vr equals "1" are removed, and the rest go to IMHouseTypeActivity as
        // an ArrayList extra. That screen's result returns under request code 1003 and is handled
        // like a confirmed photo in onActivityResult.
        vm.newhousePicResonse?.observe(this, object : BaseObserver2<List<NewhousePicResponse>>(this) {
            override fun onSucess(tResource: Resource<List<NewhousePicResponse>>?) {
                if (tResource?.data != null) {
                    val newhousePicResponse = tResource.data!!.filter {
                        it.a_is_vr != "1"
                    }
                    val initent = Intent(this@NimConversationActivity, IMHouseTypeActivity::class.java)
                    initent.putExtra("NewhousePicList", ArrayList(newhousePicResponse))
                    startActivityForResult(initent, 1003)
                }
            }

            override fun onError(tResource: Resource<List<NewhousePicResponse>>?) {
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Registers this session with MessageManager, as Team when "isGroup" is true and as P2P
        // otherwise. onPause then re-enables message notifications, so the pair brackets the time
        // the chat is in the foreground.
        MessageManager.setChattingAccount(intent.getStringExtra("account"), if (intent.getBooleanExtra("isGroup", false)) SessionTypeEnum.Team else SessionTypeEnum.P2P)
    }

    override fun onPause() {
        super.onPause()
        MessageManager.enableMsgNotification(true)
    }

    override fun loadData() {

    }

    /**
     * Only the first profile is kept, and only when initParams found none. Later updates leave
     * contactInfo and the title unchanged.
     */
    override fun userInfoUpdate(nimUserInfo: NimUserInfo) {
        //更新当前联系人信息
        if (this.contactInfo == null) {
            this.contactInfo = nimUserInfo
            setTitleText()
        }
    }

    /**
     * The title is chosen in rising precedence: the raw account extra, then the contact's name,
     * then a cached remark name. The cache key is "<own account>_<contact account>", so own "a1"
     * with contact "b2" reads key "a1_b2". The stored JSON is parsed as
     * AccidPhoneResponse.ListBean, and only a bean with a non-empty remarks_name overrides the
     * name.
     */
    private fun setTitleText() {
        if (intent.getStringExtra("account") != null) {
            findViewById<TextView>(R.id.tv_nav_title).text = intent.getStringExtra("account")
            if (contactInfo != null) {
                findViewById<TextView>(R.id.tv_nav_title).text = contactInfo?.name
                val cacheString = MMKV.defaultMMKV().getString("${UserManager.getUserAccount().first}_${contactInfo?.account}", "")
                val accidPhoneResponse = GsonUtils.fromJson(cacheString, AccidPhoneResponse.ListBean::class.java)
                if (accidPhoneResponse != null && accidPhoneResponse.remarks_name?.isNotEmpty() == true) {
                    findViewById<TextView>(R.id.tv_nav_title).text = accidPhoneResponse.remarks_name
                }
            }
        }
    }

    /**
     * Shows a centered sheet with a single "重发" item. Choosing it asks the fragment to resend the
     * message with this uuid, and cancelling does nothing.
     */
    override fun resendIMMessage(uuid: String) {
        ActionSheetFactory.createCenterListActionSheetFragment(this,
                "", "", Color.parseColor("#999999"),
                "取消", Color.BLACK, arrayOf("重发"),
                object : CenterListActionSheetFragment.OnItemClickListener {
                    override fun onItemClick(item: Int) {
                        conversationFragment?.resendIMMessage(uuid)
                    }
                }, object : ActionSheetFragment.OnCancelListener {
            override fun onCancelClick() {

            }

        })
    }

    override fun jumpToWeb(url: String) {
        var url = url
        if (!TextUtils.isEmpty(url) && url.startsWith("www.")) {
            url = "http://$url"
        }
        val intent = Intent(this, MyX5WebActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    override fun jumpApartmentLayout() {
        // The stored house id is a string converted with toInt. The response arrives at the
        // newhousePicResonse observer, which opens the layout picker.
        vm.getNewhousePic(UserConfig.readNewHouseId().toInt(), UserConfig.readNewHouseChannel())
    }

    override fun takePhoto() {
        showCameraNext()
    }

    override fun pickPhoto() {
        showAlumnNext()
    }

    /**
     * While the peer is typing, the title shows an indicator. A reset rebuilds the normal title
     * through setTitleText instead of saving the old text.
     */
    override fun titleChange(reset: Boolean) {
        if (reset) {
            Log.d("NIM_APP", "恢复")
            setTitleText()
        } else {
            Log.d("NIM_APP", "正在输入...")
            findViewById<TextView>(R.id.tv_nav_title).text = "正在输入..."
        }
    }

    /**
     * Works the same way as titleChange, but for the peer-speaking indicator.
     */
    override fun titleAudioChange(reset: Boolean) {
        if (reset) {
            Log.d("NIM_APP", "恢复")
            setTitleText()
        } else {
            Log.d("NIM_APP", "对方正在说话...")
            findViewById<TextView>(R.id.tv_nav_title).text = "对方正在说话..."
        }
    }

    @NeedPermission(permissions = [Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO], deniedDesp = "请授予音频录制权限")
    fun showAudioNext() {

    }

    override fun textFun() {

    }

    override fun moreFunc() {

    }

    override fun audioPermission() {
        showAudioNext()
    }

    override fun sendAudioIMMessage(time: Long) {

    }

    override fun emojiFunc() {

    }

    override fun choiceHouse() {
        // Fetches details for the house id and channel stored in UserConfig. The
        // houseDetailResonse observer in initParams turns the reply into a house card.
        vm.getHouseDetail(UserConfig.readNewHouseId().toInt(), UserConfig.readNewHouseChannel())
    }

    override fun locationPermission() {

    }

    override fun jumpZM() {

    }

    override fun choiceLocation() {

    }

    override fun gotoUserInfo(nimUserInfo: NimUserInfo?) {
        // Uses the same MMKV key scheme as setTitleText. The customer screen opens only when the
        // cached bean has a non-empty customer_id, and it receives a ListBean that carries only
        // that id.
        val cacheString = MMKV.defaultMMKV().getString("${UserManager.getUserAccount().first}_${nimUserInfo!!.account}", "")
        val accidPhoneResponse = GsonUtils.fromJson(cacheString, AccidPhoneResponse.ListBean::class.java)
        if (accidPhoneResponse != null && !TextUtils.isEmpty(accidPhoneResponse.customer_id)) {
            val result = CustomerListResponse.ListBean()
            result.customer_id = accidPhoneResponse.customer_id
            val intent = Intent(this, CustomerDetailActivity::class.java)
            intent.putExtra("value", result)
            startActivity(intent)
        }
    }

    @NeedPermission(permissions = [Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA], deniedDesp = "请授予访问相机权限")
    fun showCameraNext() {
        // The result returns under request code 1001, which onActivityResult passes on to the
        // preview screen.
        Utils.takePicture(this, 1001, false)
    }

    @NeedPermission(permissions = [Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE], deniedDesp = "请授予访问相册权限")
    fun showAlumnNext() {
        // The result returns under request code 1000, and onActivityResult reads the chosen paths
        // from "choiceImages".
        Utils.choicePic(this@NimConversationActivity, 9, 1000)
    }

    override fun openHouseCard(houseItem: HouseItem?) {
        if (houseItem == null) {
            return
        }
        // The native detail screen is used only when houseId and channel are both non-empty, and
        // houseId must parse as an Int. Otherwise the card's cpUrl opens in the web view with the
        // house title.
        if (!TextUtils.isEmpty(houseItem.houseId) && !TextUtils.isEmpty(houseItem.channel)) {
            HouseDetailActivity.jumpToHouseDetail(this@NimConversationActivity, houseItem.houseId.toInt(), houseItem.channel)
        } else {
            val intent = Intent(this, MyX5WebActivity::class.java)
            intent.putExtra("title", houseItem.houseTitle)
            intent.putExtra("url", houseItem.cpUrl)
            startActivity(intent)
        }
    }

    override fun openAgentShop(view: View, imMessage: IMMessage) {

    }

    override fun openLocation() {

    }

    override fun openVR(imMessage: IMMessage) {

    }

    override fun openBigImage() {

    }

    override fun clickAppraise(view: View, imMessage: IMMessage, score: String) {

    }

    override fun clickAppraise2(view: View, imMessage: IMMessage) {

    }

    override fun sendAppraise(view: View) {

    }

    override fun zmRefuse(view: View, imMessage: IMMessage) {

    }

    override fun telRefuse() {

    }

    override fun zmOk(view: View, imMessage: IMMessage) {

    }

    override fun telOk(view: View, imMessage: IMMessage) {

    }

    override fun clickVirtualHousecard(view: View, imMessage: IMMessage) {

    }

    override fun sendTelCard(count: Int) {

    }

    override fun openAudio() {

    }

    override fun isNeedShowAgentShop() {

    }

    override fun longClick(view: View, imMessage: IMMessage, choicePosition: Int) {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        // Only text, image, audio and location messages, and custom messages with a House or Tel
        // attachment, get a menu. && binds tighter than ||, so each attachment test pairs with its
        // custom-type check.
        if (imMessage.msgType == MsgTypeEnum.text ||
                imMessage.msgType == MsgTypeEnum.image ||
                imMessage.msgType == MsgTypeEnum.audio ||
                imMessage.msgType == MsgTypeEnum.location ||
                imMessage.msgType == MsgTypeEnum.custom && imMessage.attachment is HouseAttachment ||
                imMessage.msgType == MsgTypeEnum.custom && imMessage.attachment is TelAttachment) {
            // The first matching branch picks the menu. A successfully sent outgoing text gets
            // copy, delete and revoke; any other text gets copy and delete; custom gets only
            // delete; other outgoing successes get delete and revoke; and the rest get only
            // delete.
            var listItemArray = arrayOf<String>()
            if (imMessage.msgType == MsgTypeEnum.text && imMessage.direct == MsgDirectionEnum.Out && imMessage.status == MsgStatusEnum.success) {
                listItemArray = arrayOf("复制", "删除", "撤回")
            } else if (imMessage.msgType == MsgTypeEnum.text && imMessage.direct == MsgDirectionEnum.Out) {
                listItemArray = arrayOf("复制", "删除")
            } else if (imMessage.msgType == MsgTypeEnum.text && imMessage.direct == MsgDirectionEnum.In) {
                listItemArray = arrayOf("复制", "删除")
            } else if (imMessage.msgType == MsgTypeEnum.custom) {
                listItemArray = arrayOf("删除")
            } else if (imMessage.direct == MsgDirectionEnum.Out && imMessage.status == MsgStatusEnum.success) {
                listItemArray = arrayOf("删除", "撤回")
            } else if (imMessage.direct == MsgDirectionEnum.Out) {
                listItemArray = arrayOf("删除")
            } else if (imMessage.direct == MsgDirectionEnum.In) {
                listItemArray = arrayOf("删除")
            }
            // The popup's x is the last touch rawX, and its y is the view's top in the window plus
            // the status bar height.
            QPopuWindow.getInstance(view.context)
                    .builder
                    .bindView(view, choicePosition)
                    .setPopupItemList(listItemArray)
                    .setPointers(rawX, location[1] + com.blankj.utilcode.util.BarUtils.getStatusBarHeight())
                    .setOnPopuListItemClickListener(object : QPopuWindow.OnPopuListItemClickListener {
                        override fun onPopuListItemClick(anchorView: View, position: Int, itemIndex: Int) {
                            // Actions are dispatched by label text, so these cases must match the
                            // strings placed in listItemArray exactly.
                            when (listItemArray[itemIndex]) {
                                "复制" -> {
                                    conversationFragment?.copyIMMessage(imMessage)
                                }
                                "删除" -> {
                                    conversationFragment?.deleteIMMessage(imMessage)
                                }
                                "撤回" -> {
                                    conversationFragment?.sendRevokeIMMessage(imMessage)
                                }
                            }
                        }

                    })
                    .show()
        }
    }

    /**
     * Updated on every touch this activity dispatches, so a long press places its popup
     * horizontally under the finger.
     */
    private var rawX: Int = 0
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        rawX = ev!!.rawX.toInt()
        return super.dispatchTouchEvent(ev)
    }

    @PermissionDenied(permissions = [Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO])
    fun audioNextPermissionDenied() {

    }

    @PermissionDenied(permissions = [Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA])
    fun cameraNextPermissionDenied() {

    }

    @PermissionDenied(permissions = [Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE])
    fun alumnNextPermissionDenied() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //从相册选择图片回来
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            val getTakedPicture = data?.extras?.getStringArrayList("choiceImages")
            val files = arrayOfNulls<File>(getTakedPicture?.size ?: 0)
            getTakedPicture?.forEachIndexed { index, it ->
                val file = File(it)
                if (file.path.lowercase(Locale.getDefault()).endsWith(".gif")) {
                    files[index] = file
                } else {
                    val compress = compress(file)
                    if (compress != null) {
                        files[index] = compress
                    }
                }
            }
            // The array is sized to the list, so it is empty only when no paths came back or the
            // extra was absent.
            if (files.isNotEmpty()) {
                conversationFragment?.sendImageFile(files)
            }
        } else if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            //拍照回来
            val path = data?.extras?.getString("path")!!
            val intent = Intent(this, CameraPreviewActivity::class.java)
            intent.putExtra("path", path)
            startActivityForResult(intent, 1002)
        } else if ((requestCode == 1002 || requestCode == 1003) && resultCode == Activity.RESULT_OK) {
            //预览点击继续成功
            conversationFragment?.sendImageFile(arrayOf(File(data?.extras!!.getString("path")!!)))
        } else if (requestCode == 1002 && resultCode == Activity.RESULT_CANCELED) {
            showCameraNext()
        }
    }

    /**
     * inJustDecodeBounds reads only the image dimensions, without loading pixels. The output is
     * capped at half of each side, as JPEG at quality 70, in InitParams.CACHE_PATH; for example,
     * 4000x3000 is limited to 2000x1500. Any exception returns null.
     */
    private fun compress(file: File): File? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.path, options)
        return try {
            Compressor(applicationContext)
                    .setMaxWidth(options.outWidth / 2)
                    .setMaxHeight(options.outHeight / 2)
                    .setQuality(70)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(InitParams.CACHE_PATH)
                    .compressToFile(file)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The launch intent uses FLAG_ACTIVITY_SINGLE_TOP, so a repeat launch while this activity
        // is on top arrives here instead of creating a new instance.
        intent?.run {
            loadFragment(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {

    }

    /**
     * A NimConversationFragment already in the manager, or one already held, is reused. The
     * intent's account, isGroup and "messageExtra" are read only when no fragment exists yet, and
     * "messageExtra" is cast to ExtraMessageItem at that point.
     */
    private fun loadFragment(intent: Intent) {
        if (supportFragmentManager.fragments.size != 0) {
            for (fragment in supportFragmentManager.fragments) {
                if (fragment is NimConversationFragment) {
                    conversationFragment = fragment
                }
            }
        }
        if (conversationFragment == null) {
            val cards = arrayOf(NimConversationFragment.ConversationCard.HOUSE,
                    NimConversationFragment.ConversationCard.APARTMENTLAYOUT,
                    NimConversationFragment.ConversationCard.ALUMNI,
                    NimConversationFragment.ConversationCard.CAMERA)
            val account = intent.getStringExtra("account")
            val isGroup = intent.getBooleanExtra("isGroup", false)
            val helperMessage = intent.getSerializableExtra("messageExtra") as ExtraMessageItem
            conversationFragment = NimConversationFragment.getInstance(account, isGroup, cards, helperMessage)
        }
        // commitAllowingStateLoss lets the replace go through even when state has already been
        // saved, for example when a new intent arrives while the activity is stopped.
        supportFragmentManager.beginTransaction().replace(R.id.layout_conversation, conversationFragment!!)
                .commitAllowingStateLoss()
    }

    override fun blackListChange(blackList: MutableList<String>) {

    }

    companion object {
        @JvmStatic
        fun gotoConversationActivity(context: Context, sessionId: String) {
            // Fills in an ExtraMessageItem with a fixed source label and the city stored in
            // UserConfig.
            gotoConversationActivity(context, sessionId, ExtraMessageItem("zygw_android", UserConfig.readCity()))
        }

        @JvmStatic
        fun gotoConversationActivity(context: Context, account: String, extraMessageItem: ExtraMessageItem) {
            val intent = Intent(context, NimConversationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("account", account)
            intent.putExtra("isGroup", false)
            intent.putExtra("messageExtra", extraMessageItem)
            intent.putExtra("type", NimConversationFragment.CONVERSATIONTYPE.UNSPECIFIED)
            context.startActivity(intent)
        }
    }
}
