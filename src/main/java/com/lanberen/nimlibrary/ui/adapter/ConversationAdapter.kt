/*
 * Turns the conversation's message list into RecyclerView rows. getItemViewType picks a layout
 * from the message type, the custom attachment type and the direction, and returns the layout id
 * itself, so onCreateViewHolder inflates it directly through data binding. onBindViewHolder sets
 * the imMessage, eventImpl and desp variables, then fills by hand what the bindings leave: the
 * sender's avatar, the image size and source, the audio label and the house card texts. The
 * adapter reads the list it was given rather than a copy, so the owner must notify it after
 * changing that list.
 */
package com.lanberen.nimlibrary.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.lanberen.nimlibrary.binding.EventImpl
import com.lanberen.nimlibrary.extension.CustomAttachment
import com.lanberen.nimlibrary.extension.HouseAttachment
import com.lanberen.nimlibrary.manager.UserManager
import com.lanberen.nimlibrary.util.OtherUtils
import com.lanberen.nimlibrary.util.audio.MessageAudioControl
import com.lanberen.nimuilibrary.R
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * The messages of a conversation, oldest first: each kind in its own send or receive layout (the view type is the
 * layout id), bound to the message and the event handler.
 */
class ConversationAdapter(private val messages: List<IMMessage>, private val eventImpl: EventImpl) :
        RecyclerView.Adapter<ConversationAdapter.Holder>() {

    class Holder(val vd: ViewDataBinding) : RecyclerView.ViewHolder(vd.root)

    override fun getItemCount() = messages.size

    override fun getItemViewType(position: Int): Int {
        val message = messages[position]
        val out = message.direct == MsgDirectionEnum.Out
        return when (message.msgType) {
            MsgTypeEnum.text -> if (out) R.layout.adapter_send_txt else R.layout.adapter_receive_txt
            MsgTypeEnum.image -> if (out) R.layout.adapter_send_image else R.layout.adapter_receive_image
            MsgTypeEnum.audio -> if (out) R.layout.adapter_send_audio else R.layout.adapter_receive_audio
            MsgTypeEnum.location -> if (out) R.layout.adapter_send_location else R.layout.adapter_receive_location
            // A custom message whose attachment is not a CustomAttachment gives null here and gets
            // the unknown layout; so does an unlisted type such as 9.
            MsgTypeEnum.custom -> when ((message.attachment as? CustomAttachment)?.type) {
                3 -> if (out) R.layout.adapter_send_sticker else R.layout.adapter_receive_sticker
                7 -> if (out) R.layout.adapter_send_vr else R.layout.adapter_receive_vr
                8 -> if (out) R.layout.adapter_send_housecard else R.layout.adapter_receive_housecard
                10, 14 -> if (out) R.layout.adapter_send_tel else R.layout.adapter_receive_tel
                // For appraisal requests and the credit invitation, the sender sees only a tip
                // line, while the receiver gets the request layout.
                11, 13 -> if (out) R.layout.adapter_tip else R.layout.adapter_receive_sendappraise
                15 -> if (out) R.layout.adapter_tip else R.layout.adapter_receive_zm
                // A finished appraisal and a credit outcome show as a tip on both sides.
                12, 16 -> R.layout.adapter_tip
                else -> R.layout.adapter_unknow_attachment
            }
            else -> R.layout.adapter_unknow_attachment
        }
    }

    /**
     * viewType is the layout id from getItemViewType, so that layout's binding is inflated with no
     * further mapping.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val message = messages[position]
        val root = holder.vd.root
        holder.vd.setVariable(BR.imMessage, message)
        holder.vd.setVariable(BR.eventImpl, eventImpl)
        holder.vd.setVariable(BR.desp, message.content)
        // Runs the bindings now, so a recycled row shows the new message when it is drawn rather
        // than a frame later.
        holder.vd.executePendingBindings()
        // The avatar comes only from the SDK's local user cache. A sender missing from it, an
        // empty avatar or a layout with no avatar view leaves the view as it is.
        UserManager.getUserInfo(message.fromAccount ?: "")?.avatar?.takeIf { it.isNotEmpty() }?.let {
            root.findViewById<SimpleDraweeView?>(R.id.iv_msgitem_avatar)?.setImageURI(it)
        }
        when (val attachment = message.attachment) {
            is ImageAttachment -> {
                val photo = root.findViewById<SimpleDraweeView>(R.id.aurora_iv_msgitem_photo)
                val size = OtherUtils.getImageSize(message)
                // The photo view is resized to the size OtherUtils gives for this message, and the
                // local file is then loaded at that same size.
                photo.layoutParams = photo.layoutParams.apply { width = size.width; height = size.height }
                OtherUtils.loadFresco("file://" + attachment.path, size.width, size.height, photo)
            }
            is AudioAttachment -> root.findViewById<TextView>(R.id.tv_msgitem_audio_duration).text =
                    MessageAudioControl.getInstance().label(message)
            is HouseAttachment -> {
                root.findViewById<TextView>(R.id.tv_msgitem_house_title).text = attachment.houseItem.houseTitle
                root.findViewById<TextView>(R.id.tv_msgitem_house_price).text = attachment.houseItem.housePrice
                attachment.houseItem.houseCover?.let { root.findViewById<SimpleDraweeView>(R.id.iv_msgitem_house).setImageURI(it) }
            }
        }
    }
}
