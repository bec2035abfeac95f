/*
 * Hosts the app's main tabs and the app-wide listeners that live as long as this screen does.
 * initParams injects OKHttpUtils and MMKV, wires four TextView tabs to showTab, and observes the
 * view model's sign-in, remark-name and missed-call results. It also makes three bus
 * subscriptions, all kept in one CompositeDisposable that onDestroy clears. Tab fragments are
 * created on demand into a four-slot array, and showTab only hides them. Remark names fetched by
 * getAccidPhone go into MMKV under "<own accid>_<contact accid>" keys, and a bus event then tells
 * the chat list to redraw.
 */
package com.jalrarix.propertyconsultant.ui.activity

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.jalrarix.propertyconsultant.PropertyConsultantApp
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.AccidPhoneResponse
import com.jalrarix.propertyconsultant.bean.SignInResponse
import com.jalrarix.propertyconsultant.bean.TokenInvalidateBean
import com.jalrarix.propertyconsultant.ui.activity.im.NotificationActivity
import com.jalrarix.propertyconsultant.ui.fragment.CustomerFragment
import com.jalrarix.propertyconsultant.ui.fragment.MessageFragment
import com.jalrarix.propertyconsultant.ui.fragment.MyFragment
import com.jalrarix.propertyconsultant.ui.fragment.WorkingFragment
import com.jalrarix.propertyconsultant.utils.BaseObserver
import com.jalrarix.propertyconsultant.utils.OtherUtils
import com.jalrarix.propertyconsultant.viewmodel.IndexViewModel
import com.lanberen.commonlibrary.baseact.BaseActivity
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.OKHttpUtils
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.nimlibrary.bean.ObserveResponse
import com.lanberen.nimlibrary.bean.ObserveResponseType
import com.lanberen.nimlibrary.manager.UserManager
import com.lanberen.nimlibrary.ui.fragment.NimChatListFragment
import com.lanberen.nimlibrary.util.RxBus as NimRxBus
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView
import javax.inject.Inject

/**
 * The main screen: four tabs (workbench, customers, messages, my), each hosting its fragment.
 */
class IndexActivity : BaseActivity(), NimChatListFragment.ChatListListener {

    @Inject
    @JvmField
    var okHttpUtils: OKHttpUtils? = null

    @Inject
    @JvmField
    var mmkv: MMKV? = null

    /**
     * This is created on first use, after the activity exists; ViewModelProviders keeps the same
     * IndexViewModel across configuration changes.
     */
    private val vm by lazy {
        ViewModelProviders.of(this).get(IndexViewModel::class.java)
    }

    private val disposables = CompositeDisposable()
    private lateinit var tabs: List<TextView>
    /**
     * Slots follow the order of tabs: 0 workbench, 1 customers, 2 messages, 3 my. A null slot
     * means that tab has not been shown yet.
     */
    private val fragments = arrayOfNulls<Fragment>(4)
    private var workingBadge: Badge? = null

    /** The fragment of each tab, made when the tab is first shown. */
    private fun createTab(index: Int): Fragment = when (index) {
        0 -> WorkingFragment()
        1 -> CustomerFragment()
        2 -> MessageFragment()
        else -> MyFragment()
    }

    override fun initViews(): Int = R.layout.activity_index

    override fun initParams() {
        (Utils.getApp() as PropertyConsultantApp).appComponent.plusAct().inject(this)
        tabs = listOf(findViewById(R.id.tv_index_working), findViewById(R.id.tv_index_customer),
                findViewById(R.id.tv_index_message), findViewById(R.id.tv_index_my))
        // A tab's position in this list is the index that showTab and fragments use.
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { showTab(index) } }
        // The badge sits at the top end of the workbench tab, and updateWorkingNum sets its
        // number.
        workingBadge = QBadgeView(this).bindTarget(tabs[0]).setBadgeGravity(Gravity.END or Gravity.TOP)

