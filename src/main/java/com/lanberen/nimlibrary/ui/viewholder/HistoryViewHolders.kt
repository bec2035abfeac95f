package com.lanberen.nimlibrary.ui.viewholder

import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.lanberen.nimlibrary.util.audio.MessageAudioControl
import com.lanberen.nimuilibrary.R
import com.netease.nimlib.sdk.msg.model.IMMessage

// The rows of the conversation history (ConversationHistoryAdapter), one per message kind, each keeping its binding.

class TextViewHolder(vd: ViewDataBinding) : RecyclerView.ViewHolder(vd.root) {
    val tvDataBinding = vd
}

class ImageViewHolder(vd: ViewDataBinding) : RecyclerView.ViewHolder(vd.root) {
    val ivDataBinding = vd
}

class LocationViewHolder(vd: ViewDataBinding) : RecyclerView.ViewHolder(vd.root) {
    val locationDataBinding = vd
}

class VRViewHolder(vd: ViewDataBinding) : RecyclerView.ViewHolder(vd.root) {
    val vrDataBinding = vd
}

class UnknowAttachmentHolder(vd: ViewDataBinding) : RecyclerView.ViewHolder(vd.root) {
    val unknowDataBinding = vd
}

class StickerViewHolder(vd: ViewDataBinding) : RecyclerView.ViewHolder(vd.root) {
    val stickerDataBinding = vd
}

class HouseCardViewHolder(vd: ViewDataBinding) : RecyclerView.ViewHolder(vd.root) {
    val houseCardDataBinding = vd
}

/** A voice message: its length, and whether it is the one playing. */
class AudioHistoryViewHolder(vd: ViewDataBinding, private val adapter: RecyclerView.Adapter<*>) : RecyclerView.ViewHolder(vd.root) {
    val audioDataBinding = vd
    lateinit var imMessage: IMMessage
    lateinit var audioControl: MessageAudioControl

    fun changeUI() {
        audioDataBinding.root.findViewById<TextView>(R.id.tv_msgitem_audio_duration).text = audioControl.label(imMessage)
        audioControl.onChange = { adapter.notifyDataSetChanged() }
    }
}
