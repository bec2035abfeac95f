package com.lanberen.nimlibrary.binding

import android.view.View

import com.lanberen.nimlibrary.params.AVChatTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

/**
 * The eventImpl variable of the nimuilibrary layouts: their clicks and long clicks land here. Every
 * method does nothing by default, so a list implements only the events its rows raise. A long
 * click returns true when it is consumed.
 */
interface EventImpl {

    /** A row of the chat list was tapped. */
    fun gotoConversationActivity(view: View, recentContact: RecentContact) {}

    /** A row of the chat list was held. */
    fun onLongClick(view: View, recentContact: RecentContact): Boolean = true

    /** A contact was tapped. */
    fun onContactClick(view: View, nimUserInfo: NimUserInfo) {}

    /** A message bubble was tapped: open the image, play the audio, open the card or the location. */
    fun onMessageClick(view: View, imMessage: IMMessage) {}

    /** A message bubble was held: copy, delete, revoke. */
    fun onMessageLongClick(view: View, imMessage: IMMessage): Boolean = true

    /** The avatar beside a message was tapped. */
    fun onAvatarClick(view: View, imMessage: IMMessage) {}

    /** The failed mark of an outgoing message was tapped: send it again. */
    fun onResendClick(view: View, imMessage: IMMessage) {}

    /** A request card (phone number, Sesame credit authorisation, appraisal) was accepted. */
    fun onAgreeClick(view: View, imMessage: IMMessage) {}

    /** A request card was refused. */
    fun onRefuseClick(view: View, imMessage: IMMessage) {}

    /** A VR viewing message was tapped; the type is the call it starts (INVALID: none). */
    fun onAVChatClick(view: View, imMessage: IMMessage, aVChatTypeEnum: AVChatTypeEnum) {}
}
