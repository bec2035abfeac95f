/*
 * Runs one conversation screen. getInstance stores the session account, the group flag, the card
 * list and the message extension in the arguments. onViewCreated copies them into a
 * fragment-scoped NimConversationViewModel, gives its message list to a ConversationAdapter with
 * this fragment as the row event handler, and then starts the model. initUi builds the input bar:
 * the cards panel, keyboard and panel switching, and either the emoji button or the quick-reply
 * panel. Row events are sorted by message and attachment type and passed to the host through
 * ConversationListener, except the appraisal flow. The fragment runs that flow itself, with popups
 * and helper callbacks that share ratingNum, vm and isSendUserInfoAfterSend.
 */
package com.lanberen.nimlibrary.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RatingBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil
import cn.dreamtobe.kpswitch.util.KeyboardUtil
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanberen.nimlibrary.bean.AppraiseResponse
import com.lanberen.nimlibrary.bean.ExtraMessageItem
import com.lanberen.nimlibrary.bean.HouseItem
import com.lanberen.nimlibrary.bean.ObserveResponse
import com.lanberen.nimlibrary.bean.ObserveResponseType
import com.lanberen.nimlibrary.binding.EventImpl
import com.lanberen.nimlibrary.extension.CustomAttachment
import com.lanberen.nimlibrary.extension.HouseAttachment
import com.lanberen.nimlibrary.manager.UserManager
import com.lanberen.nimlibrary.params.AVChatTypeEnum
import com.lanberen.nimlibrary.ui.adapter.ConversationAdapter
import com.lanberen.nimlibrary.util.RecyclerViewUtils
import com.lanberen.nimlibrary.util.RxBus
import com.lanberen.nimlibrary.util.audio.MessageAudioControl
import com.lanberen.nimlibrary.viewmodel.NimConversationViewModel
import com.lanberen.nimuilibrary.R
import com.lanberen.nimuilibrary.databinding.FragmentNimconversationBinding
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.io.File

/**
 * The chat screen of one session: the messages, the input bar (text, "more" cards, quick replies) and what the
 * message rows raise. The host activity implements ConversationListener and does what needs the app.
 */
class NimConversationFragment : Fragment(), EventImpl {
    /** The cards of the "more" panel. */
    enum class ConversationCard(val title: String) {
        HOUSE("我的楼盘"),
        APARTMENTLAYOUT("户型图"),
        ALUMNI("相册"),
        CAMERA("拍照")
    }

    enum class CONVERSATIONTYPE {
        UNSPECIFIED
    }

    interface ConversationListener {
        fun userInfoUpdate(nimUserInfo: NimUserInfo)
        fun resendIMMessage(uuid: String)
        fun jumpToWeb(url: String)
        fun jumpApartmentLayout()
        fun takePhoto()
        fun pickPhoto()
        fun titleChange(reset: Boolean)
        fun titleAudioChange(reset: Boolean)
        fun textFun()
        fun moreFunc()
        fun audioPermission()
        fun sendAudioIMMessage(time: Long)
        fun emojiFunc()
        fun choiceHouse()
        fun locationPermission()
        fun jumpZM()
        fun choiceLocation()
        fun gotoUserInfo(nimUserInfo: NimUserInfo?)
        fun openHouseCard(houseItem: HouseItem?)
        fun openAgentShop(view: View, imMessage: IMMessage)
        fun openLocation()
        fun openVR(imMessage: IMMessage)
        fun openBigImage()
        fun clickAppraise(view: View, imMessage: IMMessage, score: String)
        fun clickAppraise2(view: View, imMessage: IMMessage)
        fun sendAppraise(view: View)
        fun zmRefuse(view: View, imMessage: IMMessage)
        fun telRefuse()
        fun zmOk(view: View, imMessage: IMMessage)
        fun telOk(view: View, imMessage: IMMessage)
        fun clickVirtualHousecard(view: View, imMessage: IMMessage)
        fun sendTelCard(count: Int)
        fun openAudio()
        fun isNeedShowAgentShop()
        fun longClick(view: View, imMessage: IMMessage, choicePosition: Int)
        fun blackListChange(blackList: MutableList<String>)
    }

