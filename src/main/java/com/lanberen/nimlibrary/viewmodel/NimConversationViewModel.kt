package com.lanberen.nimlibrary.viewmodel

import android.app.Activity
import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.lanberen.nimlibrary.bean.AppraiseResponse
import com.lanberen.nimlibrary.bean.ExtraMessageItem
import com.lanberen.nimlibrary.bean.OperationResponse
import com.lanberen.nimlibrary.extension.AppraiseAttachment
import com.lanberen.nimlibrary.extension.HouseAttachment
import com.lanberen.nimlibrary.bean.HouseItem
import com.lanberen.nimlibrary.manager.MessageManager
import com.lanberen.nimlibrary.util.PDUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File

/**
 * The messages of one conversation (oldest first) and what is done with them: load, receive, send, resend,
 * delete, revoke, and the appraisal requests of the IM API. The adapter showing the list is told of each change.
 */
class NimConversationViewModel : ViewModel() {
    lateinit var account: String
    var sessionType = SessionTypeEnum.P2P
    lateinit var messageExtra: ExtraMessageItem
    lateinit var adapter: RecyclerView.Adapter<*>
    val messages = ArrayList<IMMessage>()
    /** Runs after messages were added at the end of the list. */
    var onAdded: (() -> Unit)? = null

    private val disposables = CompositeDisposable()
    private val msgService get() = NIMClient.getService(MsgService::class.java)

    private val receiveObserver = Observer<List<IMMessage>> { list ->
        list.filter { it.sessionId == account && it.sessionType == sessionType }.forEach { add(it) }
    }

    /** A sent message's new status: its row is replaced. */
    private val statusObserver = Observer<IMMessage> { message ->
        val index = indexOf(message.uuid)
        if (index >= 0) {
            messages[index] = message
            adapter.notifyItemChanged(index)
        }
    }

    /** Loads the latest messages and follows the session from now on. */
    fun start() {
        observe(true)
        MessageManager.queryMessageListEx(MessageBuilder.createEmptyMessage(account, sessionType, 0),
                QueryDirectionEnum.QUERY_OLD, 50, object : RequestCallback<List<IMMessage>> {
            override fun onSuccess(param: List<IMMessage>?) {
                messages.addAll(0, param.orEmpty().filter { old -> indexOf(old.uuid) < 0 })
                adapter.notifyDataSetChanged()
                onAdded?.invoke()
            }

            override fun onFailed(code: Int) {}

            override fun onException(exception: Throwable?) {}
        })
    }

    private fun observe(register: Boolean) {
        val observe = NIMClient.getService(MsgServiceObserve::class.java)
        observe.observeReceiveMessage(receiveObserver, register)
        observe.observeMsgStatus(statusObserver, register)
    }

    override fun onCleared() {
        observe(false)
        disposables.clear()
    }

    private fun indexOf(uuid: String) = messages.indexOfFirst { it.uuid == uuid }

    private fun add(message: IMMessage) {
        messages.add(message)
        adapter.notifyItemInserted(messages.size - 1)
        onAdded?.invoke()
    }

    private fun remove(message: IMMessage) {
        val index = indexOf(message.uuid)
        if (index >= 0) {
            messages.removeAt(index)
            adapter.notifyItemRemoved(index)
        }
    }

    fun sendText(text: String) = refreshSendIMMessage(MessageBuilder.createTextMessage(account, sessionType, text))

    fun sendImage(file: File) = refreshSendIMMessage(MessageBuilder.createImageMessage(account, sessionType, file, file.name))

    fun sendHouse(houseItem: HouseItem) =
            refreshSendIMMessage(MessageBuilder.createCustomMessage(account, sessionType, "[房源]", HouseAttachment(houseItem)))

    /** Shows the message at the end of the list and sends it, with the conversation's extension unless it has one. */
    fun refreshSendIMMessage(message: IMMessage) {
        if (message.remoteExtension == null) {
            message.remoteExtension = messageExtra.toExtension()
        }
        add(message)
        msgService.sendMessage(message, false)
    }

    /** Sends a failed message again; it moves to the end of the list. */
    fun resend(uuid: String) {
        val index = indexOf(uuid)
        if (index < 0) return
        val message = messages[index]
        remove(message)
        add(message)
        msgService.sendMessage(message, true)
    }

    fun delete(message: IMMessage) {
        msgService.deleteChattingHistory(message)
        remove(message)
    }

    /** Takes the message back from both sides; it leaves the list when that worked. */
    fun revoke(message: IMMessage) {
        msgService.revokeMessage(message).setCallback(object : RequestCallback<Void> {
            override fun onSuccess(param: Void?) = remove(message)

            override fun onFailed(code: Int) {
                ToastUtils.showShort("撤回失败")
            }

            override fun onException(exception: Throwable?) {
                ToastUtils.showShort("撤回失败")
            }
        })
    }

    /** The "appraisal done" message of an appraisal, with the given extension. */
    fun prepareFinishAppraise(item: ExtraMessageItem): IMMessage? =
            MessageBuilder.createCustomMessage(account, sessionType, item.showtext ?: "[已评价]", AppraiseAttachment(12))
                    .apply { remoteExtension = item.toExtension() }

    /** Asks the IM API whether the appraisal request messageId was rated: not yet shows the popup, else changeUI. */
    fun checkFinishAppraise2(activity: Activity, messageId: String, showPop: () -> Unit, changeUI: (Any) -> Unit) {
        PDUtils.getInstance().show(activity)
        disposables.add(Observable.just("").map(CheckFinishAppraise2Request(messageId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(CheckFinishAppraise2Consumer(showPop, changeUI)))
    }

    /** Rates the appraisal request messageId (unless it already was); callback gets the appraisal as it now stands. */
    fun sendFinishAppraise2(context: Context, messageId: String, rate: String, content: String,
                            callback: (AppraiseResponse) -> Unit) {
        (context as? Activity)?.let { PDUtils.getInstance().show(it) }
        disposables.add(Observable.just("").map(SendFinishAppraiseRequest(messageId))
                .map(SendFinishAppraiseConfirm(rate, content, messageId))
                .map { if (it is OperationResponse && it.code == 1) CheckFinishAppraise2Request(messageId).apply("") else it }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally { PDUtils.getInstance().dismiss() }
                .subscribe({
                    when (it) {
                        is AppraiseResponse -> callback(it)
                        is OperationResponse -> ToastUtils.showShort(it.msg)
                        is String -> ToastUtils.showShort(it)
                    }
                }, { ToastUtils.showShort("网络异常，请稍后再试") }))
    }
}