        vm.updateCallBackResponse.observe(this, object : BaseObserver<EmptyResponse>() {
            override fun onError(tResource: Resource<EmptyResponse>?) {}
            override fun onSucess(tResource: Resource<EmptyResponse>?) {}
        })
        vm.signInResonse.observe(this, object : BaseObserver<SignInResponse>() {
            override fun onError(tResource: Resource<SignInResponse>?) {}
            override fun onSucess(tResource: Resource<SignInResponse>?) {
                vm.afterSignInSucess(tResource)
                // My shows what was just stored (e.g. after the profile was edited)
                (fragments[3] as? MyFragment)?.takeIf { it.view != null }?.updateUserInfo()
            }
        })
        // Remark names of the chat contacts, read by the chat screens under "<own accid>_<contact accid>".
        vm.accidPhoneResonse.observe(this, object : BaseObserver<AccidPhoneResponse>() {
            override fun onError(tResource: Resource<AccidPhoneResponse>?) {}
            override fun onSucess(tResource: Resource<AccidPhoneResponse>?) {
                // The first element of the account pair serves as the own accid in every key.
                val own = UserManager.getUserAccount().first
                tResource?.data?.list?.forEach {
                    // Each contact gets one JSON entry, and fetching a contact again overwrites
                    // its earlier entry.
                    mmkv!!.encode(own + "_" + it.accid, GsonUtils.toJson(it))
                }
                // the chat list shows the remark names just stored
                NimRxBus.getDefault().post(ObserveResponse(null, ObserveResponseType.UserInfoAllUpdate))
            }
        })
        // An invalid token reported anywhere signs the user out, on the main thread.
        disposables.add(RxBus.getDefault().toObservable(TokenInvalidateBean::class.java)
                .observeOn(AndroidSchedulers.mainThread()).subscribe { OtherUtils.signOut(this) })
        // Any AccidPhoneResponse posted on the app bus triggers a refetch for all current accids;
        // the posted value itself is not read.
        disposables.add(RxBus.getDefault().toObservable(AccidPhoneResponse::class.java)
                .observeOn(AndroidSchedulers.mainThread()).subscribe { vm.getAccidPhone(vm.getAllAccids()) })
        // A chat contact not in the remark-name cache (e.g. a customer's first message) gets it fetched.
        disposables.add(NimRxBus.getDefault().toObservable(ObserveResponse::class.java)
                .filter { it.type == ObserveResponseType.ObserveRecentContact }
                .observeOn(AndroidSchedulers.mainThread()).subscribe { event ->
                    val own = UserManager.getUserAccount().first
                    // A fetch is made only when at least one recent contact has a missing or empty
                    // stored entry, so contact updates whose names are all cached cost nothing.
                    if ((event.data as List<*>).any { it is RecentContact && mmkv!!.decodeString(own + "_" + it.contactId, "").isNullOrEmpty() })
                        vm.getAccidPhone(vm.getAllAccids())
                })
        // At start only the workbench fragment exists, and the other tabs are built on their first
        // tap.
        showTab(0)
        // Started from a notification tap while the app was not running: the saved session opens once.
        if (SPUtils.getInstance().getString("sessionID").isNotEmpty())
            // A non-empty saved sessionID opens NotificationActivity on top of this screen.
            startActivity(Intent(this, NotificationActivity::class.java))
    }

    override fun loadData() {
        // Both requests run each time the screen is created, while onRestart repeats only the
        // consultant one.
        vm.getPersion()
        vm.getAccidPhone(vm.getAllAccids())
    }

    /** Back from another screen (e.g. settings and the profile): the consultant is read again. */
    override fun onRestart() {
        super.onRestart()
        vm.getPersion()
    }

    private fun showTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        // Every existing fragment is hidden first, so only the chosen one is visible after the
        // commit.
        fragments.forEach { it?.let { shown -> transaction.hide(shown) } }
        if (fragments[index] == null) {
            // A fragment is added only on the first visit; later visits just show the kept
            // instance, so its state survives tab switches.
            fragments[index] = createTab(index).also { transaction.add(R.id.fl_index_content, it) }
        }
        fragments[index]?.let { transaction.show(it) }
        // commitAllowingStateLoss lets a tab switch go through even after state has been saved,
        // but that change is lost if the activity is recreated.
        transaction.commitAllowingStateLoss()
        // The chosen tab turns colorPrimary and all others app_text_gray.
        tabs.forEachIndexed { i, tab ->
            tab.setTextColor(if (i == index) ContextCompat.getColor(this, R.color.colorPrimary)
            else ContextCompat.getColor(this, R.color.app_text_gray))
        }
    }

    /** The unread-notice badge on the workbench tab. */
    fun updateWorkingNum(num: Int) {
        // Before initParams has run, workingBadge is null and the number is dropped.
        workingBadge?.setBadgeNumber(num)
    }

    /** Removes a missed call on the server. */
    fun updateCallBack(callId: String) {
        vm.updateCallBack(callId)
    }

    // The chat list (inside the Messages tab) reports to its host activity; the tab's fragment handles it.
    private val messageFragment get() = fragments[2] as MessageFragment?

    override fun clickRecentContact(recentContact: RecentContact) {
        // Until the messages tab has been opened, messageFragment is null and these callbacks are
        // dropped.
        messageFragment?.clickRecentContact(recentContact)
    }

    override fun deleteRecentContact(recentContact: RecentContact) {
        messageFragment?.deleteRecentContact(recentContact)
    }

    override fun refreshClientStatus(statusCode: StatusCode) {
        messageFragment?.refreshClientStatus(statusCode)
    }


    /** Back leaves the app: the splash under this screen closes with it. */
    override fun onBackPressed() {
        startActivity(Intent(this, SplashActivity::class.java).apply {
            // CLEAR_TOP brings an existing SplashActivity in this task forward and finishes
            // everything above it, this screen included; SINGLE_TOP hands the intent to that
            // instance instead of creating a new one.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("type", 3)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes all three bus subscriptions, so none of them fires on a destroyed
        // activity.
        disposables.clear()
    }

    override fun setStatusBarColor(): Int = Color.WHITE

    override fun setStatusBarTranslucent(): Int = 0
}