    companion object {
        @JvmStatic
        fun getInstance(account: String?, isGroup: Boolean, cards: Array<ConversationCard>, messageExtra: ExtraMessageItem) =
                NimConversationFragment().apply {
                    // onViewCreated, initUi and AppraiseSubmittedCallback read these keys back;
                    // cards and messageExtra go in as Serializable values.
                    arguments = Bundle().apply {
                        putString("account", account)
                        putBoolean("isGroup", isGroup)
                        putSerializable("cards", cards)
                        putSerializable("messageExtra", messageExtra)
                    }
                }
    }

    /**
     * Set in onViewCreated. The event handlers and appraisal callbacks use it with !!, so they
     * only work after the view is created.
     */
    internal var vm: NimConversationViewModel? = null
    internal lateinit var recyclerViewUtils: RecyclerViewUtils
    /** The emoji button shows the emoji face, or the quick-reply face when quick replies are on. */
    internal val isShowEmojiIcon = !(Class.forName("com.tortavel.params.NimInitParams").getField("isShowAutoReply")[null] as Boolean)
    /** The stars chosen in the appraisal popup; "0" = none yet. */
    internal var ratingNum = "0"
    /**
     * When true, the finished-appraisal message that AppraiseSubmittedCallback sends carries the
     * userInfo argument as its showtext.
     */
    internal var isSendUserInfoAfterSend = false

