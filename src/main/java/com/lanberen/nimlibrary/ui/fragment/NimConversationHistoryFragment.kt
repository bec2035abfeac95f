package com.lanberen.nimlibrary.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.lanberen.nimlibrary.binding.EventImpl
import com.lanberen.nimlibrary.bean.HouseItem
import com.lanberen.nimlibrary.extension.HouseAttachment
import com.lanberen.nimlibrary.manager.MessageManager
import com.lanberen.nimlibrary.ui.adapter.ConversationHistoryAdapter
import com.lanberen.nimlibrary.util.audio.MessageAudioControl
import com.lanberen.nimuilibrary.databinding.FragmentNimconversationhistoryBinding
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum

/** The latest 100 messages of one session, oldest first, each with who sent it. The host opens cards and links. */
class NimConversationHistoryFragment : Fragment(), EventImpl {
    interface ConversationListener {
        fun jumpToWeb(url: String)
        fun openHouseCard(houseItem: HouseItem?)
    }

    companion object {
        @JvmStatic
        fun getInstance(account: String?, isGroup: Boolean) = NimConversationHistoryFragment().apply {
            arguments = Bundle().apply {
                putString("account", account)
                putBoolean("isGroup", isGroup)
            }
        }
    }

    private lateinit var listener: ConversationListener
    private val messages = ArrayList<IMMessage>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as ConversationListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentNimconversationhistoryBinding.inflate(inflater, container, false)
        val adapter = ConversationHistoryAdapter(messages, this)
        binding.adapter = adapter
        val args = requireArguments()
        val type = if (args.getBoolean("isGroup")) SessionTypeEnum.Team else SessionTypeEnum.P2P
        MessageManager.queryMessageListEx(MessageBuilder.createEmptyMessage(args.getString("account"), type, 0),
                QueryDirectionEnum.QUERY_OLD, 100, object : RequestCallback<List<IMMessage>> {
            override fun onSuccess(param: List<IMMessage>?) {
                messages.addAll(param.orEmpty())
                adapter.notifyDataSetChanged()
            }

            override fun onFailed(code: Int) {}

            override fun onException(exception: Throwable?) {}
        })
        return binding.root
    }

    override fun onMessageClick(view: View, imMessage: IMMessage) {
        when (val attachment = imMessage.attachment) {
            is HouseAttachment -> listener.openHouseCard(attachment.houseItem)
            is AudioAttachment -> MessageAudioControl.getInstance().toggle(imMessage)
        }
    }
}
