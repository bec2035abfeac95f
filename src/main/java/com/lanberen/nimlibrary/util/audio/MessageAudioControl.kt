package com.lanberen.nimlibrary.util.audio

import android.media.MediaPlayer

import com.lanberen.nimlibrary.util.OtherUtils
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage

/** Plays voice messages, one at a time; onChange runs when a message starts or stops playing. */
class MessageAudioControl private constructor() {
    private var player: MediaPlayer? = null
    var playing: IMMessage? = null
        private set
    var onChange: (() -> Unit)? = null

    fun isPlaying(message: IMMessage) = playing?.uuid == message.uuid

    /** What a voice message's row shows: its length in seconds, and whether it is playing. */
    fun label(message: IMMessage): String {
        val seconds = OtherUtils.getSecondsByMilliseconds((message.attachment as AudioAttachment).duration)
        return if (isPlaying(message)) "播放中 $seconds\"" else "$seconds\""
    }

    /** Starts the message, or stops it when it is the one playing. */
    fun toggle(message: IMMessage) {
        val again = isPlaying(message)
        stop()
        if (again) return
        val url = (message.attachment as? AudioAttachment)?.url ?: return
        player = MediaPlayer().apply {
            setOnCompletionListener { stop() }
            try {
                setDataSource(url)
                prepare()
                start()
                playing = message
            } catch (e: Exception) {
                release()
                player = null
            }
        }
        onChange?.invoke()
    }

    fun stop() {
        player?.release()
        player = null
        playing = null
        onChange?.invoke()
    }

    companion object {
        private val single by lazy { MessageAudioControl() }

        @JvmStatic
        fun getInstance(): MessageAudioControl = single
    }
}
