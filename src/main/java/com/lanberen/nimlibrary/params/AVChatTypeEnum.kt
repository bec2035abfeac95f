package com.lanberen.nimlibrary.params

/**
 * The call a VR viewing message starts when tapped (the aVChatTypeEnum variable of the VR message
 * layouts): an audio or a video call, or none (INVALID, e.g. in the history list).
 */
enum class AVChatTypeEnum {
    INVALID,
    AUDIO,
    VIDEO
}