    private lateinit var listener: ConversationListener
    private lateinit var binding: FragmentNimconversationBinding
    /**
     * Returned by KeyboardUtil.attach and handed back to detach in onDestroyView.
     */
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Set only when quick replies are on; it is disposed with the view.
     */
    private var disposable: Disposable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ConversationListener, or this cast throws when the fragment is
        // attached.
        listener = context as ConversationListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNimconversationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // The model is scoped to this fragment, but its account, session type, extension and
        // adapter are set again each time the view is created.
        val model = ViewModelProviders.of(this).get(NimConversationViewModel::class.java)
        vm = model
        model.account = args.getString("account")!!
        // isGroup true opens a team session; false opens a one-to-one session.
        model.sessionType = if (args.getBoolean("isGroup")) SessionTypeEnum.Team else SessionTypeEnum.P2P
        model.messageExtra = args.getSerializable("messageExtra") as ExtraMessageItem
        model.adapter = ConversationAdapter(model.messages, this)
        recyclerViewUtils = RecyclerViewUtils(binding.rvConversation)
        // maxOf keeps the target at 0 when the list is empty; with 12 messages, the list scrolls
        // to position 11.
        model.onAdded = { recyclerViewUtils.moveToPosition(maxOf(0, model.messages.size - 1)) }
        binding.adapter = model.adapter
        // Applies the adapter binding now, so the list has its adapter before initUi runs and
        // before the model starts loading.
        binding.executePendingBindings()
        initUi()
        // Cached user info is reported at once. On a cache miss, it is fetched and reported only
        // if the fragment is still added when the result arrives.
        UserManager.getUserInfo(model.account)?.let { listener.userInfoUpdate(it) }
                ?: UserManager.fetchUserInfo(arrayListOf(model.account), object : RequestCallbackWrapper<MutableList<NimUserInfo>>() {
                    override fun onResult(code: Int, result: MutableList<NimUserInfo>?, exception: Throwable?) {
                        result?.firstOrNull()?.let { if (isAdded) listener.userInfoUpdate(it) }
                    }
                })
        // Started last, after the adapter and onAdded are in place, so the messages the model
        // loads are shown and scrolled to.
        model.start()
    }

    private fun initUi() {
        val input = binding.layoutConversationInput
        val panel = requireView().findViewById<KPSwitchPanelLinearLayout>(R.id.layout_conversation_panel)
        val cardsLayout = requireView().findViewById<LinearLayout>(R.id.layout_conversation_cards)
        (requireArguments().getSerializable("cards") as Array<*>).forEach { card ->
            cardsLayout.addView(TextView(requireContext()).apply {
                // Each card becomes an equal-width cell (weight 1) in the cards row. The cast
                // relies on the arguments holding ConversationCard values, as getInstance puts
                // them.
                text = (card as ConversationCard).title
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
                setOnClickListener {
                    // The panel and keyboard close before the host opens its picker or page.
                    KPSwitchConflictUtil.hidePanelAndKeyboard(panel)
                    when (card) {
                        ConversationCard.HOUSE -> listener.choiceHouse()
                        ConversationCard.APARTMENTLAYOUT -> listener.jumpApartmentLayout()
                        ConversationCard.ALUMNI -> listener.pickPhoto()
                        ConversationCard.CAMERA -> listener.takePhoto()
                    }
                }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        // Watches the keyboard, so that when it opens, the list scrolls to the end and the emoji
        // button image is reset.
        keyboardListener = KeyboardUtil.attach(requireActivity(), panel, ConversationKeyboardListener(this))
        // Clears the image, so the background resource set below is the button's only face.
        input.emojiButton.setImageDrawable(null)
        input.emojiButton.setBackgroundResource(if (isShowEmojiIcon) R.mipmap.nim_message_button_bottom_emoji else R.mipmap.nim_message_button_bottom_reply)
        // The more button toggles the cards panel; in quick-reply mode, the emoji button also
        // toggles the quick-reply panel.
        val subPanels = arrayListOf(KPSwitchConflictUtil.SubPanelAndTrigger(cardsLayout, input.moreButton))
        if (isShowEmojiIcon) {
            input.emojiButton.setOnClickListener { listener.emojiFunc() }
        } else {
            childFragmentManager.beginTransaction().replace(R.id.layout_conversation_autoreply, AutoReplyFragment()).commit()
            subPanels.add(KPSwitchConflictUtil.SubPanelAndTrigger(requireView().findViewById(R.id.layout_conversation_autoreply), input.emojiButton))
            // A quick-reply choice arrives as an AutoReply event whose data is the text, and it
            // replaces the input text on the main thread.
            disposable = RxBus.getDefault().toObservable(ObserveResponse::class.java)
                    .filter { it.type == ObserveResponseType.AutoReply }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { input.etMessage.setText(it.data as String) }
        }
        // moreFunc is called whenever either sub-panel is switched to, and not when switching back
        // to the keyboard.
        KPSwitchConflictUtil.attach(panel, input.etMessage, { _, switchToPanel -> if (switchToPanel) listener.moreFunc() },
                *subPanels.toTypedArray())
        input.audioButton.setOnClickListener { listener.audioPermission() }
        input.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Empty input shows the more button; any text swaps it for the send button.
                input.sendButton.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                input.moreButton.visibility = if (s.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        })
        input.sendButton.setOnClickListener {
            val text = input.etMessage.text.toString()
            // Blank text such as spaces is not sent and stays in the box; sent text is cleared.
            if (text.isNotBlank()) {
                vm!!.sendText(text)
                input.etMessage.setText("")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the attach from initUi, so the activity stops calling into a destroyed view.
        KeyboardUtil.detach(requireActivity(), keyboardListener)
        disposable?.dispose()
    }

    fun sendHousecard(houseItem: HouseItem) = vm!!.sendHouse(houseItem)

    fun resendIMMessage(uuid: String) = vm!!.resend(uuid)

    /** Sends each file (null slots are skipped) as an image message. */
    fun sendImageFile(files: Array<out File?>) = files.filterNotNull().forEach { vm!!.sendImage(it) }

    fun copyIMMessage(imMessage: IMMessage) {
        ClipboardUtils.copyText(imMessage.content)
        ToastUtils.showShort("已复制")
    }

    fun deleteIMMessage(imMessage: IMMessage) = vm!!.delete(imMessage)

    fun sendRevokeIMMessage(imMessage: IMMessage) = vm!!.revoke(imMessage)

    override fun onMessageClick(view: View, imMessage: IMMessage) {
        when (val attachment = imMessage.attachment) {
            is HouseAttachment -> listener.openHouseCard(attachment.houseItem)
            is ImageAttachment -> listener.openBigImage()
            is AudioAttachment -> {
                // Each tap sets onChange to redraw the whole list, so the audio labels are bound
                // again whenever the player changes.
                MessageAudioControl.getInstance().apply { onChange = { vm?.adapter?.notifyDataSetChanged() } }.toggle(imMessage)
                listener.openAudio()
            }
            else -> if (imMessage.msgType == MsgTypeEnum.location) listener.openLocation()
        }
    }

    override fun onMessageLongClick(view: View, imMessage: IMMessage): Boolean {
        // Passes the row's position in the model's list; indexOf gives -1 for a message that is
        // not in it.
        listener.longClick(view, imMessage, vm!!.messages.indexOf(imMessage))
        return true
    }

    /** The other side's avatar opens who they are. */
    override fun onAvatarClick(view: View, imMessage: IMMessage) {
        if (imMessage.direct == MsgDirectionEnum.In) {
            // Nothing happens when the sender is not in the local user cache.
            UserManager.getUserInfo(imMessage.fromAccount)?.let { listener.gotoUserInfo(it) }
        }
    }

    override fun onResendClick(view: View, imMessage: IMMessage) = listener.resendIMMessage(imMessage.uuid)

    override fun onAgreeClick(view: View, imMessage: IMMessage) {
        // Type 11 or 13 runs the appraisal flow and 15 the credit authorisation. Everything else,
        // including phone requests 10 and 14 and non-custom messages, is accepted as a phone
        // request.
        when ((imMessage.attachment as? CustomAttachment)?.type) {
            11, 13 -> {
                // Shows the rating popup or the stored rating first, then tells the host.
                sendFinishAppraise2(view, imMessage)
                listener.clickAppraise2(view, imMessage)
            }
            15 -> listener.zmOk(view, imMessage)
            else -> listener.telOk(view, imMessage)
        }
    }

    override fun onRefuseClick(view: View, imMessage: IMMessage) {
        // Only the credit invitation (15) has its own refusal; any other card is refused as a
        // phone request.
        if ((imMessage.attachment as? CustomAttachment)?.type == 15) listener.zmRefuse(view, imMessage) else listener.telRefuse()
    }

    /**
     * The call type is not used; the host gets only the message.
     */
    override fun onAVChatClick(view: View, imMessage: IMMessage, aVChatTypeEnum: AVChatTypeEnum) = listener.openVR(imMessage)

    /** The "rate me" link of an appraisal request: the rating popup, or what was rated if that was done. */
    private fun sendFinishAppraise2(view: View, imMessage: IMMessage) {
        val rated = AlreadyAppraisedCallback(this, imMessage, view)
        // The first callback opens the rating popup with no extras. The second casts its result to
        // AppraiseResponse and passes it to AlreadyAppraisedCallback, which stores the rating and
        // relinks the view.
        vm!!.checkFinishAppraise2(requireActivity(), imMessage.uuid, { showAppraisePopup(view, imMessage, null) },
                { rated(it as AppraiseResponse) })
    }

    /** A popup at the bottom of the screen with these views, one under the other. */
    private fun popup(vararg views: View): PopupWindow {
        val box = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(48, 48, 48, 48)
            views.forEach { addView(it) }
        }
        // Focusable, so the popup's EditText can take keyboard input; the popup is shown at the
        // bottom of this fragment's window.
        return PopupWindow(box, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            showAtLocation(requireView(), Gravity.BOTTOM, 0, 0)
        }
    }

    private fun showAppraisePopup(rootView: View, imMessage: IMMessage, extras: HashMap<String, String>?) {
        // Reset on each opening, so a rating from an earlier popup is not submitted;
        // AppraiseSubmitListener refuses to submit while it is still 0.
        ratingNum = "0"
        val stars = RatingBar(requireContext()).apply {
            numStars = 5
            stepSize = 1f
            // stepSize 1 gives whole stars, so a rating of 3.0 is stored as "3".
            setOnRatingBarChangeListener { _, rating, _ -> ratingNum = rating.toInt().toString() }
        }
        val comment = EditText(requireContext()).apply { hint = "说说您的感受（选填）" }
        val submit = Button(requireContext()).apply { text = "提交评价" }
        val window = popup(TextView(requireContext()).apply { text = "请您对我的服务做出评价" }, stars, comment, submit)
        // Attached after popup returns, because the listener needs the window it will dismiss.
        submit.setOnClickListener(AppraiseSubmitListener(this, comment, window, rootView, imMessage, extras))
    }

    /** What was rated: the stars and the comment. */
    internal fun showHasAppraisePopup(response: AppraiseResponse) {
        popup(TextView(requireContext()).apply { text = "已评价" },
                RatingBar(requireContext()).apply {
                    numStars = 5
                    // Indicator mode makes the stars read-only.
                    setIsIndicator(true)
                    rating = response.data.rate.toFloat()
                },
                TextView(requireContext()).apply { text = response.data.content })
    }
}
