/*
 * Shows a list of chat messages as RecyclerView rows, with a row layout chosen per message.
 * getItemViewType turns each message's type into a view-type number; for custom messages it uses
 * the type of the CustomAttachment instead. onCreateViewHolder inflates the data-bound layout and
 * holder for that number, and onBindViewHolder casts the holder back by the same number and fills
 * it. Rows get the message and the shared EventImpl through initViewDataBinding; some branches
 * then change views by hand, sizing image and audio bubbles or setting the label of the generic
 * custom-message row. The adapter keeps a reference to the caller's list and does not copy it, so
 * later changes to that list show here once the adapter is notified.
 */
package com.lanberen.nimlibrary.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.lanberen.nimlibrary.binding.EventImpl
import com.lanberen.nimlibrary.extension.CustomAttachment
import com.lanberen.nimlibrary.extension.FinishZMAttachment
import com.lanberen.nimlibrary.manager.UserManager
import com.lanberen.nimlibrary.params.AVChatTypeEnum
import com.lanberen.nimlibrary.ui.viewholder.AudioHistoryViewHolder
import com.lanberen.nimlibrary.ui.viewholder.HouseCardViewHolder
import com.lanberen.nimlibrary.ui.viewholder.ImageViewHolder
import com.lanberen.nimlibrary.ui.viewholder.LocationViewHolder
import com.lanberen.nimlibrary.ui.viewholder.StickerViewHolder
import com.lanberen.nimlibrary.ui.viewholder.TextViewHolder
import com.lanberen.nimlibrary.ui.viewholder.UnknowAttachmentHolder
import com.lanberen.nimlibrary.ui.viewholder.VRViewHolder
import com.lanberen.nimlibrary.util.OtherUtils
import com.lanberen.nimlibrary.util.audio.MessageAudioControl
import com.lanberen.nimuilibrary.R

import java.util.ArrayList

import org.json.JSONObject

/**
 * The messages list is both the item source and the index space for positions, so the
 * position-based ids and view types below always follow its current order.
 */
class ConversationHistoryAdapter(
    private val messages: ArrayList<IMMessage>,
    private val eventImpl: EventImpl
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each number handled here must match a value from getItemViewType, and any other number
     * throws. Layouts are inflated with attachToParent false because RecyclerView attaches the row
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            // 文本
            0 -> {
                val textDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.adapter_history_txt, parent, false)
                TextViewHolder(textDataBinding)
            }
            // 图片
            2 -> {
                val imageDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.adapter_history_image, parent, false)
                ImageViewHolder(imageDataBinding)
            }
            // 语音
            4 -> {
                val audioDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.adapter_history_audio, parent, false)
                AudioHistoryViewHolder(audioDataBinding, this)
            }
            // 位置
            8 -> {
                val locationDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.adapter_history_location, parent, false)
                LocationViewHolder(locationDataBinding)
            }
            // 自定义消息
            18, 20, 22, 28, 30 -> {
                when(viewType) {
                    20 -> {
                        val vrDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
                            LayoutInflater.from(parent.context),
                            R.layout.adapter_history_vr, parent, false)
                        VRViewHolder(vrDataBinding)
                    }
                    // View type 28 (custom attachments with any unlisted type) and 30 (types 10 to
                    // 16) share one generic layout. onBindViewHolder tells them apart by
                    // attachment type.
                    28, 30 -> {
                        val unknowDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
                            LayoutInflater.from(parent.context),
                            R.layout.adapter_history_unknown, parent, false)
                        UnknowAttachmentHolder(unknowDataBinding)
                    }
                    18 -> {
                        val stickerDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
                            LayoutInflater.from(parent.context),
                            R.layout.adapter_history_sticker, parent, false)
                        StickerViewHolder(stickerDataBinding)
                    }
                    else -> {
                        val houseCardDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
                            LayoutInflater.from(parent.context),
                            R.layout.adapter_history_housecard, parent, false)
                        HouseCardViewHolder(houseCardDataBinding)
                    }
                }
            }
            else -> throw Throwable("对指定viewType类型缺少判断")
        }
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * executePendingBindings applies the binding at once instead of on the next frame. Code that
     * runs after this call, such as the label and layout-param changes below, therefore acts on
     * views that are already bound. If the layout binds the same attributes, a delayed binding
     * could otherwise overwrite those changes.
     */
    private fun initViewDataBinding(viewDataBinding: ViewDataBinding, position: Int) {
        viewDataBinding.setVariable(BR.imMessage, messages[position])
        viewDataBinding.setVariable(BR.eventImpl, eventImpl)
        viewDataBinding.executePendingBindings()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position argument, not the holder's layoutPosition (which differs while rows are laid
        // out before an item animation), picks the type, the message and the binding.
        when(getItemViewType(position)) {
            0 -> {
                initViewDataBinding((holder as TextViewHolder).tvDataBinding, position)
            }
            2 -> {
                initViewDataBinding((holder as ImageViewHolder).ivDataBinding, position)
                // The photo view gets an explicit width and height from the message, so the row
                // can be laid out before the image has loaded.
                val message = messages[position]
                calculateBubbleSize(message, holder.ivDataBinding.root.findViewById<View>(R.id.aurora_iv_msgitem_photo))
            }
            4 -> {
                initViewDataBinding((holder as AudioHistoryViewHolder).audioDataBinding, position)
                // The cast is valid because view type 4 is only returned for audio messages.
                val attachment = messages[position].attachment as AudioAttachment
                calculateBubbleWidth(attachment.duration,
                    holder.audioDataBinding.root.findViewById(R.id.bubble)
                )
                // The message and the shared audio control are set before changeUI, which runs on
                // the holder with these two fields.
                holder.imMessage = messages[position]
                holder.audioControl = MessageAudioControl.getInstance()
                holder.changeUI()
            }
            8 -> {
                initViewDataBinding((holder as LocationViewHolder).locationDataBinding, position)
            }
            22, 28, 30 -> {
                // Holders for 22, 28 and 30 are created for different classes, so each attachment
                // type below casts to the class that onCreateViewHolder made for it. Type 8 maps
                // to 22, which is a HouseCardViewHolder; every other type maps to 28 or 30, which
                // is an UnknowAttachmentHolder.
                if (messages[position].attachment != null) {
                    when((messages[position].attachment as CustomAttachment).type) {
                        8 -> {
                            holder as HouseCardViewHolder
                            initViewDataBinding(holder.houseCardDataBinding, position)
                        }
                        10, 14 -> {
                            holder as UnknowAttachmentHolder
                            initViewDataBinding(holder.unknowDataBinding, position)
                            holder.unknowDataBinding.root.findViewById<TextView>(R.id.tv_unknownmessage).text =
                                "[请求手机号码]"
                        }
                        11, 13 -> {
                            holder as UnknowAttachmentHolder
                            initViewDataBinding(holder.unknowDataBinding, position)
                            holder.unknowDataBinding.root.findViewById<TextView>(R.id.tv_unknownmessage).text =
                                "[请求评价]"
                        }
                        12 -> {
                            holder as UnknowAttachmentHolder
                            initViewDataBinding(holder.unknowDataBinding, position)
                            holder.unknowDataBinding.root.findViewById<TextView>(R.id.tv_unknownmessage).text =
                                "[已评价]"
                        }
                        15 -> {
                            holder as UnknowAttachmentHolder
                            initViewDataBinding(holder.unknowDataBinding, position)
                            holder.unknowDataBinding.root.findViewById<TextView>(R.id.tv_unknownmessage).text =
                                if (messages[position].fromAccount == UserManager.getUserAccount().first)
                                    "[已发送\"卡片邀约\"申请]" else "[邀请您授权]"
                        }
                        16 -> {
                            holder as UnknowAttachmentHolder
                            initViewDataBinding(holder.unknowDataBinding, position)
                            // 解析芝麻json
                            try {
                                val json = (messages[position].attachment as FinishZMAttachment).zmJson
                                val jsonObject = JSONObject(json)
                                holder.unknowDataBinding.root.findViewById<TextView>(R.id.tv_unknownmessage).text =
                                    if (messages[position].fromAccount == UserManager.getUserAccount().first) jsonObject.getString("resultC") else jsonObject.getString("resultB")
                            } catch (e: Exception) {
                                holder.unknowDataBinding.root.findViewById<TextView>(R.id.tv_unknownmessage).text =
                                    ""
                            }
                        }
                        else -> {
                            holder as UnknowAttachmentHolder
                            initViewDataBinding(holder.unknowDataBinding, position)
                        }
                    }
                }
            }
            20 -> {
                holder as VRViewHolder
                // This variable is set before initViewDataBinding so the forced binding there
                // applies it together with the message.
                holder.vrDataBinding.setVariable(BR.aVChatTypeEnum, AVChatTypeEnum.INVALID)
                initViewDataBinding(holder.vrDataBinding, position)
            }
            18 -> {
                if (messages[position].attachment != null) {
                    // View type 18 is only produced for attachment type 3, so this check passes
                    // for rows typed here.
                    if ((messages[position].attachment as CustomAttachment).type == 3) {
                        holder as StickerViewHolder
                        initViewDataBinding(holder.stickerDataBinding, position)
                    }
                }
            }
        }
    }

    /**
     * The number depends only on the message at this position. Custom messages with a null
     * attachment and any other message type go to super, whose default is 0, so those rows use the
     * text layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (messages[position].msgType == MsgTypeEnum.text) {
            0
        } else if (messages[position].msgType == MsgTypeEnum.image) {
            2
        } else if (messages[position].msgType == MsgTypeEnum.audio) {
            4
        } else if (messages[position].msgType == MsgTypeEnum.location) {
            8
        } else if (messages[position].msgType == MsgTypeEnum.custom) {
            if (messages[position].attachment != null) {
                when ((messages[position].attachment as CustomAttachment).type) {
                    // 车源房源卡片
                    8 -> {
                        22
                    }
                    // 请求手机号
                    10, 14 -> {
                        30
                    }
                    // 请求评价
                    11, 13 -> {
                        30
                    }
                    // 评价完成消息
                    12 -> {
                        30
                    }
                    // 芝麻分
                    15 -> {
                        30
                    }
                    // 芝麻分完成消息
                    16 -> {
                        30
                    }
                    // VR房源
                    7 -> {
                        20
                    }
                    // 贴纸
                    3 -> {
                        18
                    }
                    else -> {
                        28
                    }
                }
            }
            else {
                // This return exits the function directly, while the other branches return the
                // value of the if expression.
                return super.getItemViewType(position)
            }
        } else {
            super.getItemViewType(position)
        }
    }

    /**
     * 计算语音bubbleView的宽度
     *
     * @param milliseconds      语音时长（毫秒）
     * @param bubbleContentView container
     */
    private fun calculateBubbleWidth(milliseconds: Long, bubbleContentView: View) {
        // Duration in whole seconds as given by OtherUtils drives the width; for example a 1080 px
        // wide screen gives maxWidth 648 and minWidth 202 (202.5 truncated).
        val duration: Long = OtherUtils.getSecondsByMilliseconds(milliseconds)
        val maxWidth = (ScreenUtils.getScreenWidth() * 0.6).toInt()
        val minWidth = (ScreenUtils.getScreenWidth() * 0.1875).toInt()
        var bubbleWidth: Int
        if (duration <= 0) {
            bubbleWidth = minWidth
        } else if (1 <= duration && 60 >= duration) {
            bubbleWidth =
                ((maxWidth - minWidth) * (2 / Math.PI) * Math.atan(duration / 10.0) + minWidth).toInt()
        } else {
            bubbleWidth = maxWidth
        }
        when {
            bubbleWidth < minWidth -> {
                bubbleWidth = minWidth
            }
            bubbleWidth > maxWidth -> {
                bubbleWidth = maxWidth
            }
        }
        val params = bubbleContentView.layoutParams
        params.width = bubbleWidth
        // Assigning layoutParams back, rather than only changing the object, makes the view
        // request a new layout with the new width.
        bubbleContentView.layoutParams = params
    }

    private fun calculateBubbleSize(message: IMMessage, bubbleContentView: View) {
        // Width and height both come from OtherUtils.getImageSize, which gets this message.
        val bubbleSize = OtherUtils.getImageSize(message)
        val params = bubbleContentView.layoutParams
        params.width = bubbleSize.width
        params.height = bubbleSize.height
        bubbleContentView.layoutParams = params
    }

    /**
     * The id equals the position, so it names a slot and not a message. When an item is inserted
     * above it, the same message gets a new id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
